/*
 * Reads Settings.Secure.ANDROID_ID through the given context's content resolver and returns it as
 * the device id.
 */
package com.dallevex.sdk.live.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Device identity for the signal client; the platform no longer hands out the IMEI, so the
 * Android id stands for it.
 */
public class DeviceUtils {
    public static String getImei(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing id becomes the empty string, so callers never get null.
        return id == null ? "" : id;
    }
}
