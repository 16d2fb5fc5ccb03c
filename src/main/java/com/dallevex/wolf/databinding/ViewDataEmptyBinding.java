/*
 * Exposes the one text view of an empty-data layout, assigned by the constructor for a subclass;
 * it declares no variables and no inflate helpers.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ViewDataEmptyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView emptyText;

  protected ViewDataEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
  }
}
