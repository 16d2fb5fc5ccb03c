/*
 * Exposes the binding of the avatar-decoration layout included in view_user_avatar, as one field
 * set once by the constructor.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_user_avatar: the decoration layout it includes.
 */
public abstract class ViewUserAvatarBinding extends ViewDataBinding {
    @NonNull
    public final ViewAvatarDecorationBinding decorationLayout;

    /**
     * The subclass builds the included binding and passes it in, and it is stored in
     * decorationLayout.
     */
    protected ViewUserAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewAvatarDecorationBinding decorationLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.decorationLayout = decorationLayout;
    }
}
