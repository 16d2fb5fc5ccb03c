/*
 * Notice for exiled players, built on the seat notice with a fixed title image, a title from the
 * joined seat numbers, and the title line moved to 50dp from the top.
 */
package com.dallevex.wolf.utils.dialog;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ViewDialogContestPoliceNoticeBinding;
import com.dallevex.wolf.utils.ScreenUtils;

public class ExiledNoticeDialog extends ContestPoliceNoticeDialog {

    protected ExiledNoticeDialog() {
        // Creates the parent with no seats and theme 0; titleText reads the parent's protected
        // seats field as it stands.
        super(null, 0);
    }

    @Override
    protected void initView() {
        super.initView();

        adjustTitleMargin();
    }

    @Override
    protected String titleText() {
        StringBuilder seatNumbers = joinSeats(seats);
        String completeMessage;
        // A seat text starting with "0" gives an empty title, which the parent then hides.
        if (seatNumbers.toString().startsWith("0")) return "";

        completeMessage = getContext().getString(R.string.game_player_exiled, seatNumbers);
        return completeMessage;
    }

    @Override
    protected int titleImageRes() {
        return R.drawable.ic_out_game_title;
    }

    private void adjustTitleMargin() {
        // The cast needs the title text to sit directly in a ConstraintLayout; this runs after
        // super.initView, so the parent's setup is already applied.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)
                ((ViewDialogContestPoliceNoticeBinding) getBinding()).textView.getLayoutParams();
        params.topMargin = ScreenUtils.dpToPx(50F);
        ((ViewDialogContestPoliceNoticeBinding) getBinding()).textView.setLayoutParams(params);
    }
}
