/*
 * Shared helpers for the social platform handlers: a null-or-empty string test, logging under the
 * "SocialSDK" tag through AppRuntime.logger, timestamp-suffixed transaction ids, an
 * installed-package check, and parsing of an OAuth token JSON reply. parseTokenResult connects a
 * raw HTTP body to an OnLoginListener and always reports exactly one outcome, either success or
 * error.
 */
package com.brisaria.social.platform;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.dallevex.mtp.runtime.AppRuntime;
import com.brisaria.social.SocialSdk;
import com.brisaria.social.login.listener.OnLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
    public static void logDebug(String msg) {
        // Debug messages are emitted only while SocialSdk debug mode is on, and they go out at
        // error level rather than debug level.
        if(SocialSdk.getDebugMode()){
            AppRuntime.logger.error("SocialSDK",msg);
        }
    }

    public static void logInfo(String msg) {
        AppRuntime.logger.info("SocialSDK",msg);
    }


    public static void logError(String msg) {
        AppRuntime.logger.error("SocialSDK",msg);
    }
    /**
     * The transaction id is the prefix followed by epoch milliseconds, e.g. "neo_wx_auth" at 12345
     * ms gives "neo_wx_auth12345". A null prefix yields only the digits.
     */
    public static String appendTimestamp(String transaction) {
        if(transaction == null) {
            return String.valueOf(System.currentTimeMillis());
        }

        return transaction + System.currentTimeMillis();
    }

    /**
     * openid, access_token, refresh_token and scope are required, so a missing key throws
     * JSONException and is reported as RUNTIME_ERROE with the platform name prefixed. unionid is
     * optional and falls back to "". loginListener must be non-null.
     */
    public static void parseTokenResult(String content,OnLoginListener loginListener,String platform) {
        try {
            JSONObject object = new JSONObject(content);
            String openid = object.getString("openid");
            String accessToken = object.getString("access_token");
            String refreshToken = object.getString("refresh_token");
            String scope = object.getString("scope");
            String unionId = "";
            try {
                unionId = object.getString("unionid");
            }catch (Exception e) {
                // 有时候可能取不到，不影响流程
                e.printStackTrace();
            }

            // 令牌不写入日志
            SocialUtils.logDebug("get token result:\n" +
                            "openid:" + openid +
                            "|access_token:***" +
                            "|refresh_token:***" +
                            "|scope:" + scope +
                            "|unionid:" + unionId);

            loginListener.onLoginSuccess(accessToken, openid, unionId, refreshToken, "");
        } catch (JSONException e) {
            SocialUtils.logDebug("token parser error");
            e.printStackTrace();
            loginListener.onLoginError(OnLoginListener.LoginErrorType.RUNTIME_ERROE, platform + ": parar token result error");
        }
    }

    /**
     * getPackageInfo throws for a package that is absent, and any exception here is swallowed, so
     * every failure reads as not installed.
     */
    public static boolean isPackageInstalled(Activity activity,String pkgName) {
        boolean isInstalled = false;
        try {
            PackageManager packageManager = activity.getPackageManager();
            isInstalled = packageManager != null && packageManager.getPackageInfo(pkgName, 0) != null;
        } catch (Exception e) {
        }
        return isInstalled;
    }
}
