/*
 * Abstract base for the fragment_add_friend binding: it exposes no view fields and only forwards
 * the component, root and local field count to ViewDataBinding.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_add_friend: no views by id.
 */
public abstract class FragmentAddFriendBinding extends ViewDataBinding {
    protected FragmentAddFriendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
