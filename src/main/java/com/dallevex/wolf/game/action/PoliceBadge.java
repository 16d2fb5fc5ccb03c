/*
 * Payload naming the seat index that receives the police badge; the value is fixed at construction
 * and has no getter.
 */
package com.dallevex.wolf.game.action;

/**
 * Payload for handing the police badge on; toWhom is the receiving seat index.
 */
public class PoliceBadge {

    private int toWhom;

    public PoliceBadge(int toWhom) {
        this.toWhom = toWhom;
    }
}
