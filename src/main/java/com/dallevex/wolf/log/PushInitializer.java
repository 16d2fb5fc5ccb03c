/*
 * Connects the app to the push SDK on Android 7.0 (API 24) and above; on older versions both
 * public methods do nothing. In a qualifying process, initPush builds the SDK config, installs one
 * shared callback and then initializes the SDK. Received tokens flow through saveToken to
 * TokenSyncHelper together with the current account details. A notification click by a logged-in
 * user stores its action URL in preferences and starts the splash activity on the UI thread.
 * unregisterPush removes the callback and unbinds all tokens.
 */
package com.dallevex.wolf.log;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dallevex.mtp.push.PushBindInfo;
import com.dallevex.mtp.push.PushBuilder;
import com.dallevex.mtp.push.PushCallback;
import com.dallevex.mtp.push.PushEnum;
import com.dallevex.mtp.push.PushEntity;
import com.dallevex.mtp.push.HuyaPushHelper;
import com.dallevex.mtp.push.PushSdk;
import com.dallevex.mtp.push.TokenSyncHelper;
import com.dallevex.mtp.pushsvc.util.AppKeyReader;
import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.data.prefs.PrefsHelper;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.utils.AppUtils;
import com.dallevex.wolf.utils.ThreadUtils;
import com.dallevex.wolf.utils.UserManager;

/**
 * 推送初始化类.
 *
 */
public class PushInitializer {

    /**
     * Created once per instance on first registration and reused afterwards, so repeated
     * registration installs the same callback object.
     */
    private PushCallback pushListener;
    /**
     * 注册推送服务.
     */
    public void initPush() {
        if (isNougatOrAbove()) {
            // Registration needs both the API level and the process check; failing either leaves
            // the SDK untouched.
            if (isMainPushProcess()) {
                registerPush();
            }
        }
    }

    /**
     * 解绑退出账号.
     */
    public void unregisterPush() {
        if (isNougatOrAbove()) {
            shutdownPush();
        }
    }

    private boolean isNougatOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    private boolean isMainPushProcess() {
        Context context = WolfApplication.getContext();
        // True when the current process name equals the package name, which is the app's default
        // process, or when the helper reports push enabled for this context.
        return context.getPackageName().equals(AppKeyReader.getProcessName(context)) || HuyaPushHelper.isPushEnabled(context);
    }

    /**
     * 注册推送.
     */
    private void registerPush() {
        // The builder is handed to build before init, and the callback is set in between, so it is
        // already in place when init runs.
        PushBuilder builder = new PushBuilder();
        builder.setAppId(661);
        builder.setAppVersion(AppUtils.getAppVersion());
        builder.setDebug(AppUtils.isDebug());
        builder.setAppKey(AppUtils.getStatAppId());
        PushSdk.getInstance().build(builder);
        registerPushListener();
        PushSdk.getInstance().init(WolfApplication.getContext());
    }
    /**
     * Reads the account fields at call time, so a token registered while logged out carries
     * whatever UserManager returns then.
     */
    private PushBindInfo buildDeviceInfo() {
        PushBindInfo pushBindInfo = new PushBindInfo();
        pushBindInfo.accountToken = UserManager.getUdbToken();   // 平台token码
        pushBindInfo.accountName = UserManager.getNickName();   // 平台用户名
        pushBindInfo.uid = UserManager.getUserId();           // 平台用户id
        return pushBindInfo;
    }
    /**
     * 监听推送回调.
     */
    private void registerPushListener() {

        if (pushListener == null) {
            pushListener = new PushCallback() {
                @Override
                public void onPushReceived(PushEntity message, PushEnum pushEnum, long msgId) {
                    // 透传消息回调
                    Logger.info("onPushMessageReceived, title:" + (message != null ? message.getTitle() : ""));

                }

                @Override
                public void onTokenReceived(PushEnum pushType, byte[] token, boolean hasBind, Context context) {
                    Logger.info("PushSDK onTokenReceived");
                    Logger.info("PushSDK pushType:" + pushType);
                    // "null" is only a log placeholder for a missing or empty token; saveToken
                    // still receives the raw bytes.
                    String tokenStr = "null";
                    if (null != token && token.length > 0) {
                        tokenStr = new String(token);
                    }
                    Logger.info("PushSDK token:" + tokenStr);

                    saveToken(pushType, token);
                }

                @Override
                public void onAppBind(int resCode, String msg, Context context) {
                    Logger.debug("onAppBindRes");
                    Logger.debug("resCode:" + resCode);
                }

                @Override
                public void onAppUnbind(int resCode, String msg, Context context) {

                }

                @Override
                public void onNotificationArrived(long channelId, long msgId, PushEntity info, Context context, PushEnum pushEnum) {
                    Logger.debug("onNotificationArrived");
                }

                @Override
                public void onNotificationClicked(long channelId, long msgId, PushEntity action, Context context, PushEnum pushEnum) {
                    Logger.debug("onNotificationClicked");
                    Logger.debug("action:"+(action != null ? action : "null"));
                    handleNotificationClick(action);
                }
            };
        }

        PushSdk.getInstance().setCallback(pushListener);
    }

    private void saveToken(PushEnum pushEnum, byte[] token) {
        if (isNougatOrAbove()) {
            // A missing type or a null or empty token is dropped before syncing, e.g. a
            // zero-length array never reaches TokenSyncHelper.
            if (pushEnum == null || token == null || token.length <= 0) {
                return;
            }
            Logger.info("PushSDK saveAndSyncToken");

            TokenSyncHelper.registerToken(
                    WolfApplication.getContext(),
                    pushEnum,
                    token,
                    buildDeviceInfo());

        }
    }

    /**
     * 处理通知点击.
     * @param info 通知
     */
    private void handleNotificationClick(PushEntity info) {
        // Clicks with no entity, or with no logged-in user, are ignored: nothing is saved and no
        // activity is started.
        if (info != null && UserManager.isLoggedIn()) {
            saveNotifyUrl(info);
            ThreadUtils.getInstance().runOnUiThread(PushInitializer::resumeLifecycle);
        }
    }

    private static void resumeLifecycle() {
        ActivityLifecycle.getInstance().startSplashActivity();
    }
    private void saveNotifyUrl(PushEntity info) {
        // An empty or null action leaves any URL saved earlier under "notify_action_url"
        // unchanged.
        if (!TextUtils.isEmpty(info.getAction())) {
            PrefsHelper.putString("notify_action_url", info.getAction());
        }
    }

    private void shutdownPush() {
        // The listener field is kept, so a later initPush reinstalls the same callback.
        PushSdk.getInstance().setCallback(null);
        TokenSyncHelper.unbindAllTokens();
    }
}
