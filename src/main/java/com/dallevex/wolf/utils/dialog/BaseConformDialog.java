/*
 * Confirmation dialog on a fixed layout whose message comes from getContentText during initView.
 * Both buttons dismiss by default; subclasses override onConfirm or onCancel to act before or
 * instead of that.
 */
package com.dallevex.wolf.utils.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.dallevex.wolf.databinding.ViewConfirmDialogBinding;

public abstract class BaseConformDialog extends BaseFullScreenDialog<ViewConfirmDialogBinding, ViewModel> {

  public BaseConformDialog(@NonNull Context context) {
    super(context);
  }

  @Override
  protected ViewConfirmDialogBinding createBinding() {
    return ViewConfirmDialogBinding.inflate(this.getLayoutInflater());
  }

  private void onConfirmClicked(View view) {
    this.onConfirm();
  }

  private void onCancelClicked(View view) {
    this.onCancel();
  }

  /**
   * Read during onCreate, so the text must be available before the dialog is first shown.
   */
  protected abstract String getContentText();

  @Override
  protected void initView() {
    this.getBinding().btnConfirm.setOnClickListener(this::onConfirmClicked);
    this.getBinding().btnCancel.setOnClickListener(this::onCancelClicked);
    this.getBinding().viewText.setText(this.getContentText());
  }

  /**
   * An override that skips super.onConfirm leaves the dialog open.
   */
  protected void onConfirm() {
    this.dismiss();
  }

  protected void onCancel() {
    this.dismiss();
  }
}
