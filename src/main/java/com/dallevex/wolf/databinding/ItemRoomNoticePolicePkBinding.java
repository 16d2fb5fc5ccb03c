/*
 * Declares the inputs of the police-pk row binding: a notice message named message and a room
 * notice item view model. Both are kept in protected bindable fields that the generated subclass
 * fills through the abstract setters and reads on rebind.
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
 * Binding for item_room_notice_police_pk: no views by id, with the variables message and viewModel.
 */
public abstract class ItemRoomNoticePolicePkBinding extends ViewDataBinding {
    @Bindable
    protected NoticeMessage mMessage;

    @Bindable
    protected RoomNoticeItemViewModel mViewModel;

    /**
     * Passes the local field count through to ViewDataBinding; the subclass passes 0, so no field
     * of either input is observed.
     */
    protected ItemRoomNoticePolicePkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMessage(@Nullable NoticeMessage message);

    public abstract void setViewModel(@Nullable RoomNoticeItemViewModel viewModel);
}
