/*
 * Declares the three views and the bindable view model of a shop screen binding; the subclass
 * supplies the views from its bindings array and sets the model.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.ui.shop.ShopViewModel;

public abstract class FragmentShopBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton leftButton;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatButton rightButton;
    /**
     * Written by the subclass's setViewModel and read at click time; it is null until set, and
     * clicks do nothing while it is null.
     */
    @Bindable
    protected ShopViewModel viewModel;

    protected FragmentShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  AppCompatButton leftButton, AppCompatTextView titleText, AppCompatButton rightButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.titleText = titleText;
        this.rightButton = rightButton;
    }

}
