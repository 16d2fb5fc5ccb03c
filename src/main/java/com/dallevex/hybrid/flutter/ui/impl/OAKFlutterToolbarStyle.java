/*
 * Builds a CrossPlatformToolbarStyle from four intent extras, each with a fallback when absent.
 */
package com.dallevex.hybrid.flutter.ui.impl;

import android.content.Intent;

import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarStyle;

/**
 * The toolbar style a Flutter page asks for in its uri, which the router copied into the intent.
 */
class OAKFlutterToolbarStyle {

    static CrossPlatformToolbarStyle create(Intent intent) {
        if (intent == null) {
            // No intent means no style, the same as the host activity's default onGetToolbarStyle.
            return null;
        }
        // A missing title extra gives null, and missing flags give false, so the bar and share
        // button show and the bar is not translucent.
        return new CrossPlatformToolbarStyle(intent.getStringExtra("fl_title"),
                intent.getBooleanExtra("hideBar", false),
                intent.getBooleanExtra("barTranslucent", false),
                intent.getBooleanExtra("hideShareButton", false));
    }
}
