package com.dallevex.mtp.deviceid.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * android id provider
 */
public class AndroidIdProvider {

    private static String androidId;

    /**
     * Get android id, read once from the secure settings and cached.
     *
     * @param context context
     * @return the android id, or null if it could not be read
     */
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public static String getAndroidId(Context context) {
        // The value is cached in a static field after the first non-null read. A null result is
        // retried on the next call.
        try {
            if (androidId != null) {
                return androidId;
            }

            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
        }

        return androidId;
    }

}
