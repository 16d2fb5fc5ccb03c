/*
 * The root text view fills the only slot and shows the board group's name. setBoardGroup sets bit
 * 0, notifies and requests a rebind, and invalidateAll sets bit 1. executeBindings sets the text
 * when either bit is set, passing null when the group is null.
 */
package com.dallevex.wolf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallevex.wolf.data.model.wolf.BoardGroup;

public class ItemBoardTypeTextBindingImpl extends ItemBoardTypeTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemBoardTypeTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root is the text view, so no id table is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemBoardTypeTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[0]
            );
        // Clears the view's layout tag, and setRootTag then links the root to this binding.
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 means invalidate-all and forms the 0x3 mask with bit 0.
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
        // variable id of boardGroup
        if (22 == variableId) {
            setBoardGroup((BoardGroup) variable);
        }
        else {
            // Any other id returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBoardGroup(@Nullable BoardGroup boardGroup) {
        this.boardGroup = boardGroup;
        synchronized(this) {
            // ORed in so a pending invalidate-all bit survives until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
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
        // Reads the field once for this pass.
        BoardGroup boardGroup = this.boardGroup;
        String boardGroupName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (boardGroup != null) {
                    // read boardGroup.name
                    boardGroupName = boardGroup.getName();
                }
        }
        // After construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the first pass writes the
        // name, or null if no group is set.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, boardGroupName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        bit 0 = flag boardGroup
        flag mapping end*/
}
