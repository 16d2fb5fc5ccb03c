// Stand-in for the X5 WebView SDK (com.tencent.smtt, not served): runs on Android's own WebView.
package com.tencent.smtt.sdk;

import android.content.Context;

public class CookieSyncManager {
    private static final CookieSyncManager instance = new CookieSyncManager();

    /** Cookies are kept by android.webkit.CookieManager, which needs no sync manager. */
    public static CookieSyncManager createInstance(Context context) {
        return instance;
    }
}
