/*
 * Payload for a VOTE phase action carrying the seat voted for.
 */
package com.dallevex.wolf.game.action;

public class VoteAction {

    private int voteTo;

    public VoteAction(int voteTo) {
        this.voteTo = voteTo;
    }

    public int getVoteTo() {
        return voteTo;
    }

    public void setVoteTo(int voteTo) {
        this.voteTo = voteTo;
    }
}
