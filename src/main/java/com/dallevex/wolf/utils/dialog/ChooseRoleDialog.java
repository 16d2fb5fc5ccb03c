/*
 * Shows three role cards and closes itself once the shared role LiveData reports an assigned role
 * with a positive code. The observer is registered during initView and removed again in onDismiss.
 */
package com.dallevex.wolf.utils.dialog;

import android.content.DialogInterface;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.dallevex.wolf.databinding.ViewDialogChooseRoleBinding;
import com.dallevex.wolf.entity.Role;
import com.dallevex.wolf.game.RoleRegistry;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.utils.ListUtils;

import java.util.List;

/**
 * 选择角色弹窗
 *
 */
public class ChooseRoleDialog extends BaseFullScreenDialog<ViewDialogChooseRoleBinding, ViewModel> {

  private final List<Role> roles;

  private Observer<Role> roleObserver;

  /**
   * Holds the role already present when observing began. LiveData replays that value to the new
   * observer, and onRoleAssigned skips this first replay by comparing references. For example, if
   * role A is present at opening, the first callback with A is ignored, and a later role B with
   * code 3 dismisses the dialog.
   */
  private Role staleRole;

  public ChooseRoleDialog(List<Role> roles) {
    super(ActivityLifecycle.getInstance().getCurrentActivity());

    this.roles = roles;
  }

  @Override
  protected void initView() {
    // Anything other than exactly three roles, null included, leaves the cards unset and registers
    // no observer, so no role assignment will close the dialog.
    if (!ListUtils.isNotEmpty(this.roles) || this.roles.size() != 3) {
      return;
    }

    this.observeRoleAssignment();

    this.getBinding().roleCard1.setRole(this.roles.get(0));
    this.getBinding().roleCard2.setRole(this.roles.get(1));
    this.getBinding().roleCard3.setRole(this.roles.get(2));
  }

  private void observeRoleAssignment() {
    if (this.getBaseActivity() != null) {
      // Tied to the Activity lifecycle; the observer is removed again when the dialog closes.
      this.staleRole = RoleRegistry.getInstance().getRoleLiveData().getValue();
      this.roleObserver = this::onRoleAssigned;
      RoleRegistry.getInstance().getRoleLiveData().observe(this.getBaseActivity(), this.roleObserver);
    }
  }

  private void onRoleAssigned(Role role) {
    Role stale = this.staleRole;
    // Cleared after the first callback, so a later delivery of the same object is handled
    // normally.
    this.staleRole = null;
    if (role == stale) {
      return;
    }
    // A null role, or a code of 0 or less, leaves the dialog open.
    if (role != null && role.getCode() > 0) {
      Logger.d("系统分配了" + role.getName() + "身份");
      this.dismiss();
    }
  }

  @Override
  protected ViewDialogChooseRoleBinding createBinding() {
    return ViewDialogChooseRoleBinding.inflate(this.getLayoutInflater());
  }

  @Override
  protected boolean shouldAdjustWindow() {
    return false;
  }

  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    super.onDismiss(dialogInterface);

    if (this.roleObserver != null) {
      RoleRegistry.getInstance().getRoleLiveData().removeObserver(this.roleObserver);
      this.roleObserver = null;
    }

    Logger.info("角色选择弹窗关闭");
  }
}
