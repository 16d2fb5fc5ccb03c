/*
 * This popup anchors at the bottom and offers two actions, quit and suicide, that forward to a
 * StateListener held by a soft reference. Quit calls onOpen and suicide calls onClose. Each logs a
 * reclaimed listener if it is gone, then closes the popup. A second timer rewrites the countdown
 * text once per second alongside the base class timeout.
 */
package com.dallevex.wolf.utils.popupwindow;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ViewDialogPoliceQuitCommonBinding;
import com.dallevex.wolf.utils.listener.StateListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;

import java.lang.ref.SoftReference;
import java.util.concurrent.TimeUnit;

public class PoliceQuitPopup extends BaseRoomPopupWindow<ViewDialogPoliceQuitCommonBinding> {

    protected PoliceQuitPopup() {
        super(null);
    }

    @Override
    protected ViewDialogPoliceQuitCommonBinding createBinding() {
        return inflate();
    }

    protected ViewDialogPoliceQuitCommonBinding inflate() {
        return ViewDialogPoliceQuitCommonBinding.inflate(LayoutInflater.from(getActivity()));
    }

    @Override
    protected void prepareShow() {
        // Listeners are attached again on every show, replacing those set by an earlier one.
        getBinding().policeQuitButton.setOnClickListener(this::onQuitClicked);
        getBinding().wolfSuicideButton.setOnClickListener(this::onSuicideClicked);
        // This timer is separate from the base one and updates the countdown text each second. It
        // completes after countdown ticks, then dismisses. countdown starts at the popup's timeout,
        // so it runs out with the base timer.
        countdown = timeoutSeconds;
        countdownTimer2 = Flowable.intervalRange(0L, countdown, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onQuitCountdownTick)
                .doOnComplete(this::dismiss)
                .subscribe();
    }

    private void onQuitClicked(View view) {
        quit();
    }

    private void onSuicideClicked(View view) {
        suicide();
    }

    private void onQuitCountdownTick(Long aLong) throws Exception {
        getBinding().countdownText.setText(tickCountdownText());
    }

    /**
     * Both actions close the popup whether or not the listener was still reachable.
     */
    private void suicide() {
        if (null != callbackRef && null != callbackRef.get()) {
            callbackRef.get().onClose();
        } else {
            reportCallbackRecycled("自爆");
        }
        dismiss();
    }

    private void quit() {
        if (null != callbackRef && null != callbackRef.get()) {
            callbackRef.get().onOpen();
        } else {
            reportCallbackRecycled("退水");
        }
        dismiss();
    }

    /**
     * Decrements before formatting, so with a 10-second timeout the text reads 9 on the first tick
     * and 0 on the last.
     */
    private String tickCountdownText() {
        countdown--;
        return getActivity().getString(R.string.game_police_quit_countdown, countdown);
    }

    private SoftReference<StateListener> callbackRef;
    private int countdown;
    private Disposable countdownTimer2;

    @Override
    public void show() {
        // Overrides the base centre placement to anchor at the bottom.
        showAtGravity(Gravity.BOTTOM);
    }

    @Override
    public void onDismiss() {
        // super runs first, clearing the context and the base timer; the second timer is then
        // disposed so no tick calls getActivity() after the context is gone.
        super.onDismiss();
        if (null != countdownTimer2 && !countdownTimer2.isDisposed()) {
            countdownTimer2.dispose();
        }
        countdownTimer2 = null;
        if (null != callbackRef && null != callbackRef.get()) {
            callbackRef.clear();
        }
    }
}
