// Stand-in for the X5 WebView SDK (com.tencent.smtt, not served): runs on Android's own WebView.
package com.tencent.smtt.sdk;

/** Cache modes, with the values of android.webkit.WebSettings. */
public class WebSettings {
    public static final int LOAD_DEFAULT = android.webkit.WebSettings.LOAD_DEFAULT;
    public static final int LOAD_NO_CACHE = android.webkit.WebSettings.LOAD_NO_CACHE;
}
