/*
 * Notice dialog for players who leave the game. It reuses the base notice layout with an
 * out-of-game title and image and a header moved 50 dp down.
 */
package com.dallevex.wolf.utils.dialog;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallevex.wolf.R;
import com.dallevex.wolf.utils.ScreenUtils;

/**
 * 出局提示弹窗
 */
public class OutNoticeDialog extends ContestPoliceNoticeDialog {

    @Override
    protected void initView() {
        super.initView();

        setupViews();
    }

    @Override
    protected String titleText() {
        // The title joins the inherited seats field, which this class never sets itself.
        return getContext().getString(R.string.game_player_out, joinSeats(this.seats));
    }

    private void setupViews() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getBinding().headerView.getLayoutParams();
        params.topMargin = ScreenUtils.dpToPx(50.0F);
        getBinding().headerView.setLayoutParams(params);
    }

    @Override
    protected int titleImageRes() {
        return R.drawable.ic_out_game_title;
    }

    protected OutNoticeDialog() {
        super(null, 0);
    }
}
