/*
 * Payload for a COUNTDOWN_END action naming the seat using a skill; built only for a positive
 * seat.
 */
package com.dallevex.wolf.game.action;

public class Timeout {

    private int curSkillUsingPlayer;

    public Timeout(int curSkillUsingPlayer) {
        this.curSkillUsingPlayer = curSkillUsingPlayer;
    }

    public int getCurSkillUsingPlayer() {
        return curSkillUsingPlayer;
    }

    public void setCurSkillUsingPlayer(int curSkillUsingPlayer) {
        this.curSkillUsingPlayer = curSkillUsingPlayer;
    }
}
