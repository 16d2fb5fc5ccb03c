/*
 * Declares the abstract binding for the send comment layout. It exposes the input panel, its edit
 * text and the send text view as public final fields, and keeps a protected room view model field
 * for a subclass to bind.
 */
package com.dallevex.wolf.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.ui.room.RoomViewModel;

@SuppressWarnings("unchecked")
public abstract class ViewSendCommentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText contentEdit;

  @NonNull
  public final RelativeLayout inputPanel;

  @NonNull
  public final AppCompatTextView sendButton;

  @Bindable
  protected RoomViewModel mViewModel;

  /**
   * Stores the three views that the subclass fetched from the layout; the view model field is left
   * unset here.
   */
  protected ViewSendCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText contentEdit, RelativeLayout inputPanel, AppCompatTextView sendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEdit = contentEdit;
    this.inputPanel = inputPanel;
    this.sendButton = sendButton;
  }
}
