// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk, not served): a plain stand-in; no Meizu push service is on this device.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {
    public static void enableCacheRequest(Context context, boolean enabled) {
    }

    /**
     * Does nothing here, unlike the SDK, which registers with the push service.
     */
    public static void register(Context context, String appId, String appKey) {
    }
}
