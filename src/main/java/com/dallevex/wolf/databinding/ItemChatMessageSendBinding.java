/*
 * Abstract base for the item_chat_message_send binding: it keeps the avatar view and message text
 * view that its subclass passes in as public final fields, and forwards the component, root and
 * local field count to ViewDataBinding. It declares no variables.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.ui.widget.FriendsAvatarView;

/**
 * Binding for item_chat_message_send: avatarView, tvMessage.
 */
public abstract class ItemChatMessageSendBinding extends ViewDataBinding {
    @NonNull
    public final FriendsAvatarView avatarView;

    @NonNull
    public final AppCompatTextView tvMessage;

    protected ItemChatMessageSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FriendsAvatarView avatarView,
            AppCompatTextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.tvMessage = tvMessage;
    }
}
