/*
 * Offers a model-prefix device check and a per-key throttle over a static map of last accepted
 * call times. isThrottled stores a time only for calls it lets through, so blocked calls never
 * extend the window. resetThrottle lets the next call pass.
 */
package com.dallevex.mtp.upgrade.util;

import android.os.Build;

import java.util.HashMap;

public class VivoUtils {
    private static HashMap<String, Long> lastCallTimes = new HashMap<>();

    /**
     * 判断当前设备是否为VIVO
     */
    public static boolean isVivo() {
        return Build.MODEL.toUpperCase().startsWith("VIVO");
    }

    /**
     * 节流：同一key在0.5s内的重复调用视为被节流
     * @param key 需要节流的事件key
     * @return 是否被节流
     */
    public static boolean isThrottled(String key) {
        long now = System.currentTimeMillis();
        // 距上次调用不超过0.5s则被节流，且不更新时间戳
        boolean isThrottled = lastCallTimes.containsKey(key) && now - lastCallTimes.get(key) <= 500L;
        if (!isThrottled) {
            lastCallTimes.put(key, now);
        }
        return isThrottled;
    }

    public static void resetThrottle(String key) {
        if (lastCallTimes.containsKey(key)) {
            lastCallTimes.remove(key);
        }
    }
}
