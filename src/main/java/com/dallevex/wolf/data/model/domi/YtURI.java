/*
 * Defines the notice codes as a fixed set of singleton objects, each pairing an int code with its
 * name. Room notices use codes 20000 to 20008, and chat-message notices use 21000 to 21006. Each
 * constructor call stores its instance in __values at the given index. The two convert methods
 * scan that array to map a code or a name back to its instance and return null when nothing
 * matches.
 */
package com.dallevex.wolf.data.model.domi;

/**
 * URI
 */
public final class YtURI {

    /**
     * Raw int codes; each instance below wraps one of these, and value() returns it.
     */
    public final static int _EYtURIJoinRoomNotice = 20000;
    public final static int _EYtURIExitRoomNotice = 20001;
    public final static int _EYtURIRoomUserBanIMNotice = 20002;
    public final static int _EYtURIRoomUserBanWheatNotice = 20003;
    public final static int _EYtURIRoomOwnerTransNotice = 20004;
    public final static int _EYtURIRoomAdminSetNotice = 20005;
    public final static int _EYtURIRoomAdminUnsetNotice = 20006;
    public final static int _EYtURIRoomOwnerSetNotice = 20007;
    public final static int _EYtURIRoomOwnerUnsetNotice = 20008;

    public final static int _EYtURIIMPrivateMsgNotice = 21000;
    public final static int _EYtURIIMGroupMsgNotice = 21001;
    public final static int _EYtURIAckPrivateMsgNotice = 21002;
    public final static int _EYtURIYtAckGroupMsgNotice = 21003;
    public final static int _EYtURIRecallPrivateMsgNotice = 21004;
    public final static int _EYtURIRecallGroupMsgNotice = 21005;
    public final static int _EYtURIRemovePrivatePreviewMsgNotice = 21006;
    /**
     * Must be declared before the instances, because static fields initialize in textual order and
     * each constructor writes into this array. Its length of 16 must equal the number of
     * instances: with fewer instances, convert meets a null slot, and with more, the constructor
     * overflows the array.
     */
    private static YtURI[] __values = new YtURI[16];

    // 房间URI
    public static final YtURI EYtURIJoinRoomNotice = new YtURI(0, _EYtURIJoinRoomNotice, "EYtURIJoinRoomNotice");
    public static final YtURI EYtURIExitRoomNotice = new YtURI(1, _EYtURIExitRoomNotice, "EYtURIExitRoomNotice");
    //    禁言
    public static final YtURI EYtURIRoomUserBanIMNotice = new YtURI(2, _EYtURIRoomUserBanIMNotice, "EYtURIRoomUserBanIMNotice");
    //    禁麦
    public static final YtURI EYtURIRoomUserBanWheatNotice = new YtURI(3, _EYtURIRoomUserBanWheatNotice, "EYtURIRoomUserBanWheatNotice");
    public static final YtURI EYtURIRoomOwnerTransNotice = new YtURI(4, _EYtURIRoomOwnerTransNotice, "EYtURIRoomOwnerTransNotice");
    //    设置管理员
    public static final YtURI EYtURIRoomAdminSetNotice = new YtURI(5, _EYtURIRoomAdminSetNotice, "EYtURIRoomAdminSetNotice");
    //    取消管理员
    public static final YtURI EYtURIRoomAdminUnsetNotice = new YtURI(6, _EYtURIRoomAdminUnsetNotice, "EYtURIRoomAdminUnsetNotice");
    //    设置房主
    public static final YtURI EYtURIRoomOwnerSetNotice = new YtURI(7, _EYtURIRoomOwnerSetNotice, "EYtURIRoomOwnerSetNotice");
    //    取消房主
    public static final YtURI EYtURIRoomOwnerUnsetNotice = new YtURI(8, _EYtURIRoomOwnerUnsetNotice, "EYtURIRoomOwnerUnsetNotice");

    //    聊天消息URI
    public static final YtURI EYtURIIMPrivateMsgNotice = new YtURI(9, _EYtURIIMPrivateMsgNotice, "EYtURIIMPrivateMsgNotice");
    public static final YtURI EYtURIIMGroupMsgNotice = new YtURI(10, _EYtURIIMGroupMsgNotice, "EYtURIIMGroupMsgNotice");
    public static final YtURI EYtURIAckPrivateMsgNotice = new YtURI(11, _EYtURIAckPrivateMsgNotice, "EYtURIAckPrivateMsgNotice");
    public static final YtURI EYtURIYtAckGroupMsgNotice = new YtURI(12, _EYtURIYtAckGroupMsgNotice, "EYtURIYtAckGroupMsgNotice");
    public static final YtURI EYtURIRecallPrivateMsgNotice = new YtURI(13, _EYtURIRecallPrivateMsgNotice, "EYtURIRecallPrivateMsgNotice");
    public static final YtURI EYtURIRecallGroupMsgNotice = new YtURI(14, _EYtURIRecallGroupMsgNotice, "EYtURIRecallGroupMsgNotice");
    public static final YtURI EYtURIRemovePrivatePreviewMsgNotice = new YtURI(15, _EYtURIRemovePrivatePreviewMsgNotice, "EYtURIRemovePrivatePreviewMsgNotice");
    private String __T = new String();
    private int __value;

    /**
     * The index picks the array slot and must be unique and below 16; a repeated index would
     * overwrite an earlier instance and leave a null slot.
     */
    private YtURI(int index, int value, String s) {
        this.__T = s;
        __value = value;
        __values[index] = this;
    }

    /**
     * Linear scan in index order. For example, convert(21002) checks slots 0 to 11 and returns
     * EYtURIAckPrivateMsgNotice, while a code that is not defined, such as 20009, returns null.
     */
    public static YtURI convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }

        return null;
    }

    /**
     * Matches the exact, case-sensitive name given in the constructor, which is also the string
     * that toString returns.
     */
    public static YtURI convert(String s) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(s)) {
                return __values[i];
            }
        }

        return null;
    }

    public int value() {
        return this.__value;
    }

    @Override
    public String toString() {
        return this.__T;
    }
}
