// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, not served): a plain stand-in; the MIUI push service is not on this device, so nothing is received.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    /**
     * Does nothing in this stub, so no registration result ever arrives.
     */
    public static void registerPush(Context context, String appId, String appKey) {
    }
}
