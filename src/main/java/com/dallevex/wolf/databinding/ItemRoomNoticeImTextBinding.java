/*
 * Declares the single input of the im-text row binding, a notice message kept in a protected
 * bindable field and set through the abstract setNotice that the generated subclass implements.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.entity.NoticeMessage;

/**
 * Binding for item_room_notice_im_text: no views by id, with the variable notice.
 */
public abstract class ItemRoomNoticeImTextBinding extends ViewDataBinding {
    @Bindable
    protected NoticeMessage mNotice;

    protected ItemRoomNoticeImTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setNotice(@Nullable NoticeMessage notice);
}
