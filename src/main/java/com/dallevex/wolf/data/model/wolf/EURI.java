/*
 * Maps the integer codes of notices to named singleton instances, in the manner of a hand-written
 * enum. Each public int constant is a code, and each public EURI instance pairs one of those codes
 * with its own name. Each instance registers itself into the shared values array at a fixed slot
 * during class initialization. The two convert methods scan that array to turn a received code or
 * a name string back into the matching instance, and return null when nothing matches. Because
 * registration happens in static initializers, the array must exist before any instance is built,
 * and every slot must be filled before convert is called.
 */
package com.dallevex.wolf.data.model.wolf;

public final class EURI {
    /**
     * Raw codes as plain ints, so they can be used in switch statements. They fall into bands
     * (1000s, 2000s, 3000s, 4000s, 5100s, 10000s, 11000s, 12000s), and all 40 are distinct, so
     * convert(int) can match at most one instance.
     */
    public static final int _EUriUserReadyNotice = 1000;//用户准备
    public static final int _EUriGameStarted = 1005;//游戏开始
    public static final int _EUriIdentityContestNotice = 1010;//抢身份
    public static final int _EUriIdentityGrantNotice = 1020;//身份分配
    public static final int _EUriAllWolfsNotice = 1030;//通知所有狼人
    public static final int _EUriNightStartNotice = 2000;//黑夜开始
    public static final int _EUriNightWolfKillNotice = 2010;//狼人杀人
    public static final int _EUriNightWolfKillResultNotice = 2020;//狼人杀人结果
    public static final int _EUriDayStartNotice = 3000;//天亮阶段开始
    public static final int _EUriDayUserVoteNotice = 3010;//白天投票
    public static final int _EUriDayUserVoteResultNotice = 3020;//白天投票结果
    public static final int _EUriUpPoliceStartNotice = 4000;//竞选开始
    public static final int _EUriJoinUpPoliceNotice = 4010;//加入竞选
    public static final int _EUriUpPolicePublishNotice = 4020;//发表竞选宣言
    public static final int _EUriUpPoliceFinishNotice = 4030;//竞选结束
    public static final int _EUriQuitUpPoliceFinishNotice = 4040;//退出竞选结束
    public static final int _EUriUpPoliceVoteNotice = 4050;//警长投票
    public static final int _EUriUpPoliceVoteFinishNotice = 4060;//警长投票结束
    public static final int _EUriUpPoliceResultNotice = 4070;//警长竞选结果
    public static final int _EUriPoliceTransferNotice = 4080;//警徽移交
    public static final int _EUriSpeakStartNotice = 5100;//发言开始
    public static final int _EUriSkillStartNotice = 5101;//技能开始
    public static final int _EUriSpeakExtraTimeNotice = 5102;//发言延长
    public static final int _EUriOnsetSkillNotice = 5103;//触发技能
    public static final int _EUriQuitUpPoliceNotice = 5104;//退水
    public static final int _EUriWolfKillSelfNotice = 5105;//狼人自刀
    public static final int _EUriTransferPoliceBadgeNotice = 5106;//警长移交警徽
    public static final int _EUriPlayerStatusChangeNotice = 5107;//玩家状态变更
    public static final int _EUriPlayerOnlineStatusChangeNotice = 5108;//玩家在线状态变更
    public static final int _EUriPlayerGameOverNotice = 5109;//玩家游戏结束
    public static final int _EUriRoomInfoUpdateNotice = 10000;//房间信息变更
    public static final int _EUriRoomUserBeKickedNotice = 10001;//被踢出房间
    public static final int _EUriHostBeKickedTimeoutNotice = 10002;//房主被踢超时
    public static final int _EUriRoomSendBarrageNotice = 10101;//房间消息(弹幕)
    public static final int _EUriPackItemGiveNotice = 11000;//发放背包物品
    public static final int _EUriPackItemExpireNotice = 11001;//背包物品过期
    public static final int _EUriUserSystemNotice = 12000;
    public static final int _EUriUserLevelUpNotice = 12001;//用户升级
    public static final int _EUriUserCoinChangeNotice = 12002;//用户游戏币改变
    public static final int _EUriUseraddRelationNotice = 12003;//用户添加关系

    // must be initialized before the instances below, which register themselves here
    private static EURI[] values = new EURI[40];

    /**
     * The first argument is the slot in values and is unrelated to the code. Slots run from 0 to
     * 39 in declaration order, so each slot is filled exactly once and the array of 40 has no null
     * entry left after the last instance is built.
     */
    public static final EURI EUriUserReadyNotice = new EURI(0, _EUriUserReadyNotice, "EUriUserReadyNotice");
    public static final EURI EUriGameStarted = new EURI(1, _EUriGameStarted, "EUriGameStarted");
    public static final EURI EUriIdentityContestNotice = new EURI(2, _EUriIdentityContestNotice, "EUriIdentityContestNotice");
    public static final EURI EUriIdentityGrantNotice = new EURI(3, _EUriIdentityGrantNotice, "EUriIdentityGrantNotice");
    public static final EURI EUriAllWolfsNotice = new EURI(4, _EUriAllWolfsNotice, "EUriAllWolfsNotice");
    public static final EURI EUriNightStartNotice = new EURI(5, _EUriNightStartNotice, "EUriNightStartNotice");
    public static final EURI EUriNightWolfKillNotice = new EURI(6, _EUriNightWolfKillNotice, "EUriNightWolfKillNotice");
    public static final EURI EUriNightWolfKillResultNotice = new EURI(7, _EUriNightWolfKillResultNotice, "EUriNightWolfKillResultNotice");
    public static final EURI EUriDayStartNotice = new EURI(8, _EUriDayStartNotice, "EUriDayStartNotice");
    public static final EURI EUriDayUserVoteNotice = new EURI(9, _EUriDayUserVoteNotice, "EUriDayUserVoteNotice");
    public static final EURI EUriDayUserVoteResultNotice = new EURI(10, _EUriDayUserVoteResultNotice, "EUriDayUserVoteResultNotice");
    public static final EURI EUriUpPoliceStartNotice = new EURI(11, _EUriUpPoliceStartNotice, "EUriUpPoliceStartNotice");
    public static final EURI EUriJoinUpPoliceNotice = new EURI(12, _EUriJoinUpPoliceNotice, "EUriJoinUpPoliceNotice");
    public static final EURI EUriUpPolicePublishNotice = new EURI(13, _EUriUpPolicePublishNotice, "EUriUpPolicePublishNotice");
    public static final EURI EUriUpPoliceFinishNotice = new EURI(14, _EUriUpPoliceFinishNotice, "EUriUpPoliceFinishNotice");
    public static final EURI EUriQuitUpPoliceFinishNotice = new EURI(15, _EUriQuitUpPoliceFinishNotice, "EUriQuitUpPoliceFinishNotice");
    public static final EURI EUriUpPoliceVoteNotice = new EURI(16, _EUriUpPoliceVoteNotice, "EUriUpPoliceVoteNotice");
    public static final EURI EUriUpPoliceVoteFinishNotice = new EURI(17, _EUriUpPoliceVoteFinishNotice, "EUriUpPoliceVoteFinishNotice");
    public static final EURI EUriUpPoliceResultNotice = new EURI(18, _EUriUpPoliceResultNotice, "EUriUpPoliceResultNotice");
    public static final EURI EUriPoliceTransferNotice = new EURI(19, _EUriPoliceTransferNotice, "EUriPoliceTransferNotice");
    public static final EURI EUriSpeakStartNotice = new EURI(20, _EUriSpeakStartNotice, "EUriSpeakStartNotice");
    public static final EURI EUriSkillStartNotice = new EURI(21, _EUriSkillStartNotice, "EUriSkillStartNotice");
    public static final EURI EUriSpeakExtraTimeNotice = new EURI(22, _EUriSpeakExtraTimeNotice, "EUriSpeakExtraTimeNotice");
    public static final EURI EUriOnsetSkillNotice = new EURI(23, _EUriOnsetSkillNotice, "EUriOnsetSkillNotice");
    public static final EURI EUriQuitUpPoliceNotice = new EURI(24, _EUriQuitUpPoliceNotice, "EUriQuitUpPoliceNotice");
    public static final EURI EUriWolfKillSelfNotice = new EURI(25, _EUriWolfKillSelfNotice, "EUriWolfKillSelfNotice");
    public static final EURI EUriTransferPoliceBadgeNotice = new EURI(26, _EUriTransferPoliceBadgeNotice, "EUriTransferPoliceBadgeNotice");
    public static final EURI EUriPlayerStatusChangeNotice = new EURI(27, _EUriPlayerStatusChangeNotice, "EUriPlayerStatusChangeNotice");
    public static final EURI EUriPlayerOnlineStatusChangeNotice = new EURI(28, _EUriPlayerOnlineStatusChangeNotice, "EUriPlayerOnlineStatusChangeNotice");
    public static final EURI EUriPlayerGameOverNotice = new EURI(29, _EUriPlayerGameOverNotice, "EUriPlayerGameOverNotice");
    public static final EURI EUriRoomInfoUpdateNotice = new EURI(30, _EUriRoomInfoUpdateNotice, "EUriRoomInfoUpdateNotice");
    public static final EURI EUriRoomUserBeKickedNotice = new EURI(31, _EUriRoomUserBeKickedNotice, "EUriRoomUserBeKickedNotice");
    public static final EURI EUriHostBeKickedTimeoutNotice = new EURI(32, _EUriHostBeKickedTimeoutNotice, "EUriHostBeKickedTimeoutNotice");
    public static final EURI EUriRoomSendBarrageNotice = new EURI(33, _EUriRoomSendBarrageNotice, "EUriRoomSendBarrageNotice");
    public static final EURI EUriPackItemGiveNotice = new EURI(34, _EUriPackItemGiveNotice, "EUriPackItemGiveNotice");
    public static final EURI EUriPackItemExpireNotice = new EURI(35, _EUriPackItemExpireNotice, "EUriPackItemExpireNotice");
    public static final EURI EUriUserSystemNotice = new EURI(36, _EUriUserSystemNotice, "EUriUserSystemNotice");
    public static final EURI EUriUserLevelUpNotice = new EURI(37, _EUriUserLevelUpNotice, "EUriUserLevelUpNotice");
    public static final EURI EUriUserCoinChangeNotice = new EURI(38, _EUriUserCoinChangeNotice, "EUriUserCoinChangeNotice");
    public static final EURI EUriUseraddRelationNotice = new EURI(39, _EUriUseraddRelationNotice, "EUriUseraddRelationNotice");

    /**
     * Always overwritten by the constructor; toString returns it and convert(String) matches
     * against it.
     */
    private String name = new String();
    /**
     * The code taken from one of the int constants above, returned by value() and compared by
     * convert(int).
     */
    private int value;

    /**
     * Private, so the 40 instances above are the only ones. A new instance needs an unused index
     * below values.length, otherwise the assignment throws during class initialization. A reused
     * index would replace an earlier instance in both lookups.
     */
    private EURI(int index, int value, String name) {
        this.name = name;
        this.value = value;
        values[index] = this;
    }

    /**
     * Scans the registered instances in slot order and compares their codes. For example,
     * convert(2010) returns EUriNightWolfKillNotice at slot 6. An unknown code such as 2015 falls
     * through to null, so callers must handle a null result.
     */
    public static EURI convert(int i) {
        for (int j = 0; j < values.length; j++) {
            // Depends on every slot being filled, because each entry is dereferenced here without
            // a null check.
            if (values[j].value() == i) {
                return values[j];
            }
        }
        return null;
    }

    /**
     * Looks up an instance by its exact, case-sensitive name as returned by toString, not by the
     * int constant's name. convert("EUriGameStarted") finds that instance, while
     * "_EUriGameStarted" or a null argument matches nothing and returns null.
     */
    public static EURI convert(String str) {
        for (int j = 0; j < values.length; j++) {
            if (values[j].toString().equals(str)) {
                return values[j];
            }
        }
        return null;
    }

    /**
     * The inverse of convert(int): convert(x.value()) returns x, because the codes are distinct.
     */
    public int value() {
        return value;
    }

    /**
     * This name is what convert(String) matches, so editing a name string changes which inputs
     * that lookup accepts.
     */
    @Override
    public String toString() {
        return name;
    }
}
