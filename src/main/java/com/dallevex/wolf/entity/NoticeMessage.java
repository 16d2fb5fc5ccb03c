/*
 * A notice-list row that RoomNoticeAdapter lays out by its item type. The text, detail and the
 * GameMessage it came from are set one by one after construction.
 */
package com.dallevex.wolf.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One line of the room's notice list; the item type picks its layout in RoomNoticeAdapter.
 */
public class NoticeMessage implements MultiItemEntity {
    private int itemType;
    private String text;
    private String detail;
    private GameMessage gameMessage;

    /**
     * Leaves itemType at 0, so a caller must set the type before the row is shown, unless 0 is the
     * layout it means.
     */
    public NoticeMessage() {
    }

    /**
     * The usual way to build a row: the type is fixed first and the content is filled in through
     * the setters.
     */
    public NoticeMessage(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public GameMessage getGameMessage() {
        return gameMessage;
    }

    public void setGameMessage(GameMessage gameMessage) {
        this.gameMessage = gameMessage;
    }
}
