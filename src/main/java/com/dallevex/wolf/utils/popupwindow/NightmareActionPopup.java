/*
 * For role code 170, this skill popup narrows SkillExPopup's target rules. The player may pick
 * their own seat only during phase 301. They may not pick the seat they targeted with INTIMIDATE
 * in the round just before. Other role codes keep every target allowed.
 */
package com.dallevex.wolf.utils.popupwindow;

import com.dallevex.wolf.entity.Role;
import com.dallevex.wolf.entity.SkillUsedRecord;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.game.camp.RoleSkill;
import com.dallevex.wolf.log.Logger;

public class NightmareActionPopup extends SkillExPopup {

    public NightmareActionPopup(String title, Role role, int round, String description) {
        super(title, role, round, description);
        // The title is also passed to setDescription after the superclass constructor has run.
        setDescription(title);
    }

    @Override
    protected boolean canSelectSelf() {
        if (role != null && role.getCode() == 170) {
            int phase = GameManager.getInstance().getPhase();
            Logger.d("当前阶段phase:" + phase);
            return phase == 301;
        }
        return true;
    }

    @Override
    protected boolean canSelectSeat(int seatNo) {
        SkillUsedRecord action = GameManager.getInstance().getSkillUsedRecord(RoleSkill.INTIMIDATE);
        // Without any INTIMIDATE record, every seat is allowed.
        if (action == null) {
            return true;
        }
        // Blocked only when the last use hit this seat exactly one round earlier: a use on seat 3
        // in round 2 blocks seat 3 in round 3 but not in round 4.
        boolean notAllowSameSeat = role != null && role.getCode() == 170 && action.isUsed()
                && action.getTargetSeatIndex() == seatNo && round - action.getRound() == 1;
        Logger.d("current role:" + role);
        Logger.d("terrify isUsed:" + action.isUsed());
        Logger.d("used seatNo:" + action.getTargetSeatIndex());
        Logger.d("current selected seatNo:" + seatNo);
        Logger.d("used round:" + action.getRound());
        Logger.d("current round:" + round);
        Logger.f("是否可以选择同一个玩家:" + (!notAllowSameSeat));
        return !notAllowSameSeat;
    }
}
