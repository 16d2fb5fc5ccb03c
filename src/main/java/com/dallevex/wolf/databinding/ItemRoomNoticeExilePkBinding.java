/*
 * Declares the inputs of the exile-pk row binding: a notice message and a room notice item view
 * model. Both are kept in protected bindable fields, filled through the abstract setters and read
 * by the generated subclass when it rebinds.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.entity.NoticeMessage;
import com.dallevex.wolf.ui.room.RoomNoticeItemViewModel;

/**
 * Binding for item_room_notice_exile_pk: no views by id, with the variables notice and viewModel.
 */
public abstract class ItemRoomNoticeExilePkBinding extends ViewDataBinding {
    @Bindable
    protected NoticeMessage mNotice;

    @Bindable
    protected RoomNoticeItemViewModel mViewModel;

    /**
     * The local field count reaches ViewDataBinding unchanged; the subclass passes 0 because
     * neither input is observed for field changes.
     */
    protected ItemRoomNoticeExilePkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setNotice(@Nullable NoticeMessage notice);

    public abstract void setViewModel(@Nullable RoomNoticeItemViewModel viewModel);
}
