/*
 * Binds a VoteRecord to a three-view item: the root LinearLayout, an avatar view and a
 * RecyclerView. setVoteRecord stores the record and sets dirty bit 0x1, invalidateAll sets bit
 * 0x2, and both request a rebind. executeBindings later takes and clears the bits under the
 * instance lock. If either bit is set, it passes the record's seat and voter list to
 * BoardRoleBindingAdapter, and a null record sends null to both adapters.
 */
package com.dallevex.wolf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shows a vote record: the voted seat's avatar (the abstain icon when no seat was voted) and
 * the voters' seat numbers.
 */
public class ItemContestPoliceVoteRecordBindingImpl extends ItemContestPoliceVoteRecordBinding {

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
    private final com.dallevex.wolf.ui.widget.DialogAvatarView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before any
     * bind pass runs.
     */
    private long mDirtyFlags = -1L;

    public ItemContestPoliceVoteRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 3 views, at indices 0 to 2. They are found by tag because there is
        // no id map and there are no includes, and the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemContestPoliceVoteRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings matched on, once the view is kept in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dallevex.wolf.ui.widget.DialogAvatarView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views receive the null record before any setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 0x2 alone is enough, because executeBindings tests the
            // 0x3 mask for any change.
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
        // Id 16 is the only one routed here; any other id leaves state unchanged and returns
        // false.
        if (16 == variableId) {
            setVoteRecord((com.dallevex.wolf.entity.VoteRecord) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVoteRecord(@Nullable com.dallevex.wolf.entity.VoteRecord VoteRecord) {
        this.mVoteRecord = VoteRecord;
        synchronized (this) {
            // Set under the lock so the bit cannot be lost while executeBindings reads and zeroes
            // the flags; a set that arrives after that snapshot stays for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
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
            // Snapshot and reset happen together, so anything dirtied while this pass runs is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallevex.wolf.entity.VoteRecord voteRecord = mVoteRecord;
        com.dallevex.wolf.entity.RoomSeatItem voteRecordRoomSeatItem = null;
        java.util.List<java.lang.Integer> voteRecordVoterList = null;

        // Mask 0x3 covers the record bit and the invalidate bit. For example, after setVoteRecord
        // the flags are 0x1, and 0x1 & 0x3 is 1, so both views are rebound.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null record both locals stay null, and both adapters still run with null
            // input.
            if (voteRecord != null) {
                // read voteRecord.getRoomSeatItem()
                voteRecordRoomSeatItem = voteRecord.getRoomSeatItem();
                // read voteRecord.getVoterList()
                voteRecordVoterList = voteRecord.getVoterList();
            }
            com.dallevex.wolf.utils.BoardRoleBindingAdapter.bindRoomSeatIcon(this.mboundView1, voteRecordRoomSeatItem);
            com.dallevex.wolf.utils.BoardRoleBindingAdapter.bindSeatAdapter(this.mboundView2, voteRecordVoterList);
        }
    }
}
