/*
 * Converts a text app id into an int. Null or blank text gives 0, a decimal number is clamped at
 * 0, and any other text is hashed.
 */
package com.dallevex.sdk.live.utils;

/**
 * Turns an app id given as text into the engine's numeric id: a number is taken as it is, any
 * other name maps to a fixed positive id derived from it. Null, empty or non-positive ids give 0.
 */
public class AppIdConverter {
    public static int convert(String appId) {
        if (appId == null || appId.trim().isEmpty()) {
            return 0;
        }
        String text = appId.trim();
        try {
            // For example, " 42 " trims to 42 and "-7" gives 0. "2147483648" overflows int, so
            // parsing throws and the value goes to the hash branch.
            return Math.max(0, Integer.parseInt(text));
        } catch (NumberFormatException e) {
            // The mask clears the sign bit and the OR sets bit 0, so the result is odd and never 0
            // or negative.
            return (text.hashCode() & 0x7fffffff) | 1;
        }
    }
}
