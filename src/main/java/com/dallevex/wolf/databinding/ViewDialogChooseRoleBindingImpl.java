/*
 * Finds the three role cards of view_dialog_choose_role by id and passes them up to the typed
 * parent, keeping the LinearLayout root privately. The constructor then clears the root's tag,
 * registers the binding on the root and invalidates. With no variables, each binding pass only
 * takes and clears the one dirty bit.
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
 * Maps the views of view_dialog_choose_role by id.
 */
public class ViewDialogChooseRoleBindingImpl extends ViewDialogChooseRoleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 hold the cards; slot 0 is the root, which needs no id.
        sViewsWithIds.put(R.id.role_card_1, 1);
        sViewsWithIds.put(R.id.role_card_2, 2);
        sViewsWithIds.put(R.id.role_card_3, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ViewDialogChooseRoleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewDialogChooseRoleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order must match the parent constructor's roleCard1, roleCard2, roleCard3 order; a
        // mismatch would swap the cards.
        super(bindingComponent, root, 0
                , (com.dallevex.wolf.ui.widget.RoleCardView) bindings[1]
                , (com.dallevex.wolf.ui.widget.RoleCardView) bindings[2]
                , (com.dallevex.wolf.ui.widget.RoleCardView) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit in use; it makes hasPendingBindings true until the next executeBindings.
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
        // Copied and cleared under the lock that invalidateAll also holds, so a flag set during
        // this pass is kept for the next.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
