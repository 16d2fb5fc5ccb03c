/*
 * A base seat-picking popup for skills. prepareShow registers an observer on the view model's
 * selected seat, fills the title and buttons, and after 200 ms starts accepting seat taps. Each
 * tap passes a chain of filters in the observer: out-of-game players, the own seat, repeat seats
 * and the stage-4040 seat list. A tap that passes reaches onSeatItemSelected, which shows the
 * avatar and stores it in the inherited seatItem. Confirm hands seatItem to the inherited
 * callback, or runs onConfirmClicked when there is no callback; cancel and onDismiss clear
 * seatItem, and onDismiss also removes the observer. Subclasses supply the title and icon
 * resources and can tighten selection through canSelectSelf, canSelectSeat and onSeatItemSelected.
 */
package com.dallevex.wolf.utils.popupwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ViewDialogSkillSimpleBinding;
import com.dallevex.wolf.entity.GamePlayer;
import com.dallevex.wolf.entity.RoomSeatItem;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.game.camp.ButtonType;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.ui.sound.GameSoundPlayer;
import com.dallevex.wolf.utils.ImageUtils;
import com.dallevex.wolf.utils.ListUtils;
import com.dallevex.wolf.utils.ThreadUtils;
import com.dallevex.wolf.utils.ToastUtils;

import java.util.List;

public abstract class SimplePopup extends BaseRoomPopupWindow {

    /**
     * When this is non-empty, setupViews leaves the title alone, so the text written by
     * setDescription is kept instead of getTitleRes.
     */
    protected String description;

    public SimplePopup(Context context) {
        super(context);
    }

    /**
     * Inflates from the popup's activity; createBinding returns this, so subclasses can swap the
     * layout by overriding it.
     */
    protected ViewDialogSkillSimpleBinding inflateBinding() {
        return ViewDialogSkillSimpleBinding.inflate(LayoutInflater.from(getActivity()));
    }

    @Override
    protected ViewDataBinding createBinding() {
        return inflateBinding();
    }

    @Override
    protected void prepareShow() {
        Logger.d("\u5f00\u59cb\u663e\u793a\u5f39\u7a97,this:" + this);
        // The observer is registered before the views are set up, but the initialized flag keeps
        // it inert until markInitialized runs.
        observeSeatSelection();
        setupViews();
        // LiveData replays its current value to a new observer, and this flag plus the 300 ms
        // check in observeSeatSelection make the observer drop that replay and other early
        // emissions.
        ThreadUtils.getInstance().runOnUiThreadDelayed(this::markInitialized, 200L);
    }

    /**
     * Nothing here sets this back to false, so a reshown instance relies only on the time check
     * that each prepareShow sets up afresh.
     */
    private boolean initialized;

    private void markInitialized() {
        initialized = true;
    }

    private void setupViews() {
        // The title comes from the resource only when no description was set; the placeholder
        // avatar is drawn 100 ms later by a posted call, and the seat number badge starts hidden
        // until a seat is chosen.
        if (TextUtils.isEmpty(description)) {
            ((ViewDialogSkillSimpleBinding) getBinding()).tvTitle.setText(getTitleRes());
        }
        ((ViewDialogSkillSimpleBinding) getBinding()).btnConfirm.setBackgroundResource(getConfirmIconRes());
        ((ViewDialogSkillSimpleBinding) getBinding()).btnCancel.setBackgroundResource(getCancelIconRes());
        ((ViewDialogSkillSimpleBinding) getBinding()).btnConfirm.setOnClickListener(this::onConfirmButtonClick);
        ((ViewDialogSkillSimpleBinding) getBinding()).btnCancel.setOnClickListener(this::onCancelButtonClick);
        ((ViewDialogSkillSimpleBinding) getBinding()).ivPlayerAvatar.postDelayed(this::showEmptySeatImage, 100L);
        ((ViewDialogSkillSimpleBinding) getBinding()).ivSeatNo.setVisibility(View.GONE);
    }

    private void onConfirmButtonClick(View view) {
        confirmSelection();
    }

    private void onCancelButtonClick(View view) {
        cancelSelection();
    }

    /**
     * Runs from a postDelayed call 100 ms after setupViews; a seat chosen later overwrites it
     * through ImageUtils.loadAvatar.
     */
    private void showEmptySeatImage() {
        ((ViewDialogSkillSimpleBinding) getBinding()).ivPlayerAvatar.setImageResource(R.drawable.bg_seat_empty);
    }

    /**
     * With a callback present, confirm needs a stored seat: if none passed the filters, it shows a
     * toast and the popup stays open. Without a callback it runs onConfirmClicked and always
     * closes.
     */
    protected void confirmSelection() {
        if (callback != null) {
            if (seatItem == null) {
                ToastUtils.showToastRes(R.string.tips_need_choose_player);
                Logger.e("\u70b9\u51fb\u786e\u5b9a\uff0c\u672a\u83b7\u53d6\u5230\u5ea7\u4f4d\u53f7, this:" + this);
            } else {
                Logger.d("\u70b9\u51fb\u786e\u5b9a\uff0c\u6267\u884c\u786e\u5b9a\u64cd\u4f5c, seatNo: " + seatItem.getSeatNo() + ",this:" + this);
                callback.onSeatSelected(seatItem);
                dismiss();
            }
        } else {
            onConfirmClicked();
            dismiss();
        }
    }

    /**
     * seatItem is cleared before dismiss, so nothing left in the popup refers to a selection, and
     * the cancel sound plays after the popup is closed.
     */
    protected void cancelSelection() {
        seatItem = null;
        dismiss();
        GameSoundPlayer.playActionSound(ButtonType.CANCEL);
    }

    @Override
    protected void dismissPopup() {
        super.dismissPopup();
    }

    /**
     * The observer is bound to the activity's lifecycle, not to the popup's, so onDismiss has to
     * remove it. Without a view model, no seat can ever be stored, and confirm with a callback
     * then always shows the toast.
     */
    private void observeSeatSelection() {
        if (getViewModel() != null) {
            // The start time is captured once per registration, so each show gets its own window.
            long millis = System.currentTimeMillis();
            getViewModel().getSeatItem().observe(getActivity(), item -> {
                if (!initialized) {
                    Logger.f("init\u5c1a\u672a\u5b8c\u6210");
                    return;
                }
                long cost = System.currentTimeMillis() - millis;
                // Example: the observer is registered at t=0 and initialized becomes true at
                // t=200. An emission at t=250 passes the flag, but its cost of 250 ms is at most
                // 300, so it is dropped. An emission at t=350 is processed.
                if (cost <= 300L) {
                    Logger.d("\u65e0\u6548\u76d1\u542c\uff0c\u5ffd\u7565\uff0ccost:" + cost);
                    return;
                }
                // A null item, or a seat with no player, is ignored without a toast.
                if (item != null) {
                    final GamePlayer player = item.getPlayer();
                    if (player == null) {
                        return;
                    }
                    Logger.d("\u9009\u62e9\u7684\u5ea7\u4f4d\u53f7\uff1a" + item.getSeatNo());
                    Logger.d("\u5f53\u524d\u9009\u62e9\u7684\u73a9\u5bb6\u5ea7\u4f4d\u53f7\uff1a" + player.getSeatIndex() + "\uff0c\u662f\u5426\u5df2\u51fa\u5c40\uff1a" + player.isOutOfGame());
                    if (player.isOutOfGame()) {
                        // 已出局玩家禁止选人操作
                        ToastUtils.showToastRes(R.string.tips_out_player_seat);
                        return;
                    }
                    // When canSelectSelf returns true, a tap on the player's own seat is rejected;
                    // when it returns false, the own seat passes this check.
                    boolean canSelectSelf = canSelectSelf();
                    Logger.d("\u5f53\u524d\u662f\u5426\u5141\u8bb8\u9009\u62e9\u81ea\u5df1\uff1a" + canSelectSelf + ", this:" + this);
                    if (canSelectSelf && item.getSeatNo() == GameManager.getInstance().getSelfPlayer().getSeatIndex()) {
                        // 禁止选择自己
                        ToastUtils.showToastRes(R.string.tips_cannot_choose_myself);
                        return;
                    }
                    // The check here uses the player's seat index, and onSeatItemSelected checks
                    // again with the item's seat number.
                    if (!canSelectSeat(player.getSeatIndex())) {
                        // 相同座位处理
                        ToastUtils.showToastRes(R.string.tips_nightmare_same_player);
                        Logger.f("initObserve \u4e0d\u80fd\u8fde\u7eed\u9009\u62e9\u540c\u4e00\u4e2a\u73a9\u5bb6 1");
                        return;
                    } else {
                        Logger.f("initObserve \u53ef\u4ee5\u8fde\u7eed\u9009\u62e9\u540c\u4e00\u4e2a\u73a9\u5bb6 1");
                    }
                    // 竞选警长只允许选择警上玩家
                    if (GameManager.getInstance().getGameStage() == 4040) {
                        // A null or empty list lets every seat through.
                        List<Integer> policeUpList = GameManager.getInstance().getSeatList();
                        if (ListUtils.isNotEmpty(policeUpList) && !policeUpList.contains(item.getSeatNo())) {
                            ToastUtils.showToastRes(R.string.tips_only_contest_police_player);
                            Logger.d(((ViewDialogSkillSimpleBinding) getBinding()).getRoot().getContext().getString(R.string.tips_only_contest_police_player));
                            return;
                        }
                    }
                    Logger.d("\u9009\u4e2d\u4e86[" + item.getSeatNo() + "]\u53f7");
                    // Seats whose player has no user pass all the checks, but nothing is selected.
                    if (player.getUser() != null) {
                        // 如果点击到已进场的玩家头像
                        onSeatItemSelected(item);
                    }
                }
            });
        }
    }

    /**
     * The caller must give an item whose player and user are non-null, which the observer ensures
     * before calling. Subclasses run their own checks first and call this last, so a rejected seat
     * never reaches seatItem.
     */
    protected void onSeatItemSelected(RoomSeatItem item) {
        // 相同座位处理
        if (!canSelectSeat(item.getSeatNo())) {
            Logger.f("onSeatItemSelected \u4e0d\u80fd\u8fde\u7eed\u9009\u62e9\u540c\u4e00\u4e2a\u73a9\u5bb6 1");
            return;
        } else {
            Logger.f("onSeatItemSelected \u53ef\u4ee5\u8fde\u7eed\u9009\u62e9\u540c\u4e00\u4e2a\u73a9\u5bb6 2");
        }
        // 如果点击到已进场的玩家头像
        ImageUtils.loadAvatar(((ViewDialogSkillSimpleBinding) getBinding()).ivPlayerAvatar, item.getPlayer().getUser().getAvatar());
        ((ViewDialogSkillSimpleBinding) getBinding()).ivSeatNo.setImageResource(ImageUtils.getDrawableId("ic_player_", item.getSeatNo()));
        ((ViewDialogSkillSimpleBinding) getBinding()).ivSeatNo.setVisibility(View.VISIBLE);
        // This is the only place seatItem is assigned, so confirm succeeds only for a seat that
        // passed every filter.
        this.seatItem = item;
        Logger.d("onSeatItemSelected, \u5ea7\u4f4d\u53f7\uff1a" + item.getSeatNo() + "\uff0cthis:" + this);
    }

    /**
     * Writes the title at once, so the binding must already exist when this is called, including
     * from subclass constructors.
     */
    public void setDescription(String description) {
        this.description = description;
        ((ViewDialogSkillSimpleBinding) getBinding()).tvTitle.setText(this.description);
    }

    /**
     * removeObservers(activity) drops every observer of this LiveData that is tied to the
     * activity, not only this popup's. seatItem is cleared after the base dismissal runs.
     */
    @Override
    public void onDismiss() {
        if (getViewModel() != null && getActivity() != null) {
            getViewModel().getSeatItem().removeObservers(getActivity());
        }
        super.onDismiss();
        seatItem = null;
    }

    /**
     * The default is false, so the own-seat check in the observer is skipped.
     */
    protected boolean canSelectSelf() {
        return false;
    }

    /**
     * 是否允许选择相同座位
     *
     * @param seatIndex 当前座位号
     * @return true / false
     */
    protected boolean canSelectSeat(int seatIndex) {
        // The default accepts every seat, so the checks in the observer and in onSeatItemSelected
        // both pass.
        return true;
    }

    /**
     * The three resource getters are read once per show in setupViews.
     */
    @StringRes
    protected abstract int getTitleRes();

    @DrawableRes
    protected abstract int getConfirmIconRes();

    @DrawableRes
    protected abstract int getCancelIconRes();
}
