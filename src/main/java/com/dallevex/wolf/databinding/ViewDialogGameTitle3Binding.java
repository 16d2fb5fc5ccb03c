/*
 * Holds the three game-title image views of view_dialog_game_title_3 as public final fields, set
 * once by the constructor. It declares no inflate helper, so instances come through a subclass
 * constructor such as the Impl's.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_dialog_game_title_3: ivGameTitle1, ivGameTitle2, ivGameTitle3.
 */
public abstract class ViewDialogGameTitle3Binding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivGameTitle1;

    @NonNull
    public final AppCompatImageView ivGameTitle2;

    @NonNull
    public final AppCompatImageView ivGameTitle3;

    protected ViewDialogGameTitle3Binding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivGameTitle1,
            AppCompatImageView ivGameTitle2,
            AppCompatImageView ivGameTitle3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGameTitle1 = ivGameTitle1;
        this.ivGameTitle2 = ivGameTitle2;
        this.ivGameTitle3 = ivGameTitle3;
    }
}
