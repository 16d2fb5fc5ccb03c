/*
 * Holds fixed references to the invite-friend views: a close button, four share buttons and a
 * friend list. A static inflate builds the bound layout without attaching it anywhere. The
 * constructor assigns every reference once, and none of them changes afterwards.
 */
package com.dallevex.wolf.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.wolf.R;

/**
 * Binding for view_invite_friend: btnClose, btnShareMoments, btnShareQq, btnShareQzone, btnShareWechat, rvFriends.
 */
public abstract class ViewInviteFriendBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton btnClose;

    @NonNull
    public final AppCompatImageButton btnShareMoments;

    @NonNull
    public final AppCompatImageButton btnShareQq;

    @NonNull
    public final AppCompatImageButton btnShareQzone;

    @NonNull
    public final AppCompatImageButton btnShareWechat;

    @NonNull
    public final RecyclerView rvFriends;

    /**
     * Takes views that a subclass has already found in the inflated tree; _localFieldCount is the
     * number of observable fields the subclass tracks, and the parent receives it unchanged.
     */
    protected ViewInviteFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageButton btnClose,
            AppCompatImageButton btnShareMoments,
            AppCompatImageButton btnShareQq,
            AppCompatImageButton btnShareQzone,
            AppCompatImageButton btnShareWechat,
            RecyclerView rvFriends) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnShareMoments = btnShareMoments;
        this.btnShareQq = btnShareQq;
        this.btnShareQzone = btnShareQzone;
        this.btnShareWechat = btnShareWechat;
        this.rvFriends = rvFriends;
    }

    @NonNull
    public static ViewInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach set to false returns a detached root without parent layout
        // params, so the caller must add it to a container or dialog itself. The default component
        // comes from DataBindingUtil.
        return ViewDataBinding.<ViewInviteFriendBinding>inflateInternal(inflater, R.layout.view_invite_friend, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
