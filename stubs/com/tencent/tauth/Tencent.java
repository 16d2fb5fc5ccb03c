// Stand-in for the QQ open SDK (com.tencent.tauth, not served): a sign-in and share service that answers as if QQ is not installed.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    /** Error code given when QQ is not installed. */
    public static final int ERROR_QQ_NOT_INSTALLED = -6;
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isSessionValid() {
        return false;
    }

    /** Returns -1: the sign-in could not start. */
    public int login(Activity activity, String scope, IUiListener listener) {
        // Fails at once through the listener, where the real SDK opens QQ's sign-in screen and
        // reports through onActivityResultData.
        listener.onError(notInstalled());
        return -1;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(notInstalled());
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(notInstalled());
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(notInstalled());
    }

    /** No session is ever held, so there is no token, openid or expiry. */
    public String getAccessToken() {
        return null;
    }

    public String getOpenId() {
        return null;
    }

    public long getExpiresIn() {
        return 0;
    }

    /** No QQ activity was started, so no result is for it. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    private static UiError notInstalled() {
        return new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null);
    }
}
