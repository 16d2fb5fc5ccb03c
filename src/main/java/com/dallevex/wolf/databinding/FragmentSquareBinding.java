/*
 * Declares the views and the two bindable view models of a square screen binding, leaving
 * setHomeViewModel for the subclass to implement. The subclass passes its views in from a bindings
 * array and reads squareViewModel and homeViewModel at click time.
 */
package com.dallevex.wolf.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dallevex.wolf.ui.home.HomeViewModel;
import com.dallevex.wolf.ui.square.SquareViewModel;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;

public abstract class FragmentSquareBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final Banner banner;
    @NonNull
    public final SVGAImageView roomBgView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final FrameLayout gameStatusView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final AppCompatTextView statusText;
    /**
     * Set through setSquareViewModel in the subclass; null until then, and the click that needs it
     * does nothing while it is null.
     */
    @Bindable
    protected SquareViewModel squareViewModel;
    /**
     * Set through setHomeViewModel; getHomeViewModel returns it as is, or null if it was never
     * set.
     */
    @Bindable
    protected HomeViewModel homeViewModel;

    /**
     * _localFieldCount goes to the base class as the number of observable registration slots; the
     * subclass passes 0, so nothing is observed.
     */
    protected FragmentSquareBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ConstraintLayout rootLayout, ConstraintLayout contentLayout, Banner banner,
                                    SVGAImageView roomBgView, TabLayout tabLayout, ViewPager viewPager, FrameLayout gameStatusView,
                                    AppCompatTextView titleText, AppCompatImageButton closeButton, AppCompatTextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.banner = banner;
        this.roomBgView = roomBgView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.gameStatusView = gameStatusView;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.statusText = statusText;
    }

    public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

    @Nullable
    public HomeViewModel getHomeViewModel() {
        return homeViewModel;
    }

}
