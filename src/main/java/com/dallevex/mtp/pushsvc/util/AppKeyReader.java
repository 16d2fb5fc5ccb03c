/*
 * Static helpers for the push setup. getAppKey and getAppId read one integer from the manifest
 * meta-data, while getProcessName and checkServiceRunning ask the system about the current process
 * and the running services. None of them keeps state; every call queries PackageManager or
 * ActivityManager again.
 */
package com.dallevex.mtp.pushsvc.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import java.util.List;

/**
 * Reads the push app key from the manifest meta-data "YYPushAppKey", and the facts about processes
 * and services that the push SDK decides on.
 */
public class AppKeyReader {

    private static final String APP_KEY_META = "YYPushAppKey";

    /**
     * The app key, 0 when the manifest gives none or no number.
     */
    public static int getAppKey(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = appInfo.metaData == null ? null : appInfo.metaData.get(APP_KEY_META);
            // The meta-data may hold a number or a string, so it goes through toString and trim
            // first: " 42 " becomes 42, while "abc" throws NumberFormatException and yields 0.
            return value == null ? 0 : Integer.parseInt(value.toString().trim());
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            PushLogger.getInstance().log("AppKeyReader.getAppKey error: " + e);
            return 0;
        }
    }

    public static int getAppId(Context context) {
        // Returns the same value as getAppKey.
        return getAppKey(context);
    }

    /**
     * The name of the process this code runs in; null when it cannot be told.
     */
    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 the name is read directly, without asking ActivityManager.
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Before API 28 the name comes from the running-process entry whose pid matches
                // this process; the list may be null.
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /**
     * The number of running services of the package with that class name: 0 when it is not
     * running.
     */
    public static int checkServiceRunning(Context context, String packageName, String serviceClassName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for the whole list rather than a capped number of entries.
        List<ActivityManager.RunningServiceInfo> services = am == null ? null : am.getRunningServices(Integer.MAX_VALUE);
        int count = 0;
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                // The package and the class name must both match exactly; packageName and
                // serviceClassName must not be null.
                if (packageName.equals(info.service.getPackageName())
                        && serviceClassName.equals(info.service.getClassName())) {
                    count++;
                }
            }
        }
        return count;
    }
}
