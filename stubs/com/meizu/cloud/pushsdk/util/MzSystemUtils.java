// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk, not served): a plain stand-in; no Meizu push service is on this device.
package com.meizu.cloud.pushsdk.util;

import android.content.Context;

public class MzSystemUtils {
    /** Whether the Meizu push service can be used here: never. */
    public static boolean isMeizu(Context context) {
        return false;
    }
}
