/*
 * Exposes the test screen's background image and two SVGAImageView references. It also holds a
 * bindable TestViewModel field that the subclass sets.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.ui.test.TestViewModel;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class ActivityTestBinding extends ViewDataBinding {
    @Bindable
    protected TestViewModel viewModel;
    @NonNull
    public final AppCompatImageView homeBg;
    @NonNull
    public final SVGAImageView svga;
    @NonNull
    public final SVGAImageView svga2;

    /**
     * Views must be passed in the order background, svga, svga2, matching the subclass's casts of
     * slots 1 to 3.
     */
    protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView homeBg, SVGAImageView svga, SVGAImageView svga2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeBg = homeBg;
        this.svga = svga;
        this.svga2 = svga2;
    }
}
