/*
 * Seat picker for voting, opened through showWithListener with the caller's listener. A tap is
 * accepted only if the seat has a player who is not a revealed code-120 role. When a candidate
 * list was given, the seat number must also be in it.
 */
package com.dallevex.wolf.utils.popupwindow;

import com.dallevex.wolf.R;
import com.dallevex.wolf.entity.GamePlayer;
import com.dallevex.wolf.entity.Role;
import com.dallevex.wolf.entity.RoomSeatItem;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.utils.ListUtils;
import com.dallevex.wolf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 投票弹窗
 */
public class VotePopup extends SimplePopup {

    /**
     * 可投票的玩家座位号
     */
    private final List<Integer> candidateSeats = new ArrayList<>();

    public VotePopup(List<Integer> seatNos) {
        super(ActivityLifecycle.getInstance().getCurrentActivity());
        // Copies the seat numbers, so later changes to the caller's list do not alter the
        // candidates. An empty list makes every seat votable, and seatNos must not be null because
        // ArrayList.addAll rejects null.
        candidateSeats.addAll(seatNos);

        Logger.e("上警数据：接收到的投票玩家：" + seatNos);
    }

    @Override
    protected boolean canSelectSelf() {
        Logger.e("投票允许选择自己，this:" + this);
        return false;
    }

    @Override
    protected void onSeatItemSelected(RoomSeatItem seat) {
        if (seat == null || seat.getPlayer() == null) {
            return;
        }
        GamePlayer player = seat.getPlayer();
        if (player == null) {
            return;
        }
        // 无法选择已展示白痴身份玩家
        Role role = player.getRole();
        // A role code of 120 together with the isIdiotReveal flag blocks the vote for that seat,
        // and a toast explains why.
        if (role != null && role.getCode() == 120 && player.isIdiotReveal()) {
            ToastUtils.showToastRes(R.string.tips_cant_choose_idiot);
            Logger.e("不能选择已经亮身份的白痴");
            return;
        }
        // For example, with candidates [3, 5], tapping seat 4 shows the PK-only toast and keeps
        // the previous selection, while tapping seat 5 is passed to the base class.
        if (ListUtils.isNotEmpty(candidateSeats)) {
            // 只能投列表中的玩家
            if (candidateSeats.contains(seat.getSeatNo())) {
                super.onSeatItemSelected(seat);
            } else {
                ToastUtils.showToastRes(R.string.tips_only_vote_pk_player);
                Logger.e(getActivity().getString(R.string.tips_only_vote_pk_player));
            }
        } else {
            super.onSeatItemSelected(seat);
        }
    }

    @Override
    protected boolean canSelectSeat(int seatNo) {
        return true;
    }

    @Override
    protected int getTitleRes() {
        return R.string.game_choose_vote_player;
    }

    @Override
    protected int getConfirmIconRes() {
        return R.drawable.ic_vote_confirm;
    }

    @Override
    protected int getCancelIconRes() {
        return R.drawable.ic_vote_abandon;
    }
}
