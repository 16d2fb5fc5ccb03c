/*
 * A plain FrameLayout subclass with no behaviour of its own; the second constructor is the one
 * layout inflation calls with XML attributes.
 */
package com.dallevex.sdk.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container the camera preview view is added to.
 */
public class HYCameraPreViewLayout extends FrameLayout {
    public HYCameraPreViewLayout(Context context) {
        super(context);
    }

    public HYCameraPreViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
