/*
 * Skill confirmation popup built on SimplePopup over the current activity. When the player's role
 * code is 120, the avatar area is hidden and confirming reports a selection with a null seat to
 * the seat callback. If no callback was given, confirming only reports it missing. Confirm, cancel
 * and close each log the click besides the parent's handling.
 */
package com.dallevex.wolf.utils.popupwindow;

import android.view.View;

import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ViewDialogSkillSimpleBinding;
import com.dallevex.wolf.entity.Role;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.ui.ActivityLifecycle;

public class IdiotSkillPopup extends SimplePopup {

    public IdiotSkillPopup() {
        super(ActivityLifecycle.getInstance().getCurrentActivity());
    }

    @Override
    protected void prepareShow() {
        super.prepareShow();
        Role role = GameManager.getInstance().getRole();
        // Only role code 120 hides the avatar row; other roles keep SimplePopup's layout.
        if (role != null && role.getCode() == 120) {
            ((ViewDialogSkillSimpleBinding) getBinding()).avatarLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        super.show();
        Logger.e("[SkillDialog]显示，[描述]:白痴亮身份");
    }

    @Override
    protected void confirmSelection() {
        if (callback != null) {
            // With a callback and any other role code, nothing is reported but the popup still
            // closes.
            if (GameManager.getInstance().getRole().getCode() == 120) {
                callback.onSeatSelected(null);
            }
        } else {
            onConfirmClicked();
        }
        this.dismiss();
        Logger.e("[SkillDialog]点击确定，[描述]:白痴亮身份");
    }

    @Override
    protected void cancelSelection() {
        super.cancelSelection();
        Logger.e("[SkillDialog]点击取消，[描述]:白痴亮身份");
    }

    @Override
    protected void dismissPopup() {
        super.dismissPopup();
        Logger.e("[SkillDialog]点击关闭，[描述]:白痴亮身份");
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
