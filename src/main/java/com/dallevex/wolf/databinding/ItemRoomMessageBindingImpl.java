/*
 * Shows the view model's messageText in the row's text view and keeps it current. setViewModel
 * stores the model, sets its dirty bit and asks for a rebind. executeBindings then re-points the
 * single observable slot at the new model's messageText and copies its value into the text view.
 * After that, any set on that ObservableField calls onFieldChange, which sets the messageText bit,
 * so the next pass rewrites the text without the model being set again.
 */
package com.dallevex.wolf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Shows viewModel.messageText in the row's text view and follows the field's changes. Bits of
 * mDirtyFlags: 0x1 messageText, 0x2 roomMessage, 0x4 viewModel, 0x8 full rebind.
 */
public class ItemRoomMessageBindingImpl extends ItemRoomMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views have ids, yet mapBindings still puts the bound text view into slot 1.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    private long mDirtyFlags = -1L;

    public ItemRoomMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root FrameLayout and the AppCompatTextView that receives the message text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemRoomMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: 0 watches viewModel.messageText.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit. Its mask check in executeBindings makes the first pass
            // set the text.
            mDirtyFlags = 0x8L;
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
        // 7 is the viewModel id, the same one setViewModel reports. No other id is accepted here,
        // so roomMessage can only be set by calling setRoomMessage.
        if (7 == variableId) {
            setViewModel((com.dallevex.wolf.ui.room.ItemMsgViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRoomMessage(@Nullable com.dallevex.wolf.entity.RoomMessage RoomMessage) {
        // Kept for the layout; no view reads it.
        this.mRoomMessage = RoomMessage;
    }

    @Override
    public void setViewModel(@Nullable com.dallevex.wolf.ui.room.ItemMsgViewModel ViewModel) {
        // Stored before the bit is set, so the pass that sees 0x4 reads this model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that variable 7 changed, then schedules the pass that
        // re-registers slot 0.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable. Any other slot returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMessageText((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMessageText(ObservableField<java.lang.String> ViewModelMessageText, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set. Returning true makes
        // the base binding schedule a rebind with bit 0x1 set.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallevex.wolf.ui.room.ItemMsgViewModel viewModel = mViewModel;
        ObservableField<java.lang.String> viewModelMessageText = null;
        java.lang.String viewModelMessageTextGet = null;

        // 0xd is 0x1 | 0x4 | 0x8, meaning messageText, viewModel or full. For example,
        // setViewModel leaves 0x4, and 0x4 & 0xd is 4, so the text is rebound. A pass with only
        // 0x2 gives 0 and skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.messageText
                viewModelMessageText = viewModel.messageText;
            }
            // Moves slot 0 to the current model's field, or drops it when there is none, so sets
            // on an earlier model's field no longer reach this row.
            updateRegistration(0, viewModelMessageText);

            if (viewModelMessageText != null) {
                // read viewModel.messageText.get()
                viewModelMessageTextGet = viewModelMessageText.get();
            }
            // A null view model or a null field leaves viewModelMessageTextGet null, and the text
            // view gets null.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelMessageTextGet);
        }
    }
}
