/*
 * Base for the splash layout binding: it has no view references, only a bindable SplashViewModel
 * field that the subclass stores.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.ui.splash.SplashViewModel;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    @Bindable
    protected SplashViewModel viewModel;

    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
