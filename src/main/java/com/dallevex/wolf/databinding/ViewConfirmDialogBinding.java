/*
 * Holds the two image buttons, the image view and the text view of the confirm dialog layout, each
 * assigned once in the constructor; no variables are declared. The static inflate methods create
 * it from R.layout.view_confirm_dialog with ViewDataBinding.inflateInternal, and the one-argument
 * overload supplies the default binding component.
 */
package com.dallevex.wolf.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.R;

public abstract class ViewConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnCancel;

  @NonNull
  public final AppCompatImageButton btnConfirm;

  @NonNull
  public final AppCompatImageView viewConform;

  @NonNull
  public final AppCompatTextView viewText;

  /**
   * The parameter order here fixes the order in which a subclass must pass its views in.
   */
  protected ViewConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnCancel, AppCompatImageButton btnConfirm,
      AppCompatImageView viewConform, AppCompatTextView viewText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.viewConform = viewConform;
    this.viewText = viewText;
  }

  @NonNull
  public static ViewConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is detached because there is no parent and attachToParent is false, so the caller
    // attaches getRoot() itself.
    return ViewDataBinding.<ViewConfirmDialogBinding>inflateInternal(inflater, R.layout.view_confirm_dialog, null, false, component);
  }
}
