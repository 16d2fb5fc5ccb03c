/*
 * Holds a list of timeout values for each phase, keyed by the phase number as a String, plus text
 * for each phase number.
 */
package com.dallevex.wolf.entity;

import java.util.List;
import java.util.Map;

public class GameConfig {

    public Map<String, List<Integer>> timeouts;

    public Map<Integer, String> phaseText;

    @Override
    public String toString() {
        return "GameSetting{" +
                "timeouts=" + timeouts +
                '}';
    }
}
