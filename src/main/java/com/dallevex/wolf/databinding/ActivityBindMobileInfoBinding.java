/*
 * Abstract base for the bind-mobile info layout binding. It holds final references to two buttons,
 * two images, the toolbar, four text views and a ConstraintLayout, plus the bindable
 * LoginViewModel field that a generated subclass assigns and reads. The subclass supplies every
 * view to the constructor after locating it in the inflated layout.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.ui.login.LoginViewModel;

public abstract class ActivityBindMobileInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView nicknameText;

  @NonNull
  public final AppCompatTextView tipsText;

  @NonNull
  public final AppCompatTextView userIdText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  protected LoginViewModel mLoginViewModel;

  protected ActivityBindMobileInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton firstButton, AppCompatButton secondButton, AppCompatImageView avatarImage,
      AppCompatImageView closeImage, Toolbar toolbar, AppCompatTextView titleText,
      AppCompatTextView nicknameText, AppCompatTextView tipsText, AppCompatTextView userIdText,
      ConstraintLayout rootLayout) {
    // _localFieldCount is the number of observable fields the subclass tracks, and ViewDataBinding
    // sizes its field-listener slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored as passed, and the subclass is responsible for supplying non-null views.
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.avatarImage = avatarImage;
    this.closeImage = closeImage;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.nicknameText = nicknameText;
    this.tipsText = tipsText;
    this.userIdText = userIdText;
    this.rootLayout = rootLayout;
  }
}
