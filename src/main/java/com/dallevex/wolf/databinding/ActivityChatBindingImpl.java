/*
 * Concrete binding for the chat layout. mapBindings finds nine views by id plus the root
 * FrameLayout, and the private constructor passes them to the base class in parameter order.
 * Nothing in the layout is bound to data, so executeBindings only clears the dirty mask and
 * setChatViewModel just stores its argument. hasPendingBindings reports work only while the 0x2
 * bit set by invalidateAll is still uncleared.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.wolf.R;

public class ActivityChatBindingImpl extends ActivityChatBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These nine ids fill slots 1–9 of the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.iv_toolbar_bg, 1);
        sViewsWithIds.put(R.id.view_need_offset, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.btn_more, 5);
        sViewsWithIds.put(R.id.chat_list, 6);
        sViewsWithIds.put(R.id.mInputPanel, 7);
        sViewsWithIds.put(R.id.et_input, 8);
        sViewsWithIds.put(R.id.mSendCommentBtn, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // Dirty flag value
    private long mDirtyFlags = -1L;
    /**
     * @param bindingComponent The binding component instance.
     * @param root The root view of this binding.
     */
    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 10 slots, indices 0–9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The count is 0 because no fields are observed. Each entry is cast to the type its base
        // constructor parameter declares, and a view of another type in that slot would throw
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.dallevex.wolf.ui.widget.HyperRecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // views
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the binding to the root view so it can be retrieved from that view.
        setRootTag(root);
        // Runs inside the constructor, so a pass is scheduled as soon as the binding exists.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, replacing the initial -1 mask with the single
                // full-rebind bit.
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
        // 41 is the only variable id this binding accepts; any other id returns false.
        if (41 == variableId) {
            setChatViewModel((com.dallevex.wolf.ui.friends.chat.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChatViewModel(@Nullable com.dallevex.wolf.ui.friends.chat.ChatViewModel ChatViewModel) {
        // Only assigns the field; no dirty bit is set and no rebind is requested.
        this.mChatViewModel = ChatViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the mask under the lock keeps hasPendingBindings consistent with this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
