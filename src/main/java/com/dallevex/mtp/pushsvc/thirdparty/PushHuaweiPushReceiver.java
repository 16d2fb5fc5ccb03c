/*
 * Handles token, connection-state and message callbacks from the HMS push receiver. A token is
 * recorded in the register-token state, dispatched, and stored as the push manager's third-party
 * token. A message payload is decoded to a string and handed to the notification dispatcher, whose
 * result becomes the receiver's return value.
 */
package com.dallevex.mtp.pushsvc.thirdparty;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import com.dallevex.mtp.pushsvc.HuyaPushManager;
import com.dallevex.mtp.pushsvc.impl.NotificationDispatcher;
import com.dallevex.mtp.pushsvc.token.RegisterTokenState;
import com.dallevex.mtp.pushsvc.util.PushLogger;
import com.dallevex.mtp.pushsvc.util.StringUtil;

/**
 * 华为PUSH SERVICE
 */
public class PushHuaweiPushReceiver extends PushReceiver {

    @Override
    public final void onToken(Context context, String token, Bundle extras) {
        try {
            // A null token is recorded as a failure with code 401 and status 410, and nothing is
            // dispatched or stored.
            if (token == null) {
                RegisterTokenState.getInstance().addRegisterTokenState("HUAWEI", false, "401", "onToken token is null", "410");
                PushLogger.getInstance().log("PushHuaweiPushReceiver.onToken token is null");
                return;
            }
            // Success is recorded before dispatching. If a later step throws, the catch adds a
            // second, failed entry carrying the exception message after the success entry.
            RegisterTokenState.getInstance().addRegisterTokenState("HUAWEI", true, null, null, "400");
            NotificationDispatcher.getInstance().dispatchToken(context, "HUAWEI", token);
            HuyaPushManager.getInstance().setThirdPartyToken(token.getBytes());
            String tokenMsg = "huawei:" + token;
            PushLogger.getInstance().log("PushHuaweiPushReceiver " + tokenMsg);
        } catch (Exception e) {
            RegisterTokenState.getInstance().addRegisterTokenState("HUAWEI", false, "401", e.getMessage(), "410");
            PushLogger.getInstance().log("PushHuaweiPushReceiver.onToken error: " + StringUtil.exceptionToString(e));
        }
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        PushLogger.getInstance().log("PushHuaweiPushReceiver.onPushState Push连接状态为:" + pushState);
    }

    @Override
    public final boolean onPushMsg(Context context, byte[] msg, Bundle extras) {
        // A null payload returns false without logging or dispatching.
        if (msg == null) {
            return false;
        }
        // new String(msg) decodes with the platform default charset.
        String pushMsg = new String(msg);
        PushLogger.getInstance().log("PushHuaweiPushReceiver.onPushMsg pushMsg:" + pushMsg);
        return NotificationDispatcher.getInstance().dispatchMsgFromString(context, "HUAWEI", pushMsg);
    }

    @Override
    public final void onEvent(Context context, Event event, Bundle extras) {
    }

}
