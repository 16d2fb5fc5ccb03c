/*
 * Stand-in for the game server's social calls (part of GameServer) that GameState leaves: the
 * friend requests listed and refused, following a user into its room, a room's share link, and
 * the private messages GameState keeps, read back by domi_im_ui's history, preview, offline, ack, recall and preview
 * removal; a recall or a removal is pushed to the other user. Beside them it stands in for WeChat's
 * sign-in token server (/sns/oauth2/access_token): a sign-in code gets a new access token and an
 * openid made from the code (the same code, the same WeChat account); a request without one is refused.
 */
package gameserver;

import com.dallevex.wolf.data.model.domi.YtAckPrivateMsgReq;
import com.dallevex.wolf.data.model.domi.YtGetHistoryPrivateMsgReq;
import com.dallevex.wolf.data.model.domi.YtGetHistoryPrivateMsgRsp;
import com.dallevex.wolf.data.model.domi.YtGetOfflinePrivateMsgReq;
import com.dallevex.wolf.data.model.domi.YtGetOfflinePrivateMsgRsp;
import com.dallevex.wolf.data.model.domi.YtGetPrivatePreviewMsgListReq;
import com.dallevex.wolf.data.model.domi.YtGetPrivatePreviewMsgListRsp;
import com.dallevex.wolf.data.model.domi.YtMsgInfo;
import com.dallevex.wolf.data.model.domi.YtRecallPrivateMsgNotice;
import com.dallevex.wolf.data.model.domi.YtRemovePrivatePreviewMsgNotice;
import com.dallevex.wolf.data.model.domi.YtRemovePrivatePreviewMsgReq;
import com.dallevex.wolf.data.model.domi.YtRequestHeader;
import com.dallevex.wolf.data.model.domi.YtSendPrivateMsgReq;
import com.dallevex.wolf.data.model.domi.YtURI;
import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.data.model.wolf.CommonRequest;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.data.model.wolf.RoomUser;
import com.dallevex.wolf.data.model.wolf.ShareInfo;
import com.dallevex.wolf.data.model.wolf.ShareRequest;
import com.dallevex.wolf.data.model.wolf.UIFollowUdbIdIntoRoomRequest;
import com.dallevex.wolf.data.model.wolf.UIFollowUdbIdIntoRoomResponse;
import com.dallevex.wolf.data.model.wolf.UIGetAddFriendMsgResponse;
import com.dallevex.wolf.data.model.wolf.UIGetShareInfoResponse;
import com.dallevex.wolf.data.model.wolf.UIRefusedRelationRequest;
import com.dallevex.wolf.data.model.wolf.UserId;
import com.google.gson.Gson;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SocialState {
    private final GameServer server;
    public final Set<Long> acked = ConcurrentHashMap.newKeySet();

    SocialState(GameServer server) {
        this.server = server;
    }

    /**
     * The other user recalls a message it sent.
     */
    public void recall(long msgId) {
        YtSendPrivateMsgReq message = server.state.privateMessages.remove(msgId);
        if (message != null) {
            YtRecallPrivateMsgNotice notice = new YtRecallPrivateMsgNotice();
            notice.lMsgFromUid = from(message);
            notice.lMsgToUid = message.lMsgToUid;
            notice.lMsgId = msgId;
            server.pushToUser(message.lMsgToUid, YtURI._EYtURIRecallPrivateMsgNotice, notice);
        }
    }

    void registerHandlers() {
        server.handle("wolf_ui", "getAddFriendMsg", call -> {
            UIGetAddFriendMsgResponse response = call.response();
            response.data = new ArrayList<>();
            for (long uid : set(server.state.friendRequests, uid(call.<CommonRequest>request().userId))) {
                response.data.add(server.state.user(uid));
            }
        });
        server.handle("wolf_ui", "refusedRelation", call -> {
            UIRefusedRelationRequest request = call.request();
            set(server.state.friendRequests, uid(request.userId)).remove(request.data);
        });
        server.handle("wolf_ui", "followUdbIdIntoRoom", call -> {
            long uid = call.<UIFollowUdbIdIntoRoomRequest>request().data;
            UIFollowUdbIdIntoRoomResponse response = call.response();
            for (RoomInfo room : server.state.rooms.values()) {
                for (RoomUser player : room.players) {
                    if (player.user != null && player.user.udbId == uid) {
                        response.data = room;
                    }
                }
            }
            if (response.data == null) {
                response.result = GameState.ROOM_NOT_FOUND;
                response.msg = "not in a room";
            }
        });
        server.handle("wolf_ui", "getShareInfo", call -> {
            ShareRequest request = call.request();
            RoomInfo room = server.state.rooms.get(request.targetId);
            UIGetShareInfoResponse response = call.response();
            if (room == null) {
                response.result = GameState.ROOM_NOT_FOUND;
                response.msg = "room not found";
                return;
            }
            response.data = new ShareInfo();
            response.data.shareUrl = server.serverUrl() + "/room/" + room.id;
            if (room.roomBoardInfo != null) {
                response.data.title = room.roomBoardInfo.title;
                response.data.content = room.roomBoardInfo.boardInfo;
            }
        });
        server.handleHttp("/sns/oauth2/access_token", exchange -> {
            String code = null;
            // Any non-empty code is accepted, any number of times, and appid, secret and
            // grant_type are never read; WeChat itself checks the app's id and secret and refuses
            // a code that has been used before or has expired.
            for (String pair : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
                code = pair.startsWith("code=") && pair.length() > 5 ? pair.substring(5) : code;
            }
            Map<String, Object> token = new HashMap<>();
            if (code == null) {
                token.put("errcode", 40029);
                token.put("errmsg", "invalid code");
            } else {
                token.put("access_token", UUID.randomUUID().toString());
                token.put("expires_in", 7200);
                token.put("refresh_token", UUID.randomUUID().toString());
                token.put("openid", "wx-" + code);
                token.put("scope", "snsapi_userinfo");
            }
            byte[] body = new Gson().toJson(token).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.handle("domi_im_ui", "getHistoryPrivateMsg", call -> {
            YtGetHistoryPrivateMsgReq request = call.request();
            long uid = uid(request.tHeader);
            ArrayList<YtMsgInfo> page = new ArrayList<>();
            for (YtMsgInfo info : messages().descendingMap().values()) {
                boolean between = info.lMsgFromUid == uid && info.lMsgToUid == request.lMsgToUid
                        || info.lMsgFromUid == request.lMsgToUid && info.lMsgToUid == uid;
                if (between && (request.lFromMsgId <= 0 || info.lMsgId < request.lFromMsgId) && page.size() < request.iSize) {
                    page.add(0, info);
                }
            }
            YtGetHistoryPrivateMsgRsp response = call.response();
            response.vInfo = page;
        });
        server.handle("domi_im_ui", "getPrivatePreviewMsgList", call -> {
            long uid = uid(call.<YtGetPrivatePreviewMsgListReq>request().tHeader);
            Map<Long, YtMsgInfo> last = new TreeMap<>();
            for (YtMsgInfo info : messages().values()) {
                if (info.lMsgFromUid == uid || info.lMsgToUid == uid) {
                    last.put(info.lMsgFromUid == uid ? info.lMsgToUid : info.lMsgFromUid, info);
                }
            }
            YtGetPrivatePreviewMsgListRsp response = call.response();
            response.vInfo = new ArrayList<>(last.values());
        });
        server.handle("domi_im_ui", "getOfflinePrivateMsg", call -> {
            long uid = uid(call.<YtGetOfflinePrivateMsgReq>request().tHeader);
            ArrayList<YtMsgInfo> offline = new ArrayList<>();
            for (YtMsgInfo info : messages().values()) {
                if (info.lMsgToUid == uid && !acked.contains(info.lMsgId)) {
                    offline.add(info);
                }
            }
            YtGetOfflinePrivateMsgRsp response = call.response();
            response.vInfo = offline;
        });
        server.handle("domi_im_ui", "ackPrivateMsg", call -> {
            YtAckPrivateMsgReq request = call.request();
            if (request.vMsgID != null) {
                acked.addAll(request.vMsgID);
            }
        });
        server.handle("domi_im_ui", "removePrivatePreviewMsg", call -> {
            YtRemovePrivatePreviewMsgReq request = call.request();
            long uid = uid(request.tHeader);
            if (request.iClearMsgRecord == 1) {
                server.state.privateMessages.values().removeIf(message -> from(message) == uid && message.lMsgToUid == request.lTargetUid
                        || from(message) == request.lTargetUid && message.lMsgToUid == uid);
            }
            YtRemovePrivatePreviewMsgNotice notice = new YtRemovePrivatePreviewMsgNotice();
            notice.lOpUid = uid;
            notice.lTargetUid = request.lTargetUid;
            notice.iClearMsgRecord = request.iClearMsgRecord;
            server.pushToUser(request.lTargetUid, YtURI._EYtURIRemovePrivatePreviewMsgNotice, notice);
        });
    }

    /**
     * The messages GameState keeps, by id.
     */
    private TreeMap<Long, YtMsgInfo> messages() {
        TreeMap<Long, YtMsgInfo> messages = new TreeMap<>();
        for (Map.Entry<Long, YtSendPrivateMsgReq> entry : server.state.privateMessages.entrySet()) {
            YtSendPrivateMsgReq message = entry.getValue();
            YtMsgInfo info = new YtMsgInfo();
            info.lMsgId = entry.getKey();
            info.lMsgFromUid = from(message);
            info.sMsgFromNick = message.sMsgFromNick;
            info.sMsgFromAvatar = message.sMsgFromAvatar;
            info.lMsgToUid = message.lMsgToUid;
            info.iContentType = message.iContentType;
            info.sMsgContent = message.sMsgContent;
            info.sExtraInfo = message.sExtraInfo;
            messages.put(info.lMsgId, info);
        }
        return messages;
    }

    private static Set<Long> set(Map<Long, Set<Long>> map, long uid) {
        return map.computeIfAbsent(uid, key -> ConcurrentHashMap.newKeySet());
    }

    private static long from(YtSendPrivateMsgReq message) {
        return uid(message.tHeader);
    }

    private static long uid(YtRequestHeader header) {
        return header == null ? 0 : header.lRequestUid;
    }

    private static long uid(UserId userId) {
        return userId == null ? 0 : userId.uid;
    }
}
