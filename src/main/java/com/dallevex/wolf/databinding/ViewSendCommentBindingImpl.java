/*
 * Binds the send-comment layout by mapping an edit field, an input panel, a send text view and the
 * FrameLayout root into four slots. It accepts one variable, the room view model, under id 17. Bit
 * 0x1 of the dirty flags marks the view model as changed, and bit 0x2 marks a full invalidation.
 * For example, invalidateAll gives 0x2, a later setViewModel raises it to 0x3, and executeBindings
 * resets it to 0.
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
 * Maps the views of view_send_comment by id; the variables are kept for the layout, no view reads them.
 */
public class ViewSendCommentBindingImpl extends ViewSendCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_edit, 1);
        sViewsWithIds.put(R.id.input_panel, 2);
        // Indexes 1 to 3 must line up with the casts in the private constructor: EditText,
        // RelativeLayout, then TextView.
        sViewsWithIds.put(R.id.send_button, 3);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * All bits set at first, so a pass is pending even before any flag is assigned.
     */
    private long mDirtyFlags = -1L;

    public ViewSendCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewSendCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call receives the three mapped views in the order the parent constructor
        // declares them; a wrong order would fail the cast.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (android.widget.RelativeLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, so the scheduled rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2 because bit 0x1 is kept for the view-model change.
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
        // Id 17 is the only one accepted. The cast throws ClassCastException if a different type
        // is passed, while null passes through as a null view model.
        if (17 == variableId) {
            setViewModel((com.dallevex.wolf.ui.room.RoomViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, raises bit 0x1, notifies listeners of property 17 and schedules a rebind,
     * in that order, so the stored value is in place before anyone reacts.
     */
    public void setViewModel(@Nullable com.dallevex.wolf.ui.room.RoomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // ORed in rather than assigned, so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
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
            // Both bits are cleared together; no view reads the model, so nothing else happens in
            // the pass.
            mDirtyFlags = 0;
        }
    }
}
