/*
 * Binds each RoomSeatItem to an item_dialog_avatar row through data binding; convert hands every
 * row to bindAvatar, which a subclass can override to change how a seat is shown.
 */
package com.dallevex.wolf.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ItemDialogAvatarBinding;
import com.dallevex.wolf.entity.RoomSeatItem;

import java.util.List;

public class DialogAvatarAdapter extends BaseQuickAdapter<RoomSeatItem, BaseDataBindingHolder<ItemDialogAvatarBinding>> {

    public DialogAvatarAdapter(@Nullable List<RoomSeatItem> data) {
        super(R.layout.item_dialog_avatar, data);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemDialogAvatarBinding> holder, RoomSeatItem item) {
        bindAvatar(holder, item);
    }

    protected void bindAvatar(@NonNull BaseDataBindingHolder<ItemDialogAvatarBinding> holder, RoomSeatItem item) {
        ItemDialogAvatarBinding binding = holder.getDataBinding();
        if (binding != null) {
            binding.setRoomSeatItem(item);
            // Flushes the binding now instead of on the next frame, so a recycled row never
            // briefly shows the previous seat. Rows whose binding is null are left as they are.
            binding.executePendingBindings();
        }
    }
}
