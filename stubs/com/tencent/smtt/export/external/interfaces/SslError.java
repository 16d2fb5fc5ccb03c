// Stand-in for the X5 WebView SDK (com.tencent.smtt, not served): runs on Android's own WebView.
package com.tencent.smtt.export.external.interfaces;

/** An SSL error met while loading. */
public interface SslError {
    int getPrimaryError();

    String getUrl();
}
