/*
 * Declares the views and a bindable RoomSettingViewModel for a shared screen frame: a toolbar, its
 * background image and title, and a content container. A subclass supplies the views found in the
 * inflated layout.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.ui.room.setting.RoomSettingViewModel;

public abstract class ActivityBaseNewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView toolbarBackground;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final ConstraintLayout contentLayout;

  @Bindable
  protected RoomSettingViewModel viewModel;

  /**
   * Only stores the four views, after the base class has set up the root view and binding
   * component.
   */
  protected ActivityBaseNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView toolbarBackground, Toolbar toolbar, AppCompatTextView toolbarTitle,
      ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBackground = toolbarBackground;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.contentLayout = contentLayout;
  }
}
