package com.dallevex.mtp.pushsvc.thirdparty;

import android.content.Context;

import com.dallevex.mtp.pushsvc.impl.NotificationDispatcher;
import com.umeng.message.entity.b;
import com.umeng.message.j;

/**
 * Click receiver: forwards the message's n string as a click.
 */
public class UmengNotificationClickReceiver extends j {

    @Override
    public void a(final Context context, final b message) {
        NotificationDispatcher.getInstance().dispatchNotificationFromString(context, "ClickedNotificationMsgID", "Umeng", message.n);
    }
}
