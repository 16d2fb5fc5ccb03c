/*
 * Exposes the avatar decoration layout's SVGAImageView as svgaView, with no variables to bind.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binding for view_avatar_decoration: the avatar's decoration animation, svgaView.
 */
public abstract class ViewAvatarDecorationBinding extends ViewDataBinding {
    @NonNull
    public final SVGAImageView svgaView;

    protected ViewAvatarDecorationBinding(Object _bindingComponent, View _root, int _localFieldCount, SVGAImageView svgaView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set once here; the subclass passes the view it found by id.
        this.svgaView = svgaView;
    }
}
