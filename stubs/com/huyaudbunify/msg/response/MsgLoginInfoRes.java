// Stand-in for the maker's login SDK (com.huyaudbunify / com.hysdkproxy, not in the tree): a plain sign-in service that answers with a user made from the input.
package com.huyaudbunify.msg.response;

import com.huyaudbunify.core.AuthEvent;

public class MsgLoginInfoRes {
    private final AuthEvent.LoginEvent loginEvent;
    private final ResLogin resLogin;

    public MsgLoginInfoRes(AuthEvent.LoginEvent loginEvent, String mobileMask) {
        this.loginEvent = loginEvent;
        this.resLogin = new ResLogin(mobileMask);
    }

    public AuthEvent.LoginEvent getLoginEvent() {
        return loginEvent;
    }

    public ResLogin getResLogin() {
        return resLogin;
    }

    public static class ResLogin {
        private final LoginData loginData;

        ResLogin(String mobileMask) {
            loginData = new LoginData(mobileMask);
        }

        public LoginData getLoginData() {
            return loginData;
        }
    }

    public static class LoginData {
        private final ApploginData apploginData;

        LoginData(String mobileMask) {
            apploginData = new ApploginData(mobileMask);
        }

        public ApploginData getApploginData() {
            return apploginData;
        }
    }

    public static class ApploginData {
        private final String mobileMask;

        ApploginData(String mobileMask) {
            this.mobileMask = mobileMask;
        }

        public String getMobileMask() {
            return mobileMask;
        }
    }

    @Override
    public String toString() {
        return "MsgLoginInfoRes{" + loginEvent + ", mobileMask=" + resLogin.loginData.apploginData.mobileMask + "}";
    }
}
