/*
 * Declares the typed holder for a friends-list row: ten views exposed as final fields and one
 * bindable BaseUserInfo. The subclass locates the views by id and passes them to the constructor
 * in a fixed order. setUserInfo is left for the subclass to implement.
 */
package com.dallevex.wolf.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.ui.widget.FriendsAvatarView;

/**
 * Binding for item_friends_list: avatarView, buttonAccept, buttonFollowRoom, buttonRefuse, contentOnlineStatus, imageGender, imageOnlineStatus, textOnlineStatus, tvNickname, tvTitle, with the variable userInfo.
 */
public abstract class ItemFriendsListBinding extends ViewDataBinding {
    /**
     * Final and set once by the constructor; the subclass fills it from its id-matched slot.
     */
    @NonNull
    public final FriendsAvatarView avatarView;

    @NonNull
    public final AppCompatButton buttonAccept;

    @NonNull
    public final AppCompatButton buttonFollowRoom;

    @NonNull
    public final AppCompatButton buttonRefuse;

    @NonNull
    public final LinearLayout contentOnlineStatus;

    @NonNull
    public final AppCompatImageView imageGender;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View imageOnlineStatus;

    @NonNull
    public final AppCompatTextView textOnlineStatus;

    @NonNull
    public final AppCompatTextView tvNickname;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Holds the last value passed to setUserInfo; null until then.
     */
    @Bindable
    protected BaseUserInfo mUserInfo;

    /**
     * Parameter order must match the order in which the subclass passes the found views. Swapping
     * two parameters of the same type, such as the three buttons or the three text views, would
     * compile but wire the wrong views.
     */
    protected ItemFriendsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FriendsAvatarView avatarView,
            AppCompatButton buttonAccept,
            AppCompatButton buttonFollowRoom,
            AppCompatButton buttonRefuse,
            LinearLayout contentOnlineStatus,
            AppCompatImageView imageGender,
            View imageOnlineStatus,
            AppCompatTextView textOnlineStatus,
            AppCompatTextView tvNickname,
            AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.buttonAccept = buttonAccept;
        this.buttonFollowRoom = buttonFollowRoom;
        this.buttonRefuse = buttonRefuse;
        this.contentOnlineStatus = contentOnlineStatus;
        this.imageGender = imageGender;
        this.imageOnlineStatus = imageOnlineStatus;
        this.textOnlineStatus = textOnlineStatus;
        this.tvNickname = tvNickname;
        this.tvTitle = tvTitle;
    }

    public abstract void setUserInfo(@Nullable BaseUserInfo userInfo);

    /**
     * Returns the stored info, or null if none has been set.
     */
    @Nullable
    public BaseUserInfo getUserInfo() {
        return mUserInfo;
    }
}
