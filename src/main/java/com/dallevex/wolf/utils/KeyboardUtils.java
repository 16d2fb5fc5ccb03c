/*
 * Shows and hides the soft keyboard and keeps a weak reference to the view that last asked for it.
 */
package com.dallevex.wolf.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;

public class KeyboardUtils {

    private static WeakReference<View> lastFocusedView;

    /**
     *
     * @param clickView  点击弹出键盘的控件
     */
    public static void showKeyboard(final View clickView) {
        // The view is held weakly, so it doesn't keep its Activity alive; clearFocusedView drops
        // the reference.
        lastFocusedView = new WeakReference<>(clickView);
        InputMethodManager imm = (InputMethodManager) clickView.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            lastFocusedView.get().requestFocus();
            // Focus is requested first, and showSoftInput runs 100 ms later from the view's
            // message queue, when the view already holds focus.
            lastFocusedView.get().postDelayed(() -> delayShowKeyboard(imm,clickView), 100);
        }
    }

    private static void delayShowKeyboard(InputMethodManager imm,View clickView) {
        imm.showSoftInput(clickView, 0);
    }

    public static void hideKeyboard(Context context){
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The context must be an Activity, or the cast throws. If the window has no decor view
        // yet, nothing is hidden.
        View view = ((Activity)context).getWindow().peekDecorView();
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void clearFocusedView(){

        if (lastFocusedView != null && lastFocusedView.get() != null) {
            lastFocusedView.clear();
        }

    }
}
