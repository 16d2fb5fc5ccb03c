/*
 * Gives typed access to the text view of the terrify dialog layout and inflates that layout into a
 * new binding. The subclass fills tvTerrifyDesc from the mapped view tree during construction.
 */
package com.dallevex.wolf.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.R;

/**
 * Binding for view_dialog_terrify: tvTerrifyDesc.
 */
public abstract class ViewDialogTerrifyBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvTerrifyDesc;

    protected ViewDialogTerrifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView tvTerrifyDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTerrifyDesc = tvTerrifyDesc;
    }

    @NonNull
    public static ViewDialogTerrifyBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated detached, with a null parent and attachToParent false. The caller
        // must therefore place getRoot() into a container itself.
        return ViewDataBinding.<ViewDialogTerrifyBinding>inflateInternal(inflater, R.layout.view_dialog_terrify, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
