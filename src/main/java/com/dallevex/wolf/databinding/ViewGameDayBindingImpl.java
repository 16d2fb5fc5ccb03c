/*
 * Binds a game day layout that has more than one top-level view, so construction takes an array of
 * roots instead of a single root. mapBindings places iv_day_icon and layout in slots 0 and 1, the
 * constructor casts them into the base fields, and roots[0] becomes getRoot(). The dirty flag is
 * set on creation and cleared on execution, since nothing is bound.
 */
package com.dallevex.wolf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.R;

/**
 * Maps the views of view_game_day by id.
 */
public class ViewGameDayBindingImpl extends ViewGameDayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is used by an id'd view rather than a root here, because the roots are passed
        // separately as an array.
        sViewsWithIds.put(R.id.iv_day_icon, 0);
        sViewsWithIds.put(R.id.layout, 1);
    }

    /**
     * The flags start with all bits set, so the binding reports pending work before its first
     * rebind.
     */
    private long mDirtyFlags = -1L;

    public ViewGameDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The size of 2 holds exactly the two id'd views. The roots array must not be empty, since
        // roots[0] is read next.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }

    private ViewGameDayBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] is given to the base class as the root, so getRoot() returns the first
        // top-level view even when more exist.
        super(bindingComponent, roots[0], 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
                , (android.widget.LinearLayout) bindings[1]);
        this.ivDayIcon.setTag(null);
        // Both mapped views have their tags cleared. setRootTag(roots) then records this binding
        // on every root in the array.
        this.layout.setTag(null);
        setRootTag(roots);
        // This sets flag 0x1 and requests a rebind that only clears it.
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
        // The method always returns false, because no variables exist for this layout.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are reset under the lock, which ends the pending state started in the
        // constructor.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
