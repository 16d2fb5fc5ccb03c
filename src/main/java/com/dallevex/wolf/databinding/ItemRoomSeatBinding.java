/*
 * Declares the typed handle for the seat item layout. It holds twenty-one final view fields that
 * callers reach directly, plus two bindable variables: a seat view model and a seat item. A
 * subclass finds the views and passes them up through the constructor, then supplies the two
 * setters; the getters here only return what those setters stored. The view fields are fixed at
 * construction, so a different view needs a new binding. The variables can be reassigned at any
 * time and are read by the subclass when it binds.
 */
package com.dallevex.wolf.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.entity.RoomSeatItem;
import com.dallevex.wolf.ui.room.RoomSeatItemViewModel;
import com.dallevex.wolf.ui.widget.SeatWolfTargetView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Abstract so that the subclass decides how each view is found and how a variable change turns
 * into view updates. Code holding this type sees only the views and the two variables.
 */
public abstract class ItemRoomSeatBinding extends ViewDataBinding {
  @NonNull
  public final SVGAImageView headFrameView;

  @NonNull
  public final AppCompatImageView avatarView;

  @NonNull
  public final AppCompatImageView avatarBorderView;

  @NonNull
  public final AppCompatImageView compImage;

  @NonNull
  public final FrameLayout hostIconLayout;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final AppCompatImageView meImage;

  @NonNull
  public final AppCompatImageView outStatusImage;

  @NonNull
  public final AppCompatImageView policeBadgeImage;

  @NonNull
  public final AppCompatImageView roleBgImage;

  @NonNull
  public final FrameLayout roleIconLayout;

  @NonNull
  public final AppCompatImageView seatEmptyImage;

  @NonNull
  public final AppCompatImageView seatNoImage;

  @NonNull
  public final AppCompatImageView upPoliceImage;

  @NonNull
  public final AppCompatImageView witchSkillImage;

  @NonNull
  public final View maskVolumeView;

  @NonNull
  public final TextView roleTextView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout viewPkLayout;

  @NonNull
  public final RelativeLayout volumeLayout;

  @NonNull
  public final SeatWolfTargetView wolfTargetView;

  /**
   * Bindable so that a change can be announced through notifyPropertyChanged. It stays null until
   * a setter runs, and the subclass treats null as an absent model rather than failing.
   */
  @Bindable
  protected RoomSeatItemViewModel seatViewModel;

  /**
   * The subclass setter only assigns this field and schedules no rebind.
   */
  @Bindable
  protected RoomSeatItem seatItem;

  /**
   * _localFieldCount is how many observables the subclass may register listeners for. The views
   * arrive already found and cast. Parameter order must match the subclass call exactly: many
   * parameters share the AppCompatImageView type, so a swap would still compile.
   */
  protected ItemRoomSeatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SVGAImageView headFrameView, AppCompatImageView avatarView,
      AppCompatImageView avatarBorderView, AppCompatImageView compImage,
      FrameLayout hostIconLayout, AppCompatImageView backgroundImage, AppCompatImageView meImage,
      AppCompatImageView outStatusImage, AppCompatImageView policeBadgeImage,
      AppCompatImageView roleBgImage, FrameLayout roleIconLayout, AppCompatImageView seatEmptyImage,
      AppCompatImageView seatNoImage, AppCompatImageView upPoliceImage,
      AppCompatImageView witchSkillImage, View maskVolumeView, TextView roleTextView,
      ConstraintLayout rootLayout, FrameLayout viewPkLayout, RelativeLayout volumeLayout,
      SeatWolfTargetView wolfTargetView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headFrameView = headFrameView;
    this.avatarView = avatarView;
    this.avatarBorderView = avatarBorderView;
    this.compImage = compImage;
    this.hostIconLayout = hostIconLayout;
    this.backgroundImage = backgroundImage;
    this.meImage = meImage;
    this.outStatusImage = outStatusImage;
    this.policeBadgeImage = policeBadgeImage;
    this.roleBgImage = roleBgImage;
    this.roleIconLayout = roleIconLayout;
    this.seatEmptyImage = seatEmptyImage;
    this.seatNoImage = seatNoImage;
    this.upPoliceImage = upPoliceImage;
    this.witchSkillImage = witchSkillImage;
    this.maskVolumeView = maskVolumeView;
    this.roleTextView = roleTextView;
    this.rootLayout = rootLayout;
    this.viewPkLayout = viewPkLayout;
    this.volumeLayout = volumeLayout;
    this.wolfTargetView = wolfTargetView;
  }

  /**
   * Null is accepted. The implementation decides whether setting the model schedules a rebind.
   */
  public abstract void setSeatViewModel(@Nullable RoomSeatItemViewModel seatViewModel);

  @Nullable
  public RoomSeatItemViewModel getSeatViewModel() {
    return seatViewModel;
  }

  public abstract void setSeatItem(@Nullable RoomSeatItem seatItem);

  @Nullable
  public RoomSeatItem getSeatItem() {
    return seatItem;
  }
}
