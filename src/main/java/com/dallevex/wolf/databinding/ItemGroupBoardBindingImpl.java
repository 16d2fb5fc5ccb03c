/*
 * Binds a BoardGroup's name to a text view located by tag, and exposes three id-matched views
 * through the base class. setBoardGroup sets dirty bit 0x1, setViewModel sets 0x2 and
 * invalidateAll sets 0x4, and each requests a rebind. executeBindings takes and clears the bits
 * under the lock and rewrites the text only when bit 0x1 or 0x4 is set, so a view-model change
 * alone writes nothing.
 */
package com.dallevex.wolf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallevex.wolf.R;

/**
 * Maps the views of item_group_board by id and shows boardGroup.getName() in mboundView4.
 */
public class ItemGroupBoardBindingImpl extends ItemGroupBoardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 must match the casts in the private constructor. Slot 4, the name view, has
        // no id here and is found by its binding tag instead.
        sViewsWithIds.put(R.id.iv_board_bg, 1);
        sViewsWithIds.put(R.id.iv_lock, 2);
        sViewsWithIds.put(R.id.tv_level, 3);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    private long mDirtyFlags = -1L;

    public ItemGroupBoardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the three id-matched views at 1 to 3, and the name view at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemGroupBoardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        // Clears the tag used to locate the name view, once the view is held in a field.
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 sits above the two variable bits, so a full invalidate is distinguished from
            // either setter.
            mDirtyFlags = 0x4L;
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
        // Id 22 goes to setBoardGroup and id 19 to setViewModel; any other id returns false and
        // changes nothing.
        if (22 == variableId) {
            setBoardGroup((com.dallevex.wolf.data.model.wolf.BoardGroup) variable);
        } else if (19 == variableId) {
            setViewModel((com.dallevex.wolf.ui.home.ItemBoardGroupViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBoardGroup(@Nullable com.dallevex.wolf.data.model.wolf.BoardGroup BoardGroup) {
        this.mBoardGroup = BoardGroup;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dallevex.wolf.ui.home.ItemBoardGroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 falls outside the 0x5 mask in executeBindings, so this flag alone triggers
            // no view write.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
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
        com.dallevex.wolf.data.model.wolf.BoardGroup boardGroup = mBoardGroup;
        java.lang.String boardGroupName = null;

        // Mask 0x5 covers bits 0x1 and 0x4. After setBoardGroup the flags are 0x1, and 0x1 & 0x5
        // is 1, so the text is rewritten; after only setViewModel they are 0x2, and 0x2 & 0x5 is
        // 0, so the rewrite is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null group the name stays null, and the text adapter still runs with that
            // null.
            if (boardGroup != null) {
                // read boardGroup.getName()
                boardGroupName = boardGroup.getName();
            }
            TextViewBindingAdapter.setText(this.mboundView4, boardGroupName);
        }
    }
}
