// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, not served): a plain stand-in; the MIUI push service is not on this device, so nothing is received.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private String content;

    /**
     * Always null in this stub, since nothing sets it.
     */
    public String getContent() {
        return content;
    }
}
