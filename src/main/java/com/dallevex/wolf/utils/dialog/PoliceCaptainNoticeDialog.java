/*
 * Notice dialog that names the elected police captain from the first entry of seats, so titleText
 * needs seats to be set and non-empty.
 */
package com.dallevex.wolf.utils.dialog;

import com.dallevex.wolf.R;

/**
 * 产生警长弹窗
 */
public class PoliceCaptainNoticeDialog extends ContestPoliceNoticeDialog {

    @Override
    protected String titleText() {
        return getContext().getString(R.string.game_police_captain_title, this.seats.get(0));
    }

    @Override
    protected int titleImageRes() {
        return R.drawable.ic_contest_police_vote_rsult;
    }

    protected PoliceCaptainNoticeDialog() {
        super(null, 0);
    }
}
