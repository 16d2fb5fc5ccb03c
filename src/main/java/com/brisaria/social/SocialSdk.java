/*
 * Holds the process-wide QQ, WeChat and Weibo API objects and sets them up from the credentials
 * kept in ShareConfig. initialize copies every credential into ShareConfig and then runs initSdks,
 * which reads them back, so the copy has to happen first. ensureInitialized reruns setup only
 * while the last attempt left the flag false. The public static API fields are what the platform
 * classes call into, such as tencentApi in QqPlatform, and each stays null until setup reaches it.
 * The install checks ask SocialUtils about the client package names.
 */
package com.brisaria.social;

import android.app.Activity;
import android.content.Context;

import com.dallevex.mtp.runtime.AppRuntime;
import com.brisaria.social.platform.ShareConfig;
import com.brisaria.social.platform.SocialUtils;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

/**
 * SocialSDK sdk启动
 */
public class SocialSdk {

    /**
     * Created by initWeChat during initSdks and replaced on every later run; it is null before the
     * first run.
     */
    public static IWXAPI wxApi = null;
    public static Tencent tencentApi = null;
    public static IWBAPI weiboApi = null;
    /**
     * Set true at the start of initSdks and set back to false by any caught failure, so it reads
     * true only after a run in which nothing threw.
     */
    private static boolean initialized = false;

    /**
     * 初始化sdk
     *
     * @param context        上下文
     * @param qqAppId        qq appId
     * @param qqAppSecret    qq appSecret
     * @param wxAppId        微信 appId
     * @param wxAppSecret    微信 appSecret
     * @param wbAppKey       微博 appKey
     * @param wbAppSecret    微博 appSecret
     * @param wbRedirectUrl  微博 回调url
     * @param weiboScope     微博 授权范围
     */
    public static void initialize(Context context, String qqAppId, String qqAppSecret,
                                  String wxAppId, String wxAppSecret,
                                  String wbAppKey, String wbAppSecret, String wbRedirectUrl, String weiboScope) {
        ShareConfig.qqAppId = qqAppId;
        ShareConfig.qqAppSecret = qqAppSecret;
        ShareConfig.wxAppId = wxAppId;
        ShareConfig.wxAppSecret = wxAppSecret;
        ShareConfig.weiboAppKey = wbAppKey;
        ShareConfig.weiboAppSecret = wbAppSecret;
        ShareConfig.weiboRedirectUrl = wbRedirectUrl;
        ShareConfig.weiboScope = weiboScope;

        // Runs even when setup has already succeeded, so calling initialize again rebuilds the API
        // objects with the new credentials.
        initSdks(context);
    }

    private static boolean debugMode = false;

    /**
     * Returns whether setup succeeded. A failed earlier attempt is retried here with the
     * ShareConfig values already stored, and a successful one is not repeated.
     */
    public static boolean ensureInitialized(Context context) {
        if (!initialized) {
            initSdks(context);
        }
        return initialized;
    }

    protected static void initSdks(Context context) {
        try {
            // The flag is raised before any work so the catch blocks only need to lower it. A
            // throwable from WeChat setup jumps straight to the outer catch, which skips Weibo and
            // QQ setup.
            initialized = true;
            // 初始化微信
            initWeChat(context, ShareConfig.wxAppId, ShareConfig.wxAppSecret);
            // 初始化微博
            String wb_uri = ShareConfig.weiboRedirectUrl;
            String wb_key = ShareConfig.weiboAppKey;
            // Weibo failures are caught here, so QQ setup still runs after them, but the flag ends
            // up false.
            try {
                com.sina.weibo.sdk.auth.AuthInfo authInfo = new com.sina.weibo.sdk.auth.AuthInfo(context, wb_key, wb_uri, "");
                weiboApi = WBAPIFactory.createWBAPI(context);
                weiboApi.registerApp(context, authInfo);
            } catch (Throwable e) {
                AppRuntime.logger.error("SocialSDK","weibo init error:" + e.getMessage());
                initialized = false;
            }

            try {
                tencentApi = Tencent.createInstance(ShareConfig.qqAppId, context.getApplicationContext());
            } catch (Throwable e) {
                tencentApi = Tencent.createInstance(ShareConfig.qqAppId, context.getApplicationContext());
            }

        } catch (Throwable e) {
            AppRuntime.logger.error("SocialSDK","qq init error:" + e.getMessage());
            initialized = false;
        }
    }

    private static void initWeChat(Context context, String wxAppId, String wxAppSecret) {
        wxApi = WXAPIFactory.createWXAPI(context, wxAppId, true);
        wxApi.registerApp(wxAppId);
    }

    public static void setDebugMode(boolean debugMode) {
        SocialSdk.debugMode = debugMode;
    }

    public static boolean getDebugMode() {
        return debugMode;
    }

    public static boolean isQqInstalled(Activity activity) {
        return SocialUtils.isPackageInstalled(activity, "com.tencent.mobileqq");
    }

    public static boolean isWeChatInstalled(Activity activity) {
        return SocialUtils.isPackageInstalled(activity, "com.tencent.mm");
    }

    public static boolean isWeiboInstalled(Activity activity) {
        return SocialUtils.isPackageInstalled(activity, "com.sina.weibo");
    }
}
