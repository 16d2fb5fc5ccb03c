// Stand-in for the maker's login SDK (com.huyaudbunify / com.hysdkproxy, not in the tree): a plain sign-in service that answers with a user made from the input.
package com.huyaudbunify.bean;

/** Result of a request: 0 for success, with a description. */
public class ResponseHeander {
    private final int ret;
    private final String description;

    public ResponseHeander(int ret, String description) {
        this.ret = ret;
        this.description = description;
    }

    public int getRet() {
        return ret;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "ResponseHeander{ret=" + ret + ", description=" + description + "}";
    }
}
