/*
 * Shows a role reveal popup with the role's SVGA animation and its skill and win-condition text.
 * The popup closes through the confirm button or through the base countdown, which gets the role's
 * timeout. On dismiss it releases the player callback and then passes the event to the caller's
 * listener, which is held through a SoftReference.
 */
package com.dallevex.wolf.utils.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ViewDialogSvgaRolePopupBinding;
import com.dallevex.wolf.entity.Role;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.svga.SvgaPlayerManager;
import com.dallevex.wolf.ui.ActivityLifecycle;

import java.lang.ref.SoftReference;

public class RolePublishDialog extends BaseFullScreenDialog {
    private final Role role;
    private final SoftReference<OnDismissListener> dismissListener;

    public RolePublishDialog(Role role, OnDismissListener dismissListener) {
        // The role is read here for its timeout, which goes to the base together with the current
        // activity.
        super(ActivityLifecycle.getInstance().getCurrentActivity(), role.getTimeout());
        this.role = role;
        this.dismissListener = new SoftReference<>(dismissListener);
    }

    @Override
    protected ViewDialogSvgaRolePopupBinding createBinding() {
        return ViewDialogSvgaRolePopupBinding.inflate(LayoutInflater.from(getBaseActivity()));
    }

    @Override
    protected void initView() {
        if (role != null) {
            Logger.debug(role.getName() + "的动画名称:" + role.getSvga());
            // No callback is passed, so the end of the animation does not close the dialog; the
            // button or the countdown does.
            SvgaPlayerManager.getInstance().playVideoWithCallback(((ViewDialogSvgaRolePopupBinding) getBinding()).svgaView, role.getSvga(), null);

            // An empty text leaves the view at its layout default instead of filling the format
            // with an empty value.
            if (!TextUtils.isEmpty(role.getSkillText())) {
                ((ViewDialogSvgaRolePopupBinding) getBinding()).tvRoleSkill.setText(getBaseActivity().getString(R.string.game_role_skill, role.getSkillText()));
            }
            if (!TextUtils.isEmpty(role.getWinCondTxt())) {
                ((ViewDialogSvgaRolePopupBinding) getBinding()).tvWinCondition.setText(getBaseActivity().getString(R.string.game_win_condition, role.getWinCondTxt()));
            }
        }

        ((ViewDialogSvgaRolePopupBinding) getBinding()).btnConfirm.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    protected boolean shouldStartCountdown() {
        // Turns on the base countdown, so the popup can close without the user pressing confirm.
        return true;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        SvgaPlayerManager.getInstance().releaseCallback();
        // The listener is called only if it has not been reclaimed, so the caller should keep its
        // own reference to it.
        if (dismissListener != null && dismissListener.get() != null) {
            dismissListener.get().onDismiss(dialog);
        }
    }
}
