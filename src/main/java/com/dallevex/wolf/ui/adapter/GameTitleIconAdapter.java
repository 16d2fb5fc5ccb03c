/*
 * Shows one icon per game title: each TitlesBean's image is loaded into the row's icon view
 * through ImageUtils, and no binding variable is set.
 */
package com.dallevex.wolf.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ItemDialogGameTitleIconBinding;
import com.dallevex.wolf.entity.UserGameTitle;
import com.dallevex.wolf.utils.ImageUtils;

import java.util.List;

public class GameTitleIconAdapter extends BaseQuickAdapter<UserGameTitle.TitlesBean, BaseDataBindingHolder<ItemDialogGameTitleIconBinding>> {

    public GameTitleIconAdapter(@Nullable List<UserGameTitle.TitlesBean> data) {
        super(R.layout.item_dialog_game_title_icon, data);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemDialogGameTitleIconBinding> holder, UserGameTitle.TitlesBean item) {
        bindTitleIcon(holder, item);
    }

    protected void bindTitleIcon(@NonNull BaseDataBindingHolder<ItemDialogGameTitleIconBinding> holder, UserGameTitle.TitlesBean bean) {
        ItemDialogGameTitleIconBinding binding = holder.getDataBinding();
        if (binding != null) {
            // This only flushes pending layout bindings. The row's content comes entirely from the
            // image load below, which runs on every bind so a recycled row gets the new title's
            // image.
            binding.executePendingBindings();
            ImageUtils.loadImage(binding.iconView, bean.getImg());
        }
    }

}
