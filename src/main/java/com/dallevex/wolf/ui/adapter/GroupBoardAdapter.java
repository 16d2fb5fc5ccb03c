/*
 * Builds the board-group tiles. Each BoardGroup is bound together with a fresh
 * ItemBoardGroupViewModel; bindGroup then decides from the user's level whether the board is
 * locked and loads the matching background. Failed image loads are logged through Logger.
 */
package com.dallevex.wolf.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.dallevex.wolf.R;
import com.dallevex.wolf.data.model.wolf.BoardGroup;
import com.dallevex.wolf.databinding.ItemGroupBoardBinding;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.ui.home.ItemBoardGroupViewModel;
import com.dallevex.wolf.utils.ImageUtils;
import com.dallevex.wolf.utils.UserManager;

public class GroupBoardAdapter extends BaseQuickAdapter<BoardGroup, BaseDataBindingHolder<ItemGroupBoardBinding>> {

    public GroupBoardAdapter() {
        super(R.layout.item_group_board);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemGroupBoardBinding> holder, BoardGroup item) {
        bindGroup(holder, item);
    }

    protected void bindGroup(@NonNull BaseDataBindingHolder<ItemGroupBoardBinding> holder, BoardGroup model) {
        ItemGroupBoardBinding binding = holder.getDataBinding();
        if (binding != null) {
            ItemBoardGroupViewModel viewModel = new ItemBoardGroupViewModel(model);
            binding.setBoardGroup(model);
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
            //判断是否已解锁
            boolean unlock = false;
            int minLevel = model.getUserLevelMin();
            // A minimum of 0 means open to everyone, and a positive minimum unlocks once
            // UserManager's level reaches it; a negative minimum leaves the board locked. Example:
            // minimum 5 with user level 3 stays locked, and the level label shows the
            // board_min_level text formatted with 5.
            if (minLevel == 0 || (minLevel > 0 && UserManager.getUserLevel() >= minLevel)) {
                unlock = true;
            }
            if (unlock) {
                binding.ivLock.setVisibility(View.GONE);
                binding.tvLevel.setVisibility(View.GONE);
            } else {
                binding.ivLock.setVisibility(View.VISIBLE);
                binding.tvLevel.setVisibility(View.VISIBLE);
                binding.tvLevel.setText(getContext().getString(R.string.board_min_level, minLevel));
            }
            String image;
            //是否配置解锁背景
            if (TextUtils.isEmpty(model.getLockBgImage())) {
                //无UI直接使用原背景
                image = model.getBgImage();
            } else {
                // With a lock image configured, locked boards use it and unlocked boards use the
                // normal background.
                image = unlock ? model.getBgImage() : model.getLockBgImage();
            }
            // The chosen URL is converted with toOssWebpUrl before loading, and the outcome
            // arrives in onImageLoaded.
            ImageUtils.loadImageWithListener(binding.ivBoardBg,
                    ImageUtils.toOssWebpUrl(image),
                    GroupBoardAdapter::onImageLoaded);
        }
    }

    /**
     * Only failures are reported, and the report carries the exception's message.
     */
    private static void onImageLoaded(boolean loaded, Exception e) {
        if (!loaded) {
            Logger.report("load group image error:" + e.getMessage());
        }
    }
}
