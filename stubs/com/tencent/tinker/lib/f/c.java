// Stand-in for Tinker's UpgradePatchRetry (hot-fix SDK, not served; the callers use its shrunk name).
package com.tencent.tinker.lib.f;

import android.content.Context;

public class c {
    private static c instance;
    private boolean retryEnable;

    public static synchronized c a(Context context) {
        if (instance == null) {
            instance = new c();
        }
        return instance;
    }

    /** Sets whether a failed patch is retried. */
    public void a(boolean enable) {
        retryEnable = enable;
    }
}
