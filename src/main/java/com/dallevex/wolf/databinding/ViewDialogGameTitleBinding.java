/*
 * Typed holder for the single-title dialog: a close button, a GameTitleIconLayout and a title text
 * view, stored once by the constructor in public final fields. inflate is the entry point and
 * yields a detached tree whose root the caller must place.
 */
package com.dallevex.wolf.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.R;
import com.dallevex.wolf.ui.widget.GameTitleIconLayout;

/**
 * Binding for view_dialog_game_title: btnClose, gameTitleView, tvTitle.
 */
public abstract class ViewDialogGameTitleBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton btnClose;

    @NonNull
    public final GameTitleIconLayout gameTitleView;

    @NonNull
    public final AppCompatTextView tvTitle;

    protected ViewDialogGameTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageButton btnClose,
            GameTitleIconLayout gameTitleView,
            AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.gameTitleView = gameTitleView;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ViewDialogGameTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null as the parent means the root's layout_ attributes are not turned into
        // LayoutParams, and false keeps the root detached.
        return ViewDataBinding.<ViewDialogGameTitleBinding>inflateInternal(inflater, R.layout.view_dialog_game_title, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
