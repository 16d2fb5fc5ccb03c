/*
 * Holds a map from string keys to lists of integer time limits; toString prints the map.
 */
package com.dallevex.wolf.entity;

import java.util.List;
import java.util.Map;

/**
 * 操作时间限制
 */
public class GameSettingTimeout {

    public Map<String, List<Integer>> timeouts;

    @Override
    public String toString() {
        return "GameSetting{" +
                "timeouts=" + timeouts +
                '}';
    }
}
