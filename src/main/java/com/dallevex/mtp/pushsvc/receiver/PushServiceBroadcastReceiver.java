/*
 * Routes broadcasts by their PushBroadcastType string extra, passing the MsgID of a clicked or
 * received notification to the attached PushService. A null intent, a missing type or an unknown
 * type is dropped silently, while a missing ID is logged.
 */
package com.dallevex.mtp.pushsvc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.util.PushLogger;

public class PushServiceBroadcastReceiver extends BroadcastReceiver
{
    /**
     * Stays null until setService is called, and onReceive uses it once a valid ID arrives, so it
     * must be set first.
     */
    private PushService pushService = null;

    public void setService(PushService service)
    {
        this.pushService = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        if(null == intent)
        {
            return;
        }

        String broadcastType = intent.getStringExtra("PushBroadcastType");
        if(null == broadcastType)
        {
            return;
        }

        if(broadcastType.equals("ClickedNotificationMsgID"))
        {
            // -1 is returned when MsgID is absent, so an ID that really equals -1 counts as
            // missing too.
            long msgID = intent.getLongExtra("MsgID", -1);
            if (msgID != -1)
            {
                PushLogger.getInstance().log("PushServiceBroadcastReceiver.onReceive on clicked msgID=" + msgID);
                pushService.onNotificationClicked(msgID);
            }
            else
            {
                PushLogger.getInstance().log("PushServiceBroadcastReceiver.onReceive on clicked failed");
            }
        }
        else if(broadcastType.equals("AppMsgReceived"))
        {
            long msgID = intent.getLongExtra("MsgID", -1);
            if (msgID != -1)
            {
                // Unlike the click branch, a received ID is forwarded without a log line.
                pushService.onNotificationReceived(msgID);
            }
            else
            {
                PushLogger.getInstance().log("PushServiceBroadcastReceiver.onReceive on app received failed");
            }
        }
    }
}
