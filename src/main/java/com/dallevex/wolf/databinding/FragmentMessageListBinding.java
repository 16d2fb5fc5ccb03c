/*
 * Declares the base binding for a message list layout. It holds a HyperRecyclerView, a no-data
 * image view and a bindable MessageListViewModel, which the generated subclass fills through its
 * constructor and setter.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.ui.friends.messageList.MessageListViewModel;
import com.dallevex.wolf.ui.widget.HyperRecyclerView;

public abstract class FragmentMessageListBinding extends ViewDataBinding {

  @NonNull
  public final HyperRecyclerView messageList;

  @NonNull
  public final AppCompatImageView noDataView;

  @Bindable
  protected MessageListViewModel viewModel;

  protected FragmentMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HyperRecyclerView messageList, AppCompatImageView noDataView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageList = messageList;
    // Both views come from the subclass's bindings array, at slots 1 and 2.
    this.noDataView = noDataView;
  }
}
