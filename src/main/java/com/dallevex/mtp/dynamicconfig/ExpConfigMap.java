/*
 * Config snapshot typed as a ConfigBundle; DynamicConfigManager stores each received mpConfig map
 * as one.
 */
package com.dallevex.mtp.dynamicconfig;

import android.content.SharedPreferences;

import com.dallevex.mtp.dynamicconfig.listener.ConfigBundle;

import java.util.Map;

public class ExpConfigMap extends BaseConfigMap implements ConfigBundle {

    public ExpConfigMap(Map<String, String> map, SharedPreferences prefs) {
        super(map, prefs);
    }
}
