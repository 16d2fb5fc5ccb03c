/*
 * Gives typed access to the friends avatar layout: a UserAvatar view, a nested binding for an
 * included avatar layout, and a FrameLayout holding a level text. No inflate helper is declared,
 * so instances come from the concrete subclass built over an already inflated tree.
 */
package com.dallevex.wolf.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.ui.widget.UserAvatar;

/**
 * Binding for view_friends_avatar: avatar, frameLayout (view_user_avatar), contentLevel, tvLevel.
 */
public abstract class ViewFriendsAvatarBinding extends ViewDataBinding {
    @NonNull
    public final UserAvatar avatar;

    /**
     * This field is not a view but another binding over the included layout. Its own views are
     * reached through this object.
     */
    @NonNull
    public final ViewUserAvatarBinding frameLayout;

    @NonNull
    public final FrameLayout contentLevel;

    @NonNull
    public final AppCompatTextView tvLevel;

    /**
     * The parameter order is avatar, included binding, container, then text. The subclass passes
     * its slots in this order, not in slot-number order.
     */
    protected ViewFriendsAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            UserAvatar avatar,
            ViewUserAvatarBinding frameLayout,
            FrameLayout contentLevel,
            AppCompatTextView tvLevel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.frameLayout = frameLayout;
        this.contentLevel = contentLevel;
        this.tvLevel = tvLevel;
    }
}
