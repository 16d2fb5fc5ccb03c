/*
 * Abstract base for the login layout binding. It holds final references to the logo, the login and
 * get-code buttons, the agreement check box and its text, the phone and code inputs, three
 * third-party login icons, and the agreement and header containers, plus a bindable
 * LoginViewModel. A generated subclass locates every view, passes them all to the constructor and
 * assigns the view model, while this class only stores them.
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

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnGetCode;

  @NonNull
  public final AppCompatCheckBox agreementCheckBox;

  /**
   * A custom MobilePhoneEditText, whereas etCode is a plain AppCompatEditText.
   */
  @NonNull
  public final MobilePhoneEditText etPhone;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final AppCompatImageView huyaLoginIcon;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatImageView weChatLoginIcon;

  @NonNull
  public final AppCompatImageView qqLoginIcon;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @Bindable
  protected LoginViewModel viewModel;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivLogo, AppCompatButton btnLogin, AppCompatButton btnGetCode,
      AppCompatCheckBox agreementCheckBox, MobilePhoneEditText etPhone,
      AppCompatEditText etCode, LinearLayout agreementLayout, AppCompatImageView huyaLoginIcon,
      AppCompatTextView tvAgreement, AppCompatImageView weChatLoginIcon,
      AppCompatImageView qqLoginIcon, ConstraintLayout layoutHeader) {
    // The local field count tells ViewDataBinding how many observable fields the subclass will
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored as passed, in constructor parameter order, and the subclass must supply
    // them in that order.
    this.ivLogo = ivLogo;
    this.btnLogin = btnLogin;
    this.btnGetCode = btnGetCode;
    this.agreementCheckBox = agreementCheckBox;
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.agreementLayout = agreementLayout;
    this.huyaLoginIcon = huyaLoginIcon;
    this.tvAgreement = tvAgreement;
    this.weChatLoginIcon = weChatLoginIcon;
    this.qqLoginIcon = qqLoginIcon;
    this.layoutHeader = layoutHeader;
  }
}
