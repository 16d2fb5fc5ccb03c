// Stand-in for the X5 WebView SDK (com.tencent.smtt, not served): runs on Android's own WebView.
package com.tencent.smtt.export.external.interfaces;

/** Goes on with or stops a load that met an SSL error. */
public interface SslErrorHandler {
    void proceed();

    void cancel();
}
