/*
 * Declares the abstract binding for the room seats layout. It exposes two seat lists and two SVGA
 * animation views as public final fields, plus the room view model that a concrete subclass binds.
 * The subclass passes in the views and implements setViewModel.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.wolf.ui.room.RoomViewModel;
import com.opensource.svgaplayer.SVGAImageView;

@SuppressWarnings("unchecked")
public abstract class ViewRoomSeatsBinding extends ViewDataBinding {
  @NonNull
  public final SVGAImageView leftSeatsAnim;

  @NonNull
  public final SVGAImageView rightSeatsAnim;

  @NonNull
  public final RecyclerView leftSeats;

  @NonNull
  public final RecyclerView rightSeats;

  @Bindable
  protected RoomViewModel mViewModel;

  /**
   * Stores the views the subclass gives it. The local field count tells the base class how many
   * observables can be watched; the subclass passes two, one per seat list.
   */
  protected ViewRoomSeatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SVGAImageView leftSeatsAnim, SVGAImageView rightSeatsAnim, RecyclerView leftSeats,
      RecyclerView rightSeats) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftSeatsAnim = leftSeatsAnim;
    this.rightSeatsAnim = rightSeatsAnim;
    this.leftSeats = leftSeats;
    this.rightSeats = rightSeats;
  }

  public abstract void setViewModel(@Nullable RoomViewModel viewModel);
}
