/*
 * Night action panel for the witch, with a save button and a poison button. prepareShow wires the
 * buttons and sets each button's look and enabled state from whether the antidote and poison were
 * used and whether someone was killed. It then observes seat taps from the room view model and
 * starts accepting them after 200 ms. A tapped live seat becomes the poison target, and its avatar
 * appears on the poison side. Poison reports that seat through onIndexCleared, save reports
 * targetSeatIndex through onIndexSelected, and dismissing removes the seat observer.
 */
package com.dallevex.wolf.utils.popupwindow;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ViewDialogWitchBinding;
import com.dallevex.wolf.entity.GamePlayer;
import com.dallevex.wolf.entity.RoomSeatItem;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.game.RoleRegistry;
import com.dallevex.wolf.game.camp.RoleSkill;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.utils.GameUtils;
import com.dallevex.wolf.utils.ImageUtils;
import com.dallevex.wolf.utils.ListUtils;
import com.dallevex.wolf.utils.ThreadUtils;
import com.dallevex.wolf.utils.ToastUtils;
import com.dallevex.wolf.utils.listener.IndexListener;

import java.lang.ref.SoftReference;

/**
 * @描述: 女巫技能弹窗
 */
public class WitchSkillPopup extends BaseRoomPopupWindow {

    /**
     * 技能窗是否准备好
     */
    private boolean skillReady;

    /**
     * 如果有人出局，则填写此人的座位号，没有就是 0
     */
    private final int targetSeatIndex;
    /**
     * 用于判断女巫能否自救的座位号
     */
    private final int poisonSeatNo;
    /**
     * 回调
     */
    private final SoftReference<IndexListener> callbackRef;

    /**
     * Kept in a field so onDismiss can pass the same instance to removeObserver; a fresh method
     * reference there would not match the registered one.
     */
    private final Observer<RoomSeatItem> seatObserver = this::onSeatSelected;

    /**
     * The callback is held softly. If it has been collected, each button reports that and closes
     * the popup without an action.
     */
    public WitchSkillPopup(int targetSeatIndex, int poisonSeatNo, IndexListener callback) {
        super(ActivityLifecycle.getInstance().getCurrentActivity());
        this.targetSeatIndex = targetSeatIndex;
        this.poisonSeatNo = poisonSeatNo;
        callbackRef = new SoftReference<>(callback);
    }

    @Override
    protected ViewDataBinding createBinding() {
        // An override of inflateBinding must still return a ViewDialogWitchBinding, because every
        // method below casts getBinding() to that type.
        return inflateBinding();
    }

    protected ViewDialogWitchBinding inflateBinding() {
        return ViewDialogWitchBinding.inflate(LayoutInflater.from(getActivity()));
    }

    @Override
    protected void prepareShow() {
        // Button states are set before observing, and the 200 ms delay keeps onSeatSelected
        // ignoring taps until then. As a result, a seat already held in the LiveData, which
        // observe delivers at once to an active owner, is dropped instead of becoming the poison
        // target.
        bindClickListeners();
        applyPotionState();
        observeSeatSelection();
        ThreadUtils.getInstance().runOnUiThreadDelayed(this::markReady, 200L);
    }

    private void markReady() {
        skillReady = true;
    }

    private void applyPotionState() {
        // Returns without touching any view when the view model or its seat list is missing, so
        // the layout's default button states remain.
        if (getViewModel() == null) {
            return;
        }
        if (ListUtils.isEmpty(getViewModel().getAllSeats())) {
            return;
        }
        // 整轮是否毒药用过
        boolean poisonUsed = GameManager.getInstance().isSkillUsed(RoleSkill.WITCH_POISON);
        // 整轮是否解药用过
        boolean antidoteUsed = GameManager.getInstance().isSkillUsed(RoleSkill.WITCH_SAVE);
        // 女巫是否可以自救
        boolean canSaveSelf = RoleRegistry.getInstance().canWitchSelfSave(poisonSeatNo);


        // A targetSeatIndex above 0 means someone was killed, while 0 or below takes the no-kill
        // branch. For example, with target 4, own seat 7 and neither potion used, the save side
        // shows seat 4's avatar and badge and both buttons are enabled.
        if (0 < targetSeatIndex) {
            // 有人出局
            String avatar = null;
            RoomSeatItem murderSeat = GameUtils.findSeatItem(targetSeatIndex);
            if (murderSeat != null && murderSeat.getPlayer() != null) {
                // getUser() is dereferenced without a null check, so a seated player is expected
                // to carry a user.
                avatar = murderSeat.getPlayer().getUser().getAvatar();
            }
            // When the witch herself is the target, the save side depends on canSaveSelf, not just
            // on whether the antidote is unused.
            if (targetSeatIndex == GameManager.getInstance().getSelfPlayer().getSeatIndex()) {
                applyWitchStates(poisonUsed, antidoteUsed, canSaveSelf, avatar);
            } else {
                // 自己不是出局者
                if (!antidoteUsed && !poisonUsed) {
                    // 有人死亡，解药未使用，毒药未使用
                    applyAntidoteAvailable(avatar);
                    applyPoisonAvailable();
                    Logger.d("有人死亡，解药未使用，毒药未使用");
                }
                if (antidoteUsed && !poisonUsed) {
                    // 有人死亡，解药已使用，毒药未使用
                    applyAntidoteUsed();
                    applyPoisonAvailable();
                    Logger.d("有人死亡，解药已使用，毒药未使用");
                }
                if (!antidoteUsed && poisonUsed) {
                    // 有人死亡，解药未使用，毒药已使用
                    applyAntidoteAvailable(avatar);
                    applyPoisonUsed();
                }
            }
        } else {
            // 无人出局
            if (!antidoteUsed && !poisonUsed) {
                // 无人死亡，解药未使用，毒药未使用
                applyNoKillState();
                applyPoisonAvailable();
                Logger.d("无人死亡，解药未使用，毒药未使用");
            }
            if (antidoteUsed && !poisonUsed) {
                // 无人死亡，解药已使用，毒药未使用
                applyAntidoteUsed();
                applyPoisonAvailable();
                Logger.d("无人死亡，解药已使用，毒药未使用");
            }
            if (!antidoteUsed && poisonUsed) {
                // 无人死亡，解药未使用，毒药已使用
                applyNoKillState();
                applyPoisonUsed();
                Logger.d("无人死亡，解药未使用，毒药已使用");
            }
        }
        // This block covers the both-used case after either branch. In the self case,
        // applyWitchStates has already applied the same two states, so they are just set again.
        if (antidoteUsed && poisonUsed) {
            applyAntidoteUsed();
            applyPoisonUsed();
        }
    }

    /**
     * 出局者是自己时的状态处理
     *
     * @param poisonUsed 毒药是否用过
     * @param antidoteUsed  解药是否用过
     * @param canSaveSelf   女巫是否能自救
     * @param avatar        出局玩家头像
     */
    private void applyWitchStates(boolean poisonUsed, boolean antidoteUsed, boolean canSaveSelf, String avatar) {
        // Each of the four used/unused combinations matches exactly one block here.
        if (antidoteUsed && poisonUsed) {
            applyAntidoteUsed();
            applyPoisonUsed();
        }
        if (!antidoteUsed && !poisonUsed) {
            applySaveSelfState(canSaveSelf, avatar);
            // 有人死亡，解药未使用，毒药未使用
            applyPoisonAvailable();
        }
        if (!antidoteUsed && poisonUsed) {
            // 有人死亡，解药未使用，毒药已使用
            applySaveSelfState(canSaveSelf, avatar);
            applyPoisonUsed();
        }
        if (antidoteUsed && !poisonUsed) {
            // 有人死亡，解药已使用，毒药未使用
            applyAntidoteUsed();
            applyPoisonAvailable();
        }
    }

    /**
     * Resets the poison side to the default avatar with the seat badge hidden. onSeatSelected
     * fills in the badge once a live seat is tapped.
     */
    private void applyPoisonAvailable() {
        ((ViewDialogWitchBinding) getBinding()).ivPoisonSeatNo.setVisibility(View.INVISIBLE);
        ((ViewDialogWitchBinding) getBinding()).poisonSeatBg.setVisibility(View.INVISIBLE);
        ((ViewDialogWitchBinding) getBinding()).ivPoisonSeatNo.setVisibility(View.INVISIBLE);

        ((ViewDialogWitchBinding) getBinding()).ivPoisonAvatar.setImageResource(R.drawable.ic_avatar_default);
        ((ViewDialogWitchBinding) getBinding()).btnPoison.setBackgroundResource(R.drawable.ic_skill_use_poison);
        ((ViewDialogWitchBinding) getBinding()).btnPoison.setEnabled(true);
    }

    /**
     * 毒药已经用过
     */
    private void applyPoisonUsed() {
        ((ViewDialogWitchBinding) getBinding()).ivPoisonSeatNo.setVisibility(View.INVISIBLE);
        ((ViewDialogWitchBinding) getBinding()).poisonSeatBg.setVisibility(View.INVISIBLE);

        ((ViewDialogWitchBinding) getBinding()).ivPoisonAvatar.setImageResource(R.drawable.ic_skill_used_disable);
        ((ViewDialogWitchBinding) getBinding()).btnPoison.setBackgroundResource(R.drawable.ic_used_disable);
        ((ViewDialogWitchBinding) getBinding()).btnPoison.setEnabled(false);
    }

    /**
     * 解药已经使用
     */
    private void applyAntidoteUsed() {
        ((ViewDialogWitchBinding) getBinding()).ivSaveSeatNo.setVisibility(View.INVISIBLE);
        ((ViewDialogWitchBinding) getBinding()).saveSeatBg.setVisibility(View.INVISIBLE);

        ((ViewDialogWitchBinding) getBinding()).ivSaveAvatar.setImageResource(R.drawable.ic_skill_used_disable);
        ((ViewDialogWitchBinding) getBinding()).btnSave.setBackgroundResource(R.drawable.ic_used_disable);
        ((ViewDialogWitchBinding) getBinding()).btnSave.setEnabled(false);
    }

    /**
     * The no-kill look: the save button is disabled with its no-murder icon, and the seat badge is
     * hidden.
     */
    private void applyNoKillState() {
        ((ViewDialogWitchBinding) getBinding()).ivSaveAvatar.setImageResource(R.drawable.ic_avatar_default);
        ((ViewDialogWitchBinding) getBinding()).ivSaveSeatNo.setVisibility(View.INVISIBLE);
        ((ViewDialogWitchBinding) getBinding()).saveSeatBg.setVisibility(View.INVISIBLE);
        ((ViewDialogWitchBinding) getBinding()).btnSave.setBackgroundResource(R.drawable.ic_skill_no_wolf_murder_disable);
        ((ViewDialogWitchBinding) getBinding()).btnSave.setEnabled(false);
    }

    /**
     * 有人死亡，解药未使用
     *
     * @param avatar 出局玩家头像
     */
    private void applyAntidoteAvailable(String avatar) {
        // The seat badge drawable is looked up by ImageUtils.getDrawableId from the "ic_player_"
        // prefix and targetSeatIndex.
        ImageUtils.loadAvatar(((ViewDialogWitchBinding) getBinding()).ivSaveAvatar, avatar);
        ((ViewDialogWitchBinding) getBinding()).ivSaveSeatNo.setImageResource(ImageUtils.getDrawableId("ic_player_", targetSeatIndex));
        ((ViewDialogWitchBinding) getBinding()).saveSeatBg.setVisibility(View.VISIBLE);
        ((ViewDialogWitchBinding) getBinding()).btnSave.setBackgroundResource(R.drawable.ic_skill_save_people);
        ((ViewDialogWitchBinding) getBinding()).btnSave.setEnabled(true);
    }

    /**
     * 根据女巫是否能自救，设置页面状态
     *
     * @param canSaveSelf 是否能自救
     * @param avatar   出局玩家头像
     */
    private void applySaveSelfState(boolean canSaveSelf, String avatar) {
        // The poison avatar set in the first branch is overwritten when the caller follows with
        // applyPoisonAvailable or applyPoisonUsed, so call order decides the final image.
        if (canSaveSelf) {
            ((ViewDialogWitchBinding) getBinding()).ivSaveSeatNo.setVisibility(View.VISIBLE);
            ((ViewDialogWitchBinding) getBinding()).ivSaveSeatNo.setImageResource(ImageUtils.getDrawableId("ic_player_", targetSeatIndex));
            ((ViewDialogWitchBinding) getBinding()).saveSeatBg.setVisibility(View.VISIBLE);
            ((ViewDialogWitchBinding) getBinding()).ivSaveAvatar.setVisibility(View.VISIBLE);
            ImageUtils.loadAvatar(((ViewDialogWitchBinding) getBinding()).ivSaveAvatar, avatar);
            ((ViewDialogWitchBinding) getBinding()).ivPoisonAvatar.setImageResource(R.drawable.ic_skill_used_disable);
            ((ViewDialogWitchBinding) getBinding()).btnSave.setBackgroundResource(R.drawable.ic_skill_save_people);
        } else {
            // 会遮盖解药不可用状态
            ((ViewDialogWitchBinding) getBinding()).ivSaveSeatNo.setVisibility(View.INVISIBLE);
            ((ViewDialogWitchBinding) getBinding()).saveSeatBg.setVisibility(View.INVISIBLE);
            ((ViewDialogWitchBinding) getBinding()).ivSaveAvatar.setImageResource(R.drawable.ic_avatar_cant_saving);
            ((ViewDialogWitchBinding) getBinding()).btnSave.setBackgroundResource(R.drawable.ic_btn_witch_cant_save_self);
            ((ViewDialogWitchBinding) getBinding()).btnSave.setEnabled(false);
        }
    }

    private void bindClickListeners() {
        ((ViewDialogWitchBinding) getBinding()).btnSave.setOnClickListener(v -> {
            onSaveClick(v);
        });

        ((ViewDialogWitchBinding) getBinding()).btnPoison.setOnClickListener(v -> {
            onPoisonClick(v);
        });
    }

    private void onSaveClick(View view) {
        confirmAntidote();
    }

    private void onPoisonClick(View view) {
        confirmPoison();
    }

    private void confirmPoison() {
        // If the callback was collected, the failure is reported and the popup closes with no seat
        // delivered.
        if (callbackRef == null || callbackRef.get() == null) {
            Logger.d("回调实例已被系统回收，mRoomSeatItem:" + seatItem);
            reportCallbackRecycled("毒药");
            dismiss();
            return;
        }
        if (seatItem != null) {
            // Sends the seat number of seatItem, the last live seat accepted by onSeatSelected,
            // then closes. Without a tapped seat, the popup stays open with a toast so the witch
            // can still pick one.
            callbackRef.get().onIndexCleared(seatItem.getSeatNo());
            dismiss();
        } else {
            Logger.d("mRoomSeatItem is null");
            ToastUtils.showToast("请选择玩家");
        }
    }

    private void confirmAntidote() {
        if (callbackRef == null || callbackRef.get() == null) {
            Logger.d("回调实例已被系统回收");
            reportCallbackRecycled("救人");
        } else {
            // Sends the killed seat, targetSeatIndex, as it was given. Unlike poison, the popup
            // closes below on every path.
            callbackRef.get().onIndexSelected(targetSeatIndex);
        }
        dismiss();
    }

    /**
     * Observes with the activity as lifecycle owner; the observer is removed again when the
     * popup is dismissed.
     */
    protected void observeSeatSelection() {
        // 监听选中的座位
        getViewModel().getSeatItem().observe(getActivity(), seatObserver);
    }

    private void onSeatSelected(RoomSeatItem seat) {
        // Taps before the 200 ms ready flag, null seats, seats without a player and out-of-game
        // players are all dropped, leaving seatItem unchanged.
        if (!skillReady) {
            Logger.d("init尚未完成");
            return;
        }
        if (seat == null) {
            return;
        }
        GamePlayer player = seat.getPlayer();
        if (player == null) {
            return;
        }
        Logger.d("当前选择的玩家座位号：" + player.getSeatIndex() + "，是否已出局：" + player.isOutOfGame());
        // 无法选择出局玩家
        if (player.isOutOfGame()) {
            ToastUtils.showToastRes(R.string.tips_out_player_seat);
            return;
        }
        // 记录选中的座位
        seatItem = seat;
        // The avatar and badge preview is drawn only while poison is unused. seatItem is recorded
        // either way, but a used poison leaves the poison button disabled, so the seat is not
        // sent.
        if (!GameManager.getInstance().isSkillUsed(RoleSkill.WITCH_POISON) && seat.getPlayer() != null) {
            String avatar = seat.getPlayer().getUser().getAvatar();
            Logger.d("给毒药头像设置头像：" + avatar);
            ImageUtils.loadAvatar(((ViewDialogWitchBinding) getBinding()).ivPoisonAvatar, avatar);
            ((ViewDialogWitchBinding) getBinding()).ivPoisonSeatNo.setImageResource(ImageUtils.getDrawableId("ic_player_", seat.getSeatNo()));
            ((ViewDialogWitchBinding) getBinding()).ivPoisonSeatNo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDismiss() {
        // Stops observing seat taps before the base class clears the activity that
        // getViewModel() reads.
        getViewModel().getSeatItem().removeObserver(seatObserver);
        super.onDismiss();
    }
}
