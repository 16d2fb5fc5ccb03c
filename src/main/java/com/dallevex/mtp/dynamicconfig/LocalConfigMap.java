package com.dallevex.mtp.dynamicconfig;

import android.content.SharedPreferences;

import com.dallevex.mtp.dynamicconfig.listener.ConfigGroup;

import java.util.Map;

/**
 * LocalConfigMap 是一个继承 BaseConfigMap 并实现 ConfigGroup 接口的配置映射类。
 */
public class LocalConfigMap extends BaseConfigMap implements ConfigGroup {

    private String source = null;

    /**
     * 构造函数，初始化本地配置映射类。
     *
     * @param map   配置键值对。
     * @param prefs 对应的 SharedPreferences 实例。
     */
    public LocalConfigMap(Map<String, String> map, SharedPreferences prefs) {
        super(map, prefs);
    }

}
