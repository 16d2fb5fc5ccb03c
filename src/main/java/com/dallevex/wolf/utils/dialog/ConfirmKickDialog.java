/*
 * Reuses the ContestPoliceDialog confirm/cancel dialog to ask whether to kick someone from the
 * room, with its own ConfirmListener, fixed button art and no countdown. Confirming runs the
 * parent's confirm and then notifies the listener.
 */
package com.dallevex.wolf.utils.dialog;

import android.content.DialogInterface;

import com.dallevex.wolf.R;
import com.dallevex.wolf.utils.listener.ConfirmListener;

import java.lang.ref.SoftReference;

public class ConfirmKickDialog extends ContestPoliceDialog {
    /**
     * Held softly so the dialog does not keep the listener alive; the reference can be reclaimed
     * under memory pressure, so every use checks get() first.
     */
    private SoftReference<ConfirmListener> callback;

    public ConfirmKickDialog(ConfirmListener listener) {
        // A null listener through the theme constructor leaves the parent's callback unset, so the
        // parent's confirm only dismisses and this class's callback is the one notified.
        super(-1, null);
        callback = new SoftReference<>(listener);
    }

    @Override
    protected void initView() {
        super.initView();
        String message = getContext().getString(R.string.tips_kick_room);
        setMessage(message);
    }

    @Override
    protected boolean shouldStartCountdown() {
        return false;
    }

    @Override
    protected void confirm() {
        super.confirm();
        if (callback != null && callback.get() != null)
            callback.get().onConfirm();
    }

    @Override
    protected int confirmButtonRes() {
        return R.drawable.ic_confirm_yellow_btn;
    }

    @Override
    protected int cancelButtonRes() {
        return R.drawable.ic_cancel_btn;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null && callback.get() != null)
            callback.clear();
        // Once the field is nulled, a later confirm skips the listener entirely.
        callback = null;
    }
}
