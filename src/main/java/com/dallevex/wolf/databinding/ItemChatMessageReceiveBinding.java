/*
 * Abstract binding for a message row. It holds the bubble container, the message text view and the
 * avatar view, plus a bindable message field that has no abstract setter declared here.
 */
package com.dallevex.wolf.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.entity.IMPrivateMessage;
import com.dallevex.wolf.ui.widget.FriendsAvatarView;

public abstract class ItemChatMessageReceiveBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bubbleLayout;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final FriendsAvatarView avatarView;

  @Bindable
  protected IMPrivateMessage message;

  /**
   * Stores the three views supplied by the subclass once the base class is set up.
   */
  protected ItemChatMessageReceiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bubbleLayout, TextView tvMessage,
      FriendsAvatarView avatarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleLayout = bubbleLayout;
    this.tvMessage = tvMessage;
    this.avatarView = avatarView;
  }
}
