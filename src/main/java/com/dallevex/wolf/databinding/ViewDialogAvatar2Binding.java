/*
 * Typed base for view_dialog_avatar_2; it exposes no views and declares no variables beyond the
 * root.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_dialog_avatar_2: no views by id.
 */
public abstract class ViewDialogAvatar2Binding extends ViewDataBinding {
    protected ViewDialogAvatar2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
