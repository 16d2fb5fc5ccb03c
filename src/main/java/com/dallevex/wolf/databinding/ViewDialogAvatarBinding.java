/*
 * Typed base for view_dialog_avatar; it exposes no views and declares no variables beyond the
 * root.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_dialog_avatar: no views by id.
 */
public abstract class ViewDialogAvatarBinding extends ViewDataBinding {
    protected ViewDialogAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
