/*
 * Declares the typed handle for a room card. It has nine final text and avatar view fields for
 * direct access and three bindable variables: a room status code, a room info record and a board
 * group view model. The subclass supplies the setters and turns the variables into text.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.data.model.wolf.HallRoomInfo;
import com.dallevex.wolf.ui.home.ItemBoardGroupViewModel;
import com.dallevex.wolf.ui.widget.UserAvatar;

public abstract class ItemRoomSquareBinding extends ViewDataBinding {
  @NonNull
  public final UserAvatar avatar;

  @NonNull
  public final AppCompatTextView boardNameText;

  @NonNull
  public final AppCompatTextView hostNameText;

  @NonNull
  public final AppCompatTextView roomNameText;

  @NonNull
  public final AppCompatTextView roomNumberText;

  @NonNull
  public final AppCompatTextView playerCountText;

  @NonNull
  public final AppCompatTextView maxCountText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView tagText;

  @Bindable
  protected Integer roomStatus;

  @Bindable
  protected HallRoomInfo hallRoomInfo;

  /**
   * Unlike the other two variables, it has no abstract setter here, so code holding only this type
   * cannot assign it. The subclass adds a public setter.
   */
  @Bindable
  protected ItemBoardGroupViewModel boardGroupViewModel;

  /**
   * _localFieldCount is the number of observables the subclass listens to; the subclass passes 0.
   */
  protected ItemRoomSquareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserAvatar avatar, AppCompatTextView boardNameText, AppCompatTextView hostNameText,
      AppCompatTextView roomNameText, AppCompatTextView roomNumberText,
      AppCompatTextView playerCountText, AppCompatTextView maxCountText,
      AppCompatTextView statusText, AppCompatTextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.boardNameText = boardNameText;
    this.hostNameText = hostNameText;
    this.roomNameText = roomNameText;
    this.roomNumberText = roomNumberText;
    this.playerCountText = playerCountText;
    this.maxCountText = maxCountText;
    this.statusText = statusText;
    this.tagText = tagText;
  }

  /**
   * A null status is accepted; the subclass reads it as 0.
   */
  public abstract void setRoomStatus(@Nullable Integer roomStatus);

  public abstract void setHallRoomInfo(@Nullable HallRoomInfo hallRoomInfo);
}
