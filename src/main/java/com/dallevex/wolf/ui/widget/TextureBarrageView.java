package com.dallevex.wolf.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The room's barrage layer; it shows only while the barrage is switched on.
 */
public class TextureBarrageView extends FrameLayout {

    public TextureBarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBarrageEnabled(boolean enabled) {
        setVisibility(enabled ? VISIBLE : GONE);
    }
}
