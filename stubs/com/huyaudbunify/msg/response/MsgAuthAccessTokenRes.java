// Stand-in for the maker's login SDK (com.huyaudbunify / com.hysdkproxy, not in the tree): a plain sign-in service that answers with a user made from the input.
package com.huyaudbunify.msg.response;

/** Answer to exchanging an authorisation code: code 0 with the token, or an error message. */
public class MsgAuthAccessTokenRes {
    private final int code;
    private final String msg;
    private final DataBean data;

    public MsgAuthAccessTokenRes(int code, String msg, DataBean data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private final String open_id;
        private final String access_token;
        private final String union_id;

        public DataBean(String open_id, String access_token, String union_id) {
            this.open_id = open_id;
            this.access_token = access_token;
            this.union_id = union_id;
        }

        public String getOpen_id() {
            return open_id;
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getUnion_id() {
            return union_id;
        }
    }
}
