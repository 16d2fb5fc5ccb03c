/*
 * Declares the typed holder for a friends tab item, exposing an image view, a header text view and
 * a plain View named viewNew, with no bindable data.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_friends_tab: imageView, tvHeader, viewNew.
 */
public abstract class ItemFriendsTabBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView tvHeader;

    @NonNull
    public final View viewNew;

    /**
     * The views arrive in this order from the subclass's id-matched slots and are stored once.
     */
    protected ItemFriendsTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView imageView,
            AppCompatTextView tvHeader,
            View viewNew) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.tvHeader = tvHeader;
        this.viewNew = viewNew;
    }
}
