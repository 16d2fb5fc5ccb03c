/*
 * Declares the typed holder for a single-avatar item: it has no view fields and one bindable
 * RoomSeatItem, which a concrete subclass stores and pushes into its avatar view.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.entity.RoomSeatItem;

/**
 * Binding for item_dialog_avatar: no views by id, with the variable roomSeatItem.
 */
public abstract class ItemDialogAvatarBinding extends ViewDataBinding {
    @Bindable
    protected RoomSeatItem mRoomSeatItem;

    protected ItemDialogAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * May be null; the subclass passes it straight to the seat icon adapter.
     */
    public abstract void setRoomSeatItem(@Nullable RoomSeatItem roomSeatItem);
}
