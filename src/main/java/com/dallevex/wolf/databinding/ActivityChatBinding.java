/*
 * Abstract base for the chat layout binding. It holds final references to the message list (a
 * HyperRecyclerView), the text input, the send and more controls, the input and title containers,
 * the toolbar and its title, plus a bindable ChatViewModel the generated subclass stores. All
 * views come through the constructor once the subclass has located them.
 */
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

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final HyperRecyclerView rvMessages;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final AppCompatImageView sendImage;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final AppCompatTextView btnSend;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ConstraintLayout titleBar;

  /**
   * The subclass setter stores this without marking anything dirty or requesting a rebind.
   */
  @Bindable
  protected ChatViewModel mChatViewModel;

  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnMore, HyperRecyclerView rvMessages, AppCompatEditText etInput,
      AppCompatImageView sendImage, ConstraintLayout inputLayout, AppCompatTextView btnSend,
      Toolbar toolbar, AppCompatTextView tvTitle, ConstraintLayout titleBar) {
    // The local field count goes to ViewDataBinding, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // The views are stored as passed, in the order of the constructor parameters.
    this.btnMore = btnMore;
    this.rvMessages = rvMessages;
    this.etInput = etInput;
    this.sendImage = sendImage;
    this.inputLayout = inputLayout;
    this.btnSend = btnSend;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.titleBar = titleBar;
  }
}
