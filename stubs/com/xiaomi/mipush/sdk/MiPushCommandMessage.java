// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, not served): a plain stand-in; the MIUI push service is not on this device, so nothing is received.
package com.xiaomi.mipush.sdk;

import java.util.List;

/**
 * Nothing ever sets these fields in this stub, so every getter answers null or 0.
 */
public class MiPushCommandMessage {
    private String command;
    private long resultCode;
    private List<String> commandArguments;
    private String reason;

    public String getCommand() {
        return command;
    }

    public long getResultCode() {
        return resultCode;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public String getReason() {
        return reason;
    }
}
