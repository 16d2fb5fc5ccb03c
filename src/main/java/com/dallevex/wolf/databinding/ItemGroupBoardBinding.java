/*
 * Declares the typed holder for a board group tile. It exposes three id-matched views as final
 * fields and holds two bindable values, a BoardGroup and an ItemBoardGroupViewModel, whose setters
 * the subclass implements.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.data.model.wolf.BoardGroup;
import com.dallevex.wolf.ui.home.ItemBoardGroupViewModel;

/**
 * Binding for item_group_board: ivBoardBg, ivLock, tvLevel, with the variables boardGroup and viewModel.
 */
public abstract class ItemGroupBoardBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivBoardBg;

    @NonNull
    public final AppCompatImageView ivLock;

    @NonNull
    public final AppCompatTextView tvLevel;

    /**
     * The last value given to setBoardGroup; the subclass reads its name for display.
     */
    @Bindable
    protected BoardGroup mBoardGroup;

    /**
     * The last value given to setViewModel; the subclass stores it but binds no view from it.
     */
    @Bindable
    protected ItemBoardGroupViewModel mViewModel;

    /**
     * The two image views share a type, so swapping their arguments would compile yet wire the
     * wrong views.
     */
    protected ItemGroupBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivBoardBg,
            AppCompatImageView ivLock,
            AppCompatTextView tvLevel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBoardBg = ivBoardBg;
        this.ivLock = ivLock;
        this.tvLevel = tvLevel;
    }

    public abstract void setBoardGroup(@Nullable BoardGroup boardGroup);

    public abstract void setViewModel(@Nullable ItemBoardGroupViewModel viewModel);
}
