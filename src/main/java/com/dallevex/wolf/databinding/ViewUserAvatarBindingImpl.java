/*
 * Binds a layout whose top-level views arrive as an array and which includes the avatar-decoration
 * layout. mapBindings fills two slots: the FrameLayout root at 0 and the included view at 1. The
 * private constructor wraps slot 1 in a new ViewAvatarDecorationBindingImpl and passes it to the
 * parent. It then tags the roots and requests a pass. No variables exist, so a pass only clears
 * the dirty flag.
 */
package com.dallevex.wolf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the root of view_user_avatar.
 */
public class ViewUserAvatarBindingImpl extends ViewUserAvatarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The included layout's view is found by its id and placed at slot 1, which the private
        // constructor later wraps.
        sViewsWithIds.put(com.dallevex.wolf.R.id.decoration_layout, 1);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * All bits set at first, so the binding is pending from construction on.
     */
    private long mDirtyFlags = -1L;

    public ViewUserAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Two slots: the root and the included decoration view.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }

    private ViewUserAvatarBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The included view gets its own binding object, built before this one's parent
        // constructor stores it.
        super(bindingComponent, roots[0], 0, new ViewAvatarDecorationBindingImpl(bindingComponent, (View) bindings[1]));
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(roots);
        // Called last, after the root field and the included binding are both set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used, for a full invalidation.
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
        // No variable ids exist, so any id is refused.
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
            // The flag is zeroed and nothing else is applied.
            mDirtyFlags = 0;
        }
    }
}
