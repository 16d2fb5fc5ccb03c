/*
 * Shows toasts from any thread through one cached Toast. Calls off the main thread are re-posted
 * via ThreadUtils.runOnUiThread and then take the main-thread path. That path updates the existing
 * toast's text instead of stacking new toasts.
 */
package com.dallevex.wolf.utils;

import android.annotation.SuppressLint;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.dallevex.wolf.WolfApplication;

public class ToastUtils {

    /**
     * Created on the first main-thread show and then reused; cancelToast clears it so the next
     * show builds a new one.
     */
    private static Toast toast;

    public static void showToastRes(int resId) {
        showToastInternal(WolfApplication.getContext().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showToast(String content) {
        showToastInternal(content, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String content) {
        showToastInternal(content, Toast.LENGTH_LONG);
    }

    @SuppressLint("ShowToast")
    private static void showToastInternal(final String content, final int duration) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            if (TextUtils.isEmpty(content)) {
                return;
            }
            if (toast == null) {
                toast = Toast.makeText(WolfApplication.getContext(), content, duration);
            } else {
                toast.setText(content);
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            ThreadUtils.getInstance().runOnUiThread(()-> runToastOnMainThread(content, duration));
        }
    }

    private static void runToastOnMainThread(String content, int duration) {
        showToastInternal(content, duration);
    }

    /**
     * Returns without showing in production builds, so the tip appears only in non-production
     * builds.
     */
    public static void showToastIfOnline(String tips) {
        if (AppUtils.isProduction()) {
            return;
        }
        showToast(tips);
    }

    /**
     * Works when nothing was shown, and always leaves the cache empty.
     */
    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
        toast = null;
    }
}
