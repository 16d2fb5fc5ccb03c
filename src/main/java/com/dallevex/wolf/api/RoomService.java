/*
 * Builds the room-related requests, each stamped with RequestFactory's current user id, and sends
 * them through the servant from ServiceBase. Every reply is mapped into the app's Response wrapper
 * before the shared scheduler transformer is applied. Several mappers also write a successful room
 * result into GameManager's room info, and sendRoomBarrage and exitRoom read GameManager's room id
 * when they are called. getPropCardInfo zips the pack-props call with a coin-balance call and
 * stores both results in PropCardManager and UserManager. Calls guarded on a non-positive user id
 * emit one failed Response and never reach the servant.
 */
package com.dallevex.wolf.api;

import com.dallevex.wolf.login.RequestFactory;
import com.dallevex.wolf.data.model.wolf.BoardGroup;
import com.dallevex.wolf.data.model.wolf.CoinBalanceResponse;
import com.dallevex.wolf.data.model.wolf.CommonRequest;
import com.dallevex.wolf.data.model.wolf.CommonResponse;
import com.dallevex.wolf.data.model.wolf.GetHallRoomsBoardParam;
import com.dallevex.wolf.data.model.wolf.GetHallRoomsParam;
import com.dallevex.wolf.data.model.wolf.GetPackPropsParam;
import com.dallevex.wolf.data.model.wolf.HallRoomInfo;
import com.dallevex.wolf.data.model.wolf.KickRoomUserParam;
import com.dallevex.wolf.data.model.wolf.MatchRoomQuickGlobalParam;
import com.dallevex.wolf.data.model.wolf.Page;
import com.dallevex.wolf.data.model.wolf.Prop;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.data.model.wolf.RoomParam;
import com.dallevex.wolf.data.model.wolf.RoomSetting;
import com.dallevex.wolf.data.model.wolf.SearchRoomParam;
import com.dallevex.wolf.data.model.wolf.SendRoomBarrageRequest;
import com.dallevex.wolf.data.model.wolf.ShareInfo;
import com.dallevex.wolf.data.model.wolf.ShareRequest;
import com.dallevex.wolf.data.model.wolf.ShowBoardConfig;
import com.dallevex.wolf.data.model.wolf.Sku;
import com.dallevex.wolf.data.model.wolf.UICreateRoomRequest;
import com.dallevex.wolf.data.model.wolf.UICreateRoomResponse;
import com.dallevex.wolf.data.model.wolf.UIEnterRoomRequest;
import com.dallevex.wolf.data.model.wolf.UIEnterRoomResponse;
import com.dallevex.wolf.data.model.wolf.UIExitRoomRequest;
import com.dallevex.wolf.data.model.wolf.UIFollowUdbIdIntoRoomRequest;
import com.dallevex.wolf.data.model.wolf.UIFollowUdbIdIntoRoomResponse;
import com.dallevex.wolf.data.model.wolf.UIGetAVMediaTokenRequest;
import com.dallevex.wolf.data.model.wolf.UIGetBoardConfigsByGroupIdRequest;
import com.dallevex.wolf.data.model.wolf.UIGetHallRoomsRequest;
import com.dallevex.wolf.data.model.wolf.UIGetPackPropsRequest;
import com.dallevex.wolf.data.model.wolf.UIGetPackPropsResponse;
import com.dallevex.wolf.data.model.wolf.UIGetPropDetailRequest;
import com.dallevex.wolf.data.model.wolf.UIGetPropDetailResponse;
import com.dallevex.wolf.data.model.wolf.UIGetRoomSettingRequest;
import com.dallevex.wolf.data.model.wolf.UIGetShareInfoResponse;
import com.dallevex.wolf.data.model.wolf.UIGetUserRoomResponse;
import com.dallevex.wolf.data.model.wolf.UIKickUserRequest;
import com.dallevex.wolf.data.model.wolf.UIMatchRoomQuickGlobalRequest;
import com.dallevex.wolf.data.model.wolf.UIMatchRoomQuickGlobalResponse;
import com.dallevex.wolf.data.model.wolf.UIMatchRoomQuickRequest;
import com.dallevex.wolf.data.model.wolf.UIMatchRoomQuickResponse;
import com.dallevex.wolf.data.model.wolf.UISearchRoomRequest;
import com.dallevex.wolf.data.model.wolf.UISearchRoomResponse;
import com.dallevex.wolf.data.model.wolf.UIUpdateRoomSettingRequest;
import com.dallevex.wolf.data.scheduler.ComposeSchedulers;
import com.dallevex.wolf.entity.PropAttr;
import com.dallevex.wolf.entity.PropCardInfo;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.manager.PropCardManager;
import com.dallevex.wolf.utils.GsonUtils;
import com.dallevex.wolf.utils.ListUtils;
import com.dallevex.wolf.utils.MapUtils;
import com.dallevex.wolf.utils.NumberUtils;
import com.dallevex.wolf.utils.UserManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RoomService extends ServiceBase {

    private RoomService() {
    }

    /**
     * Returns the single instance held by Holder, which is created on first access and never
     * replaced.
     */
    public static RoomService getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 获取大厅房间列表
     */
    public Observable<Response<ArrayList<HallRoomInfo>>> getHallRooms(long pageTargetId, int status, Map<Long, List<Long>> boards) {
        UIGetHallRoomsRequest request = new UIGetHallRoomsRequest();
        request.setUserId(RequestFactory.getUserId());

        Page page = new Page();
        // The page size is fixed at 20. Paging advances by the last target id that the caller
        // passes in, not by a page number, unlike getBoardConfigsByGroupId, which uses curPage.
        page.setPageSize(20);
        page.setLastPageTargetId(pageTargetId);
        request.setPage(page);

        GetHallRoomsParam getHallRoomsParam = new GetHallRoomsParam();
        getHallRoomsParam.setStatus(status);
        // Board filters are attached only when MapUtils reports the map non-empty. Otherwise
        // boards stay unset and the request filters by status alone.
        if (MapUtils.isNotEmpty(boards)) {
            ArrayList<GetHallRoomsBoardParam> boardGroups = new ArrayList<>();
            Set<Map.Entry<Long, List<Long>>> entries = boards.entrySet();
            // Each entry becomes one GetHallRoomsBoardParam, with the key as board group id and
            // the value as its config ids. For example, {3: [10, 11], 7: [20]} yields two params:
            // group 3 with [10, 11] and group 7 with [20].
            for (Map.Entry<Long, List<Long>> entry : entries) {
                Long key = entry.getKey();
                List<Long> boardConfigIds = entry.getValue();
                GetHallRoomsBoardParam getHallRoomsBoardParam = new GetHallRoomsBoardParam();
                getHallRoomsBoardParam.setBoardGroupId(key);
                // The cast requires every map value to be an ArrayList at runtime. Any other List
                // type throws ClassCastException here, before anything is sent.
                getHallRoomsBoardParam.setBoardConfigIds((ArrayList<Long>) boardConfigIds);
                boardGroups.add(getHallRoomsBoardParam);
            }
            getHallRoomsParam.setBoards(boardGroups);
        }
        request.setData(getHallRoomsParam);
        // Response::new wraps the typed reply, and the explicit type argument on composeSchedulers
        // keeps the transformer's type aligned with the mapped stream.
        return getServant().getHallRooms(request)
                .map(Response::new)
                .compose(ComposeSchedulers.<Response<ArrayList<HallRoomInfo>>>composeSchedulers());
    }

    public Observable<Response<String>> sendRoomBarrage(final String content) {
        SendRoomBarrageRequest request = new SendRoomBarrageRequest();
        request.setContent(content);
        // The room id is taken from GameManager at call time, so the barrage goes to whatever room
        // GameManager holds when this method is invoked.
        request.setRoomId(GameManager.getInstance().getRoomId());
        request.setUserId(RequestFactory.getUserId());
        return getServant().sendRoomBarrage(request)
                .map(commonResponse -> toBarrageResponse(content, commonResponse))
                .compose(ComposeSchedulers.<Response<String>>composeSchedulers());
    }

    /**
     * The status comes from the CommonResponse constructor, but the data is replaced by the
     * content that was sent, so subscribers get back the text they posted rather than anything
     * from the reply.
     */
    private static Response<String> toBarrageResponse(String content, CommonResponse commonResponse) throws Exception {
        Response<String> result = new Response<>(commonResponse);
        result.setData(content);
        return result;
    }

    /**
     * 根据id获取道具详细信息
     */
    public Observable<Response<Integer>> getPropDetail(long id) {
        UIGetPropDetailRequest request = new UIGetPropDetailRequest();
        request.setData(id);
        request.setUserId(RequestFactory.getUserId());
        return getServant().getPropDetail(request)
                .map(this::toPropDetailResponse)
                .compose(ComposeSchedulers.<Response<Integer>>composeSchedulers());
    }

    /**
     * Success needs both result 0 and a positive price. For example, result 0 with price 0 gives
     * data 0 without setting success, while result 0 with price 30 gives success and data 30. A
     * non-zero result leaves data and success untouched, and the server message is copied in every
     * case.
     */
    private Response<Integer> toPropDetailResponse(UIGetPropDetailResponse propDetailResponse) throws Exception {
        Response<Integer> response = new Response<>();
        if (propDetailResponse.getResult() == 0) {
            int prop = getPropPrice(propDetailResponse);
            if (prop > 0) {
                response.setSuccess(true);
            }
            response.setData(prop);
        }
        response.setMessage(propDetailResponse.getMsg());
        return response;
    }

    /**
     * Reads the diamond price from the first SKU's JSON attribute and that attribute's first price
     * entry only; any later SKUs or prices are ignored. A null prop, an empty SKU list, a null
     * parse result or an empty price list all leave the result at 0.
     */
    private int getPropPrice(UIGetPropDetailResponse propDetailResponse) {
        int res = 0;
        Prop prop = propDetailResponse.getData();
        if (prop != null) {
            ArrayList<Sku> skus = prop.getSkus();
            if (ListUtils.isNotEmpty(skus)) {
                Sku sku = skus.get(0);
                PropAttr propAttr = GsonUtils.fromJson(sku.attribute, PropAttr.class);
                if (propAttr != null) {
                    List<PropAttr.PricesBean> prices = propAttr.getPrices();
                    if (ListUtils.isNotEmpty(prices)) {
                        PropAttr.PricesBean pricesBean = prices.get(0);
                        res = pricesBean.getDiamond();
                    }
                }
            }
        }
        return res;
    }


    /**
     * 聚合道具卡信息
     */
    public Observable<Response<PropCardInfo>> getPropCardInfo() {
        // The gate uses UserManager's user id, while getUserRoom checks RequestFactory's uid. A
        // non-positive id here returns a failed Response without any network call.
        if (UserManager.getUserId() > 0) {
            // zip waits for one item from each source and pairs them. If either source errors, the
            // combined stream errors and no PropCardInfo is produced.
            return Observable.zip(getPackProps(), UserService.getInstance().getCoinBalance(UserManager.getUserId()),
                    (propList, coinBalance) -> buildPropCardInfo(propList, coinBalance))
                    .compose(ComposeSchedulers.<Response<PropCardInfo>>composeSchedulers());
        } else {
            return Observable.create(RoomService::emitNegativeUid)
                    .compose(ComposeSchedulers.<Response<PropCardInfo>>composeSchedulers());
        }
    }

    /**
     * Succeeds only when both replies have result 0. In that case the prop list is cached in
     * PropCardManager, the usable balance string is stored in UserManager, and the same string is
     * parsed to a double for the coin field. The message always comes from the prop reply, even
     * when the coin call is the one that failed.
     */
    private static Response<PropCardInfo> buildPropCardInfo(UIGetPackPropsResponse propList, CoinBalanceResponse coinBalance) throws Exception {
        Response<PropCardInfo> response = new Response<>();
        if (propList.getResult() == 0 && coinBalance.getResult() == 0) {
            response.setSuccess(true);
            PropCardInfo propCardInfo = new PropCardInfo();
            propCardInfo.setPropList(propList.getData());
            PropCardManager.getInstance().setPackProps(propList.getData());
            propCardInfo.setCoin(NumberUtils.parseDouble(coinBalance.getUseableBalance()));
            UserManager.setDiamond(coinBalance.getUseableBalance());
            response.setData(propCardInfo);
        } else {
            response.setSuccess(false);
        }
        response.setMessage(propList.getMsg());
        return response;
    }

    /**
     * Emits exactly one failed Response and completes, so subscribers handle this case like a
     * server-side failure rather than an onError.
     */
    private static void emitNegativeUid(ObservableEmitter<Response<PropCardInfo>> emitter) throws Exception {
        emitter.onNext(new Response<PropCardInfo>(false, "uid < 0"));
        emitter.onComplete();
    }

    /**
     * 获取背包道具
     */
    public Observable<UIGetPackPropsResponse> getPackProps() {
        // Returns the raw reply with neither Response mapping nor the shared transformer, only
        // subscribing on RxJava's io scheduler. getPropCardInfo zips it and applies the
        // transformer once to the combined stream.
        UIGetPackPropsRequest request = new UIGetPackPropsRequest();
        request.setUserId(RequestFactory.getUserId());
        request.setData(new GetPackPropsParam());
        return getServant().getPackProps(request)
                .subscribeOn(Schedulers.io());
    }

    /**
     * 通过房号获取房间信息
     */
    public Observable<Response<RoomInfo>> searchRoom(int roomNo, String password) {
        UISearchRoomRequest request = new UISearchRoomRequest();
        request.setUserId(RequestFactory.getUserId());
        SearchRoomParam data = new SearchRoomParam();
        data.setRoomNo(roomNo);
        data.setPassword(password);
        request.setData(data);
        return getServant().searchRoom(request)
                .map(RoomService::toSearchRoomResponse)
                .compose(ComposeSchedulers.<Response<RoomInfo>>composeSchedulers());
    }

    /**
     * On result 0 the found room is logged and stored as GameManager's room info. This assumes
     * getData() is non-null when result is 0, otherwise the map step throws and the stream errors.
     * The Response is built from the reply whatever the result.
     */
    private static Response<RoomInfo> toSearchRoomResponse(UISearchRoomResponse roomResponse) throws Exception {
        if (roomResponse.getResult() == 0) {
            Logger.info("searchRoom():" + roomResponse.getData().getId());
            GameManager.getInstance().setRoomInfo(roomResponse.getData());
        }
        return new Response<>(roomResponse);
    }

    /**
     * 获取面板配置
     */
    public Observable<Response<List<ShowBoardConfig>>> getBoardConfigsByGroupId(long boardGroupId, int curPage) {
        UIGetBoardConfigsByGroupIdRequest request = new UIGetBoardConfigsByGroupIdRequest();
        request.setUserId(RequestFactory.getUserId());
        request.setData(boardGroupId);
        Page page = new Page();
        // Paging here is by page number with 20 items per page, rather than by the last target id
        // used in getHallRooms.
        page.setCurPage(curPage);
        page.setPageSize(20);
        request.setPage(page);
        return getServant().getBoardConfigsByGroupId(request)
                .map(Response::new)
                .compose(ComposeSchedulers.<Response<List<ShowBoardConfig>>>composeSchedulers());
    }

    /**
     * 获取面板组
     */
    public Observable<Response<List<BoardGroup>>> getBoardGroups() {
        // A bare CommonRequest is enough because board groups are requested only by user id, with
        // no other parameters.
        CommonRequest request = new CommonRequest();
        request.setUserId(RequestFactory.getUserId());
        return getServant().getBoardGroups(request)
                .map(Response::new)
                .compose(ComposeSchedulers.<Response<List<BoardGroup>>>composeSchedulers());
    }

    /**
     * 踢人
     */
    public Observable<Response<RoomInfo>> kickUser(long roomId, long kickedUdbId) {
        // The room is given by id and the kicked user by udb id. The reply is wrapped by
        // Response's constructor without any GameManager update.
        UIKickUserRequest request = new UIKickUserRequest();
        KickRoomUserParam kickRoomUserParam = new KickRoomUserParam();
        kickRoomUserParam.setRoomId(roomId);
        kickRoomUserParam.setKickedUdbId(kickedUdbId);
        request.setData(kickRoomUserParam);
        request.setUserId(RequestFactory.getUserId());
        return getServant().kickUser(request)
                .map(Response::new)
                .compose(ComposeSchedulers.<Response<RoomInfo>>composeSchedulers());
    }

    /**
     * 获取当前房间信息，并缓存到 GameManager
     */
    public Observable<Response<RoomInfo>> getCurrentRoom() {
        // Equivalent to getUserRoom(true), so a valid fetched room replaces GameManager's room
        // info.
        return getUserRoom(true);
    }

    /**
     * 获取当前房间信息，isCache 为 true 时缓存到 GameManager
     */
    public Observable<Response<RoomInfo>> getUserRoom(boolean isCache) {
        // A non-positive uid from RequestFactory short-circuits to one failed Response with the
        // message "uid <= 0" and no server call.
        if (RequestFactory.getUserId().getUid() > 0) {
            CommonRequest request = new CommonRequest();
            request.setUserId(RequestFactory.getUserId());
            return getServant().getUserRoom(request)
                    .map(commonResponse -> toUserRoomResponse(isCache, commonResponse))
                    .compose(ComposeSchedulers.<Response<RoomInfo>>composeSchedulers());
        } else {
            return Observable.create(RoomService::emitNonPositiveUid)
                    .compose(ComposeSchedulers.<Response<RoomInfo>>composeSchedulers());
        }
    }

    /**
     * Caching needs result 0 plus a positive room id and a positive room number. For example,
     * result 0 with id 5 and roomNo 0 is returned but not cached. getData() must be non-null
     * whenever result is 0, or this condition throws.
     */
    private static Response<RoomInfo> toUserRoomResponse(boolean isCache, UIGetUserRoomResponse userRoomResponse) throws Exception {
        if (userRoomResponse.getResult() == 0 && userRoomResponse.getData().getId() > 0 && userRoomResponse.getData().getRoomNo() > 0) {
            if (isCache) {
                GameManager.getInstance().setRoomInfo(userRoomResponse.getData());
            }
        }
        return new Response<>(userRoomResponse);
    }

    /**
     * Emits one failed Response and completes, mirroring emitNegativeUid but typed for RoomInfo.
     */
    private static void emitNonPositiveUid(ObservableEmitter<Response<RoomInfo>> emitter) throws Exception {
        emitter.onNext(new Response<RoomInfo>(false, "uid <= 0"));
        emitter.onComplete();
    }

    /**
     * 创建房间
     */
    public Observable<Response<RoomInfo>> createRoom(long boardGroupId, long boardConfigId) {
        // RequestFactory builds the whole request from the two board ids, so this method adds
        // nothing to it before sending.
        UICreateRoomRequest request = RequestFactory.buildCreateRoomRequest(boardGroupId, boardConfigId);
        return getServant().createRoom(request)
                .map(RoomService::toCreateRoomResponse)
                .compose(ComposeSchedulers.<Response<RoomInfo>>composeSchedulers());
    }

    /**
     * On success the new room is logged and cached in GameManager, the same as after a search or a
     * join.
     */
    private static Response<RoomInfo> toCreateRoomResponse(UICreateRoomResponse roomResponse) throws Exception {
        if (roomResponse.getResult() == 0) {
            Logger.info("createRoom():" + roomResponse.getData().getId());
            GameManager.getInstance().setRoomInfo(roomResponse.getData());
        }
        return new Response<>(roomResponse);
    }

    public Observable<Response<RoomInfo>> quickMatchRoomGlobal() {
        // Delegates with board group 0 and the enter flag off.
        return requestQuickMatchRoomGlobal(0, false);
    }

    /**
     * 快速匹配房间，全局
     */
    public Observable<Response<RoomInfo>> requestQuickMatchRoomGlobal(long boardGroupId, boolean flag) {
        Logger.debug("quickMatchRoomGlobal: 构造请求体");
        UIMatchRoomQuickGlobalRequest request = new UIMatchRoomQuickGlobalRequest();
        request.setUserId(RequestFactory.getUserId());
        MatchRoomQuickGlobalParam data = new MatchRoomQuickGlobalParam();
        // The boolean travels as an int: 1 for true, 0 for false.
        data.setEnterFlag(flag ? 1 : 0);
        data.setBoardGroupId(boardGroupId);
        request.setData(data);
        Logger.debug("quickMatchRoomGlobal: 开始请求");
        return getServant().matchRoomQuickGlobal(request)
                .map(RoomService::toQuickMatchGlobalResponse)
                .compose(ComposeSchedulers.<Response<RoomInfo>>composeSchedulers());
    }

    /**
     * Unlike the other room mappers, this one does not cache anything in GameManager. On success
     * the data is the RoomInfo nested inside the reply's data, and the server message is copied
     * only on failure.
     */
    private static Response<RoomInfo> toQuickMatchGlobalResponse(UIMatchRoomQuickGlobalResponse roomResponse) throws Exception {
        Logger.debug("quickMatchRoomGlobal: 开始请求 map flow start");
        Response<RoomInfo> response = new Response<>();
        if (roomResponse.getResult() == 0) {
            response.setSuccess(true);
            response.setData(roomResponse.getData().getRoomInfo());
        } else {
            response.setSuccess(false);
            response.setMessage(roomResponse.getMsg());
        }
        Logger.debug("quickMatchRoomGlobal: 开始请求 map flow end");
        return response;
    }

    /**
     * 快速匹配房间
     */
    public Observable<Response<RoomInfo>> quickMatchRoom(long boardGroupId, long boardConfigId) {
        UIMatchRoomQuickRequest request = RequestFactory.buildMatchRoomRequest(boardGroupId, boardConfigId);
        return getServant().matchRoomQuick(request)
                .map(RoomService::toQuickMatchResponse)
                .compose(ComposeSchedulers.<Response<RoomInfo>>composeSchedulers());
    }

    /**
     * Same shape as toCreateRoomResponse: the room is logged and cached in GameManager only on
     * result 0, and the reply is wrapped either way.
     */
    private static Response<RoomInfo> toQuickMatchResponse(UIMatchRoomQuickResponse roomResponse) throws Exception {
        if (roomResponse.getResult() == 0) {
            Logger.info("quickMatchRoom():" + roomResponse.getData().getId());
            GameManager.getInstance().setRoomInfo(roomResponse.getData());
        }
        return new Response<>(roomResponse);
    }

    /**
     * 更新房间配置
     */
    public Observable<Response<RoomSetting>> updateRoomSetting(long roomId, int grabRoleStatus, String roomName) {
        UIUpdateRoomSettingRequest request = new UIUpdateRoomSettingRequest();
        request.setUserId(RequestFactory.getUserId());
        // The three values are packed into one RoomSetting, which is also the type the reply is
        // mapped back to.
        RoomSetting data = new RoomSetting();
        data.setGrabRoleStatus(grabRoleStatus);
        data.setRoomId(roomId);
        data.setRoomName(roomName);
        request.setData(data);
        return getServant().updateRoomSetting(request)
                .map(Response::new)
                .compose(ComposeSchedulers.<Response<RoomSetting>>composeSchedulers());
    }

    /**
     * 获取房间设置
     */
    public Observable<Response<RoomSetting>> getRoomSetting(long roomId) {
        // Only the room id is sent, wrapped in a RoomParam, the same param type that exitRoom and
        // enterRoom use.
        UIGetRoomSettingRequest request = new UIGetRoomSettingRequest();
        request.setUserId(RequestFactory.getUserId());
        RoomParam data = new RoomParam();
        data.setRoomId(roomId);
        request.setData(data);
        return getServant().getRoomSetting(request)
                .map(Response::new)
                .compose(ComposeSchedulers.<Response<RoomSetting>>composeSchedulers());
    }

    /**
     * 退出当前房间
     */
    public Observable<Response<Void>> exitCurrentRoom() {
        // Passes false, so the force path is taken only when GameManager has no positive room id.
        return exitRoom(false);
    }

    /**
     * 退出房间：forceExit 为 true 或当前没有房间时走 forceExit，否则按当前房间 id 走 exitRoom
     */
    public Observable<Response<Void>> exitRoom(boolean forceExit) {
        // Example: forceExit false with a room id of 0 still takes the force path, because there
        // is no id to send. With room id 42 it sends an exit request for room 42.
        if (forceExit || GameManager.getInstance().getRoomId() <= 0) {
            return forceExitRoom();
        } else {
            return leaveRoomById(GameManager.getInstance().getRoomId());
        }
    }

    /**
     * The room id passed in is the one GameManager held when exitRoom ran, not one read at
     * subscription time.
     */
    private Observable<Response<Void>> leaveRoomById(long roomId) {
        UIExitRoomRequest request = new UIExitRoomRequest();
        request.setUserId(RequestFactory.getUserId());
        RoomParam data = new RoomParam();
        data.setRoomId(roomId);
        request.setData(data);
        return getServant().exitRoom(request)
                .map(Response::new)
                .compose(ComposeSchedulers.<Response<Void>>composeSchedulers());
    }

    /**
     * The request carries only the user id and no room id, so it works even when no room is cached
     * locally.
     */
    private Observable<Response<Void>> forceExitRoom() {
        CommonRequest request = new CommonRequest();
        request.setUserId(RequestFactory.getUserId());
        return getServant().exitRoomForce(request)
                .map(Response::new)
                .compose(ComposeSchedulers.<Response<Void>>composeSchedulers());
    }


    /**
     * 进入房间
     */
    public Observable<Response<RoomInfo>> enterRoom(long roomId, int audience) {
        UIEnterRoomRequest request = new UIEnterRoomRequest();
        request.setUserId(RequestFactory.getUserId());
        RoomParam data = new RoomParam();
        data.setRoomId(roomId);
        // audience is assigned as a field rather than through a setter, and its value passes
        // through unchanged.
        data.audience = audience;
        request.setData(data);
        return getServant().enterRoom(request)
                .map(RoomService::toEnterRoomResponse)
                .compose(ComposeSchedulers.<Response<RoomInfo>>composeSchedulers());
    }

    /**
     * On result 0 the entered room becomes GameManager's room info, which later barrage and exit
     * calls read for the room id.
     */
    private static Response<RoomInfo> toEnterRoomResponse(UIEnterRoomResponse roomResponse) throws Exception {
        if (roomResponse.getResult() == 0) {
            Logger.info("enterRoom():" + roomResponse.getData().getId());
            GameManager.getInstance().setRoomInfo(roomResponse.getData());
        }
        return new Response<>(roomResponse);
    }

    /**
     * 获取音视频媒体 token
     */
    public Observable<Response<String>> getAVMediaToken() {
        // Only the user id is sent, and the token reply is wrapped by Response's constructor as a
        // String.
        UIGetAVMediaTokenRequest request = new UIGetAVMediaTokenRequest();
        request.setUserId(RequestFactory.getUserId());
        return getServant().getAVMediaToken(request)
                .map(Response::new)
                .compose(ComposeSchedulers.<Response<String>>composeSchedulers());
    }


    /**
     * 获取分享信息
     */
    public Observable<Response<ShareInfo>> getShareInfo(int targetType, long targetId) {
        ShareRequest request = new ShareRequest();
        request.setUserId(RequestFactory.getUserId());
        request.setTargetId(targetId);
        request.setTargetType(targetType);
        return getServant().getShareInfo(request)
                .map(RoomService::toShareInfoResponse)
                .compose(ComposeSchedulers.<Response<ShareInfo>>composeSchedulers());
    }


    /**
     * Data is set only on success, while the server message is copied in both branches.
     */
    private static Response<ShareInfo> toShareInfoResponse(UIGetShareInfoResponse shareInfoResponse) throws Exception {
        Response<ShareInfo> response = new Response<>();
        if (shareInfoResponse.getResult() == 0) {
            response.setSuccess(true);
            response.setData(shareInfoResponse.getData());
        } else {
            response.setSuccess(false);
        }
        response.setMessage(shareInfoResponse.getMsg());
        return response;
    }

    /**
     * 跟随跳转udbId所在游戏房间
     */
    public Observable<Response<UIFollowUdbIdIntoRoomResponse>> followUdbIdIntoRoom(long targetId) {
        UIFollowUdbIdIntoRoomRequest request = new UIFollowUdbIdIntoRoomRequest();
        request.setUserId(RequestFactory.getUserId());
        request.setData(targetId);
        return getServant().followUdbIdIntoRoom(request)
                .map(RoomService::toFollowResponse)
                .compose(ComposeSchedulers.<Response<UIFollowUdbIdIntoRoomResponse>>composeSchedulers());
    }

    /**
     * The whole reply, not just its data, becomes the Response data, so subscribers read room
     * fields from the reply itself. Success is simply result == 0.
     */
    private static Response<UIFollowUdbIdIntoRoomResponse> toFollowResponse(UIFollowUdbIdIntoRoomResponse followUdbIdIntoRoomResponse) throws Exception {
        Response<UIFollowUdbIdIntoRoomResponse> response = new Response<>();
        response.setSuccess(followUdbIdIntoRoomResponse.getResult() == 0);
        response.setData(followUdbIdIntoRoomResponse);
        response.setMessage(followUdbIdIntoRoomResponse.getMsg());
        return response;
    }

    /**
     * Same lazy holder arrangement as PushMessageService: INSTANCE is built when getInstance first
     * loads Holder.
     */
    private static class Holder {
        private static final RoomService INSTANCE = new RoomService();
    }
}
