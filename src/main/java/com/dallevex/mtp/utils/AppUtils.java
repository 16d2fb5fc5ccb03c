/*
 * Reads the app's own package record and the device id through platform services, and turns each
 * failure into a neutral value. The version code falls back to 0, and the app info and the IMEI
 * fall back to empty text. Callers never see the lookup exceptions.
 */
package com.dallevex.mtp.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

/**
 * Facts about the installed app and the device that the SDK modules report.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Flags 0 asks for the basic package record only. A NameNotFoundException becomes null, which
     * every public method below checks.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /** The app as key-value pairs joined with '&', for example "pkg=a.b&ver=1.0&code=3". */
    public static String getAppInfo(Context context) {
        PackageInfo info = packageInfo(context);
        if (info == null) {
            return "";
        }
        return "pkg=" + info.packageName + "&ver=" + info.versionName + "&code=" + info.versionCode;
    }

    /** The IMEI where the platform still gives it to the app; empty otherwise. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        // The catch is broad: a missing phone permission raises a SecurityException, which is a
        // RuntimeException, and ends here as empty text.
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A device without a telephony service gives a null manager and so an empty result.
            String imei = manager == null ? null : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }
}
