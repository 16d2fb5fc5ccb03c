/*
 * Builds the typed request objects sent to the game and login services, and serializes session
 * parameters to JSON. Every builder stamps its request with getUserId(), which returns one lazily
 * created UserId object. That object keeps the user agent and device spec from its first creation
 * and has its uid, token, token type, user type and guid overwritten from UserManager on each
 * call. buildParamsJson reads that same refreshed identity and nests the stored user profile into
 * a string-keyed map before conversion.
 */
package com.dallevex.wolf.login;

import android.text.TextUtils;

import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.data.model.wolf.CreateRoomParam;
import com.dallevex.wolf.data.model.wolf.GameAction;
import com.dallevex.wolf.data.model.wolf.LoginRequest;
import com.dallevex.wolf.data.model.wolf.MatchRoomQuickParam;
import com.dallevex.wolf.data.model.wolf.UICreateRoomRequest;
import com.dallevex.wolf.data.model.wolf.UIGameActionRequest;
import com.dallevex.wolf.data.model.wolf.UIGetBoardConfigByIdRequest;
import com.dallevex.wolf.data.model.wolf.UIMatchRoomQuickRequest;
import com.dallevex.wolf.data.model.wolf.UserId;
import com.dallevex.wolf.data.model.wolf.UserInfo;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.utils.DeviceInfo;
import com.dallevex.wolf.utils.GsonUtils;
import com.dallevex.wolf.utils.AppUtils;
import com.dallevex.wolf.utils.UserManager;

import java.util.HashMap;
import java.util.Map;

public class RequestFactory {

    /**
     * Created on the first getUserId call and shared by every request built afterwards. The same
     * instance is returned each time, so each call overwrites its login fields.
     */
    private static UserId cachedUserId;

    public static UIGameActionRequest buildGameActionRequest(GameAction action) {
        UIGameActionRequest request = new UIGameActionRequest();
        request.setUserId(getUserId());
        request.setData(action);
        return request;
    }

    /**
     * The board group and config ids are wrapped in a CreateRoomParam that becomes the request's
     * data payload. Quick match below follows the same shape.
     */
    public static UICreateRoomRequest buildCreateRoomRequest(long boardGroupId, long boardConfigId) {
        UICreateRoomRequest request = new UICreateRoomRequest();
        request.setUserId(getUserId());
        CreateRoomParam createRoomRequest = new CreateRoomParam();
        createRoomRequest.setBoardGroupId(boardGroupId);
        createRoomRequest.setBoardConfigId(boardConfigId);
        request.setData(createRoomRequest);
        return request;
    }

    public static UIMatchRoomQuickRequest buildMatchRoomRequest(long boardGroupId, long boardConfigId) {
        UIMatchRoomQuickRequest request = new UIMatchRoomQuickRequest();
        request.setUserId(getUserId());
        MatchRoomQuickParam matchRoomRequest = new MatchRoomQuickParam();
        matchRoomRequest.setBoardGroupId(boardGroupId);
        matchRoomRequest.setBoardConfigId(boardConfigId);
        request.setData(matchRoomRequest);
        return request;
    }

    public static LoginRequest buildLoginRequest(int loginType, String number) {
        LoginRequest request = new LoginRequest();
        request.setUserId(getUserId());
        request.loginType = loginType;
        request.setUserInfo(buildUserInfo());
        // A null or empty number leaves the phone unset, so a phone is sent only when one is
        // supplied.
        if (!TextUtils.isEmpty(number)) {
            request.setPhone(number);
        }
        return request;
    }

    public static UIGetBoardConfigByIdRequest buildBoardConfigRequest(long id) {
        UIGetBoardConfigByIdRequest request = new UIGetBoardConfigByIdRequest();
        request.setUserId(getUserId());
        request.setData(id);
        return request;
    }

    // UA 和设备信息只设置一次，登录相关字段每次刷新
    public static UserId getUserId() {
        // The user agent and device spec are filled only on creation. Changes to either after the
        // first call are not picked up.
        if (cachedUserId == null) {
            cachedUserId = new UserId();
            cachedUserId.setHuYaUA(AppUtils.getUserAgent());
            cachedUserId.setDeviceSpec(DeviceInfo.getDeviceInfo());
        }
        // These fields are refreshed on every call, so a request built after the login state
        // changes carries the current uid and token.
        cachedUserId.setUid(UserManager.getUserId());
        cachedUserId.setToken(UserManager.getUdbToken());
        cachedUserId.setTokenType(UserManager.getTokenType());
        cachedUserId.setType(UserManager.getUserType());
        cachedUserId.setGuid(UserManager.getGuid());
        return cachedUserId;
    }

    public static UserInfo buildUserInfo() {
        UserInfo info = new UserInfo();
        info.setUdbId(UserManager.getUserId());
        return info;
    }

    /**
     * Numeric fields are converted with String.valueOf, so uid 42 becomes "42" in the JSON.
     */
    public static String buildParamsJson() {
        UserId userId = getUserId();
        Map<String, Object> map = new HashMap<String, Object>();
        try {
            map.put("uid", String.valueOf(userId.getUid()));
            map.put("token", userId.getToken());
            map.put("tokenType", String.valueOf(userId.getTokenType()));
            map.put("huYaUA", userId.getHuYaUA());

            BaseUserInfo userInfo = UserManager.getUserInfo();
            // The userInfo entry is omitted when no user info is stored. Null avatar, nickname and
            // item strings become "".
            if (userInfo != null) {
                Map<String, Object> userInfoMap = new HashMap<String, Object>();
                userInfoMap.put("avatar", userInfo.getAvatar() != null ? userInfo.getAvatar() : "");
                userInfoMap.put("nickName", userInfo.getNickName() != null ? userInfo.getNickName() : "");
                userInfoMap.put("sex", String.valueOf(userInfo.getSex()));
                userInfoMap.put("systemId", String.valueOf(userInfo.getSystemId()));
                userInfoMap.put("usedItemsStr", userInfo.getUsedItemsStr() != null ? userInfo.getUsedItemsStr() : "");
                // userAccount is added, holding only the level, when an account exists.
                if (userInfo.getUserAccount() != null) {
                    Map<String, Object> accountMap = new HashMap<String, Object>();
                    accountMap.put("level", String.valueOf(userInfo.getUserAccount().getLevel()));
                    userInfoMap.put("userAccount", accountMap);
                }
                map.put("userInfo", userInfoMap);
            }
        } catch (Exception e) {
            // An exception thrown while filling the map is logged, and the entries added before it
            // are still serialized.
            Logger.error(e.getMessage());
        }
        return GsonUtils.mapToJson(map);
    }
}
