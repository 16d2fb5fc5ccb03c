/*
 * Binds board-config rows by wrapping each ShowBoardConfigWrap in a new BoardConfigItem view model
 * and setting both on the row's ItemBoardTextBinding.
 */
package com.dallevex.wolf.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallevex.wolf.databinding.ItemBoardTextBinding;
import com.dallevex.wolf.entity.ShowBoardConfigWrap;
import com.dallevex.wolf.ui.square.BoardConfigItem;

public class TestAdapter extends BaseAdapter {
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // The holder must be a BaseDataBindingHolder for ItemBoardTextBinding and the item must be
        // a ShowBoardConfigWrap, or a ClassCastException is thrown here.
        bindBoardText((BaseDataBindingHolder<ItemBoardTextBinding>) baseViewHolder, (ShowBoardConfigWrap) o);
    }

    protected void bindBoardText(BaseDataBindingHolder<ItemBoardTextBinding> baseDataBindingHolder, ShowBoardConfigWrap configItem) {
        ItemBoardTextBinding binding = baseDataBindingHolder.getDataBinding();
        if (binding != null) {
            // A new view model is built on each bind, so a recycled row does not keep the previous
            // config's state.
            BoardConfigItem boardConfigItem = new BoardConfigItem(configItem);
            binding.setBoardConfigWrap(configItem);
            binding.setViewModel(boardConfigItem);
            binding.executePendingBindings();
        }

    }
}
