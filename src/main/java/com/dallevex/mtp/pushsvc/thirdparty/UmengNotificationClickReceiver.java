/*
 * Overrides only the custom-action callback. The dispatcher receives message.custom unchanged,
 * with Umeng as the channel and ClickedNotificationMsgID as the event, and nothing is logged or
 * caught here.
 */
package com.dallevex.mtp.pushsvc.thirdparty;

import android.content.Context;

import com.dallevex.mtp.pushsvc.impl.NotificationDispatcher;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * Click receiver: forwards the message's custom string as a click.
 */
public class UmengNotificationClickReceiver extends UmengNotificationClickHandler {

    @Override
    public void dealWithCustomAction(final Context context, final UMessage message) {
        NotificationDispatcher.getInstance().dispatchNotificationFromString(context, "ClickedNotificationMsgID", "Umeng", message.custom);
    }
}
