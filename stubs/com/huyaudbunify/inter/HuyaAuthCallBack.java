// Stand-in for the maker's login SDK (com.huyaudbunify / com.hysdkproxy, not in the tree): a plain sign-in service that answers with a user made from the input.
package com.huyaudbunify.inter;

/** Receives the answer to an account binding request, an instance of the class given. */
public abstract class HuyaAuthCallBack<T> {
    private final Class<T> responseClass;

    public HuyaAuthCallBack(Class<T> responseClass) {
        this.responseClass = responseClass;
    }

    public abstract void hyCallBack(Object response);
}
