/*
 * Deprecated popup that plays the role's SVGA animation and shows its skill and win-condition
 * texts, closing on confirm or on the base timeout. The animation starts with no callback, and the
 * player manager's callback is released after the base dismissal cleanup.
 */
package com.dallevex.wolf.utils.popupwindow;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ViewDialogSvgaRolePopupBinding;
import com.dallevex.wolf.entity.Role;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.svga.SvgaPlayerManager;

@Deprecated
public class RolePublishPopup extends BaseRoomPopupWindow<ViewDialogSvgaRolePopupBinding> {

    private Role role;

    protected RolePublishPopup() {
        super(null);
    }

    @Override
    protected ViewDialogSvgaRolePopupBinding createBinding() {
        return inflate();
    }

    protected ViewDialogSvgaRolePopupBinding inflate() {
        return ViewDialogSvgaRolePopupBinding.inflate(LayoutInflater.from(getActivity()));
    }

    @Override
    protected void prepareShow() {
        // With no role set, nothing is played or filled in and only the confirm button is wired.
        if (role != null) {
            Logger.d(role.getName() + "的动画名称:" + role.getSvga());
            SvgaPlayerManager.getInstance().playVideoWithCallback(getBinding().svgaView, role.getSvga(), null);

            // An empty text leaves the layout's own text in place.
            if (!TextUtils.isEmpty(role.getSkillText())) {
                getBinding().tvRoleSkill.setText(getActivity().getString(R.string.game_role_skill, role.getSkillText()));
            }
            if (!TextUtils.isEmpty(role.getWinCondTxt())) {
                getBinding().tvWinCondition.setText(getActivity().getString(R.string.game_win_condition, role.getWinCondTxt()));
            }
        }
        getBinding().btnConfirm.setOnClickListener(this::onConfirmButtonClicked);
    }

    private void onConfirmButtonClicked(View view) {
        dismiss();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        SvgaPlayerManager.getInstance().releaseCallback();
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }
}
