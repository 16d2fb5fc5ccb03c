/*
 * Base binding for a layout with no views by id and no variables. It only passes the root and
 * field count up, so callers reach the layout's views through getRoot().
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_dialog_transfer_police_badge: no views by id.
 */
public abstract class ViewDialogTransferPoliceBadgeBinding extends ViewDataBinding {
    protected ViewDialogTransferPoliceBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
