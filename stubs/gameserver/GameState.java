/*
 * Stand-in for the game server's state (part of GameServer): the users who logged in, with their
 * profiles and friends (a request becomes a friendship when agreed); the rooms created, with their host and the players on their seats, which the hall lists by status and board, and the private messages sent, each pushed
 * to its receiver; a room barrage is pushed to the room's group; the media token issued to each user. Its handlers answer wolf_ui's login, profile, relation, room (search by number and password, entry refused to players once a game is under way, global
 * quick match into a waiting room, and quick match on a board into one of its waiting rooms or a new
 * one) and media token calls, the board groups, their boards (one also by its id) and the ads
 * that the operators set (boardGroups, boardConfigs, ads), the system notices sent (pushed, and counted while unread), and domi_im_ui's sendPrivateMsg;
 * the files uploaded to the object store (getUploadPath hands out its bucket and path; they are
 * served back, as by its CDN), the players' ready states, the room settings, the players the host kicks out and the game actions sent,
 * which a test answers with the pushes of the next phase (room settings, ready, kick and game action calls);
 * the global settings that the operators set (each code the app asks for, empty when unset), the
 * state of each room's game as a test sets it (answered to a player who opens the room again) and the
 * props in each user's pack, of which an add-time or escape action uses up the one it names; a role
 * grab gets the role for the first player of the room's game who grabs it, and fails for a later one.
 * Each user's coin balances (coinBalances; a coin consumption and each balance push sent, uri 12002,
 * change them), the new-gift pack offered to a user who has not received it, and each room's audience
 * (an entry as a watcher is answered with the spectator's user type).
 */
package gameserver;

import com.dallevex.wolf.data.model.domi.YtMsgInfo;
import com.dallevex.wolf.data.model.domi.YtPrivateMsgNotice;
import com.dallevex.wolf.data.model.domi.YtSendPrivateMsgReq;
import com.dallevex.wolf.data.model.domi.YtSendPrivateMsgRsp;
import com.dallevex.wolf.data.model.domi.YtURI;
import com.dallevex.wolf.data.model.wolf.AssumeRole;
import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.data.model.wolf.BoardGroup;
import com.dallevex.wolf.data.model.wolf.CoinBalance;
import com.dallevex.wolf.data.model.wolf.CoinBalancesResponse;
import com.dallevex.wolf.data.model.wolf.CoinConsumeRequest;
import com.dallevex.wolf.data.model.wolf.CoinConsumeResponse;
import com.dallevex.wolf.data.model.wolf.CoinNotice;
import com.dallevex.wolf.data.model.wolf.GiftPack;
import com.dallevex.wolf.data.model.wolf.Goods;
import com.dallevex.wolf.data.model.wolf.UICoinBalancesRequest;
import com.dallevex.wolf.data.model.wolf.UIGetNewGiftPackResponse;
import com.dallevex.wolf.data.model.wolf.CommonRequest;
import com.dallevex.wolf.data.model.wolf.CommonResponse;
import com.dallevex.wolf.data.model.wolf.GetHallRoomsBoardParam;
import com.dallevex.wolf.data.model.wolf.GetHallRoomsParam;
import com.dallevex.wolf.data.model.wolf.CreateRoomParam;
import com.dallevex.wolf.data.model.wolf.GameAction;
import com.dallevex.wolf.data.model.wolf.PackPropWithSku;
import com.dallevex.wolf.data.model.wolf.PackSku;
import com.dallevex.wolf.data.model.wolf.Setting;
import com.dallevex.wolf.data.model.wolf.UIGameActionResponse;
import com.dallevex.wolf.data.model.wolf.UIGetGlobalSettingByCodesRequest;
import com.dallevex.wolf.data.model.wolf.UIGetGlobalSettingByCodesResponse;
import com.dallevex.wolf.data.model.wolf.UIGetPackPropsRequest;
import com.dallevex.wolf.data.model.wolf.UIGetPackPropsResponse;
import com.dallevex.wolf.data.model.wolf.UIGetUserGameInfoByRoomIdRequest;
import com.dallevex.wolf.data.model.wolf.UIGetUserGameInfoByRoomIdResponse;
import com.dallevex.wolf.data.model.wolf.UserGameInfo;
import com.dallevex.wolf.data.model.wolf.HallRoomInfo;
import com.dallevex.wolf.data.model.wolf.LoginRequest;
import com.dallevex.wolf.data.model.wolf.LoginResponse;
import com.dallevex.wolf.data.model.wolf.MatchRoomQuickGlobalResponse;
import com.dallevex.wolf.data.model.wolf.MessageCount;
import com.dallevex.wolf.data.model.wolf.MessageNotice;
import com.dallevex.wolf.data.model.wolf.RelationPageRequest;
import com.dallevex.wolf.data.model.wolf.RelationPageResponse;
import com.dallevex.wolf.data.model.wolf.RoomBarrageNotice;
import com.dallevex.wolf.data.model.wolf.RoomBoardInfo;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.data.model.wolf.RoomSetting;
import com.dallevex.wolf.data.model.wolf.RoomUser;
import com.dallevex.wolf.data.model.wolf.SendRoomBarrageRequest;
import com.dallevex.wolf.data.model.wolf.ShowAds;
import com.dallevex.wolf.data.model.wolf.ShowBoardConfig;
import com.dallevex.wolf.data.model.wolf.UIAddRelationRequest;
import com.dallevex.wolf.data.model.wolf.UIAgreeRelationRequest;
import com.dallevex.wolf.data.model.wolf.UICreateRoomRequest;
import com.dallevex.wolf.data.model.wolf.UICreateRoomResponse;
import com.dallevex.wolf.data.model.wolf.UIDelRelationRequest;
import com.dallevex.wolf.data.model.wolf.UIEnterRoomRequest;
import com.dallevex.wolf.data.model.wolf.UIEnterRoomResponse;
import com.dallevex.wolf.data.model.wolf.UIExitRoomRequest;
import com.dallevex.wolf.data.model.wolf.UIGetAVMediaTokenRequest;
import com.dallevex.wolf.data.model.wolf.UIGetAVMediaTokenResponse;
import com.dallevex.wolf.data.model.wolf.UIGameActionRequest;
import com.dallevex.wolf.data.model.wolf.UIGetBaseUserInfoRequest;
import com.dallevex.wolf.data.model.wolf.UIGetBaseUserInfoResponse;
import com.dallevex.wolf.data.model.wolf.UIGetBoardConfigByIdRequest;
import com.dallevex.wolf.data.model.wolf.UIGetBoardConfigByIdResponse;
import com.dallevex.wolf.data.model.wolf.UIGetBoardConfigsByGroupIdRequest;
import com.dallevex.wolf.data.model.wolf.UIGetBoardConfigsByGroupIdResponse;
import com.dallevex.wolf.data.model.wolf.UIGetBoardGroupsResponse;
import com.dallevex.wolf.data.model.wolf.UIGetHallRoomsRequest;
import com.dallevex.wolf.data.model.wolf.UIGetHallRoomsResponse;
import com.dallevex.wolf.data.model.wolf.UIGetMyProfileRequest;
import com.dallevex.wolf.data.model.wolf.UIGetRoomSettingRequest;
import com.dallevex.wolf.data.model.wolf.UIGetRoomSettingResponse;
import com.dallevex.wolf.data.model.wolf.UIGetMyProfileResponse;
import com.dallevex.wolf.data.model.wolf.UIGetShowAdsRequest;
import com.dallevex.wolf.data.model.wolf.UIGetShowAdsResponse;
import com.dallevex.wolf.data.model.wolf.UIGetUnreadMsgCountRequest;
import com.dallevex.wolf.data.model.wolf.UIGetUnreadMsgCountResponse;
import com.dallevex.wolf.data.model.wolf.UIGetUploadPathRequest;
import com.dallevex.wolf.data.model.wolf.UIGetUploadPathResponse;
import com.dallevex.wolf.data.model.wolf.UIGetUserRoomResponse;
import com.dallevex.wolf.data.model.wolf.UIMatchRoomQuickGlobalRequest;
import com.dallevex.wolf.data.model.wolf.UIMatchRoomQuickRequest;
import com.dallevex.wolf.data.model.wolf.UIMatchRoomQuickResponse;
import com.dallevex.wolf.data.model.wolf.UIMatchRoomQuickGlobalResponse;
import com.dallevex.wolf.data.model.wolf.UISearchRoomRequest;
import com.dallevex.wolf.data.model.wolf.UISearchRoomResponse;
import com.dallevex.wolf.data.model.wolf.UIKickUserRequest;
import com.dallevex.wolf.data.model.wolf.UIKickUserResponse;
import com.dallevex.wolf.data.model.wolf.UISwitchUserReadyStatusRequest;
import com.dallevex.wolf.data.model.wolf.UISwitchUserReadyStatusResponse;
import com.dallevex.wolf.data.model.wolf.UIUpdateProfileRequest;
import com.dallevex.wolf.data.model.wolf.UIUpdateRoomSettingRequest;
import com.dallevex.wolf.data.model.wolf.UIUpdateRoomSettingResponse;
import com.dallevex.wolf.data.model.wolf.UserProfile;
import com.dallevex.wolf.data.model.wolf.ThirdAccount;
import com.dallevex.wolf.data.model.wolf.UserId;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hysdkproxy.LoginHYProxy;
import com.hysdkproxy.LoginProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class GameState {
    /**
     * The result code of a call for a room that doesn't exist.
     */
    public static final int ROOM_NOT_FOUND = -3001;
    /**
     * The result code of a player's entry into a room whose game has started.
     */
    public static final int GAME_STARTED = -3002;
    /**
     * The result code of a host's call made by another player.
     */
    public static final int NOT_HOST = -3002;
    /**
     * The result code of an escape without a card.
     */
    public static final int NO_PROP = -5003;
    /**
     * The game action codes of the add-time and escape cards.
     */
    public static final int EXTEND_SPEECH = 130;
    public static final int USER_ESCAPE = 170;
    /**
     * The game action codes of the start of a game and of a role grab.
     */
    public static final int START_GAME = 105;
    public static final int GRAB_ROLE = 110;
    /**
     * The login code of an accepted login that needs nothing more.
     */
    public static final int LOGIN_OK = 200;
    /**
     * The login code of an accepted login of a user who has no nickname yet.
     */
    public static final int LOGIN_PROFILE_NEEDED = 202;
    /**
     * The uri of a room barrage push, sent to the group "wolf:room_" + room id.
     */
    public static final int BARRAGE_URI = 10101;
    /**
     * The seats of a room's board.
     */
    public static final int SEATS = 12;
    /**
     * Where in the object store uploads go (getUploadPath hands out this path below the bucket's
     * name); they are served back under the same path, as by its CDN.
     */
    public static final String UPLOADS = "/avatar/";

    private final GameServer server;
    private final AtomicLong roomIds = new AtomicLong(1000);
    private final AtomicLong msgIds = new AtomicLong();
    public final Map<Long, BaseUserInfo> users = new ConcurrentHashMap<>();
    public final Map<Long, Set<Long>> friends = new ConcurrentHashMap<>();
    public final Map<Long, Set<Long>> friendRequests = new ConcurrentHashMap<>();
    public final Map<Long, RoomInfo> rooms = new ConcurrentHashMap<>();
    public final Map<Long, YtSendPrivateMsgReq> privateMessages = new ConcurrentHashMap<>();
    public final Map<Long, String> mediaTokens = new ConcurrentHashMap<>();
    /**
     * What the operators set up: the board groups of the home page and the ads shown.
     */
    public final List<BoardGroup> boardGroups = new CopyOnWriteArrayList<>();
    public final List<ShowAds> ads = new CopyOnWriteArrayList<>();
    public final Map<Long, List<ShowBoardConfig>> boardConfigs = new ConcurrentHashMap<>();
    /**
     * The system notices sent to each user; one of status 0 is unread.
     */
    public final Map<Long, List<MessageNotice>> notices = new ConcurrentHashMap<>();
    public final Map<Long, RoomSetting> settings = new ConcurrentHashMap<>();
    public final List<GameAction> gameActions = new CopyOnWriteArrayList<>();
    /**
     * The files uploaded to the object store, by their path ("/" + object key).
     */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /**
     * What the operators set: the global settings by code.
     */
    public final Map<String, String> globalSettings = new ConcurrentHashMap<>();
    /**
     * The props in each user's pack.
     */
    public final Map<Long, List<PackPropWithSku>> packs = new ConcurrentHashMap<>();
    /**
     * The game under way in each room, by room number.
     */
    public final Map<Long, UserGameInfo> games = new ConcurrentHashMap<>();
    /**
     * The roles taken in each room's game, by room number: each role's player, the first who grabbed it.
     */
    public final Map<Long, Map<Integer, Long>> roles = new ConcurrentHashMap<>();
    /**
     * The uri of a balance push, and the account types of the diamonds, gold and silver coins.
     */
    public static final int COIN_NOTICE_URI = 12002;
    public static final String[] ACCOUNT_TYPES = {"wolfc", "wolfg", "wolfs"};
    /**
     * The result code of a coin consumption beyond the balance.
     */
    public static final int NO_BALANCE = -5004;
    /**
     * The user type of a room's audience (RoomInfo.userType), as the app reads it.
     */
    public static final int SPECTATOR = 2;
    /**
     * Each user's balance by account type, as the operators set it and as the coins consumed and
     * the balance pushes sent change it.
     */
    public final Map<Long, Map<String, Long>> balances = new ConcurrentHashMap<>();
    /**
     * The new-gift pack the operators offer (none while null), and the users who received it.
     */
    public volatile GiftPack newGiftPack = newGiftPack("新手礼包");
    public final Set<Long> giftPackReceivers = ConcurrentHashMap.newKeySet();
    /**
     * The audience of each room, by room id.
     */
    public final Map<Long, Set<Long>> audiences = new ConcurrentHashMap<>();

    GameState(GameServer server) {
        this.server = server;
    }

    void registerHandlers() {
        server.handle("wolf_ui", "getShowAds", call -> {
            UIGetShowAdsRequest request = call.request();
            UIGetShowAdsResponse response = call.response();
            response.data = new ArrayList<>();
            for (ShowAds ad : ads) {
                if (request.data != null && request.data.contains(ad.position)) {
                    response.data.add(ad);
                }
            }
        });
        server.handle("wolf_ui", "loginCheck", call -> {
            LoginRequest request = call.request();
            BaseUserInfo user = user(uid(request.userId));
            if (request.userInfo != null && !request.userInfo.nickName.isEmpty()) {
                user.nickName = request.userInfo.nickName;
                user.avatar = request.userInfo.avatar;
            }
            LoginResponse response = call.response();
            response.loginCode = user.nickName.isEmpty() ? LOGIN_PROFILE_NEEDED : LOGIN_OK;
        });
        server.handle("wolf_ui", "updateProfile", call -> {
            UIUpdateProfileRequest request = call.request();
            if (request.data != null && request.data.userInfo != null) {
                BaseUserInfo user = user(uid(request.userId));
                user.nickName = request.data.userInfo.nickName;
                user.avatar = request.data.userInfo.avatar;
                user.sex = request.data.userInfo.sex;
            }
        });
        server.handle("wolf_ui", "getUploadPath", call -> {
            long uid = uid(call.<UIGetUploadPathRequest>request().userId);
            AssumeRole role = new AssumeRole();
            // The bucket's own domain (by name, as OSS addresses a custom domain) and its CDN.
            role.endpoint = server.serverUrl().replace("127.0.0.1", "localhost");
            role.cdnHost = server.serverUrl();
            role.bucket = "wolf";
            role.path = "wolf" + UPLOADS + uid + "/";
            role.accessKeyId = "key-" + uid;
            role.accessKeySecret = UUID.randomUUID().toString();
            role.securityToken = UUID.randomUUID().toString();
            role.expiration = String.valueOf(60 * 60 * 1000);
            call.<UIGetUploadPathResponse>response().data = role;
        });
        server.handleHttp(UPLOADS, exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Any PUT is stored without checking its signature against the key, secret or token
            // that getUploadPath handed out, unlike OSS, which checks each request's signature.
            if (exchange.getRequestMethod().equals("PUT")) {
                objects.put(path, GameServer.readAll(exchange.getRequestBody()));
                // The ETag is a random UUID, whereas OSS answers a plain PUT with the MD5 of the
                // content as its ETag.
                exchange.getResponseHeaders().set("ETag", "\"" + UUID.randomUUID() + "\"");
                exchange.sendResponseHeaders(200, -1);
            } else if (objects.containsKey(path)) {
                exchange.sendResponseHeaders(200, objects.get(path).length);
                exchange.getResponseBody().write(objects.get(path));
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.handle("wolf_ui", "getBaseUserInfo", call -> {
            UIGetBaseUserInfoResponse response = call.response();
            UIGetBaseUserInfoRequest request = call.request();
            response.data = user(request.data);
            response.data.relation = set(friends, uid(request.userId)).contains(request.data) ? 1 : 0;
        });
        server.handle("wolf_ui", "getMyProfile", call -> {
            UIGetMyProfileResponse response = call.response();
            response.data = new UserProfile();
            long uid = uid(call.<UIGetMyProfileRequest>request().userId);
            response.data.userInfo = user(uid);
            // The partner accounts bound to the user, as the sign-in service keeps them; their type
            // is the app's login type of their open type (HY 5, QQ 4, WX 3).
            response.data.thirdAccounts = new ArrayList<>();
            LoginProxy.getInstance().boundAccounts(uid).forEach((openId, openType) ->
                    response.data.thirdAccounts.add(new ThirdAccount(new int[] {0, 5, 4, 3, 0}[openType], openId,
                            LoginHYProxy.nickNameOf(openId), "", openId, LoginHYProxy.unionIdOf(openId))));
        });
        server.handle("wolf_ui", "addRelation", call -> {
            UIAddRelationRequest request = call.request();
            set(friendRequests, request.data).add(uid(request.userId));
        });
        server.handle("wolf_ui", "agreeRelation", call -> {
            UIAgreeRelationRequest request = call.request();
            long uid = uid(request.userId);
            if (set(friendRequests, uid).remove(request.data)) {
                set(friends, uid).add(request.data);
                set(friends, request.data).add(uid);
            }
        });
        server.handle("wolf_ui", "delRelation", call -> {
            UIDelRelationRequest request = call.request();
            long uid = uid(request.userId);
            set(friends, uid).remove(request.data);
            set(friends, request.data).remove(uid);
        });
        server.handle("wolf_ui", "getRelationList", call -> {
            RelationPageRequest request = call.request();
            RelationPageResponse response = call.response();
            response.baseUserInfos = new ArrayList<>();
            for (long friend : set(friends, uid(request.userId))) {
                user(friend).relation = 1;
                response.baseUserInfos.add(user(friend));
            }
            response.totalCount = response.baseUserInfos.size();
        });
        server.handle("wolf_ui", "createRoom", call -> {
            UICreateRoomResponse response = call.response();
            UICreateRoomRequest request = call.request();
            response.data = createRoom(uid(request.userId), request.data == null ? new CreateRoomParam() : request.data);
        });
        server.handle("wolf_ui", "getHallRooms", call -> {
            GetHallRoomsParam filter = call.<UIGetHallRoomsRequest>request().data;
            ArrayList<HallRoomInfo> hall = new ArrayList<>();
            for (RoomInfo room : rooms.values()) {
                if (filter != null && (room.status != filter.status || !onBoards(room, filter.boards))) {
                    continue;
                }
                HallRoomInfo info = new HallRoomInfo();
                info.roomBoardInfo = room.roomBoardInfo;
                info.id = room.id;
                info.roomNo = room.roomNo;
                info.userNum = room.players == null ? 0 : room.players.size();
                info.status = room.status;
                hall.add(info);
            }
            UIGetHallRoomsResponse response = call.response();
            response.data = hall;
            response.totalCount = hall.size();
        });
        server.handle("wolf_ui", "enterRoom", call -> {
            UIEnterRoomRequest request = call.request();
            RoomInfo room = request.data == null ? null : rooms.get(request.data.roomId);
            UIEnterRoomResponse response = call.response();
            if (room == null) {
                response.result = ROOM_NOT_FOUND;
                response.msg = "room not found";
                return;
            }
            response.data = room;
            // A game under way takes no more players, only watchers.
            if (room.status != 0 && request.data.audience == 0) {
                response.result = GAME_STARTED;
                response.msg = "game started";
                return;
            }
            if (request.data.audience == 0) {
                seat(room, uid(request.userId));
            } else {
                response.data = watch(room, uid(request.userId));
            }
        });
        server.handle("wolf_ui", "exitRoom", call -> {
            UIExitRoomRequest request = call.request();
            RoomInfo room = request.data == null ? null : rooms.get(request.data.roomId);
            if (room == null) {
                CommonResponse response = call.response();
                response.result = ROOM_NOT_FOUND;
                return;
            }
            long uid = uid(request.userId);
            room.players.removeIf(player -> player.user != null && player.user.udbId == uid);
            set(audiences, room.id).remove(uid);
        });
        server.handle("wolf_ui", "switchUserReadyStatus", call -> {
            UISwitchUserReadyStatusRequest request = call.request();
            RoomInfo room = rooms.get(request.data.roomId);
            for (RoomUser player : room.players) {
                if (player.user.udbId == uid(request.userId)) {
                    player.status = request.data.readyStatus;
                }
            }
            UISwitchUserReadyStatusResponse response = call.response();
            response.data = room;
        });
        server.handle("wolf_ui", "gameAction", call -> {
            UIGameActionRequest request = call.request();
            gameActions.add(request.data);
            usePropCard(call, uid(request.userId), request.data);
            if (request.data.code == START_GAME) {
                roles.remove(request.data.roomId);
            } else if (request.data.code == GRAB_ROLE) {
                call.<UIGameActionResponse>response().data = "{\"success\":" + grab(uid(request.userId), request.data) + "}";
            }
        });
        server.handle("wolf_ui", "getRoomSetting", call -> {
            long roomId = call.<UIGetRoomSettingRequest>request().data.roomId;
            UIGetRoomSettingResponse response = call.response();
            response.data = settings.computeIfAbsent(roomId, id -> new RoomSetting(id, 0, ""));
        });
        server.handle("wolf_ui", "updateRoomSetting", call -> {
            RoomSetting setting = call.<UIUpdateRoomSettingRequest>request().data;
            settings.put(setting.roomId, setting);
            UIUpdateRoomSettingResponse response = call.response();
            response.data = setting;
        });
        server.handle("wolf_ui", "kickUser", call -> {
            UIKickUserRequest request = call.request();
            RoomInfo room = rooms.get(request.data.roomId);
            UIKickUserResponse response = call.response();
            if (room.hostUdbId != uid(request.userId)) {
                response.result = NOT_HOST;
                response.msg = "only the host kicks";
                return;
            }
            room.players.removeIf(player -> player.user.udbId == request.data.kickedUdbId);
            response.data = room;
        });
        server.handle("wolf_ui", "getUserRoom", call -> {
            long uid = uid(call.<CommonRequest>request().userId);
            UIGetUserRoomResponse response = call.response();
            // An empty room when the user is in none: the app reads the room's id and number.
            response.data = roomOf(uid) != null ? roomOf(uid) : new RoomInfo();
        });
        server.handle("wolf_ui", "getAVMediaToken", call -> {
            long uid = uid(call.<UIGetAVMediaTokenRequest>request().userId);
            UIGetAVMediaTokenResponse response = call.response();
            response.data = mediaTokens.computeIfAbsent(uid, id -> UUID.randomUUID().toString());
        });
        server.handle("wolf_ui", "sendRoomBarrage", call -> {
            SendRoomBarrageRequest request = call.request();
            RoomBarrageNotice notice = new RoomBarrageNotice();
            notice.baseUserInfo = user(uid(request.userId));
            notice.content = request.content;
            notice.sendTime = System.currentTimeMillis();
            server.push("wolf:room_" + request.roomId, BARRAGE_URI, notice);
        });
        server.handle("wolf_ui", "getBoardGroups", call -> {
            UIGetBoardGroupsResponse response = call.response();
            response.data = new ArrayList<>(boardGroups);
        });
        server.handle("wolf_ui", "getUnreadMsgCount", call -> {
            MessageCount unread = new MessageCount();
            for (MessageNotice notice : notices.getOrDefault(uid(call.<UIGetUnreadMsgCountRequest>request().userId), new ArrayList<>())) {
                unread.count += notice.status == 0 ? 1 : 0;
            }
            UIGetUnreadMsgCountResponse response = call.response();
            response.data = new ArrayList<>();
            response.data.add(unread);
        });
        server.handle("wolf_ui", "getBoardConfigsByGroupId", call -> {
            UIGetBoardConfigsByGroupIdRequest request = call.request();
            UIGetBoardConfigsByGroupIdResponse response = call.response();
            // One page holds them all.
            boolean firstPage = request.page == null || request.page.curPage <= 0;
            response.data = new ArrayList<>(firstPage ? boardConfigs.getOrDefault(request.data, new ArrayList<>()) : new ArrayList<>());
        });
        server.handle("wolf_ui", "getBoardConfigById", call -> {
            UIGetBoardConfigByIdResponse response = call.response();
            for (List<ShowBoardConfig> configs : boardConfigs.values()) {
                for (ShowBoardConfig config : configs) {
                    response.data = config.id == call.<UIGetBoardConfigByIdRequest>request().data ? config : response.data;
                }
            }
        });
        server.handle("wolf_ui", "searchRoom", call -> {
            UISearchRoomRequest request = call.request();
            UISearchRoomResponse response = call.response();
            // The room found is entered at once, as the app opens it without asking enterRoom.
            for (RoomInfo room : rooms.values()) {
                if (request.data != null && room.roomNo == request.data.roomNo
                        && (room.password.isEmpty() || room.password.equals(request.data.password))) {
                    seat(room, uid(request.userId));
                    response.data = room;
                    return;
                }
            }
            response.result = ROOM_NOT_FOUND;
            response.msg = "room not found";
            response.data = new RoomInfo();
        });
        server.handle("wolf_ui", "matchRoomQuick", call -> {
            UIMatchRoomQuickRequest request = call.request();
            long uid = uid(request.userId);
            CreateRoomParam board = new CreateRoomParam();
            board.boardGroupId = request.data == null ? 0 : request.data.boardGroupId;
            board.boardConfigId = request.data == null ? 0 : request.data.boardConfigId;
            for (RoomInfo room : rooms.values()) {
                if (room.status == 0 && room.players.size() < SEATS && room.roomBoardInfo != null
                        && room.roomBoardInfo.boardConfigId == board.boardConfigId) {
                    seat(room, uid);
                    call.<UIMatchRoomQuickResponse>response().data = room;
                    return;
                }
            }
            call.<UIMatchRoomQuickResponse>response().data = createRoom(uid, board);
        });
        server.handle("wolf_ui", "matchRoomQuickGlobal", call -> {
            long uid = uid(call.<UIMatchRoomQuickGlobalRequest>request().userId);
            UIMatchRoomQuickGlobalResponse response = call.response();
            response.data = new MatchRoomQuickGlobalResponse();
            for (RoomInfo room : rooms.values()) {
                if (room.status == 0 && roomOf(uid) != room) {
                    response.data.roomInfo = room;
                    return;
                }
            }
        });
        registerPackAndGameInfoHandlers();
        registerCoinHandlers();
        server.handle("domi_im_ui", "sendPrivateMsg", call -> {
            YtSendPrivateMsgReq request = call.request();
            YtSendPrivateMsgRsp response = call.response();
            response.lMsgId = msgIds.incrementAndGet();
            privateMessages.put(response.lMsgId, request);
            YtMsgInfo info = new YtMsgInfo();
            info.lMsgId = response.lMsgId;
            info.lMsgFromUid = request.tHeader == null ? 0 : request.tHeader.lRequestUid;
            info.sMsgFromNick = request.sMsgFromNick;
            info.sMsgFromAvatar = request.sMsgFromAvatar;
            info.lMsgToUid = request.lMsgToUid;
            info.iContentType = request.iContentType;
            info.sMsgContent = request.sMsgContent;
            info.sExtraInfo = request.sExtraInfo;
            info.lSendTimeMS = System.currentTimeMillis();
            YtPrivateMsgNotice notice = new YtPrivateMsgNotice();
            notice.vInfo = new ArrayList<>();
            notice.vInfo.add(info);
            server.pushToUser(request.lMsgToUid, YtURI._EYtURIIMPrivateMsgNotice, notice);
        });
    }

    private void registerPackAndGameInfoHandlers() {
        server.handle("wolf_ui", "getGlobalSettingByCodes", call -> {
            UIGetGlobalSettingByCodesResponse response = call.response();
            response.data = new ArrayList<>();
            for (String code : call.<UIGetGlobalSettingByCodesRequest>request().data) {
                Setting setting = new Setting();
                setting.code = code;
                setting.content = globalSettings.getOrDefault(code, "");
                response.data.add(setting);
            }
        });
        server.handle("wolf_ui", "getUserGameInfoByRoomId", call -> {
            UIGetUserGameInfoByRoomIdResponse response = call.response();
            response.data = games.getOrDefault(call.<UIGetUserGameInfoByRoomIdRequest>request().data, new UserGameInfo());
        });
        server.handle("wolf_ui", "getPackProps", call -> {
            UIGetPackPropsResponse response = call.response();
            response.data = new ArrayList<>(packs.getOrDefault(uid(call.<UIGetPackPropsRequest>request().userId), new ArrayList<>()));
        });
    }

    private void registerCoinHandlers() {
        server.handle("wolf_ui", "coinBalances", call -> {
            UICoinBalancesRequest request = call.request();
            Map<String, Long> held = balances.getOrDefault(request.data > 0 ? request.data : uid(request.userId), new ConcurrentHashMap<>());
            CoinBalancesResponse response = call.response();
            response.balanceList = new ArrayList<>();
            for (String type : ACCOUNT_TYPES) {
                response.balanceList.add(new CoinBalance(type, String.valueOf(held.getOrDefault(type, 0L))));
            }
        });
        server.handle("wolf_ui", "coinConsume", call -> {
            CoinConsumeRequest request = call.request();
            long uid = uid(request.userId);
            long amount = Long.parseLong(request.amount);
            long balance = balances.computeIfAbsent(uid, id -> new ConcurrentHashMap<>()).getOrDefault(request.accountType, 0L);
            CoinConsumeResponse response = call.response();
            response.accountType = request.accountType;
            if (amount > balance) {
                response.result = NO_BALANCE;
                response.msg = "balance too low";
                response.useableBalance = String.valueOf(balance);
                return;
            }
            CoinNotice notice = new CoinNotice(uid, request.accountType, String.valueOf(-amount), String.valueOf(balance - amount), 0, UUID.randomUUID().toString(), System.currentTimeMillis());
            server.pushToUser(uid, COIN_NOTICE_URI, notice);
            response.useableBalance = notice.balance;
            response.orderId = notice.orderId;
        });
        server.handle("wolf_ui", "getNewGiftPack", call -> {
            long uid = uid(call.<CommonRequest>request().userId);
            UIGetNewGiftPackResponse response = call.response();
            response.data = giftPackReceivers.contains(uid) ? null : newGiftPack;
        });
    }

    /**
     * A balance push (12002) sent to a user sets the balance it carries (balances held for the
     * user, who may have no link open).
     */
    void recordPush(long uid, int uri, Object data) {
        if (uri == COIN_NOTICE_URI && data instanceof CoinNotice) {
            CoinNotice notice = (CoinNotice) data;
            balances.computeIfAbsent(uid, id -> new ConcurrentHashMap<>()).put(notice.accountType, Long.parseLong(notice.balance));
        }
    }

    private static GiftPack newGiftPack(String name) {
        GiftPack pack = new GiftPack();
        pack.goods = new Goods();
        pack.goods.name = name;
        return pack;
    }

    /**
     * Records the user in the room's audience and answers the room as a watcher sees it.
     */
    private RoomInfo watch(RoomInfo room, long uid) {
        set(audiences, room.id).add(uid);
        room.audienceNum = audiences.get(room.id).size();
        RoomInfo watched = (RoomInfo) room.clone();
        watched.userType = SPECTATOR;
        return watched;
    }

    /**
     * An add-time (130) or escape (170) action that names a pack item uses up one of the user's;
     * without one the add-time is answered unsuccessful and the escape refused, as no card is sold for diamonds here.
     */
    private void usePropCard(GameServer.Call call, long uid, GameAction action) {
        if (action.code != EXTEND_SPEECH && action.code != USER_ESCAPE) {
            return;
        }
        JsonObject data = JsonParser.parseString(action.data).getAsJsonObject();
        long item = data.has("packItemId") ? data.get("packItemId").getAsLong() : 0;
        boolean used = false;
        for (PackPropWithSku prop : packs.getOrDefault(uid, new ArrayList<>())) {
            for (PackSku sku : prop.skus) {
                if (!used && item > 0 && sku.id == item && sku.num > 0) {
                    sku.num--;
                    used = true;
                }
            }
        }
        UIGameActionResponse response = call.response();
        if (action.code == EXTEND_SPEECH) {
            response.data = used ? "{\"success\":true}" : "{\"success\":false,\"data\":{\"msg\":\"no add-time card\"}}";
        } else if (!used) {
            response.result = NO_PROP;
            response.msg = "no escape card";
        }
    }

    /**
     * Whether the user gets the role that a grab (110) names: the first player to grab it in the room's
     * game does, a later one does not (a start of the room's game, 105, frees its roles).
     */
    public boolean grab(long uid, GameAction action) {
        int role = JsonParser.parseString(action.data).getAsJsonObject().get("roleId").getAsInt();
        return roles.computeIfAbsent(action.roomId, room -> new ConcurrentHashMap<>()).putIfAbsent(role, uid) == null;
    }

    /**
     * Sends a system notice (uri 12000) to the user and keeps it for the unread count.
     */
    public void notice(long uid, MessageNotice notice) {
        notices.computeIfAbsent(uid, id -> new CopyOnWriteArrayList<>()).add(notice);
        server.pushToUser(uid, 12000, notice);
    }

    /**
     * A new room of the board asked for (twelve seats), titled with the board's name and described
     * with its description, with its host on the first seat.
     */
    public RoomInfo createRoom(long host, CreateRoomParam board) {
        RoomInfo room = new RoomInfo();
        room.roomBoardInfo = new RoomBoardInfo();
        room.roomBoardInfo.boardGroupId = board.boardGroupId;
        room.roomBoardInfo.boardConfigId = board.boardConfigId;
        room.gamePlayedNum = SEATS;
        room.runtimeBoardConfig = new ShowBoardConfig();
        room.runtimeBoardConfig.totalPlayerNum = SEATS;
        room.runtimeBoardConfig.roleConfigs = new ArrayList<>();
        for (ShowBoardConfig config : boardConfigs.getOrDefault(board.boardGroupId, new ArrayList<>())) {
            room.runtimeBoardConfig = config.id == board.boardConfigId ? config : room.runtimeBoardConfig;
        }
        room.roomBoardInfo.title = room.runtimeBoardConfig.name;
        room.roomBoardInfo.boardInfo = room.runtimeBoardConfig.description;
        room.id = roomIds.incrementAndGet();
        room.roomNo = (int) (room.id % 100000);
        room.hostUdbId = host;
        room.players = new ArrayList<>();
        rooms.put(room.id, room);
        seat(room, host);
        return room;
    }

    /**
     * The user of this uid, made on first sight.
     */
    public BaseUserInfo user(long uid) {
        return users.computeIfAbsent(uid, id -> {
            BaseUserInfo user = new BaseUserInfo();
            user.udbId = id;
            return user;
        });
    }

    private static Set<Long> set(Map<Long, Set<Long>> sets, long uid) {
        return sets.computeIfAbsent(uid, id -> ConcurrentHashMap.newKeySet());
    }

    private static long uid(UserId userId) {
        return userId == null ? 0 : userId.uid;
    }

    /**
     * Whether the room plays one of the boards asked for; no boards asked for means any board.
     */
    private static boolean onBoards(RoomInfo room, List<GetHallRoomsBoardParam> boards) {
        if (boards == null || boards.isEmpty()) {
            return true;
        }
        for (GetHallRoomsBoardParam board : boards) {
            if (room.roomBoardInfo != null && board.boardGroupId == room.roomBoardInfo.boardGroupId
                    && (board.boardConfigIds == null || board.boardConfigIds.isEmpty()
                    || board.boardConfigIds.contains(room.roomBoardInfo.boardConfigId))) {
                return true;
            }
        }
        return false;
    }

    private RoomInfo roomOf(long uid) {
        for (RoomInfo room : rooms.values()) {
            for (RoomUser player : room.players) {
                if (player.user != null && player.user.udbId == uid) {
                    return room;
                }
            }
        }
        return null;
    }

    /**
     * Puts the user on the seat after the last one taken (seats count from 1), unless already in this room.
     */
    public void seat(RoomInfo room, long uid) {
        if (roomOf(uid) == room) {
            return;
        }
        int seat = 1;
        for (RoomUser player : room.players) {
            seat = Math.max(seat, player.seatIndex + 1);
        }
        RoomUser player = new RoomUser();
        player.seatIndex = seat;
        player.user = user(uid);
        room.players.add(player);
    }
}
