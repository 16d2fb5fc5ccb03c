/*
 * Builds a vertical, centered layout in code: a progress bar, plus a text line only when a message
 * is given. Outside touches do not dismiss it, so the caller is responsible for showing and
 * dismissing it.
 */
package com.dallevex.wolf.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dialog with a spinner and, when given, a message, shown while a request runs.
 */
public class LoadingView extends Dialog {
    /**
     * The message the dialog was built with; it may be null.
     */
    public final String message;

    public LoadingView(Context context, String message) {
        super(context);
        this.message = message;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        // Both null and zero-length messages skip the text view, leaving only the spinner.
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(context);
            text.setText(message);
            layout.addView(text);
        }
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }
}
