// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk, not served): a plain stand-in; no Meizu push service is on this device.
package com.meizu.cloud.pushsdk.platform.message;

public class BasicPushStatus {
    private String code;
    private String message;

    /**
     * Code and message are always null here.
     */
    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
