// Stand-in for the vivo push SDK (com.vivo.push, not served): a plain stand-in; push is not supported on this device.
package com.vivo.push.model;

import java.util.HashMap;
import java.util.Map;

public class UPSNotificationMessage {
    private final Map<String, String> params = new HashMap<>();

    public Map<String, String> getParams() {
        // Always an empty map in this stub, unlike the SDK's message, which carries the push's
        // custom parameters.
        return params;
    }
}
