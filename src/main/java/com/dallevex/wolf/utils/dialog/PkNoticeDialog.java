/*
 * Notice dialog that announces a PK between seats. It passes the seats, duration and dismiss
 * listener straight to the base and changes only the title, the image and a 50 dp header top
 * margin.
 */
package com.dallevex.wolf.utils.dialog;

import android.content.DialogInterface;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallevex.wolf.R;
import com.dallevex.wolf.utils.ScreenUtils;

import java.util.List;

/**
 * PK 提示弹窗
 */
public class PkNoticeDialog extends ContestPoliceNoticeDialog {

    public PkNoticeDialog(List<Integer> seats, int duration, DialogInterface.OnDismissListener listener) {
        super(seats, duration, listener);
    }

    @Override
    protected void initView() {
        super.initView();

        setupViews();
    }

    @Override
    protected String titleText() {
        // The PK title lists the seats given to the constructor, joined by the base's joinSeats.
        return getContext().getString(R.string.game_player_vote_pk, joinSeats(this.seats));
    }

    private void setupViews() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getBinding().headerView.getLayoutParams();
        params.topMargin = ScreenUtils.dpToPx(50.0F);
        getBinding().headerView.setLayoutParams(params);
    }

    @Override
    protected int titleImageRes() {
        return R.drawable.ic_vote_pk;
    }
}
