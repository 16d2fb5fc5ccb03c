/*
 * Sets up the hot-patch framework in whichever process the app is starting in, and each kind of
 * process gets a different amount of setup. In the main process it initializes the framework and
 * registers a Volley-based data loader. It then fills a config builder with a readiness and result
 * callback, a patch directory, and device, user, channel and user-agent values. It applies the
 * config with initWith before startHotFixService queries for patches. The patch process only
 * initializes, and the cloud patch process initializes and registers the loader.
 */
package com.dallevex.wolf.log;

import com.dallevex.mtp.hyhotfix.basic.HotFixConfig;
import com.dallevex.mtp.hyhotfix.basic.HotFixConfigBuilder;
import com.dallevex.mtp.hyhotfix.core.ProcessUtils;
import com.dallevex.mtp.hyns.volley.VolleyDataLoader;
import com.dallevex.mtp.utils.VersionParser;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.utils.AppUtils;
import com.dallevex.wolf.utils.UserManager;
import com.tencent.tinker.entry.ApplicationLike;

import android.content.Context;

import java.io.File;

/**
 * 热修复初始化.
 *
 */
public class HotfixInitializer {

    /**
     * The three process checks are separate ifs, not else-ifs, so every block whose check matches
     * runs.
     */
    public static void applyHotfix(ApplicationLike appLike) {
        if (ProcessUtils.isMainProcess(appLike.getApplication())) {
            HotFixConfig.initHotFix(appLike);
            // 注册网络请求依赖
            HotFixConfig.registerServices(new VolleyDataLoader());

            String channel = VersionParser.getChannel(appLike.getApplication());
            String userAgent = AppUtils.getUserAgent();
            HotFixConfigBuilder builder = new HotFixConfigBuilder();
            // isReady lets patches be handled only while the app is in the background.
            // onStateChanged treats state 0 as a successful install and any other value as a
            // failure, and only logs either way. The patch directory is the base dir plus
            // "/hotfix", e.g. <external files dir>/hotfix.
            builder.setCallback(new HotFixConfig.HotFixCallback() {
                @Override
                public boolean isReady() {
                    // 应用在后台时才处理补丁
                    return ActivityLifecycle.getInstance().isInBackground();
                }

                @Override
                public void onStateChanged(int state) {
                    Logger.info("hotfix onPatchResult:" + state);
                    if (state == 0) { //补丁安装成功
                        Logger.info("hotfix 补丁安装成功");
                    } else {
                        Logger.info("hotfix 补丁安装失败");
                    }
                }
            }).setPatchDir(getHotfixBaseDir(appLike.getApplication())
                    .getAbsolutePath() + File.separator + "hotfix")
                    .setEnabled(AppUtils.isTestBuild())
                    .setTestServer(AppUtils.isTestBuild())
                    .setPlatform(com.dallevex.mtp.deviceid.DeviceIdManager.getInstance().getDeviceId())
                    .setPatchTime(UserManager.getUserId())
                    .setUserId(UserManager.getNickName())
                    .setUserAgent(userAgent)
                    .setBaseUserAgent("adr_" + AppUtils.getVersionName())
                    .setChannel(channel);

            // 热修复初始化
            HotFixConfig.initWith(builder);
            // 请求更新接口查询补丁包
            HotFixConfig.startHotFixService();
            Logger.info("hotfix startCloudQuery");
        }

        if (ProcessUtils.isPatchProcess(appLike.getApplication())) {
            HotFixConfig.initHotFix(appLike);
        }

        if (ProcessUtils.isCloudPatchProcess(appLike.getApplication())) {
            HotFixConfig.initHotFix(appLike);
            HotFixConfig.registerServices(new VolleyDataLoader());
        }
    }

    /**
     * Prefers the app-specific external files directory and falls back to internal storage when
     * getExternalFilesDir returns null, as it does when shared storage is unavailable, so the
     * patch path is never built from null.
     */
    private static File getHotfixBaseDir(Context context) {
        File dir = context.getExternalFilesDir("");
        return dir != null ? dir : context.getFilesDir();
    }
}
