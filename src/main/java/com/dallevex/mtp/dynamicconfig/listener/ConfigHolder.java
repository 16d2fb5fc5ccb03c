package com.dallevex.mtp.dynamicconfig.listener;

/**
 * A keyed config item.
 */
public interface ConfigHolder {
    /**
     * Key under which the value returned by getConfig is held.
     */
    String getKey();

    ConfigValue getConfig();
}
