/*
 * Declares the typed handle for a seat number item whose whole layout is one image view, exposed
 * as a final field with no bindable variables.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSeatNoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView seatNoImage;

  protected ItemSeatNoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView seatNoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seatNoImage = seatNoImage;
  }
}
