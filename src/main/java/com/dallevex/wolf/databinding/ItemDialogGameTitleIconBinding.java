/*
 * Declares the typed holder for a title-icon item, exposing its one image view as a field and
 * holding no bindable data.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_dialog_game_title_icon: iconView.
 */
public abstract class ItemDialogGameTitleIconBinding extends ViewDataBinding {
    /**
     * Set once by the constructor, from the view the subclass finds by id.
     */
    @NonNull
    public final AppCompatImageView iconView;

    protected ItemDialogGameTitleIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }
}
