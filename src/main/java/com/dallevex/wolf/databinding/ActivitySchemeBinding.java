/*
 * Exposes the scheme screen's URI text view and a bindable SchemeViewModel field for its subclass.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.ui.scheme.SchemeViewModel;

public abstract class ActivitySchemeBinding extends ViewDataBinding {
    @Bindable
    protected SchemeViewModel viewModel;
    @NonNull
    public final AppCompatTextView uriText;

    /**
     * Stores the single view that the subclass casts from slot 1 of its bindings array.
     */
    protected ActivitySchemeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView uriText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.uriText = uriText;
    }
}
