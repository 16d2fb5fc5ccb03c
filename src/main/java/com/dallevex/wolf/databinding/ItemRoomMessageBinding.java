/*
 * Base type for the room message row. No views are exposed by id. It holds the two @Bindable
 * variables, which the subclass writes through the abstract setters so it can mark its own dirty
 * bits.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.entity.RoomMessage;
import com.dallevex.wolf.ui.room.ItemMsgViewModel;

/**
 * Binding for item_room_message: no views by id, with the variables roomMessage and viewModel.
 */
public abstract class ItemRoomMessageBinding extends ViewDataBinding {
    /**
     * Protected so the subclass setters can write it directly and executeBindings can read it.
     */
    @Bindable
    protected RoomMessage mRoomMessage;

    @Bindable
    protected ItemMsgViewModel mViewModel;

    protected ItemRoomMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Callers set the value through this method rather than the field, leaving dirty tracking to
     * the subclass.
     */
    public abstract void setRoomMessage(@Nullable RoomMessage roomMessage);

    public abstract void setViewModel(@Nullable ItemMsgViewModel viewModel);
}
