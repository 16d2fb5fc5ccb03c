/*
 * Each addBarrage call adds a white, shadowed TextView and schedules its removal after
 * BARRAGE_DURATION_MILLIS on this view's message queue. setBarrageEnabled only changes visibility,
 * so lines added while hidden still expire on schedule.
 */
package com.dallevex.wolf.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The room's barrage layer; it shows only while the barrage is switched on. Each barrage is a
 * line of text that stays for a few seconds.
 */
public class TextureBarrageView extends FrameLayout {

    private static final long BARRAGE_DURATION_MILLIS = 5000L;

    public TextureBarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBarrageEnabled(boolean enabled) {
        setVisibility(enabled ? VISIBLE : GONE);
    }

    public void addBarrage(CharSequence text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(0xFFFFFFFF);
        textView.setShadowLayer(2f, 1f, 1f, 0xFF000000);
        // The offset is the number of lines currently shown times 1.5 text sizes. With two lines
        // showing and a 40px text size, the new line sits at 120px.
        textView.setTranslationY(getChildCount() * textView.getTextSize() * 1.5f);
        addView(textView);
        // The removal runs on the UI thread and is posted through this view, so it is tied to this
        // view's lifetime.
        postDelayed(() -> removeView(textView), BARRAGE_DURATION_MILLIS);
    }
}
