/*
 * Serves user and session calls from Flutter. It returns login data, forces a logout when the
 * token expires, and writes nickname, avatar and title changes into the stored user info; feedback
 * text is forwarded to the connection manager. Each change is saved with UserManager.saveUserInfo
 * and then announced with a RefreshEvent so that native profile views reload. Every method ends
 * with success, even when nothing changed.
 */
package com.dallevex.wolf.flutter.module;

import android.text.TextUtils;

import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.wolf.event.RefreshEvent;
import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.manager.EventBusManager;
import com.dallevex.wolf.entity.UserGameTitle;
import com.dallevex.wolf.log.ConnectionManager;
import com.dallevex.wolf.utils.GsonUtils;
import com.dallevex.wolf.utils.UserManager;

import java.util.HashMap;

/**
 * @description: 接收来自flutter的用户调用
 */
public class HFLUserModule extends BaseFlutterNativeModule {

    @Override
    protected String getName() {
        return "HFLUserModule";
    }

    @FlutterMethod
    public void getLoginInfo(FlutterResult result) {
        HashMap<String, Object> map = new HashMap<>();

        // uid is sent as a String, while token and tokenType are passed on as UserManager returns
        // them.
        map.put("uid", String.valueOf(UserManager.getUserId()));
        map.put("token", UserManager.getUdbToken());
        map.put("tokenType", UserManager.getTokenType());

        result.success(map);
    }

    @FlutterMethod
    public void onTokenExpire(String uid, String token, FlutterResult result) {
        // The uid and token from Flutter are passed unchanged to forceLogout.
        UserManager.forceLogout(uid, token);
        result.success();
    }

    @FlutterMethod
    public void onUserInfoUpdate(String nickName, String avatar, FlutterResult result) {
        // Only non-empty fields overwrite the stored values, so an empty nickname with a new
        // avatar changes just the avatar. With no stored user info nothing is saved, but success
        // is still returned.
        if (!TextUtils.isEmpty(nickName) || !TextUtils.isEmpty(avatar)) {
            BaseUserInfo userInfo = UserManager.getUserInfo();
            if (userInfo != null) {
                if (!TextUtils.isEmpty(nickName)) {
                    userInfo.nickName = nickName;
                }
                if (!TextUtils.isEmpty(avatar)) {
                    userInfo.avatar = avatar;
                }
                UserManager.saveUserInfo(userInfo);
                //刷新native个人资料显示
                EventBusManager.postIfSubscribed(new RefreshEvent());
            }
        }
        result.success();
    }

    @FlutterMethod
    public void onUserTitleUpdate(String title, FlutterResult result) {
        if (!TextUtils.isEmpty(title)) {
            BaseUserInfo userInfo = UserManager.getUserInfo();
            if (userInfo != null) {
                // The used-items string holds JSON for a UsedTitle. When it is empty or parses to
                // null, a fresh UsedTitle is used; otherwise only the title changes and the other
                // parsed fields are kept.
                String usedItemsStr = userInfo.getUsedItemsStr();
                UserGameTitle.UsedTitle usedTitle = null;
                if(!TextUtils.isEmpty(usedItemsStr)){
                    usedTitle = GsonUtils.fromJson(usedItemsStr, UserGameTitle.UsedTitle.class);
                }
                if(usedTitle == null){
                    usedTitle = new UserGameTitle.UsedTitle();
                }
                usedTitle.setTitle(title);

                userInfo.setUsedItemsStr(GsonUtils.toJson(usedTitle));
                UserManager.saveUserInfo(userInfo);
                //刷新native个人资料显示
                EventBusManager.postIfSubscribed(new RefreshEvent());
            }
        }
        result.success();
    }

    @FlutterMethod
    public void onFeedbackLog(String content, FlutterResult result) {
        // The feedback is sent with a fixed Chinese subject meaning "user feedback".
        ConnectionManager.getInstance().sendFeedback("用户反馈", content);

        result.success();
    }
}
