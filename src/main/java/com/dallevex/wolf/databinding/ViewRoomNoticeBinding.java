/*
 * Declares the abstract binding for the room notice layout. It exposes the notice list and notice
 * text views as public final fields and holds the room view model that a concrete subclass binds.
 * The subclass supplies the view instances and implements setViewModel.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.wolf.ui.room.RoomViewModel;

@SuppressWarnings("unchecked")
public abstract class ViewRoomNoticeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView noticeList;

  @NonNull
  public final AppCompatTextView noticeText;

  @Bindable
  protected RoomViewModel mViewModel;

  /**
   * The constructor only stores the views passed in by the subclass, which fetched them from the
   * layout.
   */
  protected ViewRoomNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView noticeList, AppCompatTextView noticeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noticeList = noticeList;
    this.noticeText = noticeText;
  }

  public abstract void setViewModel(@Nullable RoomViewModel viewModel);
}
