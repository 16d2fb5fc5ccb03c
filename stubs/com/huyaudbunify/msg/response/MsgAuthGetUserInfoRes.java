// Stand-in for the maker's login SDK (com.huyaudbunify / com.hysdkproxy, not in the tree): a plain sign-in service that answers with a user made from the input.
package com.huyaudbunify.msg.response;

public class MsgAuthGetUserInfoRes {
    private final DataBean data;

    public MsgAuthGetUserInfoRes(DataBean data) {
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private final String nick_name;
        private final String avatar;

        public DataBean(String nick_name, String avatar) {
            this.nick_name = nick_name;
            this.avatar = avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        @Override
        public String toString() {
            return "DataBean{nick_name=" + nick_name + ", avatar=" + avatar + "}";
        }
    }
}
