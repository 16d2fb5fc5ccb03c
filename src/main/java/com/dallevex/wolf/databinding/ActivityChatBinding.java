package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.ui.friends.chat.ChatViewModel;
import com.dallevex.wolf.ui.widget.HyperRecyclerView;

/**
 * Views are final and passed by position. Reordering the parameters must be mirrored in the
 * subclass super call.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView moreImage;

  @NonNull
  public final HyperRecyclerView chatList;

  @NonNull
  public final AppCompatEditText inputEdit;

  @NonNull
  public final AppCompatImageView sendImage;

  @NonNull
  public final ConstraintLayout inputPanel;

  @NonNull
  public final AppCompatTextView sendText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Assigned by setChatViewModel without any change notice or rebind.
   */
  @Bindable
  protected ChatViewModel mChatViewModel;

  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView moreImage, HyperRecyclerView chatList, AppCompatEditText inputEdit,
      AppCompatImageView sendImage, ConstraintLayout inputPanel, AppCompatTextView sendText,
      Toolbar toolbar, AppCompatTextView titleText, ConstraintLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreImage = moreImage;
    this.chatList = chatList;
    this.inputEdit = inputEdit;
    this.sendImage = sendImage;
    this.inputPanel = inputPanel;
    this.sendText = sendText;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.bottomLayout = bottomLayout;
  }
}
