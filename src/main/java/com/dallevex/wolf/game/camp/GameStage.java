/*
 * Game phases as typesafe constants, each with an integer code and a label returned by toString.
 * The constructor's first argument picks the VALUES slot, so slots follow declaration order while
 * codes mostly rise in steps of five.
 */
package com.dallevex.wolf.game.camp;

public final class GameStage {
    /**
     * Public and mutable, unlike the other constant classes here; its length of 18 is the highest
     * slot index, 17, plus one, and a larger index would throw while the class initializes.
     */
    public static GameStage VALUES[] = new GameStage[18];

    public static final GameStage PREPARE_GAME = new GameStage(0, 100, "准备游戏");
    public static final GameStage START_GAME = new GameStage(1, 105, "开始游戏");
    public static final GameStage IDENTITY_CONTEST = new GameStage(2, 110, "竞选身份");
    public static final GameStage USE_SKILL = new GameStage(3, 115, "使用技能");
    public static final GameStage LAST_WORDS = new GameStage(4, 120, "遗言/发言");
    public static final GameStage END_SPEECH = new GameStage(5, 125, "结束发言");
    public static final GameStage EXTEND_SPEECH = new GameStage(6, 130, "延长发言");
    public static final GameStage SELF_EXPLODE = new GameStage(7, 135, "自爆");
    public static final GameStage POLICE_CAMPAIGN = new GameStage(8, 140, "上警竞选");
    public static final GameStage WITHDRAW = new GameStage(9, 145, "退水");
    public static final GameStage VOTE = new GameStage(10, 150, "投票");
    public static final GameStage TRANSFER_BADGE = new GameStage(11, 155, "移交警徽");
    public static final GameStage COUNTDOWN_END = new GameStage(12, 160, "倒计时结束");
    public static final GameStage SET_SPEECH_ORDER = new GameStage(13, 165, "警长设置发言顺序");
    public static final GameStage USER_ESCAPE = new GameStage(14, 170, "用户逃跑");
    public static final GameStage LEAVE_ROOM = new GameStage(15, 175, "出局后(游戏没结束)离开房间");
    public static final GameStage SERVER = new GameStage(16, 9999, "Server");
    /**
     * Slot 17 holds code 124, which falls between LAST_WORDS (120) and END_SPEECH (125), so slot
     * order cannot be used to sort stages by code.
     */
    public static final GameStage OPEN_MIC = new GameStage(17, 124, "开麦");

    private String label = new String();
    private int code;

    private GameStage(int gameStage, int code, String label) {
        this.label = label;
        this.code = code;
        this.VALUES[gameStage] = this;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return label;
    }

}
