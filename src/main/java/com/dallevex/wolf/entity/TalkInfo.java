/*
 * The current speaker's turn, built from a game message or from a player's ext map. The setters
 * then let callers move it to a new seat, round or phase, or flip the mic.
 */
package com.dallevex.wolf.entity;

import com.dallevex.wolf.utils.NumberUtils;

import java.util.Map;

/**
 * The current speaker's turn: seat, round, phase, time and whether the mic is open.
 */
public class TalkInfo {
    private int seatIndex;
    private int round;
    private int phase;
    private int timeout;
    private int extraTime;
    private boolean micStatus;

    /**
     * All values start at 0 and the mic starts closed.
     */
    public TalkInfo() {
    }

    /**
     * extraTime stays 0 and the mic counts as open, since a fresh turn from a game message is
     * assumed to start speaking.
     */
    public TalkInfo(GameMessage message) {
        seatIndex = message.getSeatIndex();
        round = message.getRound();
        phase = message.getPhase();
        timeout = message.getTimeout();
        micStatus = true;
    }

    /**
     * From a player's ext map, as the server keeps the speaker's turn there.
     */
    public TalkInfo(Map<String, String> ext) {
        // A null map leaves every value at 0 and the mic closed.
        if (ext != null) {
            // seatIndex is not in the map and stays 0, so a caller that needs the seat must call
            // setSeatIndex.
            round = NumberUtils.parseInt(ext.get("round"));
            phase = NumberUtils.parseInt(ext.get("phase"));
            timeout = NumberUtils.parseInt(ext.get("timeout"));
            extraTime = NumberUtils.parseInt(ext.get("extraTime"));
            // The mic counts as open only for "1"; a value of "2" or a missing entry means closed.
            micStatus = NumberUtils.parseInt(ext.get("micStatus")) == 1;
        }
    }

    public int getSeatIndex() {
        return seatIndex;
    }

    public void setSeatIndex(int seatIndex) {
        this.seatIndex = seatIndex;
    }

    public int getRound() {
        return round;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public int getPhase() {
        return phase;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getExtraTime() {
        return extraTime;
    }

    public boolean getMicStatus() {
        return micStatus;
    }

    public void setMicStatus(boolean micStatus) {
        this.micStatus = micStatus;
    }
}
