// Stand-in for the maker's login SDK (com.huyaudbunify / com.hysdkproxy, not in the tree): a plain sign-in service that answers with a user made from the input.
package com.huyaudbunify.msg.response;

import com.huyaudbunify.bean.ResponseHeander;
import com.huyaudbunify.core.AuthEvent;

public class MsgLoginThirdRes {
    private final AuthEvent.LoginEvent loginEvent;
    private final RetData retData;

    public MsgLoginThirdRes(AuthEvent.LoginEvent loginEvent, ResponseHeander header) {
        this.loginEvent = loginEvent;
        this.retData = new RetData(header);
    }

    public AuthEvent.LoginEvent getLoginEvent() {
        return loginEvent;
    }

    public RetData getRetData() {
        return retData;
    }

    public static class RetData {
        private final ResponseHeander header;

        RetData(ResponseHeander header) {
            this.header = header;
        }

        public ResponseHeander getHeader() {
            return header;
        }
    }

    @Override
    public String toString() {
        return "MsgLoginThirdRes{" + loginEvent + ", " + retData.header + "}";
    }
}
