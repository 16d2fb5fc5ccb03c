/*
 * Builds one chat line as nickname, a colon, then the message text. An empty or null nickname is
 * replaced with a fixed label on the passed message object itself, so later readers of that
 * message also see the label.
 */
package com.dallevex.wolf.ui.room;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.dallevex.wolf.entity.RoomMessage;
import com.dallevex.wolf.ui.base.BaseViewModel;

public class ItemMsgViewModel extends BaseViewModel {
    public final ObservableField<String> messageText;

    public ItemMsgViewModel(RoomMessage msg) {

        if (TextUtils.isEmpty(msg.getNickName())) {
            msg.setNickName("系统");
        }
        this.messageText = new ObservableField<>(msg.getNickName() + ":" + msg.getMessage());

    }
}
