/*
 * Text view that applies the JollyLodger-Regular.ttf asset font in both constructors, so inflated
 * and code-built instances look alike.
 */
package com.dallevex.wolf.ui.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

public class JLCustomTextView extends CustomFontTextView {
    public JLCustomTextView(Context context) {
        super(context);
        super.setCustomFont(context, "JollyLodger-Regular.ttf");
    }

    public JLCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setCustomFont(context, "JollyLodger-Regular.ttf");
    }
}
