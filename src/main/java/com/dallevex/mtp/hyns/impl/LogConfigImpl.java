/*
 * Passes configuration into Hal. setConfig builds a HalConfig from the app id, guid, uid and
 * version of the given Config, and each typed setter hands its single value to Hal's settings
 * object.
 */
package com.dallevex.mtp.hyns.impl;

import com.dallevex.hal.Hal;
import com.dallevex.hal.HalConfig;
import com.dallevex.mtp.hyns.api.NSLogConfigApi;

public class LogConfigImpl implements NSLogConfigApi {
    @Deprecated
    @Override
    public void setConfig(Config config) {
        // A null config throws NullPointerException when its first getter is called.
        Hal.setConfig(new HalConfig.Builder()
                .appId(config.getAppId())
                .guid(config.getGuid())
                .uid(config.getUid())
                .version(config.getVersion())
                .build());
    }

    @Override
    public void setLongConfig(long server) {
        Hal.getSettings().setLong(server);
    }

    @Override
    public void setBoolConfig(boolean server) {
        Hal.getSettings().setBool(server);
    }

    @Override
    public void setStringConfig(String server) {
        Hal.getSettings().setString(server);
    }

    @Override
    public void setIntConfig(int server) {
        Hal.getSettings().setInt(server);
    }

    @Override
    public void setServerHost(String server) {
        Hal.getSettings().setServerHost(server);
    }


}
