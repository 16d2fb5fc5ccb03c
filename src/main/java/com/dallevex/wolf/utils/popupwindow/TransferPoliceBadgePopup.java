/*
 * Seat picker for handing the police badge to another player. Seat taps are filtered, and the last
 * accepted seat is remembered in selectedSeat. On confirm it is passed to the caller's
 * SeatCallbackAdapter, and then the popup closes. The overrides at the end supply the title and
 * icon resources.
 */
package com.dallevex.wolf.utils.popupwindow;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.dallevex.wolf.R;
import com.dallevex.wolf.entity.GamePlayer;
import com.dallevex.wolf.entity.Role;
import com.dallevex.wolf.entity.RoomSeatItem;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.utils.ToastUtils;
import com.dallevex.wolf.utils.listener.SeatCallbackAdapter;

import java.lang.ref.SoftReference;

/**
 * @描述: 移交警徽
 */
public class TransferPoliceBadgePopup extends SimplePopup {


    /**
     * Held softly so an open popup does not keep the caller's listener reachable. When it has been
     * cleared, confirm delivers no seat.
     */
    private final SoftReference<SeatCallbackAdapter> policeCallbackRef;

    /**
     * 选中的座位数据
     */
    private RoomSeatItem selectedSeat;

    public TransferPoliceBadgePopup(SeatCallbackAdapter callback) {
        super(ActivityLifecycle.getInstance().getCurrentActivity());
        policeCallbackRef = new SoftReference<>(callback);
    }

    @Override
    protected void onSeatItemSelected(RoomSeatItem seat) {
        // A seat with no player is ignored without a toast, and the previous selection stays.
        GamePlayer player = seat.getPlayer();
        if (player != null) {
            // 无法选择出局玩家
            if (player.isOutOfGame()) {
                ToastUtils.showToastRes(R.string.tips_out_player_seat);
                return;
            }
            // 无法选择自己
            int selectSeatNum = player.getSeatIndex();
            // Selecting yourself is refused by comparing seat indexes, so getSelfPlayer() must
            // return a player while this popup is open.
            int selfSeatNum = GameManager.getInstance().getSelfPlayer().getSeatIndex();
            if (selectSeatNum == selfSeatNum) {
                ToastUtils.showToastRes(R.string.tips_cannot_choose_myself);
                return;
            }
            // 无法选择已展示白痴身份玩家
            Role role = player.getRole();
            // A player whose role code is 120 and whose isIdiotReveal flag is set is refused. Any
            // rejected tap leaves selectedSeat at its previous value.
            if (role != null && role.getCode() == 120 && player.isIdiotReveal()) {
                ToastUtils.showToastRes(R.string.tips_cant_choose_idiot);
                return;
            }
            // The base class handles the selection first, and selectedSeat is updated only after
            // all three checks pass.
            super.onSeatItemSelected(seat);
            selectedSeat = seat;
        }
    }

    /**
     * Runs when confirm is tapped. Whatever the outcome, the popup is dismissed at the end.
     */
    @Override
    protected void confirmSelection() {
        if (policeCallbackRef == null || policeCallbackRef.get() == null) {
            // 回调已被回收
            onConfirmClicked();
        } else {
            // With no seat chosen, a toast asks for one, but the dismiss below still closes the
            // popup, so the badge is not handed over on this confirm.
            if (selectedSeat != null) {
                if (selectedSeat.getPlayer().isOutOfGame() && selectedSeat == null) {
                    ToastUtils.showToastRes(R.string.tips_out_player_seat);
                } else {
                    // Passes the remembered seat to the caller.
                    policeCallbackRef.get().onSeatSelected(selectedSeat);
                }
            } else {
                // 尚未选择玩家
                ToastUtils.showToastRes(R.string.tips_need_choose_player);
            }
        }
        dismiss();
    }

    /**
     * Clears the soft reference so a later confirm or dismiss cannot deliver the seat again.
     */
    @Override
    public void onDismiss() {
        super.onDismiss();
        if (policeCallbackRef != null && policeCallbackRef.get() != null) {
            policeCallbackRef.clear();
        }
    }

    @Override
    @StringRes
    protected int getTitleRes() {
        return R.string.game_choose_trans_police_player;
    }

    @Override
    @DrawableRes
    protected int getConfirmIconRes() {
        return R.drawable.ic_transfer_confirm;
    }

    @Override
    @DrawableRes
    protected int getCancelIconRes() {
        return R.drawable.ic_transfer_abandon;
    }
}
