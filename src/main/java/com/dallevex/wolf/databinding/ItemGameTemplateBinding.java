/*
 * Declares a typed holder for the game template item, with no view fields and no bindable data; it
 * only forwards construction to ViewDataBinding.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_game_template: no views by id.
 */
public abstract class ItemGameTemplateBinding extends ViewDataBinding {
    protected ItemGameTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
