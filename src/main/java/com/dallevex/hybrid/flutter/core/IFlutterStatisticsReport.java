/*
 * Declares a reporting hook for white-screen time. Its entry holds engine name, page name, URL and
 * time, rendered as text by toString or as a string-keyed map by toMap.
 */
package com.dallevex.hybrid.flutter.core;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Flutter 性能监控上报
 */
public interface IFlutterStatisticsReport {

    void reportWhiteScreen(FlutterWhiteScreenEntry entry);

    class FlutterWhiteScreenEntry {
        public String engineName;
        public String pageName;
        public double whiteScreenTime;
        public String url;

        @NonNull
        @Override
        public String toString() {
            // Locale.US keeps the decimal point a dot, so a time of 123.456 prints as 123.46,
            // followed by a newline and the URL.
            return String.format(Locale.US, "%s / %s / %.2f\n%s", engineName, pageName, whiteScreenTime, url);
        }

        public Map<String, Object> toMap() {
            Map<String, Object> result = new HashMap<>();
            result.put("engineName", engineName);
            result.put("url", url);
            result.put("pageName", pageName);
            result.put("whiteScreenTime", whiteScreenTime);
            return result;
        }
    }
}
