/*
 * Wraps Color.parseColor so that bad input never throws.
 */
package com.dallevex.hybrid.flutter.utils;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * Parses a colour such as "#00000000"; a missing or bad value gives the default.
 */
public class FlutterColorHelper {

    public static int safelyParseColor(String color, int defaultColor) {
        // Null and empty strings skip parsing and return the default.
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}
