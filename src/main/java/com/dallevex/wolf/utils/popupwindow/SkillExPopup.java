/*
 * A skill popup that fixes the acting role and round at construction and layers role-code rules on
 * top of SkillPopup. The rules decide which roles may tap their own seat, reject certain target
 * roles for code 170 from round 2 on, and reject the same guard target on consecutive rounds. A
 * seat that passes these checks is also forwarded to the callback when the callback is a
 * SeatChoiceAdapter, without waiting for confirm.
 */
package com.dallevex.wolf.utils.popupwindow;

import com.dallevex.wolf.R;
import com.dallevex.wolf.entity.Role;
import com.dallevex.wolf.entity.RoomSeatItem;
import com.dallevex.wolf.entity.SkillUsedRecord;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.game.camp.RoleSkill;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.utils.ToastUtils;
import com.dallevex.wolf.utils.listener.SeatChoiceAdapter;

/**
 * 技能弹框
 */
public class SkillExPopup extends SkillPopup {
    protected final Role role;
    protected final int round;

    public SkillExPopup(String desc, Role role, int round, String skillDesc) {
        super(ActivityLifecycle.getInstance().getCurrentActivity());
        // setDescription runs before role and round are assigned; it only uses description and the
        // title view.
        setDescription(desc);
        this.role = role;
        this.round = round;
        this.skillDescription = skillDesc;
    }

    @Override
    public void show() {
        super.show();
        Logger.e("[SkillDialog]\u663e\u793a, Role:" + role.getName() + ", round:" + round + ", \u63cf\u8ff0:" + skillDescription);
    }

    @Override
    protected boolean canSelectSelf() {
        // Example: code 170 returns true only in phase 301. Code 135 returns true while not
        // converted and false once converted. Codes 130, 110, 150, 155, 165 and 160 return false.
        // A null role or any other code returns true. True makes the observer reject the player's
        // own seat.
        if (role != null) {
            int roleCode = role.getCode();
            if (roleCode == 170) {
                return GameManager.getInstance().getPhase() == 301;
            } else if (roleCode == 135 && !role.isConvert2Wolf()) {
                return true;
            } else if (roleCode == 130 || roleCode == 110
                    || roleCode == 135 || roleCode == 150
                    || roleCode == 155 || roleCode == 165
                    || roleCode == 160) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onSeatItemSelected(RoomSeatItem item) {
        // Both checks run before super, so a rejected seat is never stored. The invalid-target
        // check is tried before the guard-repeat check.
        if (isInvalidTarget(item)) {
            Logger.e(getActivity().getString(R.string.tips_no_wolf));
            ToastUtils.showToastRes(R.string.tips_no_wolf);
            return;
        } else if (isSameGuardTarget(item.getSeatNo())) {
            ToastUtils.showToastRes(R.string.tips_guard_same_player);
            Logger.e(getActivity().getString(R.string.tips_guard_same_player));
            return;
        }
        super.onSeatItemSelected(item);
        // The instanceof test also excludes a null callback; the adapter is told about the seat
        // after super.onSeatItemSelected returns.
        if (callback != null && callback instanceof SeatChoiceAdapter) {
            SeatChoiceAdapter adapter = (SeatChoiceAdapter) callback;
            adapter.onSeatChosen(item);
        }
        Logger.e("[SkillDialog]\u9009\u62e9\u4e86" + item.getSeatNo() + ",[\u63cf\u8ff0]:" + skillDescription);
    }

    /**
     * The tapped seat's player must be non-null, which the observer ensures. A target without a
     * known role is never invalid, and neither is any target when the player's own role is 170
     * during phase 300.
     */
    private boolean isInvalidTarget(RoomSeatItem item) {
        Role selectRole = item.getPlayer().getRole();
        if (selectRole == null) {
            return false;
        }
        final Role self = GameManager.getInstance().getSelfPlayer().getRole();
        if (self != null && self.getCode() == 170
                && GameManager.getInstance().getPhase() == 300) {
            return false;
        }
        int roleCode = selectRole.getCode();
        // Here role must be non-null. Example: role 170 in round 2 tapping a player with code 155
        // returns true; the same tap in round 1 returns false.
        return role.getCode() == 170 && round >= 2
                && (roleCode == 150 || roleCode == 155
                || roleCode == 160 || roleCode == 165);
    }


    /**
     * Example: the last protect record has seat 4 and round 3. In round 4, tapping seat 4 returns
     * true and is rejected. In round 5 the round difference is 2, so the same seat is allowed.
     */
    private boolean isSameGuardTarget(int seatNo) {
        SkillUsedRecord record = GameManager.getInstance().getSkillUsedRecord(RoleSkill.GUARD_PROTECT);
        //守护目标与上一次相同
        return role != null && role.getCode() == 130
                && record != null && record.getTargetSeatIndex() == seatNo
                && (round - record.getRound() == 1);
    }
}
