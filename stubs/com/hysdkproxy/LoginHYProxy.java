// Stand-in for the maker's login SDK (com.huyaudbunify / com.hysdkproxy, not in the tree): a plain sign-in service that answers with a user made from the input.
// An authorisation code gives an access token and an open id made from it; a credential sign-in
// succeeds for any user id above 0.
package com.hysdkproxy;

import android.app.Activity;
import android.util.Log;

import com.huyaudbunify.inter.IResponseCallBack;
import com.huyaudbunify.msg.response.MsgAuthAccessTokenRes;
import com.huyaudbunify.msg.response.MsgAuthGetUserInfoRes;
import com.huyaudbunify.msg.response.MsgLoginCredRes;

public class LoginHYProxy {
    private static final LoginHYProxy instance = new LoginHYProxy();

    public static LoginHYProxy getInstance() {
        return instance;
    }

    /** Would hand over to the maker's app to authorise; that app is not here. */
    public void openHuyaAppAuthLogin(Activity activity, String clientId) {
        Log.w("LoginHYProxy", "the authorising app is not installed");
    }

    public void credLogin(long uid, String credit, String extra, boolean bind, String extra2,
            IResponseCallBack<MsgLoginCredRes> callback) {
        callback.onResponse(new MsgLoginCredRes(uid > 0 ? LoginProxy.getInstance().signIn(uid)
                : LoginProxy.refused("no user to sign in")));
    }

    public void getAuthAccessToken(String clientId, String clientSecret, String code,
            IResponseCallBack<MsgAuthAccessTokenRes> callback) {
        if (code == null || code.isEmpty()) {
            callback.onResponse(new MsgAuthAccessTokenRes(LoginProxy.ERROR_REFUSED, "no authorisation code", null));
            return;
        }
        String openId = String.valueOf(LoginProxy.uidOf("auth:" + code));
        callback.onResponse(new MsgAuthAccessTokenRes(0, "ok",
                new MsgAuthAccessTokenRes.DataBean(openId, "token-" + openId, "union-" + openId)));
    }

    public void getAuthUserInfo(String clientId, String clientSecret, String accessToken, String openId,
            IResponseCallBack<MsgAuthGetUserInfoRes> callback) {
        callback.onResponse(new MsgAuthGetUserInfoRes(new MsgAuthGetUserInfoRes.DataBean("user" + openId, "")));
    }
}
