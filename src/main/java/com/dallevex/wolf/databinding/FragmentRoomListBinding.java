/*
 * Declares the base binding for a room list layout. It holds a HyperRecyclerView and a bindable
 * RoomListViewModel that the generated subclass fills.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.ui.square.RoomListViewModel;
import com.dallevex.wolf.ui.widget.HyperRecyclerView;

public abstract class FragmentRoomListBinding extends ViewDataBinding {

  @NonNull
  public final HyperRecyclerView roomList;

  @Bindable
  protected RoomListViewModel viewModel;

  protected FragmentRoomListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HyperRecyclerView roomList) {
    super(_bindingComponent, _root, _localFieldCount);
    // The list comes from slot 1 of the subclass's bindings array.
    this.roomList = roomList;
  }
}
