/*
 * Adds nothing of its own: its constructor passes the context and attributes to
 * BottomNavigationViewInner, which supplies all the behavior.
 */
package com.dallevex.wolf.ui.widget.navigation;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The bottom navigation bar of the main screen (activity_main's navigation_bar).
 */
public class BottomNavigationViewEx extends BottomNavigationViewInner {

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
