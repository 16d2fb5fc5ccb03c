/*
 * Binds each BoardGroup as a text row in item_board_type_text; bindTitle sets the group on the
 * binding and flushes it.
 */
package com.dallevex.wolf.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.dallevex.wolf.R;
import com.dallevex.wolf.data.model.wolf.BoardGroup;
import com.dallevex.wolf.databinding.ItemBoardTypeTextBinding;

public class GroupBoardTitleAdapter extends BaseQuickAdapter<BoardGroup, BaseDataBindingHolder<ItemBoardTypeTextBinding>> {

    public GroupBoardTitleAdapter() {
        super(R.layout.item_board_type_text);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemBoardTypeTextBinding> holder, BoardGroup group) {
        bindTitle(holder, group);
    }

    protected void bindTitle(@NonNull BaseDataBindingHolder<ItemBoardTypeTextBinding> holder, BoardGroup group) {
        ItemBoardTypeTextBinding binding = holder.getDataBinding();
        if (binding != null) {
            binding.setBoardGroup(group);
            binding.executePendingBindings();
        }
        // Runs even when the binding is null, so every row gets the color_red background, looked
        // up through the row view's own context resources.
        holder.itemView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.color_red));
    }
}
