/*
 * State of one seat in a room: its number, the mic user on it, the game player, and host, selected
 * and locked flags. Every field is set on its own through setters, so nothing here keeps audioInfo
 * and player consistent with each other.
 */
package com.dallevex.wolf.entity;

import com.dallevex.wolf.bus.connection.MicManager;

public class RoomSeatItem {

    private int seatNo;//当前麦上座位号
    private MicManager.MicUser audioInfo;//当前麦序麦上用户
    private boolean isHost;//是否房主
    /**
     * Selection state for the UI, kept apart from isLocked.
     */
    private boolean mSelected;
    private GamePlayer player;
    private boolean isLocked;

    public int getSeatNo() {
        return seatNo;
    }

    public void setSeatNo(int seatNo) {
        this.seatNo = seatNo;
    }

    public MicManager.MicUser getAudioInfo() {
        return audioInfo;
    }

    public void setAudioInfo(MicManager.MicUser audioInfo) {
        this.audioInfo = audioInfo;
    }

    public boolean isHost() {
        return isHost;
    }

    public void setHost(boolean host) {
        isHost = host;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    public GamePlayer getPlayer() {
        return player;
    }

    public void setPlayer(GamePlayer player) {
        this.player = player;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }
}
