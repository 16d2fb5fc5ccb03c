/*
 * Handles GeTui SDK callbacks and passes only two of them on to NotificationDispatcher: client IDs
 * and pass-through message payloads. The arrival, click, online-state, command-result and
 * service-pid callbacks are left empty. A client ID is first dispatched under the "GeTui" channel
 * and then recorded as a successful registration in RegisterTokenState.
 */
package com.dallevex.mtp.pushsvc.services;

import android.content.Context;

import com.dallevex.mtp.pushsvc.impl.NotificationDispatcher;
import com.dallevex.mtp.pushsvc.token.RegisterTokenState;
import com.dallevex.mtp.pushsvc.util.PushLogger;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public class PushGTIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        PushLogger.getInstance().log("PushGTIntentService, onReceiveClientId: clientId = "+clientId);

        //notify receiver which has registered

        NotificationDispatcher.getInstance().dispatchToken(context, "GeTui", clientId);

        // refresh the token state
        RegisterTokenState.getInstance().addRegisterTokenState("GeTui", true, null,null,"600");
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        // The payload bytes are decoded with the platform default charset, and the log line below
        // decodes them a second time.
        String msg = new String(gtTransmitMessage.getPayload());
        PushLogger.getInstance().log("PushGTIntentService.onReceiveMessageData: msg = " + (gtTransmitMessage.getPayload() != null ? new String(gtTransmitMessage.getPayload()) : ""));
        // The pass-through message is dispatched with the "ClickedNotificationMsgID" type string,
        // which is the same string PushServiceBroadcastReceiver matches for clicks.
        NotificationDispatcher.getInstance().dispatchNotificationFromString(context, "ClickedNotificationMsgID", "GeTui", msg);

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }
}
