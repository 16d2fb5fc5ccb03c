/*
 * Declares the view references and the bindable LoginViewModel for a mobile-number binding screen.
 * The views are a phone input and a code input, buttons to request a code and to confirm, a back
 * image, a toolbar with title and tip text, and a root container. A subclass supplies the views
 * from the inflated layout; this class only holds them.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.ui.login.LoginViewModel;
import com.dallevex.wolf.ui.widget.MobilePhoneEditText;

public abstract class ActivityBindMobileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatButton getCodeButton;

  @NonNull
  public final MobilePhoneEditText mobileInput;

  @NonNull
  public final AppCompatEditText codeInput;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView tipText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Protected, so it is set and read through subclass code rather than directly by outside
   * callers.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Stores each of the nine views in the order given. Several share a type, so swapping arguments
   * of the same type would not be caught at compile time.
   */
  protected ActivityBindMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton confirmButton, AppCompatButton getCodeButton,
      MobilePhoneEditText mobileInput, AppCompatEditText codeInput, AppCompatImageView backImage,
      Toolbar toolbar, AppCompatTextView titleText, AppCompatTextView tipText,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.getCodeButton = getCodeButton;
    this.mobileInput = mobileInput;
    this.codeInput = codeInput;
    this.backImage = backImage;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.tipText = tipText;
    this.rootLayout = rootLayout;
  }
}
