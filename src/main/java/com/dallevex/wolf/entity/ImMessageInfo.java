/*
 * Extra data carried with an IM message as JSON; the typed constructor stamps fromUserInfo with
 * the current user, so it describes an outgoing message.
 */
package com.dallevex.wolf.entity;

import com.dallevex.wolf.im.MessageType;
import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.utils.UserManager;

/**
 * im消息实体
 */
public class ImMessageInfo {
    /**
     * Holds the MessageType code, which IMPrivateMessage turns back into a MessageType through
     * fromCode.
     */
    public int messageType = MessageType.TEXT.getCode();//消息类型
    public BaseUserInfo fromUserInfo;//消息发送源用户信息
    public BaseUserInfo toUserInfo;
    public RoomInfo roomInfo;

    public ImMessageInfo(){

    }

    public ImMessageInfo(int type, BaseUserInfo toUserInfo){
        this.messageType = type;
        this.toUserInfo = toUserInfo;
        this.fromUserInfo = UserManager.getUserInfo();
    }
}
