/*
 * Static helpers that turn a uri's query into a map and read strings and booleans from it.
 */
package com.dallevex.hybrid.flutter.utils;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the query of a Flutter page uri.
 */
public class FlutterUriHelper {

    /**
     * Every query parameter by name, its first value; null for an opaque uri.
     */
    public static Map<String, Object> toMapFromUri(Uri uri) {
        // Uri.getQueryParameterNames throws UnsupportedOperationException for opaque uris such as
        // mailto:, hence the null.
        if (uri == null || uri.isOpaque()) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            // getQueryParameter returns the first value, decoded, so "?a=1&a=2" gives a = "1".
            map.put(name, uri.getQueryParameter(name));
        }
        return map;
    }

    public static String safelyParseString(Uri uri, String key, String defaultValue) {
        // Rebuilds the whole map on every call; a null map falls through to the default.
        Map<String, Object> map = toMapFromUri(uri);
        return FlutterHelper.safelyParseString(map, key, defaultValue);
    }

    /**
     * "1" and "true" are true, "0" and "false" false; anything else gives the default.
     */
    public static boolean safelyParseBoolean(Uri uri, String key, boolean defaultValue) {
        String value = safelyParseString(uri, key, null);
        // Example: "TRUE" gives true, while "yes" or a missing key gives the default.
        if ("1".equals(value) || "true".equalsIgnoreCase(value)) {
            return true;
        }
        if ("0".equals(value) || "false".equalsIgnoreCase(value)) {
            return false;
        }
        return defaultValue;
    }
}
