/*
 * Abstract base for the fragment_friends binding: it keeps the TabLayout and ViewPager that its
 * subclass passes in as public final fields, and forwards the component, root and local field
 * count to ViewDataBinding.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_friends: the tab header over the pager.
 */
public abstract class FragmentFriendsBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    protected FragmentFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
