/*
 * Binds room chat messages to item_room_message rows: bindMessage wraps each RoomMessage in a
 * fresh ItemMsgViewModel and sets both on the binding.
 */
package com.dallevex.wolf.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ItemRoomMessageBinding;
import com.dallevex.wolf.entity.RoomMessage;
import com.dallevex.wolf.ui.room.ItemMsgViewModel;

/**
 * 房间内聊天消息
 */
public class RoomMsgAdapter extends BaseQuickAdapter<RoomMessage, BaseDataBindingHolder<ItemRoomMessageBinding>> {

    public RoomMsgAdapter() {
        super(R.layout.item_room_message);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemRoomMessageBinding> holder, RoomMessage item) {
        bindMessage(holder, item);
    }

    protected void bindMessage(@NonNull BaseDataBindingHolder<ItemRoomMessageBinding> holder, RoomMessage message) {
        ItemRoomMessageBinding binding = holder.getDataBinding();
        if (binding != null) {
            ItemMsgViewModel viewModel = new ItemMsgViewModel(message);
            binding.setRoomMessage(message);
            binding.setViewModel(viewModel);
            // A new view model is built on every bind, so none carries over when a row is
            // recycled, and flushing here shows the new message right away.
            binding.executePendingBindings();
        }
    }
}
