/*
 * Shows a list of seat numbers, where each row's image is found by seat number through
 * ImageUtils.getDrawableId with the "ic_seat_no_" prefix.
 */
package com.dallevex.wolf.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ItemSeatNoBinding;
import com.dallevex.wolf.utils.ImageUtils;

import java.util.List;

public class SeatNoAdapter extends BaseQuickAdapter<Integer, BaseDataBindingHolder<ItemSeatNoBinding>> {
    public SeatNoAdapter(@Nullable List<Integer> data) {
        super(R.layout.item_seat_no, data);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemSeatNoBinding> baseDataBindingHolder, Integer seatNo) {
        bindSeatNo(baseDataBindingHolder, seatNo);
    }

    protected void bindSeatNo(@NonNull BaseDataBindingHolder<ItemSeatNoBinding> baseDataBindingHolder, Integer seatNo) {
        ItemSeatNoBinding binding = baseDataBindingHolder.getDataBinding();
        if (binding != null) {
            // No binding variables are set, so flushing here only settles the layout's own
            // expressions before the image is set by hand.
            binding.executePendingBindings();
            // The Integer seat number is unboxed for the lookup, so a null entry in the list would
            // throw.
            int rid = ImageUtils.getDrawableId("ic_seat_no_", seatNo);
            binding.seatNoImage.setImageResource(rid);
        }
    }
}
