/*
 * Splits a deep link Uri into its host, its path and a parameter map built by FlutterUriHelper; a
 * null Uri leaves all three null.
 */
package com.dallevex.wolf.event;

import android.net.Uri;

import com.dallevex.hybrid.flutter.utils.FlutterUriHelper;

import java.util.Map;

public class DeepLinkEvent {

    private String host;
    private String path;
    private Uri uri;
    private Map<String, Object> params;

    public DeepLinkEvent(Uri uri) {
        this.uri = uri;

        if (uri != null) {
            this.host = uri.getHost();
            this.path = uri.getPath();
            this.params = FlutterUriHelper.toMapFromUri(uri);
        }
    }

    public String getHost() {
        return host;
    }

    public Map<String, Object> getParams() {
        return params;
    }

}
