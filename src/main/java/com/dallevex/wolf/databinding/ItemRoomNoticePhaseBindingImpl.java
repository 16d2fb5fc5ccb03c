/*
 * Shows a message's text and detail in the phase row, each in its own text view. The constructor
 * maps the LinearLayout root and both text views, clears their tags and calls invalidateAll.
 * setMessage, also reached through setVariable with id 31, stores the message, sets bit 0x1,
 * announces id 31 and requests a rebind. executeBindings drains the bits under the lock and, when
 * 0x1 or the full-rebind bit 0x2 is set, writes both strings together.
 */
package com.dallevex.wolf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Holds the root of item_room_notice_phase and shows message.getText() in mboundView1 and
 * message.getDetail() in mboundView2.
 */
public class ItemRoomNoticePhaseBindingImpl extends ItemRoomNoticePhaseBinding {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    /**
     * Bit 0x1 marks a message change and 0x2 a full rebind. Starting at -1 keeps every bit set
     * until the constructor's invalidateAll assigns 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemRoomNoticePhaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 the LinearLayout root, index 1 the text view and index 2
        // the detail view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemRoomNoticePhaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 is enough to redraw both text views, because their shared check uses
            // mask 0x3.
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
        // Only id 31 is accepted, and it is passed to setMessage; all other ids return false.
        if (31 == variableId) {
            setMessage((com.dallevex.wolf.entity.NoticeMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessage(@Nullable com.dallevex.wolf.entity.NoticeMessage Message) {
        this.mMessage = Message;
        synchronized (this) {
            // ORing preserves a full-rebind bit that has not yet been consumed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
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
            // Reading and zeroing the flags in one locked step lets a concurrent setMessage set
            // fresh bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallevex.wolf.entity.NoticeMessage message = mMessage;
        java.lang.String messageText = null;
        java.lang.String messageDetail = null;

        // Both views share one dirty bit, so a change to the message always rewrites text and
        // detail together. For example, flags 0x1 & 0x3 = 0x1 updates both.
        if ((dirtyFlags & 0x3L) != 0) {
            if (message != null) {
                // read message.getText()
                messageText = message.getText();
                // read message.getDetail()
                messageDetail = message.getDetail();
            }
            // With a null message both strings stay null, so both views are cleared rather than
            // keeping an earlier row's content.
            TextViewBindingAdapter.setText(this.mboundView1, messageText);
            TextViewBindingAdapter.setText(this.mboundView2, messageDetail);
        }
    }
}
