/*
 * Image span that is drawn centered on the vertical middle of the text line rather than sitting on
 * the baseline.
 */
package com.dallevex.wolf.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 居中垂直图片span
 */
public class CenterAlignImageSpan extends ImageSpan {

    public CenterAlignImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Takes the midpoint of the glyph box and subtracts half the drawable height: with y=100,
        // ascent=-40, descent=10 and a drawable bottom of 30, (110+60)/2 - 15 = 70, so the image
        // spans 70 to 100 around 85.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
