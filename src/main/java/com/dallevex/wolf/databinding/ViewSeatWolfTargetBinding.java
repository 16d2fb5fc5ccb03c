/*
 * Declares the abstract binding for the wolf target seat layout, exposing four text views as
 * public final fields. It declares no bound variable, so it only gives typed access to those
 * views.
 */
package com.dallevex.wolf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ViewSeatWolfTargetBinding extends ViewDataBinding {
  @NonNull
  public final TextView wolfText1;

  @NonNull
  public final TextView wolfText2;

  @NonNull
  public final TextView wolfText3;

  @NonNull
  public final TextView wolfText4;

  /**
   * Stores the four text views that the subclass fetched from the layout.
   */
  protected ViewSeatWolfTargetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView wolfText1, TextView wolfText2, TextView wolfText3, TextView wolfText4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wolfText1 = wolfText1;
    this.wolfText2 = wolfText2;
    this.wolfText3 = wolfText3;
    this.wolfText4 = wolfText4;
  }
}
