// Stand-in for the maker's login SDK (com.huyaudbunify / com.hysdkproxy, not in the tree): a plain sign-in service that answers with a user made from the input.
package com.huyaudbunify.inter;

/** Receives the answer to a sign-in request, an instance of the class given. */
public abstract class IResponseCallBack<T> {
    private final Class<T> responseClass;

    public IResponseCallBack(Class<T> responseClass) {
        this.responseClass = responseClass;
    }

    public abstract void onResponse(Object response);
}
