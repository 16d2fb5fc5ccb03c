/*
 * Finds the decoration layout's views by id and hands the SVGAImageView to its parent type. It
 * binds no data, so every binding method is empty or returns false.
 */
package com.dallevex.wolf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Maps the views of view_avatar_decoration by id; made by the binding of the layout that
 * includes it.
 */
public class ViewAvatarDecorationBindingImpl extends ViewAvatarDecorationBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id names a slot in the array mapBindings returns; svga_view lands in slot 1, which
        // the private constructor casts.
        sViewsWithIds.put(R.id.decoration_layout, 0);
        sViewsWithIds.put(R.id.svga_view, 1);
    }

    public ViewAvatarDecorationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No includes are passed; the array has two slots, one per id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ViewAvatarDecorationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SVGAImageView) bindings[1]);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Never pending, since this binding keeps no variables or dirty flags.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
