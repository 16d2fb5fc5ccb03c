/*
 * Holds the title image and title text views of the board title indicator layout, assigned once in
 * the constructor; it declares no variables. The static inflate methods build it from
 * R.layout.view_board_title_indicator through ViewDataBinding.inflateInternal, and the
 * one-argument form uses the default binding component.
 */
package com.dallevex.wolf.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.R;

public abstract class ViewBoardTitleIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView titleIndicator;

  @NonNull
  public final AppCompatTextView titleText;

  protected ViewBoardTitleIndicatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView titleIndicator, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleIndicator = titleIndicator;
    this.titleText = titleText;
  }

  @NonNull
  public static ViewBoardTitleIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBoardTitleIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, since no parent is given and attachToParent is false.
    return ViewDataBinding.<ViewBoardTitleIndicatorBinding>inflateInternal(inflater, R.layout.view_board_title_indicator, null, false, component);
  }
}
