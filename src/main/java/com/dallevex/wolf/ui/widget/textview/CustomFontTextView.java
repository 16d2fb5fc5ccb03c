/*
 * A TextView whose font can be replaced at runtime with a typeface loaded from an asset through
 * FontUtils.
 */
package com.dallevex.wolf.ui.widget.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dallevex.wolf.utils.FontUtils;

public class CustomFontTextView extends AppCompatTextView {

    public CustomFontTextView(Context context) {
        super(context);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * The asset name goes to FontUtils together with false, and the returned typeface replaces the
     * current one.
     */
    public void setCustomFont(Context context, String asset) {
        Typeface font = FontUtils.loadTypeface(asset, false, context);
        setTypeface(font);
    }

}
