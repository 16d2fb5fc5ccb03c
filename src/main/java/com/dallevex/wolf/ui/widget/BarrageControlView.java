/*
 * Inflates its data-bound layout into itself. setRoomViewModel then hands the room's RoomViewModel
 * to that binding, so the row's bindings have no view model until it is called.
 */
package com.dallevex.wolf.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ViewRoomBarrageControlBinding;
import com.dallevex.wolf.ui.room.RoomViewModel;

/**
 * The room's barrage row: the barrage switch and the button that opens the chat input.
 */
public class BarrageControlView extends FrameLayout {

    private final ViewRoomBarrageControlBinding binding;

    public BarrageControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true, this FrameLayout becomes the parent of the inflated
        // layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_room_barrage_control, this, true);
    }

    public void setRoomViewModel(RoomViewModel viewModel) {
        binding.setViewModel(viewModel);
    }
}
