/*
 * Abstract base for the fragment_home binding. Its subclass passes in the home screen's views,
 * which are kept as public final fields, alongside the bindable viewModel and adapter variables.
 * Only setAdapter is declared here, so the subclass supplies how a new adapter is stored and
 * applied.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.wolf.ui.adapter.GroupBoardAdapter;
import com.dallevex.wolf.ui.home.HomeViewModel;
import com.dallevex.wolf.ui.widget.HomeUserProfile;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;

/**
 * Binding for fragment_home: the home buttons, banner, user profile and board list, with the
 * variables viewModel and adapter.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatImageButton buttonFirst;

    @NonNull
    public final AppCompatImageButton buttonSecond;

    @NonNull
    public final AppCompatImageView imageViewSecond;

    @NonNull
    public final AppCompatImageButton buttonThird;

    @NonNull
    public final ConstraintLayout clBanner;

    @NonNull
    public final Banner banner;

    @NonNull
    public final SVGAImageView ivHomeBg;

    @NonNull
    public final View divider;

    @NonNull
    public final HomeUserProfile userProfile;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View statusBarPlaceholder;

    @Bindable
    protected HomeViewModel viewModel;

    /**
     * Set through the abstract setAdapter, which the subclass implements.
     */
    @Bindable
    protected GroupBoardAdapter adapter;

    /**
     * Each view argument is stored exactly as given; the argument order must match the order in
     * which the subclass casts its bindings array.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView imageView, AppCompatImageButton buttonFirst, AppCompatImageButton buttonSecond,
            AppCompatImageView imageViewSecond, AppCompatImageButton buttonThird, ConstraintLayout clBanner,
            Banner banner, SVGAImageView ivHomeBg, View divider, HomeUserProfile userProfile,
            RecyclerView recyclerView, View statusBarPlaceholder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.imageViewSecond = imageViewSecond;
        this.buttonThird = buttonThird;
        this.clBanner = clBanner;
        this.banner = banner;
        this.ivHomeBg = ivHomeBg;
        this.divider = divider;
        this.userProfile = userProfile;
        this.recyclerView = recyclerView;
        this.statusBarPlaceholder = statusBarPlaceholder;
    }

    public abstract void setAdapter(@Nullable GroupBoardAdapter adapter);
}
