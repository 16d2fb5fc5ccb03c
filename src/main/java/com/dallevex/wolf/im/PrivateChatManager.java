/*
 * The single entry point for IM over the domi_im_ui servant. Outgoing calls each get a fresh
 * header and are mapped to Response, with the server header deciding success. Incoming long-link
 * pushes arrive through onPushMessage and are published through LiveData fields that pages
 * observe. Private pushes and removals also reload the preview list, which zips the preview and
 * offline calls to build unread counts. A room must register its LiveData through
 * setRoomMessageData to receive group lines, and a chat page sets selfUid so that its partner's
 * messages do not raise the tab dot or invite notice.
 */
package com.dallevex.wolf.im;

import androidx.lifecycle.MutableLiveData;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.hyns.NetworkService;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.wolf.data.disposable.ListObserver;
import com.dallevex.wolf.data.model.domi.EYtContentType;
import com.dallevex.wolf.data.model.domi.EYtTerminalType;
import com.dallevex.wolf.data.model.domi.YtAckPrivateMsgReq;
import com.dallevex.wolf.data.model.domi.YtGetHistoryPrivateMsgReq;
import com.dallevex.wolf.data.model.domi.YtGetOfflinePrivateMsgReq;
import com.dallevex.wolf.data.model.domi.YtGetPrivatePreviewMsgListReq;
import com.dallevex.wolf.data.model.domi.YtGroupMsgNotice;
import com.dallevex.wolf.data.model.domi.YtMsgInfo;
import com.dallevex.wolf.data.model.domi.YtPrivateMsgNotice;
import com.dallevex.wolf.data.model.domi.YtRemovePrivatePreviewMsgNotice;
import com.dallevex.wolf.data.model.domi.YtRemovePrivatePreviewMsgReq;
import com.dallevex.wolf.data.model.domi.YtRequestHeader;
import com.dallevex.wolf.data.model.domi.YtResponseHeader;
import com.dallevex.wolf.data.model.domi.YtSendGroupMsgReq;
import com.dallevex.wolf.data.model.domi.YtSendPrivateMsgReq;
import com.dallevex.wolf.data.model.domi.YtURI;
import com.dallevex.wolf.data.model.domi.api.IMUI;
import com.dallevex.wolf.data.scheduler.ComposeSchedulers;
import com.dallevex.wolf.entity.IMPrivateMessage;
import com.dallevex.wolf.entity.ImMessageInfo;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.entity.RoomMessage;
import com.dallevex.wolf.event.IntPair;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.manager.EventBusManager;
import com.dallevex.wolf.manager.InviteNoticeManager;
import com.dallevex.wolf.utils.GsonUtils;
import com.dallevex.wolf.utils.UserManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Private chat over the IM servant domi_im_ui: sends, history, the conversation previews with their
 * unread counts (the offline messages), acks and preview removal; and the IM pushes of the long
 * link: a private message is handed to the open chat and the previews, a game invite from someone
 * else pops the invite notice, a group message goes to the room.
 */
public class PrivateChatManager {

    private static class InstanceHolder {
        private static final PrivateChatManager INSTANCE = new PrivateChatManager();
    }

    public static PrivateChatManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * One servant proxy, shared by every request.
     */
    private final IMUI servant = NetworkService.get(IMUI.class);
    // the last private message sent or received
    private final MutableLiveData<IMPrivateMessage> privateMessageLiveData = new MutableLiveData<>();
    /**
     * The preview list, republished after each successful reload triggered by a push.
     */
    private final MutableLiveData<List<IMPrivateMessage>> privateMessageListLiveData = new MutableLiveData<>();
    // the uid of a user who removed the conversation with this user (no longer a friend)
    private final MutableLiveData<Long> unreadCountLiveData = new MutableLiveData<>();
    /**
     * Null until a room registers it; while it is null, group pushes are dropped.
     */
    private MutableLiveData<RoomMessage> roomMessageData;
    // the uid of the partner of the open chat, 0 when none is open
    private long selfUid;

    private PrivateChatManager() {
    }

    public MutableLiveData<IMPrivateMessage> getPrivateMessageLiveData() {
        return privateMessageLiveData;
    }

    public MutableLiveData<List<IMPrivateMessage>> getPrivateMessageListLiveData() {
        return privateMessageListLiveData;
    }

    public MutableLiveData<Long> getUnreadCountLiveData() {
        return unreadCountLiveData;
    }

    public void setRoomMessageData(MutableLiveData<RoomMessage> roomMessageData) {
        this.roomMessageData = roomMessageData;
    }

    public void setSelfUid(long selfUid) {
        this.selfUid = selfUid;
    }

    public Observable<Response<String>> sendPrivateMessage(String content, long toUid, ImMessageInfo messageInfo) {
        YtSendPrivateMsgReq request = new YtSendPrivateMsgReq();
        request.tHeader = buildHeader();
        request.sMsgFromNick = UserManager.getNickName();
        request.sMsgFromAvatar = UserManager.getAvatarUrl();
        request.lMsgToUid = toUid;
        request.iContentType = EYtContentType._EYtCT_TEXT;
        request.sMsgContent = content;
        // The extra info carries the message kind, so an invite card travels as text content plus
        // its info JSON.
        request.sExtraInfo = GsonUtils.toJson(messageInfo);
        // The serial number reuses the header's fresh UUID, so every send has a new one.
        request.sSerialNumber = request.tHeader.sRequestId;
        // The message id is turned into a string for the Response and parsed back in
        // onMessageSent.
        return servant.sendPrivateMsg(request)
                .map(response -> toResponse(response.tHeader, String.valueOf(response.lMsgId)))
                .compose(ComposeSchedulers.<Response<String>>composeSchedulers())
                .doOnNext(response -> onMessageSent(response, request));
    }

    // a message sent shows in its chat as the server answered it
    private void onMessageSent(Response<String> response, YtSendPrivateMsgReq request) {
        if (response.isSuccess()) {
            YtMsgInfo info = new YtMsgInfo();
            // Always parses, because data was built from String.valueOf of a long.
            info.lMsgId = Long.parseLong(response.getData());
            info.lMsgFromUid = UserManager.getUserId();
            info.sMsgFromNick = request.sMsgFromNick;
            info.sMsgFromAvatar = request.sMsgFromAvatar;
            info.lMsgToUid = request.lMsgToUid;
            info.iContentType = request.iContentType;
            info.sMsgContent = request.sMsgContent;
            info.sExtraInfo = request.sExtraInfo;
            // Uses the local clock, not a server time, so a sent line may order slightly
            // differently from the same line fetched later from history.
            info.lSendTimeMS = System.currentTimeMillis();
            privateMessageLiveData.setValue(new IMPrivateMessage(info));
        }
    }

    /**
     * The group counterpart of sendPrivateMessage, except that it publishes nothing locally; the
     * room sees the line only if a push for it arrives.
     */
    public Observable<Response<String>> sendGroupMessage(String content, long roomId) {
        YtSendGroupMsgReq request = new YtSendGroupMsgReq();
        request.tHeader = buildHeader();
        request.sMsgFromNick = UserManager.getNickName();
        request.sMsgFromAvatar = UserManager.getAvatarUrl();
        request.lRoomId = roomId;
        request.iContentType = EYtContentType._EYtCT_TEXT;
        request.sMsgContent = content;
        request.sSerialNumber = request.tHeader.sRequestId;
        return servant.sendGroupMsg(request)
                .map(response -> toResponse(response.tHeader, String.valueOf(response.lMsgId)))
                .compose(ComposeSchedulers.composeSchedulers());
    }

    /**
     * The page of messages with this user older than lastId (the newest page for 0).
     */
    public Observable<Response<List<IMPrivateMessage>>> getHistoryPrivateMessages(long lastId, long uid, int size) {
        YtGetHistoryPrivateMsgReq request = new YtGetHistoryPrivateMsgReq();
        request.tHeader = buildHeader();
        request.lMsgToUid = uid;
        // lastId is the oldest message id already shown, and size is the page length.
        request.lFromMsgId = lastId;
        request.iSize = size;
        return servant.getHistoryPrivateMsg(request)
                .map(response -> toResponse(response.tHeader, IMPrivateMessage.convert(response.vInfo)))
                .compose(ComposeSchedulers.composeSchedulers());
    }

    /**
     * The last message of each conversation, with the count of its messages not yet acked (the
     * offline messages to this user).
     */
    public Observable<Response<List<IMPrivateMessage>>> getPrivatePreviewList() {
        YtGetPrivatePreviewMsgListReq request = new YtGetPrivatePreviewMsgListReq();
        request.tHeader = buildHeader();
        YtGetOfflinePrivateMsgReq offlineRequest = new YtGetOfflinePrivateMsgReq();
        offlineRequest.tHeader = buildHeader();
        offlineRequest.lMsgToUid = UserManager.getUserId();
        // zip emits only when both calls answer, and fails if either fails. Success and the
        // message come from the preview header alone; the offline call's header is ignored.
        return Observable.zip(servant.getPrivatePreviewMsgList(request), servant.getOfflinePrivateMsg(offlineRequest),
                (previews, offline) -> toResponse(previews.tHeader, IMPrivateMessage.convert(previews.vInfo, countUnread(previews.vInfo, offline.vInfo))))
                .compose(ComposeSchedulers.composeSchedulers());
    }

    /**
     * Example: previews A→me and me→B, plus offline messages from A, A and C, give {A: 2, me: 0,
     * B: 0, C: 1}. A sender with offline messages but no preview still gets a count.
     */
    private static Map<Long, Integer> countUnread(List<YtMsgInfo> previews, List<YtMsgInfo> offline) {
        Map<Long, Integer> counts = new HashMap<>();
        if (previews != null) {
            for (YtMsgInfo info : previews) {
                // Both ends are seeded, so this user's own uid also gets a 0 entry.
                counts.put(info.lMsgFromUid, 0);
                counts.put(info.lMsgToUid, 0);
            }
        }
        if (offline != null) {
            for (YtMsgInfo info : offline) {
                Integer count = counts.get(info.lMsgFromUid);
                counts.put(info.lMsgFromUid, count == null ? 1 : count + 1);
            }
        }
        return counts;
    }

    public void ackMessage(IMPrivateMessage message) {
        // Only a received message from a known sender can be acked; sent ones are skipped.
        if (message == null || message.isSend() || message.getFromUserInfo() == null) {
            return;
        }
        YtAckPrivateMsgReq request = new YtAckPrivateMsgReq();
        request.tHeader = buildHeader();
        request.lMsgFromUid = message.getFromUserInfo().getUdbId();
        request.lMsgToUid = UserManager.getUserId();
        request.vMsgID = new ArrayList<>();
        request.vMsgID.add(message.getId());
        // Fire and forget: the result of the ack is never reported.
        servant.ackPrivateMsg(request).compose(ComposeSchedulers.composeSchedulers()).subscribe(new ListObserver<>());
    }

    /**
     * Removes the conversation with this user, and its records when clearRecord is set. The call is
     * sent at once, whether or not the caller subscribes.
     */
    public Observable<Response<Void>> removePrivatePreviewMessage(long uid, boolean clearRecord) {
        YtRemovePrivatePreviewMsgReq request = new YtRemovePrivatePreviewMsgReq();
        request.tHeader = buildHeader();
        request.lTargetUid = uid;
        request.iClearMsgRecord = clearRecord ? 1 : 0;
        // cache lets the eager subscribe below and any caller's subscribe share one request;
        // without it, a subscribing caller would send a second removal.
        Observable<Response<Void>> call = servant.removePrivatePreviewMsg(request)
                .map(response -> toResponse(response.tHeader, (Void) null))
                .compose(ComposeSchedulers.<Response<Void>>composeSchedulers())
                .cache();
        call.subscribe(new ListObserver<>());
        return call;
    }

    /**
     * Exactly the four URIs that onPushMessage understands; a caller should route only these to
     * it.
     */
    public boolean isUriValid(NSLongLinkApi.PushMessage push) {
        int uri = push.getUri();
        return uri == YtURI._EYtURIIMPrivateMsgNotice || uri == YtURI._EYtURIIMGroupMsgNotice
                || uri == YtURI._EYtURIRecallPrivateMsgNotice || uri == YtURI._EYtURIRemovePrivatePreviewMsgNotice;
    }

    /**
     * Runs on the main thread, as the long link hands its pushes on.
     */
    public void onPushMessage(byte[] data, int uri) {
        // The push bytes are decoded into the struct that matches the URI.
        if (uri == YtURI._EYtURIIMPrivateMsgNotice) {
            YtPrivateMsgNotice notice = decode(new YtPrivateMsgNotice(), data);
            for (IMPrivateMessage message : IMPrivateMessage.convert(notice.vInfo)) {
                onPrivateMessage(message);
            }
            // Reloads the preview list once per push, after all of its messages have been handled,
            // rather than once per message.
            loadPreviewList();
        } else if (uri == YtURI._EYtURIIMGroupMsgNotice) {
            YtGroupMsgNotice notice = decode(new YtGroupMsgNotice(), data);
            // Each line is posted separately, so an observer sees every line of the push in order.
            if (roomMessageData != null && notice.vInfo != null) {
                for (YtMsgInfo info : notice.vInfo) {
                    roomMessageData.setValue(new RoomMessage(info.lMsgFromUid, info.sMsgFromNick, info.sMsgContent));
                }
            }
        } else if (uri == YtURI._EYtURIRemovePrivatePreviewMsgNotice) {
            YtRemovePrivatePreviewMsgNotice notice = decode(new YtRemovePrivatePreviewMsgNotice(), data);
            // A removal made by this user is not reported; only another user's removal publishes
            // that user's uid.
            if (notice.lOpUid != UserManager.getUserId()) {
                unreadCountLiveData.setValue(notice.lOpUid);
            }
            loadPreviewList();
        } else {
            // a recalled message leaves the previews
            loadPreviewList();
        }
    }

    private void onPrivateMessage(IMPrivateMessage message) {
        Logger.info("private message " + message.getId() + " type " + message.getMessageType());
        privateMessageLiveData.setValue(message);
        // selfUid is 0 when no chat is open, so no message counts as in the open chat.
        boolean inOpenChat = message.getOtherUserInfo() != null && message.getOtherUserInfo().getUdbId() == selfUid;
        // Sent messages and messages in the open chat are still published above, but they raise no
        // dot and no invite notice.
        if (message.isSend() || inOpenChat) {
            return;
        }
        // 消息tab红点
        EventBusManager.postIfSubscribed(new IntPair(2, 2));
        // A game invite from someone else pops the invite notice on top of the tab dot.
        if (message.getMessageType() == MessageType.INVITE_GAME) {
            InviteNoticeManager.getInstance().showNotice(message);
        }
    }

    private void loadPreviewList() {
        getPrivatePreviewList().subscribe(new ListObserver<Response<List<IMPrivateMessage>>>() {
            @Override
            public void handleResult(Response<List<IMPrivateMessage>> response) {
                if (response.isSuccess()) {
                    privateMessageListLiveData.setValue(response.getData());
                }
            }
        });
    }

    /**
     * readFrom fills the given struct in place, and the same struct is returned so callers can use
     * it directly.
     */
    private static <T extends JceStruct> T decode(T struct, byte[] data) {
        struct.readFrom(new JceInputStream(data));
        return struct;
    }

    private static YtRequestHeader buildHeader() {
        YtRequestHeader header = new YtRequestHeader();
        // A new UUID per call, so even the two requests zipped together for the preview list carry
        // different ids.
        header.sRequestId = UUID.randomUUID().toString();
        header.lRequestUid = UserManager.getUserId();
        header.sSession = UserManager.getUdbToken();
        header.iTerminalType = EYtTerminalType._ETT_ADR;
        return header;
    }

    private static <T> Response<T> toResponse(YtResponseHeader header, T data) {
        // A missing header counts as success, with code 0 and a null message; otherwise only iCode
        // 0 means success.
        Response<T> response = header == null ? new Response<>(true) : new Response<>(header.iCode == 0, header.iCode, header.sMsg);
        response.setData(data);
        return response;
    }
}
