/*
 * Pairs a light and a dark color value. parseColor hands both to ColorHelper.getDayNightColor to
 * resolve the value for the given context, and it is the only reader of the private fields.
 */
package com.dallevex.hybrid.framework.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.framework.ui.utils.ColorHelper;

public class DayNightColor {

    private int lightColor;

    private int darkColor;

    public DayNightColor(int lightColor, int darkColor) {
        this.lightColor = lightColor;
        this.darkColor = darkColor;
    }

    public static int parseColor(@NonNull Context context, @NonNull DayNightColor dayNightColor) {
        return ColorHelper.getDayNightColor(context, dayNightColor.lightColor, dayNightColor.darkColor);
    }
}
