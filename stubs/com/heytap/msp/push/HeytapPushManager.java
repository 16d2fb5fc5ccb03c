// Stand-in for the OPPO/HeyTap push SDK (com.heytap.msp.push, not served): a plain stand-in; the HeyTap push service is not on this device.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    /** Response code given when the push service is missing. */
    public static final int SERVICE_MISSING = -1;
    private static ICallBackResultService callback;

    /**
     * Does nothing here; the HeyTap SDK sets itself up in init.
     */
    public static void init(Context context, boolean debug) {
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService resultService) {
        callback = resultService;
        // Answers at once with -1 and no id; HeyTap replies later, giving an id on success.
        resultService.onRegister(SERVICE_MISSING, null);
    }

    /** Asks for the registration id again; the callback is told it cannot be had. */
    public static void getRegister() {
        if (callback != null) {
            callback.onRegister(SERVICE_MISSING, null);
        }
    }
}
