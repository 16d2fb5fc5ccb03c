/*
 * Declares the typed holder for an invite-friend row. It exposes six views as final fields, among
 * them an avatar FrameLayout, an avatar view, an invite button and online-status views, and holds
 * one bindable BaseUserInfo whose setter a subclass implements.
 */
package com.dallevex.wolf.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.ui.widget.FriendsAvatarView;

/**
 * Binding for item_invite_friend: avatarLayout, avatarView, buttonInvite, imageOnlineStatus, textOnlineStatus, tvNickname, with the variable userInfo.
 */
public abstract class ItemInviteFriendBinding extends ViewDataBinding {
    /**
     * All six view fields are final and assigned once in the constructor, from views the subclass
     * supplies.
     */
    @NonNull
    public final FrameLayout avatarLayout;

    @NonNull
    public final FriendsAvatarView avatarView;

    @NonNull
    public final AppCompatButton buttonInvite;

    /**
     * Typed as plain View, so callers need a cast for anything beyond View methods.
     */
    @NonNull
    public final View imageOnlineStatus;

    @NonNull
    public final AppCompatTextView textOnlineStatus;

    @NonNull
    public final AppCompatTextView tvNickname;

    /**
     * Holds the last value given to setUserInfo, and is null before the first call; this class has
     * no getter for it.
     */
    @Bindable
    protected BaseUserInfo mUserInfo;

    /**
     * Arguments are stored in declaration order. The two text views share a type, so swapping them
     * would compile but wire the wrong fields.
     */
    protected ItemInviteFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout avatarLayout,
            FriendsAvatarView avatarView,
            AppCompatButton buttonInvite,
            View imageOnlineStatus,
            AppCompatTextView textOnlineStatus,
            AppCompatTextView tvNickname) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarLayout = avatarLayout;
        this.avatarView = avatarView;
        this.buttonInvite = buttonInvite;
        this.imageOnlineStatus = imageOnlineStatus;
        this.textOnlineStatus = textOnlineStatus;
        this.tvNickname = tvNickname;
    }

    public abstract void setUserInfo(@Nullable BaseUserInfo userInfo);
}
