package com.dallevex.sdk.live.utils;

/**
 * Turns an app id given as text into the numeric id; 0 when the text is not a positive number.
 */
public class AppIdConverter {
    public static int convert(String appId) {
        try {
            return Math.max(0, Integer.parseInt(appId.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
