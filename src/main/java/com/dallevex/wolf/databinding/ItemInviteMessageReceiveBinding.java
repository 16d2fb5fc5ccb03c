/*
 * Base type for the received invite message row. It holds the three views found by id as final
 * fields, which the subclass fills once in its constructor, and callers read them directly.
 */
package com.dallevex.wolf.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.ui.widget.FriendsAvatarView;

/**
 * Binding for item_invite_message_receive: avatarView, frameLayout, inviteCard.
 */
public abstract class ItemInviteMessageReceiveBinding extends ViewDataBinding {
    @NonNull
    public final FriendsAvatarView avatarView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ConstraintLayout inviteCard;

    /**
     * _localFieldCount is the number of observables the binding may watch. It goes to
     * ViewDataBinding unchanged.
     */
    protected ItemInviteMessageReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FriendsAvatarView avatarView,
            FrameLayout frameLayout,
            ConstraintLayout inviteCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.frameLayout = frameLayout;
        this.inviteCard = inviteCard;
    }
}
