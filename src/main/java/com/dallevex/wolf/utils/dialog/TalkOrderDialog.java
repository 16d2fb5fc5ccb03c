/*
 * Reuses the contest-police dialog to let a player pick the talk order, with its own message and
 * button images. Confirm calls selectSeat and abandon calls resetSeat on a SeatEventAdapter held
 * through a soft reference. Both close the dialog even when the adapter has been reclaimed.
 */
package com.dallevex.wolf.utils.dialog;

import androidx.annotation.StringRes;

import com.dallevex.wolf.R;
import com.dallevex.wolf.utils.listener.SeatEventAdapter;

import java.lang.ref.SoftReference;

public class TalkOrderDialog extends ContestPoliceDialog {

    private SoftReference<SeatEventAdapter> callbackRef;

    public TalkOrderDialog(int timeout, SeatEventAdapter callback) {
        // Passes null as the parent's callback; clicks are routed through the overridden confirm
        // and abandon instead.
        super(timeout, null);
        this.callbackRef = new SoftReference<>(callback);
    }

    @Override
    @StringRes
    protected int messageRes() {
        return R.string.game_choose_talk_order;
    }

    @Override
    protected int confirmButtonRes() {
        return R.drawable.ic_police_right;
    }

    @Override
    protected void confirm() {
        if (null != callbackRef && null != callbackRef.get()) {
            callbackRef.get().selectSeat();
        }
        dismiss();
    }

    @Override
    protected int cancelButtonRes() {
        return R.drawable.ic_police_left;
    }

    @Override
    protected void abandon() {
        if (null != callbackRef && null != callbackRef.get()) {
            callbackRef.get().resetSeat();
        }
        dismiss();
    }
}
