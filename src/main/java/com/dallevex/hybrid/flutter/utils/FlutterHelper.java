/*
 * Static readers that accept any Object as the map, so null or a non-map argument gives the
 * default.
 */
package com.dallevex.hybrid.flutter.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads values out of the loosely typed arguments Dart sends; a missing key or a value of another
 * type gives the default.
 */
public class FlutterHelper {

    public static String safelyParseString(Object map, String key, String defaultValue) {
        Object value = map instanceof Map ? ((Map<?, ?>) map).get(key) : null;
        return value instanceof String ? (String) value : defaultValue;
    }

    public static ArrayList safelyParseArray(Object map, String key) {
        Object value = map instanceof Map ? ((Map<?, ?>) map).get(key) : null;
        if (value instanceof ArrayList) {
            // An ArrayList is returned itself, not copied, so changes made to it reach the
            // caller's map.
            return (ArrayList) value;
        }
        // Other lists are copied into an ArrayList; a missing key or a non-list value gives null,
        // not an empty list.
        return value instanceof List ? new ArrayList<>((List<?>) value) : null;
    }

    /**
     * A copy with string keys; anything that is not a map gives an empty map.
     */
    public static Map<String, Object> safelyConvertToMap(Object data) {
        Map<String, Object> result = new HashMap<>();
        if (data instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
                // Keys go through String.valueOf, so a null key becomes "null", and keys 1 and "1"
                // collide with the later entry in iteration order winning.
                result.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
        return result;
    }
}
