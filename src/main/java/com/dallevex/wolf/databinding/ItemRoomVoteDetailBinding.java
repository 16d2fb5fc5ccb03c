/*
 * Declares the typed handle for a vote detail row. It exposes no views, only two bindable
 * variables: a notice view model and a notice message. The subclass supplies both setters and
 * calls into the view model when the row's action text is tapped.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.entity.NoticeMessage;
import com.dallevex.wolf.ui.room.RoomNoticeItemViewModel;

public abstract class ItemRoomVoteDetailBinding extends ViewDataBinding {
  @Bindable
  protected RoomNoticeItemViewModel noticeViewModel;

  @Bindable
  protected NoticeMessage noticeMessage;

  protected ItemRoomVoteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setNoticeViewModel(@Nullable RoomNoticeItemViewModel noticeViewModel);

  public abstract void setNoticeMessage(@Nullable NoticeMessage noticeMessage);
}
