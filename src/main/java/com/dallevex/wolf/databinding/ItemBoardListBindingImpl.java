/*
 * Maps the layout's views into slots, keeps two variables and writes the board configuration's
 * name and description into two text views that have no ids. setBoardConfig sets dirty bit 0,
 * notifies listeners and requests a rebind, while invalidateAll sets bit 2. executeBindings
 * refreshes both texts whenever either bit is set. setViewModel only stores its value.
 */
package com.dallevex.wolf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.wolf.R;
import com.dallevex.wolf.data.model.wolf.ShowBoardConfig;
import com.dallevex.wolf.ui.room.board.ItemBoardListViewModel;

public class ItemBoardListBindingImpl extends ItemBoardListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 3 to 6. Slots 1 and 2 are the two text views without ids,
        // found through their binding tags, and slot 0 is the root FrameLayout.
        sViewsWithIds.put(R.id.item_list, 3);
        sViewsWithIds.put(R.id.role_recycler_view, 4);
        sViewsWithIds.put(R.id.lock_layout, 5);
        sViewsWithIds.put(R.id.tv_level, 6);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView1;
    @NonNull
    private final AppCompatTextView mboundView2;

    public ItemBoardListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, two tagged text views and four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBoardListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[5]
            , (RecyclerView) bindings[4]
            , (AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These two views receive the name and the description. They stay private because they
        // have no ids to expose.
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 means invalidate-all, so the 0x5 mask in executeBindings covers a full
                // rebind as well as a new board config.
                mDirtyFlags = 0x4L;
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
        // variable ids of boardConfig and viewModel
        if (26 == variableId) {
            setBoardConfig((ShowBoardConfig) variable);
        }
        else if (18 == variableId) {
            setViewModel((ItemBoardListViewModel) variable);
        }
        else {
            // Any other id returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBoardConfig(@Nullable ShowBoardConfig boardConfig) {
        this.boardConfig = boardConfig;
        synchronized(this) {
            // Bit 0 marks the board config. For example, flags 0x1 give 0x1 & 0x5 = 0x1, so both
            // texts refresh.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding using the same id that setVariable dispatches on.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ItemBoardListViewModel viewModel) {
        // No flag and no rebind here, since executeBindings never reads viewModel.
        this.viewModel = viewModel;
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
        // Reads the field once so both texts come from the same object, even if the setter runs
        // again.
        ShowBoardConfig boardConfig = this.boardConfig;
        String boardConfigDescription = null;
        String boardConfigName = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null config both strings stay null, and null is what setText receives for
                // each view.
                if (boardConfig != null) {
                    // read boardConfig.description
                    boardConfigDescription = boardConfig.getDescription();
                    // read boardConfig.name
                    boardConfigName = boardConfig.getName();
                }
        }
        // Same mask as above. For example, after invalidateAll the flags are 0x4, 0x4 & 0x5 = 0x4,
        // so both views are written.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, boardConfigName);
            TextViewBindingAdapter.setText(this.mboundView2, boardConfigDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        bit 0 = flag boardConfig
        flag mapping end*/
}
