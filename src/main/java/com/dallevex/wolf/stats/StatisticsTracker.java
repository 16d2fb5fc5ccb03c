/*
 * Single entry point for analytics events: every tracking method checks the event id, reports
 * through StatisticsSdk and logs the event under the "Statistics" tag. The single-property methods
 * validate their input, wrap it in a one-entry map and hand it to trackProperties.
 */
package com.dallevex.wolf.stats;

import android.text.TextUtils;

import com.dallevex.statistics.StatisticsSdk;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.utils.MapFormatter;
import com.dallevex.wolf.utils.MapUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计上报统一管控类.
 *
 */

public class StatisticsTracker {

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and the
     * JVM's class initialization makes that creation happen once across threads.
     */
    private static class InstanceHolder {
        private static final StatisticsTracker instance = new StatisticsTracker();
    }

    // 为了提供线程安全的单例
    public static StatisticsTracker getInstance() {
        return InstanceHolder.instance;
    }

    private StatisticsTracker() {
    }

    /**
     * 分析事件，属性设置为String类型.
     * @param eventId 事件ID
     * @param eventKey key
     * @param eventValue value
     */
    public void trackProperty(String eventId, String eventKey, String eventValue) {
        // Any empty argument drops the event silently, e.g. trackProperty("x", "k", "") reports
        // nothing.
        if (TextUtils.isEmpty(eventId) || TextUtils.isEmpty(eventKey) || TextUtils.isEmpty(eventValue)) {
            return;
        }
        Map<String, String> eventValueMap = new HashMap<>();
        eventValueMap.put(eventKey, eventValue);
        trackProperties(eventId, eventValueMap);
    }

    /**
     * 分析事件，属性设置为number类型.
     * @param eventId 事件ID
     * @param eventKey key
     * @param eventValue value
     */
    public void trackNumericProperty(String eventId, String eventKey, long eventValue) {
        if (TextUtils.isEmpty(eventId) || TextUtils.isEmpty(eventKey)) {
            return;
        }
        Map<String, String> eventValueMap = new HashMap<>();
        // The long is sent as its decimal string, e.g. 42 becomes "42"; zero is reported like any
        // other value.
        eventValueMap.put(eventKey, String.valueOf(eventValue));
        trackProperties(eventId, eventValueMap);
    }

    /**
     * 分析事件，支持传入多个属性.
     * @param eventId 事件ID
     * @param eventValueMap key-value
     */
    public void trackProperties(String eventId, Map<String, String> eventValueMap) {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        // A null or empty map is reported as a plain event, the same call trackEvent makes;
        // otherwise the map goes out as properties.
        if (MapUtils.isEmpty(eventValueMap)) {
            StatisticsSdk.reportEvent(eventId, "", 0L, null);
        } else {
            StatisticsSdk.reportEventProps(eventId, "", eventValueMap, null);
        }
        Logger.logWithTag("Statistics", "[埋点]: id=" + eventId + ", prop={" + MapFormatter.joinSortedParams(eventValueMap) + "}");
    }

    /**
     * 分析事件，事件本身所携带的信息.
     * @param eventId 事件ID
     */
    public void trackEvent(String eventId) {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        StatisticsSdk.reportEvent(eventId, "", 0L, null);
        Logger.logWithTag("Statistics", "[埋点]: id=" + eventId);
    }
}
