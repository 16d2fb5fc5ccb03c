/*
 * Mutable bean with no constructor arguments, filled field by field through setters by
 * GameActionBuilder.serializeSkillAction. That method also stamps the account id read from
 * UserManager and then turns the bean into JSON for a USE_SKILL action.
 */
package com.dallevex.wolf.game.action;

/**
 * Payload for a skill use; the skill code comes from RoleSkill and the seat is the local
 * player's.
 */
public class SkillAction {
    private int skillCode;
    private int userSeatIndex;
    private long userUdbId;
    /**
     * Seat the skill is aimed at, passed straight through from the caller's target index.
     */
    private int targetSeatIndex;
    private boolean onlySelect;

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

    public long getUserUdbId() {
        return userUdbId;
    }

    public void setUserUdbId(long userUdbId) {
        this.userUdbId = userUdbId;
    }

    public int getTargetSeatIndex() {
        return targetSeatIndex;
    }

    public void setTargetSeatIndex(int targetSeatIndex) {
        this.targetSeatIndex = targetSeatIndex;
    }

    /**
     * 只选择，暂时不确认
     */
    public boolean isOnlySelect() {
        return onlySelect;
    }

    public void setOnlySelect(boolean onlySelect) {
        this.onlySelect = onlySelect;
    }
}
