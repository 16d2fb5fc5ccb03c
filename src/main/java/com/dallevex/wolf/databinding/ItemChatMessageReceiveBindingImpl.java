/*
 * Binds item_chat_message_receive and shows the text of one IMPrivateMessage. mapBindings fills a
 * four-slot array, and the constructor casts the slots into the base fields. setMessage, or
 * setVariable with id 31, stores the message and sets dirty bit 0x1, while invalidateAll sets 0x2.
 * executeBindings then writes message.getMessage() into tvMessage when either bit is set.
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
 * Maps the views of item_chat_message_receive by id and shows message.getMessage() in messageText.
 */
public class ItemChatMessageReceiveBindingImpl extends ItemChatMessageReceiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bubble_layout, 1);
        // bubble_layout and avatar_view take slots 1 and 3; slot 2 is left for the text view found
        // by its binding tag, so these indices must stay in step with the constructor casts and
        // the size 4.
        sViewsWithIds.put(R.id.avatar_view, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemChatMessageReceiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemChatMessageReceiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (com.dallevex.wolf.ui.widget.FriendsAvatarView) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that mapBindings used to locate the text view, as was done for the root
        // above.
        this.tvMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit, distinct from the 0x1 bit that setMessage sets.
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
        // Id 31 is routed to setMessage, the same value setMessage passes to
        // notifyPropertyChanged; any other id is refused.
        if (31 == variableId) {
            setMessage((com.dallevex.wolf.entity.IMPrivateMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(@Nullable com.dallevex.wolf.entity.IMPrivateMessage Message) {
        this.message = Message;
        synchronized (this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallevex.wolf.entity.IMPrivateMessage message = this.message;
        java.lang.String messageMessage = null;

        // The mask 0x3 covers both bits, so either a new message or a full invalidation refreshes
        // the text; with a null message, the text view is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (message != null) {
                // read message.getMessage()
                messageMessage = message.getMessage();
            }
            TextViewBindingAdapter.setText(this.tvMessage, messageMessage);
        }
    }
}
