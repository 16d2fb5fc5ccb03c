/*
 * Exposes the single RecyclerView of a layout whose top-level views arrive as an array, and tracks
 * with one flag whether a binding pass is still due. The public constructor maps the views into a
 * one-slot array. The private constructor hands slot 0 to the parent, tags the roots and marks the
 * binding dirty. It declares no variables, so a pass only clears the flag.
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
 * Maps the views of view_hyper_recyclerview by id.
 */
public class ViewHyperRecyclerviewBindingImpl extends ViewHyperRecyclerviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The binding count passed to mapBindings is 1, so index 0 is the whole array and the
        // RecyclerView fills it.
        sViewsWithIds.put(R.id.recycler_view, 0);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is already true before invalidateAll runs;
     * 0 means nothing is left to bind.
     */
    private long mDirtyFlags = -1L;

    public ViewHyperRecyclerviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings has to fill the array before the private constructor runs, because the
        // parent's final field is set from slot 0 in the super call.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }

    private ViewHyperRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[0]);
        this.recyclerView.setTag(null);
        // setRootTag records this binding on the root views, so the binding can be looked up from
        // them later.
        setRootTag(roots);
        // Runs after every field is assigned, so the rebind it schedules sees a complete object.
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
        // No variable id is recognised, so every call returns false.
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
            // Clearing the flags is the whole pass here: nothing reads a variable, and afterwards
            // hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
