/*
 * Decides whether the role with code 170 may act now and which seats it may pick, reading the
 * phase and skill records from the shared GameContext singleton. isPhaseValid blocks only this
 * role outside its phase, and canSelectSeat blocks the seat this role terrified in the previous
 * round.
 */
package com.dallevex.wolf.utils.popupwindow;

import com.dallevex.wolf.entity.Role;
import com.dallevex.wolf.entity.SkillUsedRecord;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.game.GameContext;
import com.dallevex.wolf.game.constant.SkillKind;

public class NinghtmareActionPopup extends SkillExPopup {

    private Role role;
    private int round;

    public NinghtmareActionPopup(String title, Role role, int round) {
        super(title, role, round);
        setTitle(title);
        // Kept so that both overrides read the role and round given at construction.
        this.role = role;
        this.round = round;
    }

    @Override
    protected boolean isPhaseValid(){
        boolean canunseatSelfTerrify = true;

        // 170 is the nightmare's role code; it may only act in phase 301
        if (role != null && role.getCode() == 170) {
            int phase = GameContext.getInstance().getPhase();
            Logger.d("当前阶段phase:" + phase);
            if (phase != 301)  {
                canunseatSelfTerrify = false;
            }
        }
        return canunseatSelfTerrify;
    }

    @Override
    protected boolean canSelectSeat(int seatNo){
        /**
         * 当前角色是噩梦
         * 2.噩梦不能连带吓。
         */

        SkillUsedRecord skillUsedRecord = GameContext.getInstance().getSkillUsedRecord(SkillKind.TERRIFY);
        // With no terrify record yet, every seat is selectable.
        if(skillUsedRecord == null){
            return true;
        }
        boolean canunseat = false;
        // If the terrify skill targeted seat 5 in round 3, seat 5 is blocked in round 4 (4 - 3 =
        // 1) but allowed again in round 5.
        if (role != null && role.getCode() == 170  && skillUsedRecord.isUsed() && skillUsedRecord.getTargetSeatIndex() == seatNo && (round - skillUsedRecord.getRound()) == 1) {
            canunseat = true;
        }
        Logger.d("current role:"+role);
        Logger.d("terrify isUsed:"+skillUsedRecord.isUsed());
        Logger.d("used seatNo:"+skillUsedRecord.getTargetSeatIndex());
        Logger.d("current selected seatNo:"+seatNo);
        Logger.d("used round:"+skillUsedRecord.getRound());
        Logger.d("current round:"+round);
        Logger.f("是否可以选择同一个玩家:"+!canunseat);
        // Inverted so that true means the seat may be chosen.
        return !canunseat;
    }
}
