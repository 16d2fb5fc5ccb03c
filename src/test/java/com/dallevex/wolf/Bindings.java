/*
 * Test helpers that reach a window's data binding and send a finger tap through the real touch
 * path.
 */
package com.dallevex.wolf;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The data binding of the layout that an activity or a dialog shows in this window, and a finger's
 * tap on one of its views.
 */
public final class Bindings {
    private Bindings() {
    }

    /**
     * The content frame's first child is the root of the layout that was set; getBinding returns
     * the binding attached to that root, or null if the layout was not inflated through data
     * binding.
     */
    public static <T extends ViewDataBinding> T of(Window window) {
        return DataBindingUtil.getBinding(((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * A tap at the middle of the view, as its window takes it: it reaches the view only where the
     * view is laid out on the screen and no other view takes it first.
     */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates of the view's centre: a 200x80 view at (40, 100) is tapped at (140,
        // 140).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Sent to the root rather than the view, so hit testing and interception decide who
        // receives it.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A view posts its click on release, so the looper must run before the click takes effect.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
