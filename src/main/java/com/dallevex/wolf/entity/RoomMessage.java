/*
 * One chat line in the room group, with the sender's uid, nickname and text. PrivateChatManager
 * builds it from group pushes; only the nickname can change after construction.
 */
package com.dallevex.wolf.entity;

/**
 * A chat line in the room's group: who sent it and what it says.
 */
public class RoomMessage {
    private long fromUid;
    private String nickName;
    private String message;

    /**
     * Leaves fromUid at 0 and both strings null, for callers that fill the line in another way.
     */
    public RoomMessage() {
    }

    public RoomMessage(long fromUid, String nickName, String message) {
        this.fromUid = fromUid;
        this.nickName = nickName;
        this.message = message;
    }

    public long getFromUid() {
        return fromUid;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Lets a caller replace the pushed nickname, for example with a locally known name.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMessage() {
        return message;
    }
}
