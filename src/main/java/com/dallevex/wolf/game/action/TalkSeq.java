/*
 * Payload naming the seat index that speaks first; the value is fixed at construction and has no
 * getter.
 */
package com.dallevex.wolf.game.action;

/**
 * Payload for the speech order; firstSpeakSeat is the seat index that speaks first.
 */
public class TalkSeq {

    private int firstSpeakSeat;

    public TalkSeq(int firstSpeakSeat) {
        this.firstSpeakSeat = firstSpeakSeat;
    }
}
