/*
 * Notice dialog that shows a title image, a title line naming seat numbers and the avatars of
 * those seats, with a close button. Subclasses change the title through titleText, titleImageRes
 * and joinSeats, and initView applies them. On dismiss it empties the seat list, forwards the
 * dismiss event once to an optional listener and drops both.
 */
package com.dallevex.wolf.utils.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ViewDialogContestPoliceNoticeBinding;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.utils.GameUtils;
import com.dallevex.wolf.utils.ListUtils;

import java.util.List;

public class ContestPoliceNoticeDialog extends BaseFullScreenDialog<ViewDialogContestPoliceNoticeBinding, androidx.lifecycle.ViewModel> {
    /**
     * The list given to the constructor is stored as is, so clearing it in onDismiss also empties
     * the caller's list.
     */
    protected List<Integer> seats;
    protected DialogInterface.OnDismissListener dismissListener;

    public ContestPoliceNoticeDialog(List<Integer> seats, int theme) {
        super(ActivityLifecycle.getInstance().getCurrentActivity(), theme);
        this.seats = seats;
    }

    public ContestPoliceNoticeDialog(List<Integer> seats, int theme, DialogInterface.OnDismissListener listener) {
        super(ActivityLifecycle.getInstance().getCurrentActivity(), theme);
        this.seats = seats;
        this.dismissListener = listener;
    }

    @Override
    protected ViewDialogContestPoliceNoticeBinding createBinding() {
        return ViewDialogContestPoliceNoticeBinding.inflate(getLayoutInflater());
    }

    /**
     * Returns null when there are no seats; setupViews then hides the title line.
     */
    protected String titleText() {
        if (ListUtils.isNotEmpty(seats)) {
            StringBuilder seatNumbers = joinSeats(seats);
            return getContext().getString(R.string.game_contest_police_title, seatNumbers.toString());
        }
        return null;
    }

    @Override
    protected void initView() {
        setupViews();

        if (ListUtils.isNotEmpty(seats))
            ((ViewDialogContestPoliceNoticeBinding) getBinding()).noticeLayout.setAvatars(seats);
    }

    @NonNull
    protected StringBuilder joinSeats(List<Integer> seats) {
        return GameUtils.buildSeatNumberText(seats);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @SuppressLint("ResourceType")
    private void setupViews() {
        ((ViewDialogContestPoliceNoticeBinding) getBinding()).closeButton.setOnClickListener(this::onCloseClick);

        // The default of 0 keeps the image from the layout.
        if (titleImageRes() > 0)
            ((ViewDialogContestPoliceNoticeBinding) getBinding()).imageView.setImageResource(titleImageRes());

        // titleText runs twice here, once for the check and once for the text, so an override is
        // evaluated twice per setup. INVISIBLE rather than GONE keeps the title's space, so views
        // placed against it stay put.
        if (!TextUtils.isEmpty(titleText())) {
            ((ViewDialogContestPoliceNoticeBinding) getBinding()).textView.setText(titleText());
            ((ViewDialogContestPoliceNoticeBinding) getBinding()).textView.setVisibility(View.VISIBLE);
        } else
            ((ViewDialogContestPoliceNoticeBinding) getBinding()).textView.setVisibility(View.INVISIBLE);
    }

    @DrawableRes
    protected int titleImageRes() {
        return 0;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (ListUtils.isNotEmpty(seats))
            seats.clear();
        seats = null;

        // Called after super.onDismiss and then released, so the listener fires at most once.
        if (dismissListener != null)
            dismissListener.onDismiss(dialog);

        dismissListener = null;
    }
}
