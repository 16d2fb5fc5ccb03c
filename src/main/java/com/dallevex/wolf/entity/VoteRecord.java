/*
 * A vote target with the seats that voted for it. voterSeatIndex and policeVote come only from
 * parsing, while the voter list and the target's seat item can be set afterwards.
 */
package com.dallevex.wolf.entity;

import java.util.List;

/**
 * One vote target with the seats that voted for it.
 */
public class VoteRecord {
    private int targetSeatIndex;
    /**
     * Has no setter, unlike the target, so it stays 0 unless it is filled when the record is
     * parsed.
     */
    private int voterSeatIndex;
    private List<Integer> voterList;
    private boolean policeVote;
    private RoomSeatItem roomSeatItem;

    public int getTargetSeatIndex() {
        return targetSeatIndex;
    }

    public void setTargetSeatIndex(int targetSeatIndex) {
        this.targetSeatIndex = targetSeatIndex;
    }

    public int getVoterSeatIndex() {
        return voterSeatIndex;
    }

    public List<Integer> getVoterList() {
        return voterList;
    }

    public void setVoterList(List<Integer> voterList) {
        this.voterList = voterList;
    }

    public boolean isPoliceVote() {
        return policeVote;
    }

    public RoomSeatItem getRoomSeatItem() {
        return roomSeatItem;
    }

    /**
     * Attaches the seat item for the target, so a view can show that seat's details next to its
     * votes.
     */
    public void setRoomSeatItem(RoomSeatItem roomSeatItem) {
        this.roomSeatItem = roomSeatItem;
    }
}
