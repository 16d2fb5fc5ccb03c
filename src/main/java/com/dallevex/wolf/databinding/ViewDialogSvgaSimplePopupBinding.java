/*
 * Gives typed access to the popup layout's SVGAImageView and inflates that layout into a new
 * binding. The concrete subclass builds the binding from an inflated view tree and fills svgaView,
 * so callers read the field rather than looking views up by id.
 */
package com.dallevex.wolf.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

import com.dallevex.wolf.R;

/**
 * Binding for view_dialog_svga_simple_popup: svgaView.
 */
public abstract class ViewDialogSvgaSimplePopupBinding extends ViewDataBinding {
    @NonNull
    public final SVGAImageView svgaView;

    protected ViewDialogSvgaSimplePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SVGAImageView svgaView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.svgaView = svgaView;
    }

    @NonNull
    public static ViewDialogSvgaSimplePopupBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and attachToParent false, so the caller must add
        // getRoot() to a dialog or container itself. The default DataBindingComponent is passed
        // through unchanged.
        return ViewDataBinding.<ViewDialogSvgaSimplePopupBinding>inflateInternal(inflater, R.layout.view_dialog_svga_simple_popup, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
