/*
 * Setters for the identity the long link uses: uid, login flag, token and its type, and meta.
 */
package com.dallevex.mtp.hyns.api;

/**
 * Who uses the long link: the server sends a user's own pushes to the links bound to its uid.
 */
public interface NSUserInfoApi {
    void setUid(long uid);

    void setLoggedIn(boolean loggedIn);

    void setToken(String token);

    void setTokenType(int tokenType);

    void setYyMeta(String yyMeta);
}
