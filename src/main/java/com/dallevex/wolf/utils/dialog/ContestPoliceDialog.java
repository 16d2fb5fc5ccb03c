/*
 * Base confirm/cancel dialog tied to a RoomSeatListener, used directly and by subclasses that swap
 * the message, button art and callbacks through overridable hooks. initView styles and wires both
 * buttons. Confirm reports onSeatSelected(null) and cancel reports onSeatReset, each followed by
 * dismiss. Each countdown tick from the base class rewrites the message with the remaining
 * seconds, and dismissing drops the listener reference.
 */
package com.dallevex.wolf.utils.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ViewDialogContestPoliceBinding;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.utils.listener.RoomSeatListener;
import com.jaychang.st.SimpleText;

import java.lang.ref.SoftReference;

public class ContestPoliceDialog extends BaseFullScreenDialog {
    /**
     * Can be null after the theme constructor or after dismiss, and the referent can be reclaimed,
     * hence the double check before each call.
     */
    private SoftReference<RoomSeatListener> callback;

    public ContestPoliceDialog(RoomSeatListener listener) {
        super(ActivityLifecycle.getInstance().getCurrentActivity());
        callback = new SoftReference<>(listener);
    }

    public ContestPoliceDialog(int theme, RoomSeatListener listener) {
        super(ActivityLifecycle.getInstance().getCurrentActivity(), theme);
        // A null listener leaves callback null rather than wrapping null; ConfirmKickDialog and
        // EscapeDialog pass null here and keep their own callbacks.
        if (listener != null)
            callback = new SoftReference<>(listener);
    }

    @Override
    protected ViewDialogContestPoliceBinding createBinding() {
        return ViewDialogContestPoliceBinding.inflate(getLayoutInflater());
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initView() {
        // A resource id of 0 or less skips the override, so a subclass can keep the layout's own
        // button background by returning 0.
        if (confirmButtonRes() > 0)
            ((ViewDialogContestPoliceBinding) getBinding()).confirmButton.setBackgroundResource(confirmButtonRes());
        if (cancelButtonRes() > 0)
            ((ViewDialogContestPoliceBinding) getBinding()).cancelButton.setBackgroundResource(cancelButtonRes());

        ((ViewDialogContestPoliceBinding) getBinding()).confirmButton.setOnClickListener(this::onConfirmClick);
        ((ViewDialogContestPoliceBinding) getBinding()).cancelButton.setOnClickListener(this::onCancelClick);
    }


    private void onConfirmClick(View view) {
        confirm();
    }

    private void onCancelClick(View view) {
        abandon();
    }

    /**
     * Subclasses override this and abandon; calling super keeps the notify-then-dismiss order.
     */
    protected void confirm() {
        if (callback != null && callback.get() != null)
            callback.get().onSeatSelected(null);

        dismiss();
    }

    protected void abandon() {
        if (callback != null && callback.get() != null)
            callback.get().onSeatReset();

        dismiss();
    }

    protected void setMessage(CharSequence message) {
        ((ViewDialogContestPoliceBinding) getBinding()).messageText.setText(message);
    }

    @DrawableRes
    protected int confirmButtonRes() {
        return R.drawable.ic_contest_police_confirm;
    }

    @DrawableRes
    protected int cancelButtonRes() {
        return R.drawable.ic_contest_police_abandon;
    }

    @Override
    protected void onCountdownChanged(int seconds) {
        super.onCountdownChanged(seconds);
        // The whole message is rebuilt from the resource on every tick.
        setMessage(buildMessage(seconds));
    }

    @StringRes
    protected int messageRes() {
        return R.string.game_confirm_contest_police;
    }

    /**
     * messageRes is formatted with seconds as its argument and logged, then passed with the
     * seconds text and the red color resource through SimpleText's chained a calls.
     */
    private SimpleText buildMessage(int seconds) {
        String text = getContext().getString(messageRes(), seconds);
        Logger.d("弹窗提示文本：" + text);
        return SimpleText.a((CharSequence) text).a(String.valueOf(seconds))
                .a(R.color.color_red);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing and nulling the reference means a click arriving after dismiss no longer
        // reaches the listener.
        if (callback != null && callback.get() != null)
            callback.clear();
        callback = null;
    }
}
