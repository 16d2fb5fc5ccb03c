// Stand-in for the X5 WebView SDK (com.tencent.smtt, not served): runs on Android's own WebView.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

/** A request the page makes. */
public interface WebResourceRequest {
    Uri getUrl();
}
