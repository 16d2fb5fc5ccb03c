/*
 * Shows hall rooms as data-bound rows, giving each row the room status that was fixed when the
 * adapter was created. It also implements LoadMoreModule so it can use the library's load-more
 * paging.
 */
package com.dallevex.wolf.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.dallevex.wolf.R;
import com.dallevex.wolf.data.model.wolf.HallRoomInfo;
import com.dallevex.wolf.databinding.ItemRoomSquareBinding;

public class SquareRoomAdapter extends BaseQuickAdapter<HallRoomInfo, BaseDataBindingHolder<ItemRoomSquareBinding>> implements LoadMoreModule {
    /**
     * Every row uses this same value, so rooms with different statuses need separate adapter
     * instances.
     */
    private final int roomStatus;

    public SquareRoomAdapter(int roomStatus) {
        super(R.layout.item_room_square);
        this.roomStatus = roomStatus;
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemRoomSquareBinding> baseDataBindingHolder, HallRoomInfo hallRoomInfo) {
        bindRoom(baseDataBindingHolder, hallRoomInfo);
    }

    protected void bindRoom(BaseDataBindingHolder<ItemRoomSquareBinding> baseDataBindingHolder, HallRoomInfo hallRoomInfo) {
        ItemRoomSquareBinding binding = baseDataBindingHolder.getDataBinding();
        if (binding != null) {
            // The status is set before the room info, and both are flushed together so the row
            // draws at once with its final values.
            binding.setRoomStatus(roomStatus);
            binding.setHallRoomInfo(hallRoomInfo);
            binding.executePendingBindings();
        }
    }
}
