// Stand-in for the X5 WebView SDK (com.tencent.smtt, not served): runs on Android's own WebView.
package com.tencent.smtt.export.external.interfaces;

/** The answer to a JavaScript dialog. */
public interface JsResult {
    void confirm();

    void cancel();
}
