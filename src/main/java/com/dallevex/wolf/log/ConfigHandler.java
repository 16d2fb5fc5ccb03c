/*
 * Gives the dynamic config module the identity behind each config request. The one object is both
 * the holder and the value, and every getter reads the device id, app or signed-in user from its
 * manager on each call, so nothing is cached here.
 */
package com.dallevex.wolf.log;

import com.dallevex.mtp.deviceid.DeviceIdManager;
import com.dallevex.mtp.dynamicconfig.listener.ConfigHolder;
import com.dallevex.mtp.dynamicconfig.listener.ConfigValue;
import com.dallevex.wolf.utils.AppUtils;
import com.dallevex.wolf.utils.UserManager;

/**
 * What the dynamic config asks with: the device id as its key, and the current user and app.
 * Each value is read when the config is requested.
 */
public class ConfigHandler implements ConfigHolder, ConfigValue {

    @Override
    public String getKey() {
        return DeviceIdManager.getInstance().getDeviceId();
    }

    @Override
    public ConfigValue getConfig() {
        // Returning this makes the holder and the value the same object, so every config request
        // sees the same live reads.
        return this;
    }

    @Override
    public String getAppId() {
        return AppUtils.getAppId();
    }

    @Override
    public int getTokenType() {
        return UserManager.getTokenType();
    }

    @Override
    public long getUid() {
        return UserManager.getUserId();
    }

    @Override
    public String getGuid() {
        return UserManager.getGuid();
    }

    @Override
    public String getToken() {
        return UserManager.getUdbToken();
    }

    @Override
    public String getUserAgent() {
        return AppUtils.getUserAgent();
    }
}
