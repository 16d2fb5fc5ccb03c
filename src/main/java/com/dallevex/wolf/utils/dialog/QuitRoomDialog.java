/*
 * Confirmation dialog that shows the title passed in and, on confirm, calls an optional listener
 * after the base handling. The listener is held through a SoftReference and cleared on dismiss, so
 * it is not called once the dialog has closed.
 */
package com.dallevex.wolf.utils.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.dallevex.wolf.utils.listener.ConfirmListener;

import java.lang.ref.SoftReference;

public class QuitRoomDialog extends BaseConformDialog {
    private final String title;
    /**
     * Soft only, so the caller must keep its own strong reference; otherwise the listener may be
     * reclaimed under memory pressure and confirm will call nothing.
     */
    private SoftReference<ConfirmListener> confirmListener;

    public QuitRoomDialog(@NonNull Context context, String title) {
        super(context);
        this.title = title;
    }

    @Override
    protected String getContentText() {
        return title;
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.confirmListener = new SoftReference<>(listener);
    }

    @Override
    protected void onConfirm() {
        super.onConfirm();
        if (confirmListener != null && confirmListener.get() != null) {
            confirmListener.get().onConfirm();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (confirmListener != null && confirmListener.get() != null) {
            confirmListener.clear();
        }
    }
}
