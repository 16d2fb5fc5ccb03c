/*
 * Binds fragment_friends by collecting the root, the tab layout and the pager in one pass.
 * mapBindings fills a three-slot array using sViewsWithIds. The private constructor casts slots 1
 * and 2 into the base fields and keeps slot 0 as mboundView0. No variables exist, so
 * executeBindings only clears the pending flag that invalidateAll set.
 */
package com.dallevex.wolf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.wolf.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the root of fragment_friends and its tab header and pager.
 */
public class FragmentFriendsBindingImpl extends FragmentFriendsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * friends_tab_layout goes to slot 1 and friends_view_pager to slot 2; changing either index
     * means changing the casts in the constructor and the size 3 given to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.friends_tab_layout, 1);
        sViewsWithIds.put(R.id.friends_view_pager, 2);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All ones until the constructor's invalidateAll sets it to 0x1, then zero after
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentFriendsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentFriendsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TabLayout) bindings[1], (ViewPager) bindings[2]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
