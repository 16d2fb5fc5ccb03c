/*
 * Offers three actions: cancel closes the dialog, while the other two close it and open a
 * ConformDialog with type 1 or type 2 on the same Activity.
 */
package com.dallevex.wolf.utils.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.dallevex.wolf.databinding.ViewChatActionDialogBinding;

/**
 * 聊天操作弹窗
 *
 */
public class ChatActionDialog extends BaseFullScreenDialog<ViewChatActionDialogBinding, ViewModel> {

  @Override
  protected ViewChatActionDialogBinding createBinding() {
    return ViewChatActionDialogBinding.inflate(this.getLayoutInflater());
  }

  public ChatActionDialog(@NonNull Context context) {
    super(context);
  }

  private void onCloseClicked(View view) {
    this.dismiss();
  }

  private void onMuteClicked(View view) {
    this.dismiss();

    // getBaseActivity still returns the Activity here, because the dismiss listener that clears
    // the reference runs from a posted message after dismiss returns.
    ConformDialog conformDialog = new ConformDialog(this.getBaseActivity());
    conformDialog.setType(1);
    conformDialog.show();
  }

  private void onBanClicked(View view) {
    this.dismiss();

    ConformDialog conformDialog = new ConformDialog(this.getBaseActivity());
    conformDialog.setType(2);
    conformDialog.show();
  }

  @Override
  protected void initView() {
    this.getBinding().btnCancel.setOnClickListener(this::onCloseClicked);
    this.getBinding().btnClearRecords.setOnClickListener(this::onMuteClicked);
    this.getBinding().btnDeleteFriend.setOnClickListener(this::onBanClicked);
  }

  @Override
  public void show() {
    // Only delegates, so the inherited countdown still starts.
    super.show();
  }
}
