/*
 * Only setUid reaches the link, binding the user on the SignalCore singleton at once. The other
 * setters store their values in this instance.
 */
package com.dallevex.mtp.hyns.impl;

import com.dallevex.hysignal.core.SignalCore;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;

/**
 * Keeps the user's credentials for the link; the uid binds the link to the user.
 */
public class UserInfoApiImpl implements NSUserInfoApi {
    private boolean loggedIn;
    private String token;
    private int tokenType;
    private String yyMeta;

    @Override
    public void setUid(long uid) {
        // Goes straight to the shared SignalCore on every call; no uid is kept here.
        SignalCore.getInstance().bindUser(uid);
    }

    @Override
    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void setTokenType(int tokenType) {
        this.tokenType = tokenType;
    }

    @Override
    public void setYyMeta(String yyMeta) {
        this.yyMeta = yyMeta;
    }
}
