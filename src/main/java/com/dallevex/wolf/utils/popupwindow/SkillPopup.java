/*
 * A general skill-target popup built on SimplePopup. It supplies the title and the confirm and
 * abandon icons, and adds one rule that rejects a revealed target for self role 115 against role
 * 120. It also logs the shown skill description around show, selection, confirm, cancel and close.
 * The constructors differ only in where the context comes from and whether descriptions are set.
 */
package com.dallevex.wolf.utils.popupwindow;

import android.content.Context;

import com.dallevex.wolf.R;
import com.dallevex.wolf.entity.GamePlayer;
import com.dallevex.wolf.entity.Role;
import com.dallevex.wolf.entity.RoomSeatItem;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.utils.ToastUtils;

public class SkillPopup extends SimplePopup {

    protected String skillDescription;

    /**
     * Uses the activity ActivityLifecycle reports as current when the popup is created.
     */
    public SkillPopup() {
        super(ActivityLifecycle.getInstance().getCurrentActivity());
    }

    public SkillPopup(Context context) {
        super(context);
    }

    /**
     * The description sets the title at once; the skill description is used only in the log lines.
     */
    public SkillPopup(String description, String skillDescription) {
        super(ActivityLifecycle.getInstance().getCurrentActivity());
        setDescription(description);
        this.skillDescription = skillDescription;
    }

    @Override
    public void show() {
        super.show();
        Logger.e("[SkillDialog]\u663e\u793a\uff0c[\u63cf\u8ff0]:" + skillDescription);
    }

    @Override
    protected void onSeatItemSelected(RoomSeatItem item) {
        GamePlayer player = item.getPlayer();
        // The local player returned by getSelfPlayer must be non-null here.
        final Role self = GameManager.getInstance().getSelfPlayer().getRole();
        // 目标白痴已翻牌时提醒并不允许选中
        if (self != null && player != null && player.getRole() != null) {
            Role selectRole = player.getRole();
            if (self.getCode() == 115
                    && selectRole.getCode() == 120
                    && player.isIdiotReveal()) {
                ToastUtils.showToastRes(R.string.tips_cant_choose_idiot);
                return;
            }
        }
        // The base class still applies canSelectSeat and stores the seat; the log below runs even
        // when that base check rejects the seat.
        super.onSeatItemSelected(item);
        Logger.e("[SkillDialog]\u9009\u62e9\u4e86" + item.getSeatNo() + "\u53f7\uff0c[\u63cf\u8ff0]:" + skillDescription);
    }

    @Override
    protected void confirmSelection() {
        // Logs after the base confirm, which may already have dismissed the popup, or may have
        // shown the need-a-player toast and left it open.
        super.confirmSelection();
        Logger.e("[SkillDialog]\u70b9\u51fb\u786e\u5b9a\uff0c[\u63cf\u8ff0]:" + skillDescription);
    }

    @Override
    protected void cancelSelection() {
        super.cancelSelection();
        Logger.e("[SkillDialog]\u70b9\u51fb\u53d6\u6d88\uff0c[\u63cf\u8ff0]:" + skillDescription);
    }

    @Override
    protected void dismissPopup() {
        super.dismissPopup();
        Logger.e("[SkillDialog]\u70b9\u51fb\u5173\u95ed\uff0c[\u63cf\u8ff0]:" + skillDescription);
    }

    @Override
    protected int getTitleRes() {
        return R.string.game_choose_skill_player;
    }

    @Override
    protected int getConfirmIconRes() {
        return R.drawable.ic_skill_confirm;
    }

    @Override
    protected int getCancelIconRes() {
        return R.drawable.ic_skill_abandon;
    }

}
