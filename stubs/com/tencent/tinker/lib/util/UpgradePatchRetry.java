// Stand-in for Tinker's UpgradePatchRetry (hot-fix SDK, not served).
package com.tencent.tinker.lib.util;

import android.content.Context;

public class UpgradePatchRetry {
    private static UpgradePatchRetry instance;
    private boolean retryEnable;

    public static synchronized UpgradePatchRetry getInstance(Context context) {
        if (instance == null) {
            instance = new UpgradePatchRetry();
        }
        return instance;
    }

    /** Sets whether a failed patch is retried. */
    public void setRetryEnable(boolean enable) {
        retryEnable = enable;
    }
}
