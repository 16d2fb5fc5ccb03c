/*
 * Data holder for a notice that the player in one seat of one game changed online status; the
 * status is kept as a raw int and the class has no logic.
 */
package com.dallevex.wolf.entity;

public class PlayerOnlineChangeNotice {
    private long gameId;
    private int seatIndex;
    private int onlineStatus;

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public int getSeatIndex() {
        return seatIndex;
    }

    public void setSeatIndex(int seatIndex) {
        this.seatIndex = seatIndex;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }
}
