/*
 * Holds final references to the five child views of one row layout and a bindable user-info value.
 * The concrete subclass finds the views, passes them through the constructor and implements
 * setUserInfo.
 */
package com.dallevex.wolf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.ui.widget.FriendsAvatarView;

public abstract class ItemAddFriendBinding extends ViewDataBinding {

  @NonNull
  public final FriendsAvatarView avatarView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatImageView genderImage;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView titleText;

  /**
   * The user-info value being shown. Only the subclass setter writes it.
   */
  @Bindable
  protected BaseUserInfo userInfo;

  /**
   * The subclass locates the views before calling this. The constructor only stores them, after
   * the base class has taken the component, the root and the count of observed fields.
   */
  protected ItemAddFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FriendsAvatarView avatarView, AppCompatButton actionButton, AppCompatImageView genderImage,
      TextView nicknameText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.actionButton = actionButton;
    this.genderImage = genderImage;
    this.nicknameText = nicknameText;
    this.titleText = titleText;
  }

  /**
   * The subclass decides whether setting this value also marks bindings dirty and schedules a
   * rebind.
   */
  public abstract void setUserInfo(@Nullable BaseUserInfo userInfo);
}
