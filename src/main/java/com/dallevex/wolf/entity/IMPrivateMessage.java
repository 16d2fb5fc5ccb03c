/*
 * Builds chat-ready private messages from YtMsgInfo records, either one at a time through the
 * record constructor or in bulk through the two convert methods. The constructor parses the
 * record's extra-info JSON into an ImMessageInfo to get the message type and embedded user
 * details. It then picks the sender info and sets isSend by comparing the record's sender uid with
 * the logged-in user id from UserManager. The map-taking convert also attaches each conversation
 * partner's unread count. getOtherUserInfo later returns that partner, read from the embedded
 * toUserInfo for sent messages and from fromUserInfo for received ones.
 */
package com.dallevex.wolf.entity;

import com.dallevex.wolf.im.MessageType;
import com.dallevex.wolf.data.model.domi.YtMsgInfo;
import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.utils.GsonUtils;
import com.dallevex.wolf.utils.TimeUtils;
import com.dallevex.wolf.utils.UserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IMPrivateMessage {
    private long id;//消息id
    private int code;
    private boolean isSend;//是否发送的消息
    private String message;//消息内容

    private int unreadCount;//未读消息数
    private BaseUserInfo fromUserInfo;//消息来源用户信息
    /**
     * Stays TEXT whenever the extra info yields no ImMessageInfo, since the type is only
     * overwritten when msgInfo is non-null.
     */
    private MessageType messageType = MessageType.TEXT;
    /**
     * Parsed from the record's extra-info JSON; when it is null, getOtherUserInfo returns null for
     * a sent message.
     */
    private ImMessageInfo messageInfo;
    private long sendTimeMS;//发送时间
    private long toUid;//接收者

    /**
     * A null record leaves every field at its default, so the result has no sender, id 0,
     * sendTimeMS 0 and TEXT type.
     */
    public IMPrivateMessage(YtMsgInfo privateMsg) {
        if (privateMsg != null) {
            ImMessageInfo msgInfo = GsonUtils.fromJson(privateMsg.getSExtraInfo(), ImMessageInfo.class);
            this.messageInfo = msgInfo;
            if(msgInfo != null) {
                this.messageType = MessageType.fromCode(msgInfo.messageType);
            }
            // Sender is chosen in this order: the logged-in user's own info, then the JSON's
            // fromUserInfo only when its udbId equals the record's sender uid, else a minimal
            // BaseUserInfo built from the record's nick, avatar and uid. The uid check keeps
            // embedded info that belongs to a different user from being shown as the sender.
            if (privateMsg.getLMsgFromUid() == UserManager.getUserId()) {
                this.fromUserInfo = UserManager.getUserInfo();
            } else if(msgInfo != null && msgInfo.fromUserInfo!= null
                    && msgInfo.fromUserInfo.getUdbId() == privateMsg.getLMsgFromUid()) {
                this.fromUserInfo = msgInfo.fromUserInfo;
            }else {
                BaseUserInfo userInfo = new BaseUserInfo();
                userInfo.setNickName(privateMsg.getSMsgFromNick());
                userInfo.setAvatar(privateMsg.getSMsgFromAvatar());
                userInfo.setUdbId(privateMsg.getLMsgFromUid());
                this.fromUserInfo = userInfo;
            }
            this.id = privateMsg.getLMsgId();
            this.message = privateMsg.getSMsgContent();
            this.toUid = privateMsg.getLMsgToUid();
            this.sendTimeMS = privateMsg.getLSendTimeMS();
            // Same uid comparison as the sender choice above, so a message from the logged-in user
            // always counts as sent.
            if (privateMsg.getLMsgFromUid() == UserManager.getUserId()) {
                this.isSend = true;
            } else {
                this.isSend = false;
            }
        }
    }

    public IMPrivateMessage(String message) {
        this.message = message;
    }

    public IMPrivateMessage(String nickName, String message){
        BaseUserInfo userInfo = new BaseUserInfo();
        userInfo.setNickName(nickName);
        this.fromUserInfo = userInfo;
        this.message = message;
    }

    /**
     * isSend follows the same rule as the record constructor: the udbId is compared with the
     * logged-in user's id.
     */
    public IMPrivateMessage(String nickName, String avatar, String message, long udbId){
        BaseUserInfo userInfo = new BaseUserInfo();
        userInfo.setNickName(nickName);
        userInfo.setAvatar(avatar);
        userInfo.setUdbId(udbId);
        this.fromUserInfo = userInfo;
        this.message = message;
        this.isSend = udbId == UserManager.getUserId();
    }

    /**
     * Maps records one-to-one in input order; null or empty input gives an empty, non-null list.
     */
    public static List<IMPrivateMessage> convert(List<YtMsgInfo> infos){
        List<IMPrivateMessage> list = new ArrayList<>();
        if(infos != null && infos.size() > 0){
            for (int i = 0; i < infos.size(); i++) {
                YtMsgInfo info = infos.get(i);
                IMPrivateMessage message = new IMPrivateMessage(info);
                list.add(message);
            }
        }
        return list;
    }
    /**
     * @param map map<uid, 该信息有多少条未读消息>
     */
    public static List<IMPrivateMessage> convert(List<YtMsgInfo> infos, Map<Long, Integer> map){
        List<IMPrivateMessage> list = new ArrayList<>();
        if(infos != null && infos.size() > 0){
            for (int i = 0; i < infos.size(); i++) {
                YtMsgInfo info = infos.get(i);
                IMPrivateMessage message = new IMPrivateMessage(info);
                if(message.getFromUserInfo() != null){
                    // The lookup key is the conversation partner's uid: the receiver uid when the
                    // logged-in user sent the message, otherwise the sender uid. Example: with
                    // current user 7, a message 7→9 and a message 9→7 are both looked up under 9.
                    long uid = message.getFromUserInfo().getUdbId() == UserManager.getUserId() ? info.getLMsgToUid():message.getFromUserInfo().getUdbId();
                    Integer count = map.get(uid);
                    message.setUnreadCount(count);
                }
                list.add(message);
            }
        }
        return list;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public BaseUserInfo getFromUserInfo() {
        return fromUserInfo;
    }

    public void setFromUserInfo(BaseUserInfo fromUserInfo) {
        this.fromUserInfo = fromUserInfo;
    }

    public boolean isSend() {
        return isSend;
    }

    public void setSend(boolean send) {
        isSend = send;
    }

    /**
     * Gives an empty string while sendTimeMS is 0, as it is after any constructor other than the
     * record one or after a null record; otherwise TimeUtils formats the millisecond time.
     */
    public String getSendTime() {
        String result = "";
        if(sendTimeMS != 0){
            result = TimeUtils.formatTime(sendTimeMS);
        }
        return result;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public void setMessageType(MessageType messageType) {
        this.messageType = messageType;
    }

    public ImMessageInfo getMessageInfo() {
        return messageInfo;
    }

    public void setMessageInfo(ImMessageInfo messageInfo) {
        this.messageInfo = messageInfo;
    }

    public long getToUid() {
        return toUid;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }

    /**
     * For a sent message the partner is the embedded toUserInfo, or null when no ImMessageInfo was
     * parsed; for a received message it is the sender.
     */
    public BaseUserInfo getOtherUserInfo(){
        BaseUserInfo target = null;
        if(isSend()){
            if(getMessageInfo() != null){
                target = getMessageInfo().toUserInfo;
            }
        }else {
            target = getFromUserInfo();
        }
        return target;
    }
}
