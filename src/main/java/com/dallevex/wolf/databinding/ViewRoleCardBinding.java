/*
 * Holds the two views of a role card, a CenterDrawableTextView and an AppCompatImageView, each
 * assigned once by the constructor.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.ui.widget.CenterDrawableTextView;

/**
 * Binding for view_role_card: the role's text button and its big image, no variables.
 */
public abstract class ViewRoleCardBinding extends ViewDataBinding {
    @NonNull
    public final CenterDrawableTextView roleText;

    @NonNull
    public final AppCompatImageView roleImage;

    /**
     * Note the parameter order: the text view comes first and the image second, so a subclass must
     * pass its views in that order.
     */
    protected ViewRoleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CenterDrawableTextView roleText, AppCompatImageView roleImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roleText = roleText;
        this.roleImage = roleImage;
    }
}
