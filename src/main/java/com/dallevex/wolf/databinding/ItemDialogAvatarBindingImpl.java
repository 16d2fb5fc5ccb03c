/*
 * Binds one RoomSeatItem to an avatar view inside a FrameLayout root. setRoomSeatItem stores the
 * item and sets dirty bit 0x1, invalidateAll sets bit 0x2, and each requests a rebind.
 * executeBindings takes and clears the bits under the lock. When either bit is set, it hands the
 * item, possibly null, to BoardRoleBindingAdapter.bindRoomSeatIcon.
 */
package com.dallevex.wolf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shows roomSeatItem's avatar through BoardRoleBindingAdapter.bindRoomSeatIcon.
 */
public class ItemDialogAvatarBindingImpl extends ItemDialogAvatarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.dallevex.wolf.ui.widget.DialogAvatarView mboundView1;
    private long mDirtyFlags = -1L;

    public ItemDialogAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views, at indices 0 and 1, both found by tag because there is no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemDialogAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dallevex.wolf.ui.widget.DialogAvatarView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs the first bind with a null item, so the avatar is set before any setter call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // No id is accepted here, so the item can only be set by calling setRoomSeatItem directly,
        // and the result is always false.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setRoomSeatItem(@Nullable com.dallevex.wolf.entity.RoomSeatItem RoomSeatItem) {
        this.mRoomSeatItem = RoomSeatItem;
        synchronized (this) {
            // Set under the lock so that a bind pass zeroing the flags cannot drop it.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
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
        com.dallevex.wolf.entity.RoomSeatItem roomSeatItem = mRoomSeatItem;

        // Mask 0x3 matches either bit. After setRoomSeatItem the flags are 0x1, so the icon is
        // rebound; after invalidateAll they are 0x2, with the same effect.
        if ((dirtyFlags & 0x3L) != 0) {
            com.dallevex.wolf.utils.BoardRoleBindingAdapter.bindRoomSeatIcon(this.mboundView1, roomSeatItem);
        }
    }
}
