/*
 * Exposes the SVGA popup dialog's two linear layouts, an SVGAImageView from the svgaplayer library
 * and an out-player text view as final non-null fields. The subclass for this layout fills them
 * once, and inflate builds both the views and that subclass.
 */
package com.dallevex.wolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

import com.dallevex.wolf.R;

/**
 * Binding for view_dialog_svga_popup: avatarLayout, outPlayerLayout, svgaView, tvOutPlayer.
 */
public abstract class ViewDialogSvgaPopupBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout avatarLayout;

    @NonNull
    public final LinearLayout outPlayerLayout;

    @NonNull
    public final SVGAImageView svgaView;

    @NonNull
    public final AppCompatTextView tvOutPlayer;

    /**
     * avatarLayout and outPlayerLayout are both LinearLayout, so a subclass that swaps them gets
     * no error; its arguments must follow this order.
     */
    protected ViewDialogSvgaPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout avatarLayout,
            LinearLayout outPlayerLayout,
            SVGAImageView svgaView,
            AppCompatTextView tvOutPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarLayout = avatarLayout;
        this.outPlayerLayout = outPlayerLayout;
        this.svgaView = svgaView;
        this.tvOutPlayer = tvOutPlayer;
    }

    @NonNull
    public static ViewDialogSvgaPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ViewDialogSvgaPopupBinding>inflateInternal(inflater, R.layout.view_dialog_svga_popup, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
