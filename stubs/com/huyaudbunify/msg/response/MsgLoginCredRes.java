// Stand-in for the maker's login SDK (com.huyaudbunify / com.hysdkproxy, not in the tree): a plain sign-in service that answers with a user made from the input.
package com.huyaudbunify.msg.response;

import com.huyaudbunify.core.AuthEvent;

public class MsgLoginCredRes {
    private final AuthEvent.LoginEvent loginEvent;

    public MsgLoginCredRes(AuthEvent.LoginEvent loginEvent) {
        this.loginEvent = loginEvent;
    }

    public AuthEvent.LoginEvent getLoginEvent() {
        return loginEvent;
    }

    @Override
    public String toString() {
        return "MsgLoginCredRes{" + loginEvent + "}";
    }
}
