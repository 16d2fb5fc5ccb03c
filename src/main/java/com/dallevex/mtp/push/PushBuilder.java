/*
 * Collects push settings through chained setters; PushSdk.build reads these package-private fields
 * directly, and only once.
 */
package com.dallevex.mtp.push;

public class PushBuilder {

    String appKey;
    String reserved = null;
    int appId = 0;
    boolean enabled = false;
    /**
     * No setter in this class, so PushSdk.build copies these defaults: a null key and OPEN.
     */
    String umengAppKey = null;
    HuyaPushConstants.UmSwitch umSwitch = HuyaPushConstants.UmSwitch.OPEN;
    String appVersion;
    boolean debug = false;

    /**
     * PushSdk.build converts this to text; left unset, it becomes "0".
     */
    public PushBuilder setAppId(int appId) {
        this.appId = appId;
        return this;
    }

    public PushBuilder setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public PushBuilder setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public PushBuilder setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public PushBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

}
