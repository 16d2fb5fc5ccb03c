/*
 * Declares the typed view references and the bindable view-model slot for the login screen layout.
 * A concrete subclass supplies the view instances found in the inflated layout and keeps them in
 * step with a LoginViewModel. Each view field is set once in the constructor and is never
 * reassigned.
 */
package com.dallevex.wolf.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.ui.login.LoginViewModel;
import com.dallevex.wolf.ui.widget.MobilePhoneEditText;

public abstract class ActivityLoginNowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final AppCompatButton registerButton;

  @NonNull
  public final AppCompatCheckBox agreeCheckBox;

  /**
   * Phone number input; the subclass copies viewModel.phone into it and writes typed text back.
   */
  @NonNull
  public final MobilePhoneEditText phoneEdit;

  @NonNull
  public final AppCompatEditText codeEdit;

  @NonNull
  public final LinearLayout loginTypeLayout;

  @NonNull
  public final AppCompatTextView otherLoginTypeText;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final ConstraintLayout offsetLayout;

  /**
   * Stays null until setViewModel assigns it, and every binding action in the subclass checks for
   * null before using it.
   */
  @Bindable
  protected LoginViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observable model fields the subclass tracks;
   * the subclass passes 3 (phone, agreement flag, verification code). The views arrive already
   * cast from the mapped layout array.
   */
  protected ActivityLoginNowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bgImage, AppCompatButton loginButton, AppCompatButton registerButton,
      AppCompatCheckBox agreeCheckBox, MobilePhoneEditText phoneEdit,
      AppCompatEditText codeEdit, LinearLayout loginTypeLayout,
      AppCompatTextView otherLoginTypeText, AppCompatImageView icon1, AppCompatImageView icon2,
      ConstraintLayout offsetLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImage = bgImage;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.agreeCheckBox = agreeCheckBox;
    this.phoneEdit = phoneEdit;
    this.codeEdit = codeEdit;
    this.loginTypeLayout = loginTypeLayout;
    this.otherLoginTypeText = otherLoginTypeText;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.offsetLayout = offsetLayout;
  }
}
