/*
 * Base type for the message list row. It exposes seven views found by id as final fields: the
 * avatar, a gender image, an unread-count container with its text, and the message, nickname and
 * time texts. The subclass fills them once in its constructor, and callers read them directly.
 */
package com.dallevex.wolf.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.ui.widget.FriendsAvatarView;

/**
 * Binding for item_message_list: avatarView, imageGender, layoutUnread, tvMessage, tvNickname, tvTime, tvUnreadCount.
 */
public abstract class ItemMessageListBinding extends ViewDataBinding {
    @NonNull
    public final FriendsAvatarView avatarView;

    @NonNull
    public final AppCompatImageView imageGender;

    @NonNull
    public final FrameLayout layoutUnread;

    @NonNull
    public final AppCompatTextView tvMessage;

    @NonNull
    public final AppCompatTextView tvNickname;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final AppCompatTextView tvUnreadCount;

    /**
     * The seven views come in the same order as slots 1 to 7 of the subclass's bindings array.
     * _localFieldCount goes on to ViewDataBinding unchanged.
     */
    protected ItemMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FriendsAvatarView avatarView,
            AppCompatImageView imageGender,
            FrameLayout layoutUnread,
            AppCompatTextView tvMessage,
            AppCompatTextView tvNickname,
            AppCompatTextView tvTime,
            AppCompatTextView tvUnreadCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.imageGender = imageGender;
        this.layoutUnread = layoutUnread;
        this.tvMessage = tvMessage;
        this.tvNickname = tvNickname;
        this.tvTime = tvTime;
        this.tvUnreadCount = tvUnreadCount;
    }
}
