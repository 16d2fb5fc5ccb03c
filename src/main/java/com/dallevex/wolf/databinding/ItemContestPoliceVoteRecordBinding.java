/*
 * Declares the typed view holder for a vote-record list item: it has no view fields and one
 * bindable VoteRecord, which a concrete subclass stores, marks dirty and pushes into its views.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.entity.VoteRecord;

/**
 * Binding for item_contest_police_vote_record: no views by id, with the variable voteRecord.
 */
public abstract class ItemContestPoliceVoteRecordBinding extends ViewDataBinding {
    @Bindable
    protected VoteRecord mVoteRecord;

    protected ItemContestPoliceVoteRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the record, which may be null, and schedule a rebind.
     */
    public abstract void setVoteRecord(@Nullable VoteRecord voteRecord);
}
