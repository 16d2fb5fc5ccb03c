/*
 * Abstract binding base for the main screen that holds the fragment container view and the
 * BottomNavigationViewEx bar, plus a bindable MainViewModel slot for a subclass to fill.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.ui.MainViewModel;
import com.dallevex.wolf.ui.widget.navigation.BottomNavigationViewEx;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final View fragmentContainer;

    @NonNull
    public final BottomNavigationViewEx navigationBar;

    /**
     * Stays null until a subclass's setViewModel stores a model; this class never reads it.
     */
    @Bindable
    protected MainViewModel viewModel;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, View fragmentContainer, BottomNavigationViewEx navigationBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.navigationBar = navigationBar;
    }

}
