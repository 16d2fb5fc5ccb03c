/*
 * Reads the screen width and height and the navigation bar height in pixels for sizing the upgrade
 * dialog, and returns -1 instead of throwing when a value is not available. Width and height both
 * go through the shared metrics lookup, so a null or finishing activity gives -1 for either one.
 */
package com.dallevex.mtp.upgrade.download;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen measures the upgrade dialog fits itself to; -1 when a measure cannot be read.
 */
public class UpgradeSwitches {

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = metrics(activity);
        return metrics == null ? -1 : metrics.widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = metrics(activity);
        return metrics == null ? -1 : metrics.heightPixels;
    }

    public static int getNavigationBarHeight() {
        Resources resources = Resources.getSystem();
        // Looks up the platform's own dimen in the system resources. getIdentifier returns 0 when
        // no such resource exists, and the next line turns that into -1.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : -1;
    }

    /**
     * The version label keeps its place in the layout's banner.
     */
    public static boolean shouldOffsetVersion() {
        return false;
    }

    private static DisplayMetrics metrics(Activity activity) {
        // A finishing activity is refused as well as a null one, so callers get -1 while the
        // screen is closing.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return activity.getResources().getDisplayMetrics();
    }
}
