/*
 * Binds one card per board config, each with its own ItemBoardListViewModel and a nested
 * horizontal list of the board's roles drawn by BoardRoleAdapter. Touches on that nested list are
 * turned into a click on the card's itemList view, so tapping a role acts like tapping the card. A
 * lock overlay covers cards whose required level the current user has not reached, based on the
 * minLevel given to the constructor.
 */
package com.dallevex.wolf.ui.adapter;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.dallevex.wolf.R;
import com.dallevex.wolf.data.model.wolf.ShowBoardConfig;
import com.dallevex.wolf.data.model.wolf.ShowRoleConfig;
import com.dallevex.wolf.databinding.ItemBoardListBinding;
import com.dallevex.wolf.ui.room.board.ItemBoardListViewModel;
import com.dallevex.wolf.ui.widget.decoration.ImageItemDecoration;
import com.dallevex.wolf.utils.ListUtils;
import com.dallevex.wolf.utils.ScreenUtils;
import com.dallevex.wolf.utils.UserManager;

import java.util.ArrayList;

public class BoardListAdapter extends BaseQuickAdapter<ShowBoardConfig, BaseDataBindingHolder<ItemBoardListBinding>>
        implements LoadMoreModule {

    /**
     * 0 means no level is needed; a positive value is compared with the user's level; a negative
     * value leaves every card locked.
     */
    private int minLevel;

    public BoardListAdapter(int minLevel) {
        super(R.layout.item_board_list);
        this.minLevel = minLevel;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void convert(@NonNull BaseDataBindingHolder<ItemBoardListBinding> holder, ShowBoardConfig boardConfig) {
        bindBoard(holder, boardConfig);
    }

    @SuppressLint("ClickableViewAccessibility")
    protected void bindBoard(@NonNull BaseDataBindingHolder<ItemBoardListBinding> holder, ShowBoardConfig boardConfig) {
        ItemBoardListBinding binding = holder.getDataBinding();
        if (binding != null) {
            ItemBoardListViewModel itemBoardListViewModel = new ItemBoardListViewModel(boardConfig);
            binding.setBoardConfig(boardConfig);
            binding.setViewModel(itemBoardListViewModel);
            binding.executePendingBindings();
            RecyclerView recyclerView = binding.roleRecyclerView;
            ArrayList<ShowRoleConfig> showRoleConfigs = boardConfig.getRoleConfigs();
            if (ListUtils.isNotEmpty(showRoleConfigs)) {
                recyclerView.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                // Decorations accumulate on a RecyclerView, so this check keeps a recycled card
                // from gaining another 5 dp gap on each rebind; the layout manager and adapter are
                // simply replaced.
                if (recyclerView.getItemDecorationCount() == 0) {
                    int spaceSize = ScreenUtils.dpToPx(5.0F);
                    recyclerView.addItemDecoration(new ImageItemDecoration(spaceSize));
                }
                BoardRoleAdapter boardRoleAdapter = new BoardRoleAdapter(showRoleConfigs);
                recyclerView.setAdapter(boardRoleAdapter);

                //手指抬起时转交给条目的点击事件
                recyclerView.setOnTouchListener((v, event) -> onRoleListTouch(binding, v, event));
            } else {
                recyclerView.setVisibility(View.GONE);
            }

            // Example: minLevel 5 with user level 3 shows the lock and 5 in levelText; a user
            // level of 5 or more hides it.
            boolean isLevelEnough = minLevel == 0 || (minLevel > 0 && UserManager.getUserLevel() >= minLevel);
            if (isLevelEnough) {
                binding.lockLayout.setVisibility(View.GONE);
            } else {
                binding.lockLayout.setVisibility(View.VISIBLE);
                // 153 of 255 makes the lock background about 60% opaque.
                binding.lockLayout.getBackground().setAlpha(153);
                binding.levelText.setText(getContext().getString(R.string.board_min_level, minLevel));
            }
        }
    }

    private static boolean onRoleListTouch(ItemBoardListBinding binding, View v, MotionEvent event) {
        // Only the finger-up event is consumed, and only if performClick reports a listener ran;
        // down and move return false so the nested list can still scroll.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            return binding.itemList.performClick();
        }
        return false;
    }


}
