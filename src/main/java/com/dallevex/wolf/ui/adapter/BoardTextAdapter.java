/*
 * Lists board entries as text rows, giving each row a new BoardConfigItem view model alongside its
 * ShowBoardConfigWrap through data binding. getItemViewModel lets callers reach the view model of
 * a row that is currently on screen, by resolving the position to its view holder and reading the
 * model back from the binding.
 */
package com.dallevex.wolf.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ItemBoardTextBinding;
import com.dallevex.wolf.entity.ShowBoardConfigWrap;
import com.dallevex.wolf.ui.square.BoardConfigItem;

public class BoardTextAdapter extends BaseQuickAdapter<ShowBoardConfigWrap, BaseDataBindingHolder<ItemBoardTextBinding>>
        implements LoadMoreModule {

    private int selectedIndex;

    public BoardTextAdapter(int selectedIndex) {
        super(R.layout.item_board_text);
        this.selectedIndex = selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void convert(@NonNull BaseDataBindingHolder<ItemBoardTextBinding> holder, ShowBoardConfigWrap boardConfig) {
        bindText(holder, boardConfig);
    }

    @SuppressLint("ClickableViewAccessibility")
    protected void bindText(@NonNull BaseDataBindingHolder<ItemBoardTextBinding> holder, ShowBoardConfigWrap boardConfig) {
        ItemBoardTextBinding binding = holder.getDataBinding();
        if (binding != null) {
            // A new view model is made on every bind, so state held in a previous one for this row
            // is lost when it rebinds.
            BoardConfigItem item = new BoardConfigItem(boardConfig);
            binding.setBoardConfigWrap(boardConfig);
            binding.setViewModel(item);
            binding.executePendingBindings();
        }
    }

    /**
     * Returns null when the row is not laid out, so callers must handle null for rows scrolled off
     * screen.
     */
    public BoardConfigItem getItemViewModel(int index) {
        ItemBoardTextBinding binding = findBinding(index);
        if (binding != null) {
            return binding.getViewModel();
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private ItemBoardTextBinding findBinding(int position) {
        // The index is passed unchanged as an adapter position.
        RecyclerView recyclerView = getRecyclerView();
        // Looks up the holder by adapter position, so only rows currently laid out are found.
        RecyclerView.ViewHolder found = recyclerView.findViewHolderForAdapterPosition(position);
        View view = found != null ? found.itemView : null;
        if (view != null) {
            recyclerView.getChildViewHolder(view);
            RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(view);
            // Any other holder type at that position also yields null.
            if (vh instanceof BaseDataBindingHolder) {
                BaseDataBindingHolder<ItemBoardTextBinding> holder = (BaseDataBindingHolder<ItemBoardTextBinding>) vh;
                return holder.getDataBinding();
            }
        }
        return null;
    }
}
