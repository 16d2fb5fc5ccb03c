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

/**
 * Views are final and assigned once in the constructor. The subclass supplies them by position, so
 * the parameter order here must match its super call exactly.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final AppCompatButton registerButton;

  @NonNull
  public final AppCompatCheckBox agreementCheckBox;

  @NonNull
  public final MobilePhoneEditText phoneEdit;

  @NonNull
  public final AppCompatEditText codeEdit;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatTextView agreementText;

  @NonNull
  public final AppCompatImageView wechatImage;

  @NonNull
  public final AppCompatImageView qqImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  protected LoginViewModel mLoginViewModel;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView logoImage, AppCompatButton loginButton, AppCompatButton registerButton,
      AppCompatCheckBox agreementCheckBox, MobilePhoneEditText phoneEdit,
      AppCompatEditText codeEdit, LinearLayout agreementLayout, AppCompatImageView closeImage,
      AppCompatTextView agreementText, AppCompatImageView wechatImage,
      AppCompatImageView qqImage, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.agreementCheckBox = agreementCheckBox;
    this.phoneEdit = phoneEdit;
    this.codeEdit = codeEdit;
    this.agreementLayout = agreementLayout;
    this.closeImage = closeImage;
    this.agreementText = agreementText;
    this.wechatImage = wechatImage;
    this.qqImage = qqImage;
    this.rootLayout = rootLayout;
  }
}
