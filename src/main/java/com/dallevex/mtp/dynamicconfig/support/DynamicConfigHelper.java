/*
 * Shared static utilities for dynamic config. They find the Application by reflection when the
 * class loads, check for parameter files in the external cache directory, read and cache the
 * package version code and name, convert objects to JSON with Gson, check connectivity and parse
 * three-part version strings. Failures are caught and turned into defaults instead of being
 * thrown: null, 1, the empty string or false.
 */
package com.dallevex.mtp.dynamicconfig.support;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dallevex.mtp.dynamicconfig.ConfigVersion;
import com.dallevex.mtp.runtime.AppRuntime;

import java.io.File;
import java.lang.reflect.Method;

/**
 * Static helpers: application lookup, package version info, JSON and network state.
 */
public class DynamicConfigHelper {

    public static volatile boolean enabled = false; // 是否启用动态参数
    /**
     * Resolved once during class initialization. It holds null when either reflective step fails.
     */
    private static final Application application = initApplication();
    private static final Gson gson = new Gson();

    public static Application getApplication() {
        return application;
    }

    public static boolean hasParamsFile(String group) {
        if (group == null) {
            // File names come from the group. A null group checks "params.config", and a group
            // such as "live" checks "live-params.config".
            return new File(getApplication().getExternalCacheDir(), "params.config").exists();
        } else {
            return new File(getApplication().getExternalCacheDir(), group + "-params.config").exists();
        }
    }

    // Obtains the current ActivityThread through reflection.
    private static Object getActivityThread() {
        Object act = null;
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method activityThreadMethod = activityThreadClass.getMethod("currentActivityThread");
            activityThreadMethod.setAccessible(true);
            act = activityThreadMethod.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            AppRuntime.logger.error("DynamicConfigManager", "reflect getActivityThread fail " + e.getMessage());
        }
        return act;
    }

    private static Application initApplication() {
        try {
            // If getActivityThread returned null, the getClass call below throws a
            // NullPointerException. The catch turns this into a null Application.
            Object activityThread = getActivityThread();
            Method app = activityThread.getClass().getMethod("getApplication");
            app.setAccessible(true);
            return (Application) app.invoke(activityThread);
        } catch (Exception e) {
            e.printStackTrace();
            AppRuntime.logger.error("DynamicConfigManager", "reflect getApp fail " + e.getMessage());
        }
        return null;
    }

    private static int cachedVersionCode = -1;

    public static int getVersionCode(Context context) {
        // -1 means not yet cached. On failure the method returns 1 and leaves the cache at -1, so
        // the next call tries the package lookup again.
        if (cachedVersionCode != -1) return cachedVersionCode;
        int ret = 1;
        String packageName = context.getPackageName();
        try {
            ret = cachedVersionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    private static String cachedVersionName;

    public static String getVersionName(Context context) {
        // Only a non-empty name counts as cached. A null or empty versionName is returned as it is
        // and looked up again on the next call.
        if (!TextUtils.isEmpty(cachedVersionName)) {
            return cachedVersionName;
        }
        try {
            String packageName = context.getPackageName();
            cachedVersionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return cachedVersionName;
    }


    public static String toJson(Object src) {
        return gson.toJson(src);
    }

    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            // Reports true only when an active network exists and is both available and connected.
            // Any exception, such as a missing service, results in false.
            return (info != null && info.isAvailable() && info.isConnected());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Parse a version string of three dot-separated numbers.
     *
     * @param input should match the regular expression {@code \d+\.\d+\.\d+}
     * @return <code>null</code>, if failed to parse
     */
    public static ConfigVersion parseVersion(final String input) {
        try {
            // Requires three runs of digits separated by dots, so "1.2" or "1.2.3-beta" return
            // null. A null input throws, and the catch turns that into null.
            if (input.matches("\\d{1,}\\.\\d{1,}\\.\\d{1,}")) {
                ConfigVersion version = new ConfigVersion();
                // Trace for "1.12.3": the first dot is at 1, so major is 1. left becomes 2, the
                // next dot is at 4, so minor is 12, and patch is 3.
                int left, right = input.indexOf(".");
                version.major = Integer.valueOf(input.substring(0, right));
                left = right + 1;
                right = input.indexOf(".", left);
                version.minor = Integer.valueOf(input.substring(left, right));
                // A part too large for an int, such as "99999999999.0.0", passes the regex but
                // throws NumberFormatException here, which is caught and yields null.
                version.patch = Integer.valueOf(input.substring(right + 1));
                return version;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String joinKey(String rawKey, String postfix) {
        // A null postfix returns rawKey unchanged. Otherwise the parts are joined with a hyphen,
        // for example "theme" and "dark" give "theme-dark".
        return postfix == null ? rawKey : rawKey + "-" + postfix;
    }
}
