/*
 * Keeps at most one alert dialog on screen, held in static fields with a weak reference to the
 * Activity that showed it. showDialog dismisses any current dialog before it builds a new one.
 * dismissForContext lets an Activity close the dialog only if that Activity showed it.
 */
package com.dallevex.wolf.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.dallevex.wolf.R;

import java.lang.ref.WeakReference;

public class DialogUtils {

    private static AlertDialog dialog;
    private static WeakReference<Context> activityRef;

    /**
     * Shows a string resource with the shared confirm and cancel labels, with no title and no
     * cancel callback.
     */
    public static void showConfirm (Context context, @StringRes int stringId,DialogInterface.OnClickListener okListener) {
        String ok = context.getString(R.string.common_confirm);
        String cancel = context.getString(R.string.common_cancel);
        showDialog(context, null, context.getString(stringId), ok, cancel, okListener, null);
    }

    public static void showDialog(Context context, String title, String message, String ok, String cancel,
                                  DialogInterface.OnClickListener okListener,
                                  DialogInterface.OnClickListener cancelListener) {
        // The check runs first, so a non-Activity context throws before the current dialog is
        // touched.
        checkActivity(context);
        dismissDialog();
        activityRef = new WeakReference<>(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(activityRef.get());
        builder.setTitle(title);
        builder.setMessage(message);
        if (!TextUtils.isEmpty(ok))
            builder.setPositiveButton(ok, okListener);
        if (!TextUtils.isEmpty(cancel))
            builder.setNegativeButton(cancel, cancelListener);
        // Back presses and outside taps can't close it; only the buttons or dismissDialog can.
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.show();
    }

    private static void checkActivity(Context context) {
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("context must be activity");
        }
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public static void dismissDialog() {
        if (isShowing()) {
            dialog.dismiss();
            dialog.cancel();
        }

        dialog = null;

        // After clear the field stays set but yields null, so dismissForContext does nothing until
        // another dialog is shown.
        if (activityRef != null && activityRef.get() != null) {
            activityRef.clear();
        }
    }


    public static void dismissForContext(Context context) {
        if (context == null || activityRef == null || context != activityRef.get()) {
            return;
        }

        dismissDialog();
    }
}
