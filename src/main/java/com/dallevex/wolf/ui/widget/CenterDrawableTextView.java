/*
 * Keeps one drawable and a side index; changing either rebuilds all four compound drawables, with
 * only the chosen side filled. When a left drawable is present, onDraw shifts the canvas so that
 * text, drawable and padding are centered horizontally as one block.
 */
package com.dallevex.wolf.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * A text view whose left drawable and text sit together in the middle of the view.
 */
public class CenterDrawableTextView extends AppCompatTextView {

    private Drawable drawable;
    /**
     * Defaults to 0, the left side, so a drawable set without a direction goes on the left.
     */
    private int drawableDirection;

    public CenterDrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            // Worked example: text 100px wide, drawable 24px, padding 8px gives a content width of
            // 132.
            float contentWidth = getPaint().measureText(getText().toString()) + left.getIntrinsicWidth() + getCompoundDrawablePadding();
            // Continuing the example: in a 300px view with paddingLeft 10, the shift is (300 -
            // 132) / 2 - 10 = 74. The left padding is subtracted because the superclass already
            // draws from it.
            canvas.translate((getWidth() - contentWidth) / 2 - getPaddingLeft(), 0);
        }
        super.onDraw(canvas);
    }

    public void setDrawable(@DrawableRes int resId) {
        // A resource id of 0 clears the drawable instead of looking one up.
        setDrawable(resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId));
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        applyDrawable();
    }

    /**
     * The side the drawable sits on: 0 left, 1 top, 2 right, 3 bottom.
     */
    public void setDrawableDirection(int direction) {
        this.drawableDirection = direction;
        applyDrawable();
    }

    public void clearDrawable() {
        setDrawable((Drawable) null);
    }

    private void applyDrawable() {
        Drawable[] drawables = new Drawable[4];
        // A direction outside 0 to 3 leaves all four slots null, which removes the drawable.
        if (drawableDirection >= 0 && drawableDirection < drawables.length) {
            drawables[drawableDirection] = drawable;
        }
        // This replaces all four compound drawables, including any set from XML, and draws the new
        // one at its intrinsic size.
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
