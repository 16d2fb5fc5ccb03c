/*
 * Base binding for the hexagon layout, which has no id'd views or variables. Only the root passes
 * through, via getRoot().
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_home_hexagon: no views by id.
 */
public abstract class ViewHomeHexagonBinding extends ViewDataBinding {
    protected ViewHomeHexagonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
