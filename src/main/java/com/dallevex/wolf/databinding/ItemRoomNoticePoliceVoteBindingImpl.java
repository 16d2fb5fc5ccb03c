/*
 * Shows the police-vote message text and sends taps on it to the view model's showVoteRecord. The
 * constructor maps the root and text view, clears their tags, creates one click callback and calls
 * invalidateAll so the first bind sets both the text and the listener. setMessage and
 * setViewModel, also reachable through setVariable with ids 31 and 5, each OR in a dirty bit,
 * announce their id and request a rebind. executeBindings takes the bits under the lock and
 * refreshes only the parts they select. The tap path reads mViewModel at tap time, so replacing
 * the view model changes what a tap does without touching any view.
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
 * A click on the text calls viewModel.showVoteRecord(). Holds the root of item_room_notice_police_vote and shows message.getText() in mboundView1.
 */
public class ItemRoomNoticePoliceVoteBindingImpl extends ItemRoomNoticePoliceVoteBinding implements com.dallevex.wolf.generated.callback.OnClickListener.ClickCallback {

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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bit 0x1 marks the message, 0x2 the view model and 0x4 a full rebind. The starting value -1
     * keeps all bits set until invalidateAll in the constructor assigns 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemRoomNoticePoliceVoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 passed to mapBindings means two views are returned: index 0 the root FrameLayout
        // and index 1 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemRoomNoticePoliceVoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        // Registers this binding on the root so it can be retrieved from the inflated view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.dallevex.wolf.generated.callback.OnClickListener(this, 1);
        // With only 0x4 pending, both branches of executeBindings pass on the first bind, so the
        // text and the listener are set once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single 0x4 is enough for a full rebind, since it is present in both masks that
            // executeBindings checks.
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
        // Id 31 reaches setMessage and id 5 reaches setViewModel; any other id is ignored and
        // returns false.
        if (31 == variableId) {
            setMessage((com.dallevex.wolf.entity.NoticeMessage) variable);
        } else if (5 == variableId) {
            setViewModel((com.dallevex.wolf.ui.room.RoomNoticeItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessage(@Nullable com.dallevex.wolf.entity.NoticeMessage Message) {
        this.mMessage = Message;
        synchronized (this) {
            // OR keeps any earlier bit that has not been bound yet, so changes made in a row
            // before one bind all take effect.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dallevex.wolf.ui.room.RoomNoticeItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports id 5 for the view model, the id that setVariable maps to it.
        notifyPropertyChanged(5);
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
            // Taking and zeroing the flags together under the lock means a change made during the
            // bind sets fresh bits and gets its own pass.
            mDirtyFlags = 0;
        }
        com.dallevex.wolf.entity.NoticeMessage message = mMessage;
        java.lang.String messageText = null;

        // Mask 0x5 is a message change (0x1) or a full rebind (0x4). With flags 0x3, 0x3 & 0x5 =
        // 0x1, so the text is refreshed. With flags 0x2 the result is 0 and nothing is redrawn.
        if ((dirtyFlags & 0x5L) != 0) {
            if (message != null) {
                // read message.getText()
                messageText = message.getText();
            }
            // Also reached when the message is null, writing null so no earlier text is left in
            // the view.
            TextViewBindingAdapter.setText(this.mboundView1, messageText);
        }
        // mCallback1 is created once in the constructor, so the listener needs attaching only when
        // a full rebind is pending.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // One read of the field means the null check and the call use the same view model even if
        // setViewModel runs meanwhile.
        com.dallevex.wolf.ui.room.RoomNoticeItemViewModel viewModel = mViewModel;
        // A click before a view model is set is ignored.
        if (viewModel != null) {
            viewModel.showVoteRecord();
        }
    }
}
