// Stand-in for the maker's login SDK (com.huyaudbunify / com.hysdkproxy, not in the tree): a plain sign-in service that answers with a user made from the input.
package com.huyaudbunify.bean;

public class ResBindAuth {
    private final ResponseHeander header;

    public ResBindAuth(ResponseHeander header) {
        this.header = header;
    }

    public ResponseHeander getHeader() {
        return header;
    }
}
