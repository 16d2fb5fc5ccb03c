/*
 * Declares the client-side calls of the remote service named "wolf_ui" as one interface with no
 * implementation shown, covering login and profiles, room creation, entry and game actions, coin
 * balances and spending, packs, props and gift packs, messages, relations, sharing, ranking, bans
 * and audit lookups. Each method pairs one request model from the wolf model package with one
 * response model and hands the reply back as an RxJava Observable. The interface keeps no state,
 * and no method refers to another, so the declarations impose no call order of their own. Any
 * order, such as a login check before other calls, is left to the callers.
 */
package com.dallevex.wolf.data.model.wolf.api;

import com.dallevex.mtp.hyns.RequestHandler;
import com.dallevex.mtp.hyns.wup.WupName;
import com.dallevex.mtp.hyns.wup.WupParam;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupResponse;
import com.dallevex.wolf.data.model.wolf.BanUserReq;
import com.dallevex.wolf.data.model.wolf.BanUserResp;
import com.dallevex.wolf.data.model.wolf.CoinBalanceResponse;
import com.dallevex.wolf.data.model.wolf.CoinBalancesResponse;
import com.dallevex.wolf.data.model.wolf.CoinConsumeRequest;
import com.dallevex.wolf.data.model.wolf.CoinConsumeResponse;
import com.dallevex.wolf.data.model.wolf.CommonRequest;
import com.dallevex.wolf.data.model.wolf.CommonResponse;
import com.dallevex.wolf.data.model.wolf.DynamicCheckResultReq;
import com.dallevex.wolf.data.model.wolf.DynamicMsgResp;
import com.dallevex.wolf.data.model.wolf.GetCoinRecordsRequest;
import com.dallevex.wolf.data.model.wolf.LoginRequest;
import com.dallevex.wolf.data.model.wolf.LoginResponse;
import com.dallevex.wolf.data.model.wolf.RelationPageRequest;
import com.dallevex.wolf.data.model.wolf.RelationPageResponse;
import com.dallevex.wolf.data.model.wolf.SendRoomBarrageRequest;
import com.dallevex.wolf.data.model.wolf.ShareRequest;
import com.dallevex.wolf.data.model.wolf.UIAddRelationRequest;
import com.dallevex.wolf.data.model.wolf.UIAgreeRelationRequest;
import com.dallevex.wolf.data.model.wolf.UICoinBalanceRequest;
import com.dallevex.wolf.data.model.wolf.UICoinBalancesRequest;
import com.dallevex.wolf.data.model.wolf.UIConnectSwitchRequest;
import com.dallevex.wolf.data.model.wolf.UIConsumePackAccessoryRequest;
import com.dallevex.wolf.data.model.wolf.UIConsumePackPropRequest;
import com.dallevex.wolf.data.model.wolf.UICreateRoomRequest;
import com.dallevex.wolf.data.model.wolf.UICreateRoomResponse;
import com.dallevex.wolf.data.model.wolf.UIDelRelationRequest;
import com.dallevex.wolf.data.model.wolf.UIEnterRoomRequest;
import com.dallevex.wolf.data.model.wolf.UIEnterRoomResponse;
import com.dallevex.wolf.data.model.wolf.UIExchangeCodeActivityRequest;
import com.dallevex.wolf.data.model.wolf.UIExchangeCodeActivityResponse;
import com.dallevex.wolf.data.model.wolf.UIExitRoomRequest;
import com.dallevex.wolf.data.model.wolf.UIFeedbackRequest;
import com.dallevex.wolf.data.model.wolf.UIFollowUdbIdIntoRoomRequest;
import com.dallevex.wolf.data.model.wolf.UIFollowUdbIdIntoRoomResponse;
import com.dallevex.wolf.data.model.wolf.UIGameActionRequest;
import com.dallevex.wolf.data.model.wolf.UIGameActionResponse;
import com.dallevex.wolf.data.model.wolf.UIGetAVMediaTokenRequest;
import com.dallevex.wolf.data.model.wolf.UIGetAVMediaTokenResponse;
import com.dallevex.wolf.data.model.wolf.UIGetAccessoryDetailRequest;
import com.dallevex.wolf.data.model.wolf.UIGetAccessoryDetailResponse;
import com.dallevex.wolf.data.model.wolf.UIGetAddFriendMsgResponse;
import com.dallevex.wolf.data.model.wolf.UIGetBaseUserInfoRequest;
import com.dallevex.wolf.data.model.wolf.UIGetBaseUserInfoResponse;
import com.dallevex.wolf.data.model.wolf.UIGetBaseUserInfosRequest;
import com.dallevex.wolf.data.model.wolf.UIGetBaseUserInfosResponse;
import com.dallevex.wolf.data.model.wolf.UIGetBoardConfigByIdRequest;
import com.dallevex.wolf.data.model.wolf.UIGetBoardConfigByIdResponse;
import com.dallevex.wolf.data.model.wolf.UIGetBoardConfigsByGroupIdRequest;
import com.dallevex.wolf.data.model.wolf.UIGetBoardConfigsByGroupIdResponse;
import com.dallevex.wolf.data.model.wolf.UIGetBoardGroupsResponse;
import com.dallevex.wolf.data.model.wolf.UIGetCoinRecordsResponse;
import com.dallevex.wolf.data.model.wolf.UIGetCurrencyPackByCategory2sRequest;
import com.dallevex.wolf.data.model.wolf.UIGetCurrencyPackByCategory2sResponse;
import com.dallevex.wolf.data.model.wolf.UIGetGameInfoByRoomIdRequest;
import com.dallevex.wolf.data.model.wolf.UIGetGameInfoByRoomIdResponse;
import com.dallevex.wolf.data.model.wolf.UIGetGameOperationRequest;
import com.dallevex.wolf.data.model.wolf.UIGetGameOperationResponse;
import com.dallevex.wolf.data.model.wolf.UIGetGiftPackDetailRequest;
import com.dallevex.wolf.data.model.wolf.UIGetGiftPackDetailResponse;
import com.dallevex.wolf.data.model.wolf.UIGetGlobalSettingByCodesRequest;
import com.dallevex.wolf.data.model.wolf.UIGetGlobalSettingByCodesResponse;
import com.dallevex.wolf.data.model.wolf.UIGetGoodsRequest;
import com.dallevex.wolf.data.model.wolf.UIGetGoodsResponse;
import com.dallevex.wolf.data.model.wolf.UIGetHallRoomsRequest;
import com.dallevex.wolf.data.model.wolf.UIGetHallRoomsResponse;
import com.dallevex.wolf.data.model.wolf.UIGetMyProfileRequest;
import com.dallevex.wolf.data.model.wolf.UIGetMyProfileResponse;
import com.dallevex.wolf.data.model.wolf.UIGetNewGiftPackResponse;
import com.dallevex.wolf.data.model.wolf.UIGetPackAccessoriesRequest;
import com.dallevex.wolf.data.model.wolf.UIGetPackAccessoriesResponse;
import com.dallevex.wolf.data.model.wolf.UIGetPackPropsRequest;
import com.dallevex.wolf.data.model.wolf.UIGetPackPropsResponse;
import com.dallevex.wolf.data.model.wolf.UIGetPropDetailRequest;
import com.dallevex.wolf.data.model.wolf.UIGetPropDetailResponse;
import com.dallevex.wolf.data.model.wolf.UIGetPropSkusRequest;
import com.dallevex.wolf.data.model.wolf.UIGetPropSkusResponse;
import com.dallevex.wolf.data.model.wolf.UIGetRankListRequest;
import com.dallevex.wolf.data.model.wolf.UIGetRankListResponse;
import com.dallevex.wolf.data.model.wolf.UIGetRoomSettingRequest;
import com.dallevex.wolf.data.model.wolf.UIGetRoomSettingResponse;
import com.dallevex.wolf.data.model.wolf.UIGetShareInfoResponse;
import com.dallevex.wolf.data.model.wolf.UIGetShareUrlResponse;
import com.dallevex.wolf.data.model.wolf.UIGetShowAdsRequest;
import com.dallevex.wolf.data.model.wolf.UIGetShowAdsResponse;
import com.dallevex.wolf.data.model.wolf.UIGetUnreadMsgCountRequest;
import com.dallevex.wolf.data.model.wolf.UIGetUnreadMsgCountResponse;
import com.dallevex.wolf.data.model.wolf.UIGetUploadPathRequest;
import com.dallevex.wolf.data.model.wolf.UIGetUploadPathResponse;
import com.dallevex.wolf.data.model.wolf.UIGetUserGameInfoByRoomIdRequest;
import com.dallevex.wolf.data.model.wolf.UIGetUserGameInfoByRoomIdResponse;
import com.dallevex.wolf.data.model.wolf.UIGetUserGameRecordsRequest;
import com.dallevex.wolf.data.model.wolf.UIGetUserGameRecordsResponse;
import com.dallevex.wolf.data.model.wolf.UIGetUserInfoRequest;
import com.dallevex.wolf.data.model.wolf.UIGetUserInfoResponse;
import com.dallevex.wolf.data.model.wolf.UIGetUserInfosRequest;
import com.dallevex.wolf.data.model.wolf.UIGetUserInfosResponse;
import com.dallevex.wolf.data.model.wolf.UIGetUserMsgRequest;
import com.dallevex.wolf.data.model.wolf.UIGetUserMsgResponse;
import com.dallevex.wolf.data.model.wolf.UIGetUserRoomResponse;
import com.dallevex.wolf.data.model.wolf.UIGetUserSettingResponse;
import com.dallevex.wolf.data.model.wolf.UIKickUserRequest;
import com.dallevex.wolf.data.model.wolf.UIKickUserResponse;
import com.dallevex.wolf.data.model.wolf.UIMatchRoomQuickGlobalRequest;
import com.dallevex.wolf.data.model.wolf.UIMatchRoomQuickGlobalResponse;
import com.dallevex.wolf.data.model.wolf.UIMatchRoomQuickRequest;
import com.dallevex.wolf.data.model.wolf.UIMatchRoomQuickResponse;
import com.dallevex.wolf.data.model.wolf.UIReceiveGiftClaimRequest;
import com.dallevex.wolf.data.model.wolf.UIRefusedRelationRequest;
import com.dallevex.wolf.data.model.wolf.UISearchRoomRequest;
import com.dallevex.wolf.data.model.wolf.UISearchRoomResponse;
import com.dallevex.wolf.data.model.wolf.UISearchUserRequest;
import com.dallevex.wolf.data.model.wolf.UISearchUserResponse;
import com.dallevex.wolf.data.model.wolf.UISelectOrderProductTagsRequest;
import com.dallevex.wolf.data.model.wolf.UISelectOrderProductTagsResponse;
import com.dallevex.wolf.data.model.wolf.UISendPushOfflineMsgRequest;
import com.dallevex.wolf.data.model.wolf.UISwitchPackAccessoryUsedRequest;
import com.dallevex.wolf.data.model.wolf.UISwitchUserReadyStatusRequest;
import com.dallevex.wolf.data.model.wolf.UISwitchUserReadyStatusResponse;
import com.dallevex.wolf.data.model.wolf.UIUpdateProfileRequest;
import com.dallevex.wolf.data.model.wolf.UIUpdateRoomSettingRequest;
import com.dallevex.wolf.data.model.wolf.UIUpdateRoomSettingResponse;
import com.dallevex.wolf.data.model.wolf.UIUserAccountCloseRequest;
import com.dallevex.wolf.data.model.wolf.UIUserSettingRequest;
import com.dallevex.wolf.data.model.wolf.UnBanUserReq;
import com.dallevex.wolf.data.model.wolf.UnBanUserResp;
import com.dallevex.wolf.data.model.wolf.UseTitleRequest;
import com.dallevex.wolf.data.model.wolf.UserInfoBatchReq;
import com.dallevex.wolf.data.model.wolf.UserInfoBatchResp;

import io.reactivex.Observable;

/**
 * Every method in this interface follows the same pattern: one request object tagged "tReq" and a
 * response tagged "tRsp" whose declared type matches the generic type of the returned Observable. When
 * adding a method, keep both tag names and make the response type in the annotation match the
 * return type. A mismatch between them is not caught at compile time, because the annotation's
 * class value and the generic parameter are checked separately. Several calls take the shared
 * CommonRequest or return the shared CommonResponse, so changing either class affects many
 * endpoints at once. The servant name "wolf_ui" is shared by every method here, so renaming it
 * moves all of them together.
 */
@RequestHandler(handlerClass = WupProtocol.class)
@WupName(value = "wolf_ui")
public interface WolfUIServant {

    /**
     * 登录检查
     *
     * @param loginRequest
     * @return
     */
    @WupResponse(name = "tRsp", type = LoginResponse.class)
    Observable<LoginResponse> loginCheck(@WupParam(name = "tReq") LoginRequest loginRequest);

    /**
     * 检索用户
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UISearchUserResponse.class)
    Observable<UISearchUserResponse> searchUser(@WupParam(name = "tReq") UISearchUserRequest request);

    /**
     * 获取用户房间信息
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIGetUserRoomResponse.class)
    Observable<UIGetUserRoomResponse> getUserRoom(@WupParam(name = "tReq") CommonRequest request);

    /**
     * 获取我的资料
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIGetMyProfileResponse.class)
    Observable<UIGetMyProfileResponse> getMyProfile(@WupParam(name = "tReq") UIGetMyProfileRequest request);

    /**
     * 获取用户资料详细
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIGetUserInfoResponse.class)
    Observable<UIGetUserInfoResponse> getUserInfo(@WupParam(name = "tReq") UIGetUserInfoRequest request);

    /**
     * 修改个人资料
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = CommonResponse.class)
    Observable<CommonResponse> updateProfile(@WupParam(name = "tReq") UIUpdateProfileRequest request);

    /**
     * 反馈与投诉
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = CommonResponse.class)
    Observable<CommonResponse> feedback(@WupParam(name = "tReq") UIFeedbackRequest request);

    /**
     * 用户账户注销
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = CommonResponse.class)
    Observable<CommonResponse> userAccountClose(@WupParam(name = "tReq") UIUserAccountCloseRequest request);

    /**
     * 获取上传文件地址
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIGetUploadPathResponse.class)
    Observable<UIGetUploadPathResponse> getUploadPath(@WupParam(name = "tReq") UIGetUploadPathRequest request);

    /**
     * 设置用户参数
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = CommonResponse.class)
    Observable<CommonResponse> userSetting(@WupParam(name = "tReq") UIUserSettingRequest request);

    /**
     * 获取用户参数
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIGetUserSettingResponse.class)
    Observable<UIGetUserSettingResponse> getUserSetting(@WupParam(name = "tReq") CommonRequest request);

    /**
     * 创建对局
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UICreateRoomResponse.class)
    Observable<UICreateRoomResponse> createRoom(@WupParam(name = "tReq") UICreateRoomRequest request);

    /**
     * 加入对局
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIEnterRoomResponse.class)
    Observable<UIEnterRoomResponse> enterRoom(@WupParam(name = "tReq") UIEnterRoomRequest request);

    /**
     * 获取对局身份
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIGetUserGameInfoByRoomIdResponse.class)
    Observable<UIGetUserGameInfoByRoomIdResponse> getUserGameInfoByRoomId(@WupParam(name = "tReq") UIGetUserGameInfoByRoomIdRequest request);

    /**
     * 获取对局详细信息
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIGetGameInfoByRoomIdResponse.class)
    Observable<UIGetGameInfoByRoomIdResponse> getGameInfoByRoomId(@WupParam(name = "tReq") UIGetGameInfoByRoomIdRequest request);

    /**
     * 准备操作
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UISwitchUserReadyStatusResponse.class)
    Observable<UISwitchUserReadyStatusResponse> switchUserReadyStatus(@WupParam(name = "tReq") UISwitchUserReadyStatusRequest request);

    /**
     * 游戏操作
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIGameActionResponse.class)
    Observable<UIGameActionResponse> gameAction(@WupParam(name = "tReq") UIGameActionRequest request);

    /**
     * 游戏历战绩
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIGetUserGameRecordsResponse.class)
    Observable<UIGetUserGameRecordsResponse> getUserGameRecords(@WupParam(name = "tReq") UIGetUserGameRecordsRequest request);

    /**
     * 退出房间
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = CommonResponse.class)
    Observable<CommonResponse> exitRoom(@WupParam(name = "tReq") UIExitRoomRequest request);

    /**
     * 快速匹配
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIMatchRoomQuickResponse.class)
    Observable<UIMatchRoomQuickResponse> matchRoomQuick(@WupParam(name = "tReq") UIMatchRoomQuickRequest request);

    /**
     * Reads a room's settings from a UIGetRoomSettingRequest. Unlike getUserRoom, getNewGiftPack
     * or getBoardGroups, it has its own request type rather than the shared CommonRequest, so
     * fields added to this request reach only this call.
     */
    @WupResponse(name = "tRsp", type = UIGetRoomSettingResponse.class)
    Observable<UIGetRoomSettingResponse> getRoomSetting(@WupParam(name = "tReq") UIGetRoomSettingRequest request);

    /**
     * Writes room settings and answers with its own UIUpdateRoomSettingResponse instead of the
     * shared CommonResponse used by updateProfile, userSetting and the other write calls. A change
     * to CommonResponse therefore leaves this reply unchanged, and callers must read the outcome
     * from the dedicated type.
     */
    @WupResponse(name = "tRsp", type = UIUpdateRoomSettingResponse.class)
    Observable<UIUpdateRoomSettingResponse> updateRoomSetting(@WupParam(name = "tReq") UIUpdateRoomSettingRequest request);

    /**
     * 获取账户余额
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = CoinBalancesResponse.class)
    Observable<CoinBalancesResponse> coinBalances(@WupParam(name = "tReq") UICoinBalancesRequest request);

    /**
     * 获取账户余额
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = CoinBalanceResponse.class)
    Observable<CoinBalanceResponse> coinBalance(@WupParam(name = "tReq") UICoinBalanceRequest request);

    /**
     * 获取用户资金变动记录
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIGetCoinRecordsResponse.class)
    Observable<UIGetCoinRecordsResponse> getCoinRecords(@WupParam(name = "tReq") GetCoinRecordsRequest request);

    /**
     * 获取道具列表
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIGetPropSkusResponse.class)
    Observable<UIGetPropSkusResponse> getPropSkus(@WupParam(name = "tReq") UIGetPropSkusRequest request);

    /**
     * 获取道具详情
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIGetPropDetailResponse.class)
    Observable<UIGetPropDetailResponse> getPropDetail(@WupParam(name = "tReq") UIGetPropDetailRequest request);

    /**
     * 获取背包情况
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIGetPackPropsResponse.class)
    Observable<UIGetPackPropsResponse> getPackProps(@WupParam(name = "tReq") UIGetPackPropsRequest request);

    /**
     * 获取礼包详情
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIGetGiftPackDetailResponse.class)
    Observable<UIGetGiftPackDetailResponse> getGiftPackDetail(@WupParam(name = "tReq") UIGetGiftPackDetailRequest request);

    /**
     * 按二级分类获取货币礼包
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIGetCurrencyPackByCategory2sResponse.class)
    Observable<UIGetCurrencyPackByCategory2sResponse> getCurrencyPackByCategory2s(@WupParam(name = "tReq") UIGetCurrencyPackByCategory2sRequest request);

    /**
     * 批量获取用户资料
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIGetUserInfosResponse.class)
    Observable<UIGetUserInfosResponse> getUserInfos(@WupParam(name = "tReq") UIGetUserInfosRequest request);

    /**
     * 查询礼包是否可以领取
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIGetNewGiftPackResponse.class)
    Observable<UIGetNewGiftPackResponse> getNewGiftPack(@WupParam(name = "tReq") CommonRequest request);

    /**
     * 领取礼包
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = CommonResponse.class)
    Observable<CommonResponse> receiveGiftClaim(@WupParam(name = "tReq") UIReceiveGiftClaimRequest request);

    /**
     * 消耗货币
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = CoinConsumeResponse.class)
    Observable<CoinConsumeResponse> coinConsume(@WupParam(name = "tReq") CoinConsumeRequest request);

    /**
     * 查询订单商品标签
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UISelectOrderProductTagsResponse.class)
    Observable<UISelectOrderProductTagsResponse> selectOrderProductTags(@WupParam(name = "tReq") UISelectOrderProductTagsRequest request);

    /**
     * 动态检查回调
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = DynamicMsgResp.class)
    Observable<DynamicMsgResp> dynamicCheckCallback(@WupParam(name = "tReq") DynamicCheckResultReq request);

    /**
     * 获取道具背包
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIGetPackAccessoriesResponse.class)
    Observable<UIGetPackAccessoriesResponse> getPackAccessories(@WupParam(name = "tReq") UIGetPackAccessoriesRequest request);

    /**
     * 获取基础用户信息
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIGetBaseUserInfoResponse.class)
    Observable<UIGetBaseUserInfoResponse> getBaseUserInfo(@WupParam(name = "tReq") UIGetBaseUserInfoRequest request);

    /**
     * 获取基础用户信息(batch)
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIGetBaseUserInfosResponse.class)
    Observable<UIGetBaseUserInfosResponse> getBaseUserInfos(@WupParam(name = "tReq") UIGetBaseUserInfosRequest request);

    /**
     * 按组获取欢迎语列表
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIGetBoardConfigsByGroupIdResponse.class)
    Observable<UIGetBoardConfigsByGroupIdResponse> getBoardConfigsByGroupId(@WupParam(name = "tReq") UIGetBoardConfigsByGroupIdRequest request);

    /**
     * 获取未读消息数
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIGetUnreadMsgCountResponse.class)
    Observable<UIGetUnreadMsgCountResponse> getUnreadMsgCount(@WupParam(name = "tReq") UIGetUnreadMsgCountRequest request);

    /**
     * 获取用户消息
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIGetUserMsgResponse.class)
    Observable<UIGetUserMsgResponse> getUserMsg(@WupParam(name = "tReq") UIGetUserMsgRequest request);

    /**
     * 发送Push离线消息
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = CommonResponse.class)
    Observable<CommonResponse> sendPushOfflineMsg(@WupParam(name = "tReq") UISendPushOfflineMsgRequest request);

    /**
     * 踢出房间
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIKickUserResponse.class)
    Observable<UIKickUserResponse> kickUser(@WupParam(name = "tReq") UIKickUserRequest request);

    /**
     * 强制退出房间
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = CommonResponse.class)
    Observable<CommonResponse> exitRoomForce(@WupParam(name = "tReq") CommonRequest request);

    /**
     * 获取大厅房间列表
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIGetHallRoomsResponse.class)
    Observable<UIGetHallRoomsResponse> getHallRooms(@WupParam(name = "tReq") UIGetHallRoomsRequest request);

    /**
     * 游戏操作查询
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIGetGameOperationResponse.class)
    Observable<UIGetGameOperationResponse> getGameOperation(@WupParam(name = "tReq") UIGetGameOperationRequest request);

    /**
     * 获取道具详情
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIGetAccessoryDetailResponse.class)
    Observable<UIGetAccessoryDetailResponse> getAccessoryDetail(@WupParam(name = "tReq") UIGetAccessoryDetailRequest request);

    /**
     * 消耗仓库道具
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = CommonResponse.class)
    Observable<CommonResponse> consumePackAccessory(@WupParam(name = "tReq") UIConsumePackAccessoryRequest request);

    /**
     * 消耗背包物品
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = CommonResponse.class)
    Observable<CommonResponse> consumePackProp(@WupParam(name = "tReq") UIConsumePackPropRequest request);

    /**
     * 更改仓库道具使用状态
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = CommonResponse.class)
    Observable<CommonResponse> switchPackAccessoryUsed(@WupParam(name = "tReq") UISwitchPackAccessoryUsedRequest request);

    /**
     * 通过boardconfigId获取欢迎语
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIGetBoardConfigByIdResponse.class)
    Observable<UIGetBoardConfigByIdResponse> getBoardConfigById(@WupParam(name = "tReq") UIGetBoardConfigByIdRequest request);

    /**
     * 获取所有欢迎语广播组信息
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIGetBoardGroupsResponse.class)
    Observable<UIGetBoardGroupsResponse> getBoardGroups(@WupParam(name = "tReq") CommonRequest request);

    /**
     * 获取分享链接
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIGetShareUrlResponse.class)
    Observable<UIGetShareUrlResponse> getShareUrl(@WupParam(name = "tReq") ShareRequest request);

    /**
     * Takes the same ShareRequest as getShareUrl but returns UIGetShareInfoResponse. A field added
     * to ShareRequest therefore goes out with both calls, while their replies stay separate types
     * that can change on their own.
     */
    @WupResponse(name = "tRsp", type = UIGetShareInfoResponse.class)
    Observable<UIGetShareInfoResponse> getShareInfo(@WupParam(name = "tReq") ShareRequest request);

    /**
     * 根据编码获取全局设置
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIGetGlobalSettingByCodesResponse.class)
    Observable<UIGetGlobalSettingByCodesResponse> getGlobalSettingByCodes(@WupParam(name = "tReq") UIGetGlobalSettingByCodesRequest request);

    /**
     * 获取商品信息
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIGetGoodsResponse.class)
    Observable<UIGetGoodsResponse> getGoods(@WupParam(name = "tReq") UIGetGoodsRequest request);

    /**
     * 获取关联列表
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = RelationPageResponse.class)
    Observable<RelationPageResponse> getRelationList(@WupParam(name = "tReq") RelationPageRequest request);

    /**
     * 添加关联帐号
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = CommonResponse.class)
    Observable<CommonResponse> addRelation(@WupParam(name = "tReq") UIAddRelationRequest request);

    /**
     * 删除关联
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = CommonResponse.class)
    Observable<CommonResponse> delRelation(@WupParam(name = "tReq") UIDelRelationRequest request);

    /**
     * 同意关联帐号的申请
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = CommonResponse.class)
    Observable<CommonResponse> agreeRelation(@WupParam(name = "tReq") UIAgreeRelationRequest request);

    /**
     * 拒绝关联帐号的申请
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = CommonResponse.class)
    Observable<CommonResponse> refusedRelation(@WupParam(name = "tReq") UIRefusedRelationRequest request);

    /**
     * 获取添加好友消息
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIGetAddFriendMsgResponse.class)
    Observable<UIGetAddFriendMsgResponse> getAddFriendMsg(@WupParam(name = "tReq") CommonRequest request);

    /**
     * 获取展示广告
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIGetShowAdsResponse.class)
    Observable<UIGetShowAdsResponse> getShowAds(@WupParam(name = "tReq") UIGetShowAdsRequest request);

    /**
     * 搜索房间
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UISearchRoomResponse.class)
    Observable<UISearchRoomResponse> searchRoom(@WupParam(name = "tReq") UISearchRoomRequest request);

    /**
     * 随机匹配房间
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIMatchRoomQuickGlobalResponse.class)
    Observable<UIMatchRoomQuickGlobalResponse> matchRoomQuickGlobal(@WupParam(name = "tReq") UIMatchRoomQuickGlobalRequest request);

    /**
     * 跟随用户进入房间
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIFollowUdbIdIntoRoomResponse.class)
    Observable<UIFollowUdbIdIntoRoomResponse> followUdbIdIntoRoom(@WupParam(name = "tReq") UIFollowUdbIdIntoRoomRequest request);

    /**
     * 获取排行榜信息
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIGetRankListResponse.class)
    Observable<UIGetRankListResponse> getRankList(@WupParam(name = "tReq") UIGetRankListRequest request);

    /**
     * 连接开关
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = CommonResponse.class)
    Observable<CommonResponse> connectSwitch(@WupParam(name = "tReq") UIConnectSwitchRequest request);

    /**
     * 连接进入在线
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = CommonResponse.class)
    Observable<CommonResponse> connectOnline(@WupParam(name = "tReq") CommonRequest request);

    /**
     * 获取音视频rtc密钥
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIGetAVMediaTokenResponse.class)
    Observable<UIGetAVMediaTokenResponse> getAVMediaToken(@WupParam(name = "tReq") UIGetAVMediaTokenRequest request);

    /**
     * 封禁
     *
     * @param request 封禁请求数据
     * @return
     */
    @WupResponse(name = "tRsp", type = BanUserResp.class)
    Observable<BanUserResp> onBanUser(@WupParam(name = "tReq") BanUserReq request);

    /**
     * 解封
     *
     * @param request 解封请求数据
     * @return
     */
    @WupResponse(name = "tRsp", type = UnBanUserResp.class)
    Observable<UnBanUserResp> onUnBanUser(@WupParam(name = "tReq") UnBanUserReq request);

    /**
     * Takes a UseTitleRequest and replies with the shared CommonResponse, so the result carries
     * only what that type holds. It falls in the same group as switchPackAccessoryUsed,
     * consumePackAccessory and consumePackProp, which also send their own request type and share
     * that reply type.
     */
    @WupResponse(name = "tRsp", type = CommonResponse.class)
    Observable<CommonResponse> useTitle(@WupParam(name = "tReq") UseTitleRequest request);

    /**
     * 审核接口（用户资料）
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UserInfoBatchResp.class)
    Observable<UserInfoBatchResp> getUserInfos4Audit(@WupParam(name = "tReq") UserInfoBatchReq request);

    /**
     * 发送房间弹幕
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = CommonResponse.class)
    Observable<CommonResponse> sendRoomBarrage(@WupParam(name = "tReq") SendRoomBarrageRequest request);

    /**
     * 兑换码活动兑换
     *
     * @param request
     * @return
     */
    @WupResponse(name = "tRsp", type = UIExchangeCodeActivityResponse.class)
    Observable<UIExchangeCodeActivityResponse> exchangeCodeActivity(@WupParam(name = "tReq") UIExchangeCodeActivityRequest request);

}
