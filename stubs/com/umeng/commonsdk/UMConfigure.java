// Stand-in for the Umeng push SDK (com.umeng, not served): a plain stand-in; no Umeng server is reached, so registration fails.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    private static String appKey;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
