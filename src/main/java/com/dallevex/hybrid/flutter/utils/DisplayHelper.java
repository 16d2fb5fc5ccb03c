/*
 * Static helpers that read width and height in pixels from the activity's resources' display
 * metrics.
 */
package com.dallevex.hybrid.flutter.utils;

import android.app.Activity;

/**
 * The size of the activity's display in pixels.
 */
public class DisplayHelper {

    /**
     * Both helpers need a non-null activity.
     */
    public static int getMetriceWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getMetriceHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
