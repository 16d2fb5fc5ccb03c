/*
 * Turns each room notice into a list row by choosing a layout from the message's item type and
 * then filling the generated data-binding object for that layout. The constructor maps item types
 * to layouts, and the base class inflates the matching layout for each row. Then convert hands the
 * row to convertNotice, which gets the row's binding and passes it to bindNotice. bindNotice works
 * out which layout was inflated by checking the binding's class, and calls that layout's own
 * setters.
 */
package com.dallevex.wolf.ui.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ItemRoomNoticeDayModeBinding;
import com.dallevex.wolf.databinding.ItemRoomNoticeExileNoticeBinding;
import com.dallevex.wolf.databinding.ItemRoomNoticeExilePkBinding;
import com.dallevex.wolf.databinding.ItemRoomNoticeImTextBinding;
import com.dallevex.wolf.databinding.ItemRoomNoticeLeftTextBinding;
import com.dallevex.wolf.databinding.ItemRoomNoticePhaseBinding;
import com.dallevex.wolf.databinding.ItemRoomNoticePolicePkBinding;
import com.dallevex.wolf.databinding.ItemRoomNoticePoliceVoteBinding;
import com.dallevex.wolf.databinding.ItemRoomNoticeSimpleTextBinding;
import com.dallevex.wolf.databinding.ItemRoomVoteDetailBinding;
import com.dallevex.wolf.entity.NoticeMessage;
import com.dallevex.wolf.ui.room.RoomNoticeItemViewModel;

/**
 * Each item type number must be unique, and NoticeMessage must report one of these numbers, or the
 * row has no layout to inflate.
 */
public class RoomNoticeAdapter extends BaseMultiItemQuickAdapter<NoticeMessage, BaseViewHolder> {
    /**
     * The order of the calls does not matter, since each call only links a type number to a
     * layout; for example, 9 is placed between 1 and 2.
     */
    public RoomNoticeAdapter() {
        addItemType(0, R.layout.item_room_notice_im_text);
        addItemType(1, R.layout.item_room_notice_simple_text);
        addItemType(9, R.layout.item_room_notice_left_text);
        addItemType(2, R.layout.item_room_notice_day_mode);
        addItemType(3, R.layout.item_room_notice_phase);
        addItemType(4, R.layout.item_room_notice_police_vote);
        addItemType(6, R.layout.item_room_notice_exile_notice);
        addItemType(5, R.layout.item_room_notice_police_pk);
        addItemType(7, R.layout.item_room_notice_exile_pk);
        addItemType(8, R.layout.item_room_vote_detail);
    }

    /**
     * Delegates so that bindNotice stays public and can also bind a binding that was created
     * outside this adapter.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, NoticeMessage noticeMessage) {
        convertNotice(baseViewHolder, noticeMessage);
    }

    protected void convertNotice(@NonNull BaseViewHolder baseViewHolder, NoticeMessage message) {
        // The binding class that comes back is the one generated for whichever layout the item
        // type chose, and the instanceof chain below relies on that.
        ViewDataBinding binding = DataBindingUtil.bind(baseViewHolder.itemView);
        bindNotice(binding, message);
    }

    /**
     * Setter names differ from layout to layout (setMessage, setNotice, setNoticeMessage) because
     * each one is generated from the variable name declared in that layout, so renaming a layout
     * variable means changing the matching branch here.
     */
    public void bindNotice(ViewDataBinding dataBinding, NoticeMessage message) {
        // A binding class that matches no branch gets no data, but it still passes through
        // executePendingBindings below.
        if (dataBinding instanceof ItemRoomNoticeSimpleTextBinding) {
            ((ItemRoomNoticeSimpleTextBinding) dataBinding).setMessage(message);
        } else if (dataBinding instanceof ItemRoomNoticeImTextBinding) {
            ((ItemRoomNoticeImTextBinding) dataBinding).setNotice(message);
        } else if (dataBinding instanceof ItemRoomNoticeDayModeBinding) {
            ((ItemRoomNoticeDayModeBinding) dataBinding).setNotice(message);
        } else if (dataBinding instanceof ItemRoomNoticePhaseBinding) {
            ((ItemRoomNoticePhaseBinding) dataBinding).setMessage(message);
        } else if (dataBinding instanceof ItemRoomNoticePoliceVoteBinding) {
            ItemRoomNoticePoliceVoteBinding voteBinding = (ItemRoomNoticePoliceVoteBinding) dataBinding;
            voteBinding.setMessage(message);
            // Every bind creates a new RoomNoticeItemViewModel from the message, so a recycled row
            // never keeps the view model of the message it showed before.
            voteBinding.setViewModel(new RoomNoticeItemViewModel(message));
        } else if (dataBinding instanceof ItemRoomNoticeExileNoticeBinding) {
            ItemRoomNoticeExileNoticeBinding voteBinding = (ItemRoomNoticeExileNoticeBinding) dataBinding;
            voteBinding.setNotice(message);
            voteBinding.setViewModel(new RoomNoticeItemViewModel(message));
        } else if (dataBinding instanceof ItemRoomNoticePolicePkBinding) {
            ItemRoomNoticePolicePkBinding pkBinding = (ItemRoomNoticePolicePkBinding) dataBinding;
            pkBinding.setMessage(message);
            pkBinding.setViewModel(new RoomNoticeItemViewModel(message));
        } else if (dataBinding instanceof ItemRoomNoticeExilePkBinding) {
            ItemRoomNoticeExilePkBinding pkBinding = (ItemRoomNoticeExilePkBinding) dataBinding;
            pkBinding.setNotice(message);
            pkBinding.setViewModel(new RoomNoticeItemViewModel(message));
        } else if (dataBinding instanceof ItemRoomVoteDetailBinding) {
            // The vote-detail layout names its variables noticeMessage and noticeViewModel, so it
            // uses different setters from the other vote layouts.
            ItemRoomVoteDetailBinding pkBinding = (ItemRoomVoteDetailBinding) dataBinding;
            pkBinding.setNoticeMessage(message);
            pkBinding.setNoticeViewModel(new RoomNoticeItemViewModel(message));
        } else if (dataBinding instanceof ItemRoomNoticeLeftTextBinding) {
            ((ItemRoomNoticeLeftTextBinding) dataBinding).setMessage(message);
        }

        // A null binding means the item view was not a data-binding layout; otherwise the bindings
        // are flushed at once so the row is drawn with the new message before it is measured.
        if (dataBinding != null)
            dataBinding.executePendingBindings();
    }
}
