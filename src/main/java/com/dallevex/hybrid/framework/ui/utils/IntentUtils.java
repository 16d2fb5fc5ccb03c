/*
 * Builds explicit intents that start a given activity class and carry a cross-platform type string
 * the started activity can read back.
 */
package com.dallevex.hybrid.framework.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Intents for cross-platform host activities.
 */
public class IntentUtils {

    /**
     * The type ("flutter") goes into the intent as "cross_platform_type".
     */
    public static Intent createCrossPlatformActivityIntent(Context context, Class<? extends Activity> activityClass, String type) {
        Intent intent = new Intent(context, activityClass);
        // The started activity must read this same key; a null type is put as a null extra.
        intent.putExtra("cross_platform_type", type);
        return intent;
    }
}
