package com.dallevex.mtp.dynamicconfig.listener;

import java.util.Map;

/**
 * Listens to parameters changing event.
 */
public interface ConfigListener {
    /**
     * @param config changed config
     * @param group  group name
     */
    void onMapChanged(Map<String, String> config, String group);

    /**
     * Gives the map as it was before removal, since no new map exists.
     */
    void onMapRemoved(Map<String, String> oldConfig, String group);

    /**
     * @param param parameter's name
     * @param group group name
     */
    void onConfigChanged(String param, String group);
}
