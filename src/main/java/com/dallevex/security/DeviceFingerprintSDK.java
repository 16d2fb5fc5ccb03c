/*
 * Computes the SDID once per process and caches it in the shared instance. It is the MD5 of the
 * Android id, manufacturer, model and build fingerprint, joined with "|".
 */
package com.dallevex.security;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.dallevex.mtp.runtime.AppRuntime;

import java.security.MessageDigest;

/**
 * The device fingerprint: an id (SDID) made from what identifies this device, the same on every
 * start.
 */
public class DeviceFingerprintSDK {

    private static final DeviceFingerprintSDK INSTANCE = new DeviceFingerprintSDK();

    private String sdid;

    public static DeviceFingerprintSDK getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so that concurrent first calls compute the value only once. Later calls return
     * the cached string.
     */
    public synchronized String getSDID() {
        if (sdid == null) {
            Context context = AppRuntime.getContext();
            // Without an app context the Android id part is empty, so the SDID is built from the
            // build values alone.
            String androidId = context == null ? ""
                    : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            sdid = md5(androidId + "|" + Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.FINGERPRINT);
        }
        return sdid;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            // Each digest byte becomes two lowercase hex digits; for example, -1 gives "ff" and 10
            // gives "0a". The result is therefore 32 characters.
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // On failure this returns the empty string, which getSDID caches for the process
            // because it is non-null.
            return "";
        }
    }
}
