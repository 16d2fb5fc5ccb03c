/*
 * A plain FrameLayout subclass with no behaviour of its own; it can be built in code or from XML.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container a player's video view is added to.
 */
public class HYMVideoLayout extends FrameLayout {
    public HYMVideoLayout(Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from a layout file, where attrs carries its XML attributes.
     */
    public HYMVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
