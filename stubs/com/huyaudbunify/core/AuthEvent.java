// Stand-in for the maker's login SDK (com.huyaudbunify / com.hysdkproxy, not in the tree): a plain sign-in service that answers with a user made from the input.
package com.huyaudbunify.core;

public class AuthEvent {

    /** Outcome of a sign-in: uiAction 0 is success, with the user's id and credential. */
    public static class LoginEvent {
        public int uiAction;
        public int errCode;
        public String description;
        public String credit;
        private final String uid;

        public LoginEvent(int uiAction, int errCode, String description, String uid, String credit) {
            this.uiAction = uiAction;
            this.errCode = errCode;
            this.description = description;
            this.uid = uid;
            this.credit = credit;
        }

        public String getUid() {
            return uid;
        }

        @Override
        public String toString() {
            return "LoginEvent{uiAction=" + uiAction + ", errCode=" + errCode + ", description=" + description + ", uid=" + uid + "}";
        }
    }

    /** Outcome of asking for an SMS code: uiAction 0 is success. */
    public static class SendSmsEvent {
        public int uiAction;
        public String description;

        public SendSmsEvent(int uiAction, String description) {
            this.uiAction = uiAction;
            this.description = description;
        }
    }
}
