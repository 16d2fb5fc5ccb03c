/*
 * Converts color strings, color resources and day/night pairs into Android ARGB ints. Parse
 * failures and unsupported formats fall back to transparent or a caller default instead of
 * throwing. The day/night helpers pick between two values from the context's current UI mode.
 */
package com.dallevex.hybrid.framework.ui.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

public final class ColorHelper {

    private static final String TAG = "ColorHelper";

    /**
     * Scales the 0–255 alpha byte to 0–1, e.g. alpha 0x80 gives 128/255 ≈ 0.502.
     */
    public static float alpha(int color) {
        return Color.alpha(color) / 255.0f;
    }

    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.TRANSPARENT;
        }

        if (color.charAt(0) != '#') {
            return Color.TRANSPARENT;
        }

        try {
            if (color.length() == 7) {
                return Color.parseColor(color);
            } else if (color.length() == 9) {
                // Input is read as #RRGGBBAA and reordered to Android's #AARRGGBB, e.g.
                // "#11223344" becomes "#44112233" with alpha 0x44.
                return Color.parseColor("#" + color.substring(7) + color.substring(1, 7));
            } else {
                return Color.TRANSPARENT;
            }
        } catch (Exception e) {
            Log.e(TAG, "parseColor failed");
            return Color.TRANSPARENT;
        }
    }

    /**
     * Unlike parseColor, the string goes to Color.parseColor unchanged, so 9-digit input is read
     * as #AARRGGBB and color names are accepted.
     */
    public static int safelyParseColor(String color, int defaultValue) {
        if (TextUtils.isEmpty(color)) {
            return defaultValue;
        }

        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            Log.e(TAG, "safelyParseColor failed");
            return defaultValue;
        }
    }

    public static int getColor(@NonNull Context context, @ColorRes int colorId) {
        return context.getApplicationContext().getResources().getColor(colorId);
    }

    /**
     * Support day and night mode.
     */
    @SuppressWarnings("deprecation")
    public static int getDayNightIdColor(@NonNull Context context, @ColorRes int dayColorId, @ColorRes int nightColorId) {
        int dayColorValue = context.getApplicationContext().getResources().getColor(dayColorId);
        int nightColorValue = context.getApplicationContext().getResources().getColor(nightColorId);
        return getDayNightColor(context, dayColorValue, nightColorValue);
    }


    /**
     * Support day and night mode.
     */
    public static int getDayNightColor(@NonNull Context context, int dayColor, int nightColor) {
        // Any night bits other than NIGHT_NO select the night color, so an undefined night mode
        // also returns nightColor.
        if ((context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_NO) {
            return nightColor;
        }
        return dayColor;
    }

}
