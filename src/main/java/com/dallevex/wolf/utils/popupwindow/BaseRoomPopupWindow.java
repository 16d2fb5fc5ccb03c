/*
 * Subclasses of this base supply a data-binding layout and a prepareShow hook for the room's popup
 * windows. The base shows the popup over the activity's decor view and wires optional close and
 * cancel buttons. It also runs an RxJava countdown that dismisses the popup on timeout. The
 * context is held weakly and cast to BaseActivity on use. On dismissal the context, seat callback
 * and timer are released, and a PopupWindowEvent is posted unless the popup is an SvgaAnimPopup.
 */
package com.dallevex.wolf.utils.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.R;
import com.dallevex.wolf.entity.RoomSeatItem;
import com.dallevex.wolf.event.PopupWindowEvent;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.manager.EventBusManager;
import com.dallevex.wolf.ui.base.BaseActivity;
import com.dallevex.wolf.ui.room.RoomActivity;
import com.dallevex.wolf.ui.room.RoomViewModel;
import com.dallevex.wolf.utils.ToastUtils;
import com.dallevex.wolf.utils.listener.RoomSeatListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public abstract class BaseRoomPopupWindow<T extends ViewDataBinding> extends PopupWindow implements PopupWindow.OnDismissListener {

    protected WeakReference<Context> contextRef;
    private T binding;
    protected RoomSeatListener callback;
    protected RoomSeatItem seatItem;
    protected int timeoutSeconds;
    protected Disposable countdownTimer;

    public BaseRoomPopupWindow(Context context) {
        this(context, 0);
    }

    public BaseRoomPopupWindow(Context context, int timeoutSeconds) {
        super(context);
        int seconds = GameManager.getInstance().getDuration();
        // A non-positive timeout falls back to the current phase duration from GameManager:
        // passing 0 during a 15-second phase gives 15.
        this.timeoutSeconds = timeoutSeconds<=0?seconds:timeoutSeconds;
        Logger.d("timeout:"+ timeoutSeconds +", getCurrentPhaseTimeout:"+seconds);
        // Must be set before createBinding, since subclasses inflate their layout through
        // getActivity().
        contextRef = new WeakReference<>(context);
        setBackgroundDrawable(new ColorDrawable(0));
        binding = createBinding();
        View view = binding.getRoot();
        setContentView(view);
        bindCloseButtons(view);
        setOnDismissListener(this);
    }

    private void bindCloseButtons(View view) {
        // Both buttons are optional; layouts without these ids simply get no handler.
        AppCompatImageButton closeBtn = view.findViewById(R.id.btn_close);
        if (closeBtn != null) {
            closeBtn.setOnClickListener(this::onCloseClicked);
        }
        AppCompatImageButton cancelBtn = view.findViewById(R.id.btn_cancel);
        if (cancelBtn != null) {
            cancelBtn.setOnClickListener(this::onCancelClicked);
        }
    }

    /**
     * Close goes through the overridable dismissPopup, while cancel dismisses directly.
     */
    private void onCloseClicked(View view) {
        dismissPopup();
    }

    private void onCancelClicked(View view) {
        this.dismiss();
    }

    /**
     * Action of the close button; override when it needs a different logic
     */
    protected void dismissPopup() {
        this.dismiss();
    }

    protected abstract T createBinding();

    protected abstract void prepareShow();

    protected T getBinding() {
        return binding;
    }

    protected RoomViewModel getViewModel() {
        if (getActivity() != null && getActivity() instanceof RoomActivity) {
            return ((RoomActivity) getActivity()).getViewModel();
        }
        return null;
    }

    protected BaseActivity getActivity() {
        // Null once onDismiss has cleared the reference, so a dismissed popup is not placed on
        // screen again.
        return contextRef == null || contextRef.get() == null ? null : (BaseActivity) contextRef.get();
    }

    public void show() {
        showWithListener(null);
    }

    public void showAtGravity(int gravity) {
        showAtGravityWithListener(gravity, null);
    }

    public void showWithListener(RoomSeatListener callback) {
        showAtGravityWithListener(Gravity.CENTER, callback);
    }

    /**
     * prepareShow runs even when the activity is gone or finishing; only showAtLocation is
     * skipped, and the callback and countdown are still set up.
     */
    public void showAtGravityWithListener(int gravity, RoomSeatListener callback) {
        prepareShow();
        if (getActivity() != null && !getActivity().isFinishing()) {
            showAtLocation(getActivity().getWindow().getDecorView(), gravity, 0, 0);
        }
        this.callback =callback;
        startCountdown();
    }

    protected boolean isCancelable() {
        return true;
    }

    // Ticks once per second and dismisses the popup when the timeout runs out
    private void startCountdown() {
        // intervalRange emits timeoutSeconds ticks, the first at once and then one per second;
        // with 10 the count reaches 0 on the tenth tick at 9 seconds, and completion then
        // dismisses. Popups whose isCancelable returns false get no timer.
        if (isCancelable() && timeoutSeconds > 0) {
            countdownTimer = Flowable.intervalRange(0L, timeoutSeconds, 0L, 1L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(this::onCountdownTick)
                    .doOnComplete(this::onCountdownFinished)
                    .subscribe();
        }
    }

    private void onCountdownTick(Long aLong) throws Exception {
        // Decrements the shared field, so onTick and later reads of timeoutSeconds see the seconds
        // left.
        timeoutSeconds--;
        onTick(timeoutSeconds);
        Logger.d("还有"+timeoutSeconds+"秒关闭弹窗");
    }

    protected void onTick(int timeoutSeconds) {

    }

    private void onCountdownFinished() throws Exception {
        Logger.d("弹窗超时，自动隐藏");
        dismiss();
    }

    /**
     * Default for subclasses to call when a confirm click finds no callback; it only logs and
     * toasts that the callback is gone.
     */
    protected void onConfirmClicked() {
        reportCallbackRecycled("确定");
    }

    protected void reportCallbackRecycled(String clickType) {
        Logger.e("[CallbackRef] 点击 [" + clickType + "]按钮，但是回调已被回收，this:" + this);
        ToastUtils.showToastIfOnline("点击[" + clickType + "]按钮，但是回调已被回收，this:" + this);
    }

    @Override
    public void onDismiss() {
        if (contextRef != null && contextRef.get() != null) {
            contextRef.clear();
        }
        callback = null;
        // Disposing stops the timer from calling dismiss again after the popup has closed.
        if (null != countdownTimer && !countdownTimer.isDisposed()) {
            countdownTimer.dispose();
        }
        // SvgaAnimPopup closes without posting the event.
        if (!(this instanceof SvgaAnimPopup)) {
            EventBusManager.postIfSubscribed(new PopupWindowEvent(this, 1));
        }
    }
}
