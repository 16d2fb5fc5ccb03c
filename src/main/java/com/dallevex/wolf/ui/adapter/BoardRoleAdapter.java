/*
 * Shows a board's roles, one row per ShowRoleConfig, by handing each config to the row's data
 * binding; BoardListAdapter creates a fresh instance for each board card it binds.
 */
package com.dallevex.wolf.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.dallevex.wolf.R;
import com.dallevex.wolf.data.model.wolf.ShowRoleConfig;
import com.dallevex.wolf.databinding.ItemBoardRoleBinding;

import java.util.List;

public class BoardRoleAdapter extends BaseQuickAdapter<ShowRoleConfig, BaseDataBindingHolder<ItemBoardRoleBinding>> {


    public BoardRoleAdapter(@Nullable List<ShowRoleConfig> data) {
        super(R.layout.item_board_role, data);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemBoardRoleBinding> holder, ShowRoleConfig showRoleConfig) {
        bindRole(holder, showRoleConfig);
    }

    protected void bindRole(@NonNull BaseDataBindingHolder<ItemBoardRoleBinding> holder, ShowRoleConfig showRoleConfig) {
        ItemBoardRoleBinding binding = holder.getDataBinding();
        // A row view without a data binding is left as is; executePendingBindings applies the
        // config at once rather than on the next frame.
        if (binding != null) {
            binding.setRoleConfig(showRoleConfig);
            binding.executePendingBindings();
        }
    }
}
