// Stand-in for the maker's login SDK (com.huyaudbunify / com.hysdkproxy, not in the tree): a plain sign-in service that answers with a user made from the input.
package com.huyaudbunify.bean;

/** A signed-in user's token. */
public class ResGetTicket {
    private final String token;
    private final int tokenType;

    public ResGetTicket(String token, int tokenType) {
        this.token = token;
        this.tokenType = tokenType;
    }

    public String getToken() {
        return token;
    }

    public int getTokenType() {
        return tokenType;
    }
}
