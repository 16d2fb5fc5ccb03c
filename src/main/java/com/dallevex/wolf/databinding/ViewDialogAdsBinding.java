/*
 * Typed base for the ads dialog layout; it exposes no views and declares no variables, only the
 * root held by ViewDataBinding.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_dialog_ads: no views by id.
 */
public abstract class ViewDialogAdsBinding extends ViewDataBinding {
    protected ViewDialogAdsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
