// Stand-in for the vivo push SDK (com.vivo.push, not served): a plain stand-in; push is not supported on this device.
package com.vivo.push;

import android.content.Context;

public class PushClient {
    /** State given when push is not supported. */
    public static final int NOT_SUPPORTED = 10001;
    private static PushClient instance;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public boolean isSupport() {
        return false;
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        listener.onStateChanged(NOT_SUPPORTED);
    }

    public String getRegId() {
        return null;
    }
}
