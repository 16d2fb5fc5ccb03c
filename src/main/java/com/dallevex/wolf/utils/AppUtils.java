/*
 * Gathers app-wide identity and environment values: build flags, user-agent strings, app IDs,
 * channel and version lookups, and the shared parameter map for requests. Environment choice
 * starts at isTestBuild, flows into isProduction and isTestEnv, and from there into the env code
 * and the _test suffixes. In non-production builds, showEnvSwitchDialog flips a stored flag
 * through toggleTestEnv. It then, via ThreadUtils, kills the app's processes after a one-second
 * delay.
 */
package com.dallevex.wolf.utils;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.channel.apk.reader.ChannelUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.data.prefs.PrefsHelper;
import com.dallevex.wolf.log.Logger;

import io.flutter.view.FlutterMain;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppUtils {

    /**
     * Built lazily by getCommonParams and returned as is, so every caller shares the same map
     * instance.
     */
    private static HashMap<String, Object> paramCache;

    /**
     * Looks up a fixed package name; NameNotFoundException or a null package manager both give
     * false.
     */
    public static boolean isKiwiInstalled() {
        PackageManager packageManager = WolfApplication.getContext().getPackageManager();
        if (packageManager != null) {
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo("com.duowan.kiwi", 0);
                return packageInfo != null;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Resolves the label through its resource id; returns null when the lookup of the app's own
     * package fails.
     */
    public static String getAppName(Context context) {
        PackageManager pm = context.getPackageManager();
        String appName = null;
        try {
            String packageName = context.getPackageName();
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            appName = context.getResources().getString(info.applicationInfo.labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    public static int getEnvCode() {
        return isTestEnv() ? 121 : 122;
    }

    /**
     * Fields are joined by '&': app tag with version and build, then channel, then the Android
     * release. For example, channel "offical" and release "R" give adr_wolf&1.4.3-661&offical&R.
     */
    public static String getUserAgent() {
        return "adr_wolf&1.4.3-661&" + getChannel() + "&" + Build.VERSION.RELEASE;
    }

    public static String getShortUserAgent() {
        return "adr_wolf&1.4.3&" + getChannel();
    }

    /**
     * Falls back to the literal "offical" when the channel reader returns null or empty.
     */
    public static String getChannel() {
        String channel = ChannelUtils.getChannel(WolfApplication.getContext());
        if (TextUtils.isEmpty(channel)) {
            channel = "offical";
        }
        return channel;
    }

    /**
     * Both IDs take a _test suffix when either the build or the stored environment is a test one;
     * otherwise they are plain adr_wolf.
     */
    public static String getCrashAppId() {
        return "adr_wolf" + (isTestEnv() || isTestBuild() ? "_test" : "");
    }

    public static String getStatAppId() {
        return "adr_wolf" + (isTestEnv() || isTestBuild() ? "_test" : "");
    }

    public static String getAppId() {
        return "YOUR_APP_ID";
    }

    public static String getDefaultAppId() {
        return "YOUR_DEFAULT_APP_ID";
    }

    public static String getAppSource() {
        return "wolf&cn&2052";
    }

    /**
     * Production builds return false whatever is stored. Otherwise a stored ENV_SP_KEY flag wins,
     * and with none stored the result is false.
     */
    public static boolean isTestEnv() {
        if (isProduction()) {
            return false;
        }
        boolean testEnvSwitchIsOn;
        if (PrefsHelper.containsInFile("OTHER_PREF_NAME", "ENV_SP_KEY")) {
            testEnvSwitchIsOn = PrefsHelper.getBooleanInFile("OTHER_PREF_NAME", "ENV_SP_KEY");
        } else {
            if (isTestBuild()) {
                testEnvSwitchIsOn = false;
            } else {
                testEnvSwitchIsOn = false;
            }
        }
        return testEnvSwitchIsOn;
    }

    /**
     * Writes the negation of the stored flag into the same file and key that isTestEnv reads, so
     * the next isTestEnv call sees the new value.
     */
    public static void toggleTestEnv() {
        //切换测试环境和生产环境
        boolean testEnvSwitchIsOn = !PrefsHelper.getBooleanInFile("OTHER_PREF_NAME", "ENV_SP_KEY");
        PrefsHelper.putBooleanInFile("OTHER_PREF_NAME", "ENV_SP_KEY", testEnvSwitchIsOn);
    }

    /**
     * In production this only logs and returns. The dialog cannot be dismissed by tapping outside,
     * and the negative button leaves everything unchanged.
     */
    public static void showEnvSwitchDialog(Context context) {
        if (isProduction()) {
            Logger.error("线上版本不允许切换环境");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("切换环境");
        builder.setPositiveButton("确定", AppUtils::restartAfterEnvSwitch);
        builder.setNegativeButton("取消", null);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Toggles before scheduling, so the preference is written before the process dies. The kill
     * fires from a one-second interval on the main thread, after the toast is shown.
     */
    private static void restartAfterEnvSwitch(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppUtils.toggleTestEnv();
        ThreadUtils.getInstance().scheduleInterval(1, AppUtils::onRestartDelay);
        ToastUtils.showToast("切换成功，重启App");
    }

    /**
     * Ignores the tick count; the first tick ends the process, so the interval never ticks again.
     */
    private static void onRestartDelay(Long aLong) throws Exception {
        AppUtils.killApp();
    }

    /**
     * isTestBuild returns a constant false, so this returns true.
     */
    public static boolean isProduction() {
        return !isTestBuild();
    }

    /**
     * User agent, source, guid, app id and device name are captured on the first call only, so
     * later changes to them are not picked up. testEnv, crashappid and clientIP are rewritten on
     * every call because they can change at runtime.
     */
    public static Map<String, Object> getCommonParams() {
        if (paramCache == null) {
            paramCache = new HashMap<>();
            paramCache.put("appUA", AppUtils.getUserAgent());
            paramCache.put("appSRC", AppUtils.getAppSource());
            paramCache.put("guID", UserManager.getGuid());
            paramCache.put("deviceID", "");
            paramCache.put("appid", AppUtils.getAppId());
            paramCache.put("deviceName", DeviceInfo.getDeviceInfo());
        }
        //每次取得最新的值
        paramCache.put("testEnv", AppUtils.isTestEnv());
        paramCache.put("stasticsappid", "");
        paramCache.put("crashappid", AppUtils.getCrashAppId());
        paramCache.put("clientIP", DeviceInfo.getLocalIpAddress());
        return paramCache;
    }

    /**
     * Finishes and removes every app task, kills each other process in the running list, then
     * kills its own process. System.exit runs only if that self-kill returns.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void killApp() {
        ActivityManager activityManager = (ActivityManager) WolfApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.AppTask appTask : activityManager.getAppTasks()) {
            appTask.finishAndRemoveTask();
        }
        List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo app : list) {
            if (app.pid != Process.myPid()) {
                Process.killProcess(app.pid);
            }
        }
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    /**
     * Only test builds read it: it parses build.config.json from the Flutter assets into a Map and
     * returns its "version" entry. The result is null in other builds, when the asset can't be
     * opened, on malformed JSON, or when the key is absent.
     */
    public static String getBuildVersion() {
        String result = null;
        if (isTestBuild()) {
            // Flutter assets are stored under a prefixed path, so the lookup key is what
            // AssetManager.open needs.
            String lookKey = FlutterMain.getLookupKeyForAsset("build.config.json");
            AssetManager assetManager = WolfApplication.getContext().getAssets();
            InputStream fileInputStream = null;
            try {
                fileInputStream = assetManager.open(lookKey);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (fileInputStream != null) {
                String strConfig = FileUtils.readStream(fileInputStream);
                Gson gson = new Gson();
                Map resultMap;
                try {
                    resultMap = gson.fromJson(strConfig, Map.class);
                } catch (JsonParseException e) {
                    resultMap = null;
                }
                if (resultMap != null) {
                    result = (String) resultMap.get("version");
                }
            }
        }
        return result;
    }

    /**
     * The versionName of the installed package; null if the package manager does not know it.
     */
    public static String getVersionName() {
        Context context = WolfApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppVersion() {
        return getVersionName();
    }

    /**
     * Whether the installed app is a debuggable build.
     */
    public static boolean isDebug() {
        return (WolfApplication.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getProductName() {
        return "wolf";
    }

    public static String getProductId() {
        return "wolf";
    }

    public static String getPlatformId() {
        return "2000";
    }

    /**
     * Constant false; isProduction, isTestEnv, getBuildVersion and the _test suffixes all branch
     * on it.
     */
    public static boolean isTestBuild() {
        return false;
    }
}
