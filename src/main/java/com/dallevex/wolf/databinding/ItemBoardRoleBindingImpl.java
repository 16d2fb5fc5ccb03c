/*
 * The root and both child views are found by binding tag, so mapBindings fills three slots while
 * sViewsWithIds is null. setRoleConfig stores the config, sets bit 0, notifies and requests a
 * rebind, and invalidateAll sets bit 1. Whenever either bit is set, executeBindings passes the
 * role code to BoardRoleBindingAdapter.bindRoleIcon and the role count to bindRoleNum.
 */
package com.dallevex.wolf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.data.model.wolf.ShowRoleConfig;
import com.dallevex.wolf.utils.BoardRoleBindingAdapter;

public class ItemBoardRoleBindingImpl extends ItemBoardRoleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed, because every slot is found through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ItemBoardRoleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBoardRoleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the binding tags now that each view is held in a field.
        this.roleIcon.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.roleCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 means invalidate-all. Together with bit 0 it forms the 0x3 mask used in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of roleConfig
        if (4 == variableId) {
            setRoleConfig((ShowRoleConfig) variable);
        }
        else {
            // Any other id returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoleConfig(@Nullable ShowRoleConfig roleConfig) {
        this.roleConfig = roleConfig;
        synchronized(this) {
            // Bit 0 marks a new role config. It is ORed in so a pending invalidate-all bit is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShowRoleConfig roleConfig = this.roleConfig;
        // Both values default to 0, which is what the adapters receive when roleConfig is null.
        int roleConfigRoleCode = 0;
        int roleConfigRoleNum = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (roleConfig != null) {
                    // read roleConfig.roleCode
                    roleConfigRoleCode = roleConfig.getRoleCode();
                    // read roleConfig.roleNum
                    roleConfigRoleNum = roleConfig.getRoleNum();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Icon and count are always updated together. For example, flags 0x1 and flags 0x2
            // both pass the 0x3 test.
            BoardRoleBindingAdapter.bindRoleIcon(this.roleIcon, roleConfigRoleCode);
            BoardRoleBindingAdapter.bindRoleNum(this.roleCountText, roleConfigRoleNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        bit 0 = flag roleConfig
        flag mapping end*/
}
