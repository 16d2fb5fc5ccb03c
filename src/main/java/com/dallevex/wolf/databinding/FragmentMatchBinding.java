/*
 * Declares the base binding for a match layout. It holds one tips text view, supplied by the
 * generated subclass, and a bindable RoomListViewModel that the subclass's setter fills.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.ui.square.RoomListViewModel;

public abstract class FragmentMatchBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView tipsText;

  @Bindable
  protected RoomListViewModel viewModel;

  protected FragmentMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view is taken from the subclass's bindings array, at slot 1 in FragmentMatchBindingImpl.
    this.tipsText = tipsText;
  }
}
