/*
 * Holds the cancel, clear-records and delete-friend text views of the chat action dialog layout,
 * set once by the constructor; the binding carries no variables. Its inflate methods build it from
 * R.layout.view_chat_action_dialog through ViewDataBinding.inflateInternal, and the one-argument
 * form uses the default component.
 */
package com.dallevex.wolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.R;

public abstract class ViewChatActionDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnClearRecords;

  @NonNull
  public final TextView btnDeleteFriend;

  protected ViewChatActionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnClearRecords, TextView btnDeleteFriend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnClearRecords = btnClearRecords;
    this.btnDeleteFriend = btnDeleteFriend;
  }

  @NonNull
  public static ViewChatActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChatActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached, because the parent is null and attachToParent is false, so callers add
    // getRoot() to their own container.
    return ViewDataBinding.<ViewChatActionDialogBinding>inflateInternal(inflater, R.layout.view_chat_action_dialog, null, false, component);
  }
}
