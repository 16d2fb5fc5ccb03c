/*
 * Binding for a dialog layout with no id'd views: the parent keeps only the root and the local
 * field count.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_up_police_dialog: no views by id.
 */
public abstract class ViewUpPoliceDialogBinding extends ViewDataBinding {
    protected ViewUpPoliceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
