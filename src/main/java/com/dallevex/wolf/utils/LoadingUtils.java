/*
 * Shows one LoadingView over the current Activity at a time, tracked in static fields.
 */
package com.dallevex.wolf.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.ui.widget.LoadingView;

import java.lang.ref.WeakReference;

public class LoadingUtils {

    private static LoadingView loadingView;
    private static WeakReference<Context> loadingContextRef;


    public static void showLoading() {
        showLoading(null);
    }

    public static void showLoading(String message) {
        Activity context = ActivityLifecycle.getInstance().getCurrentActivity();
        // Returns if a view was already shown for this same Activity, even when the message
        // differs, so the first message stays on screen.
        if (loadingContextRef != null &&
                loadingContextRef.get() != null &&
                loadingContextRef.get() == context) {
            return;
        }

        if (loadingView != null &&
                (message == null && loadingView.message == null || TextUtils.equals(message, loadingView.message))) {
            return;
        }
        dismissLoading();
        if (context != null && !GameUtils.isActivityDestroyed(context)) {
            loadingContextRef = new WeakReference<>(context);
            // cancel is overridden to go through dismissLoading, so cancelling the view also
            // clears the static fields and a later call can show a new one.
            loadingView = new LoadingView(context, message) {
                @Override
                public void cancel() {
                    dismissLoading();
                }
            };
            loadingView.show();
        }
    }

    public static void dismissLoading() {
        if (loadingView != null) {
            loadingView.hide();
            loadingView.dismiss();
            loadingView = null;
        }

        if (loadingContextRef != null && loadingContextRef.get() != null) {
            loadingContextRef.clear();
            loadingContextRef = null;
        }
    }
}
