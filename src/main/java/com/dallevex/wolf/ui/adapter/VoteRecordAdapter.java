/*
 * Shows vote records as rows of the police-vote record layout, handing each VoteRecord straight to
 * the row binding.
 */
package com.dallevex.wolf.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ItemContestPoliceVoteRecordBinding;
import com.dallevex.wolf.entity.VoteRecord;

import java.util.List;

public class VoteRecordAdapter extends BaseQuickAdapter<VoteRecord, BaseDataBindingHolder<ItemContestPoliceVoteRecordBinding>> {
    /**
     * The list given becomes the adapter's data, and null is allowed.
     */
    public VoteRecordAdapter(@Nullable List<VoteRecord> data) {
        super(R.layout.item_contest_police_vote_record, data);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemContestPoliceVoteRecordBinding> baseDataBindingHolder, VoteRecord voteRecord) {
        bindVoteRecord(baseDataBindingHolder, voteRecord);
    }

    protected void bindVoteRecord(@NonNull BaseDataBindingHolder<ItemContestPoliceVoteRecordBinding> baseDataBindingHolder, VoteRecord voteRecord) {
        ItemContestPoliceVoteRecordBinding binding = baseDataBindingHolder.getDataBinding();
        // A null binding means the holder did not find a data-binding layout, and then the row is
        // left as it is.
        if (binding != null) {
            binding.setVoteRecord(voteRecord);
            // Flushing right away applies the record before the row is drawn, instead of waiting
            // for the next frame.
            binding.executePendingBindings();
        }
    }
}
