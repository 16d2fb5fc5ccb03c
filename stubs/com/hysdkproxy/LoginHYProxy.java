// Stand-in for the maker's login SDK (com.huyaudbunify / com.hysdkproxy, not in the tree): a plain sign-in service that answers with a user made from the input.
// The partner app, when installed, is asked to authorise (its activity answers the app's request 100
// with an authorisation code); an authorisation code gives an access token and an open id made from
// it; a credential sign-in succeeds for any user id above 0.
package com.hysdkproxy;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.huyaudbunify.inter.IResponseCallBack;
import com.huyaudbunify.msg.response.MsgAuthAccessTokenRes;
import com.huyaudbunify.msg.response.MsgAuthGetUserInfoRes;
import com.huyaudbunify.msg.response.MsgLoginCredRes;

public class LoginHYProxy {
    /** The partner app's package, and the action of its authorisation activity. */
    private static final String PARTNER_PACKAGE = "com.duowan.kiwi";
    private static final String ACTION_AUTHORISE = PARTNER_PACKAGE + ".action.AUTHORISE";
    /** The request code whose result carries the authorisation ("auth_code", result code 1). */
    private static final int REQUEST_AUTHORISE = 100;

    private static final LoginHYProxy instance = new LoginHYProxy();

    public static LoginHYProxy getInstance() {
        return instance;
    }

    /** Hands over to the partner app to authorise, when it is installed. */
    public void openHuyaAppAuthLogin(Activity activity, String clientId) {
        try {
            activity.getPackageManager().getPackageInfo(PARTNER_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("LoginHYProxy", "the authorising app is not installed");
            return;
        }
        Intent authorise = new Intent(ACTION_AUTHORISE).setPackage(PARTNER_PACKAGE).putExtra("client_id", clientId);
        activity.runOnUiThread(() -> activity.startActivityForResult(authorise, REQUEST_AUTHORISE));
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
                new MsgAuthAccessTokenRes.DataBean(openId, "token-" + openId, unionIdOf(openId))));
    }

    public void getAuthUserInfo(String clientId, String clientSecret, String accessToken, String openId,
            IResponseCallBack<MsgAuthGetUserInfoRes> callback) {
        callback.onResponse(new MsgAuthGetUserInfoRes(new MsgAuthGetUserInfoRes.DataBean(nickNameOf(openId), "")));
    }

    /** The union id and the nickname of a partner account. */
    public static String unionIdOf(String openId) {
        return "union-" + openId;
    }

    public static String nickNameOf(String openId) {
        return "user" + openId;
    }
}
