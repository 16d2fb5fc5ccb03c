/*
 * Declares the abstract binding for the room settings layout. It has public final fields for three
 * switches, a title text, a room name container, an arrow image, and an input panel with its edit
 * text and send text view. It also holds the settings view model that a concrete subclass binds.
 * The subclass supplies every view and implements setViewModel.
 */
package com.dallevex.wolf.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.ui.room.setting.RoomSettingViewModel;

@SuppressWarnings("unchecked")
public abstract class ViewRoomSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatEditText contentEdit;

  @NonNull
  public final RelativeLayout inputPanel;

  @NonNull
  public final AppCompatTextView sendCommentButton;

  @NonNull
  public final SwitchCompat switchA;

  @NonNull
  public final SwitchCompat switchB;

  @NonNull
  public final SwitchCompat switchC;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RelativeLayout roomNameContainer;

  @Bindable
  protected RoomSettingViewModel mViewModel;

  /**
   * The subclass passes the views by position, so each argument must match the parameter it fills.
   * Swapping two views of the same type, such as two switches, would still compile but bind the
   * wrong view.
   */
  protected ViewRoomSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrowImage, AppCompatEditText contentEdit, RelativeLayout inputPanel,
      AppCompatTextView sendCommentButton, SwitchCompat switchA, SwitchCompat switchB,
      SwitchCompat switchC, AppCompatTextView title, RelativeLayout roomNameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.contentEdit = contentEdit;
    this.inputPanel = inputPanel;
    this.sendCommentButton = sendCommentButton;
    this.switchA = switchA;
    this.switchB = switchB;
    this.switchC = switchC;
    this.title = title;
    this.roomNameContainer = roomNameContainer;
  }

  public abstract void setViewModel(@Nullable RoomSettingViewModel viewModel);
}
