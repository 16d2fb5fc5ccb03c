/*
 * Plain record of one skill use: skill code, the acting and target seat indices, a used flag and
 * the round number, with no logic of its own.
 */
package com.dallevex.wolf.entity;

public class SkillUsedRecord {

    private int skillCode;//技能编号
    private int userSeatIndex;//使用技能的玩家座位号
    private int targetSeatIndex;//技能效果目标的座位号
    /**
     * Set apart from the seat fields, so a record can have seats filled while used is still false.
     */
    private boolean used;
    private int round;//使用的回合数

    public int getSkillCode() {
        return skillCode;
    }

    public void setSkillCode(int skillCode) {
        this.skillCode = skillCode;
    }

    public int getUserSeatIndex() {
        return userSeatIndex;
    }

    public void setUserSeatIndex(int userSeatIndex) {
        this.userSeatIndex = userSeatIndex;
    }

    public int getTargetSeatIndex() {
        return targetSeatIndex;
    }

    public void setTargetSeatIndex(int targetSeatIndex) {
        this.targetSeatIndex = targetSeatIndex;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public int getRound() {
        return round;
    }

    public void setRound(int round) {
        this.round = round;
    }
}
