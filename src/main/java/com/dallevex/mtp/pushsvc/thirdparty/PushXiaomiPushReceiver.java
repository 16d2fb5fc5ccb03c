/*
 * Handles MiPush callbacks. Three message callbacks forward the message content string to the
 * dispatcher. The command-result callback interprets register results, records them in the
 * register-token state and, when a registration id arrives, dispatches it and stores it as the
 * third-party token. The message callbacks log and swallow any exception.
 */
package com.dallevex.mtp.pushsvc.thirdparty;

import android.content.Context;

import com.dallevex.mtp.pushsvc.HuyaPushManager;
import com.dallevex.mtp.pushsvc.impl.NotificationDispatcher;
import com.dallevex.mtp.pushsvc.token.RegisterTokenState;
import com.dallevex.mtp.pushsvc.util.PushLogger;
import com.dallevex.mtp.pushsvc.util.StringUtil;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

/**
 * 小米 PUSH SERVICE
 */
public class PushXiaomiPushReceiver extends PushMessageReceiver {

    @Override
    public final void a(Context context, MiPushMessage miPushMessage) {
        try {
            String content = miPushMessage.getContent();
            NotificationDispatcher.getInstance().dispatchMsgFromString(context, "Xiaomi", content);
        } catch (Exception e) {
            PushLogger.getInstance().log("PushXiaomiPushReceiver.onReceivePassThroughMessage unmarshall failed: " + StringUtil.exceptionToString(e));
        }
    }

    @Override
    public final void b(Context context, MiPushMessage miPushMessage) {
        try {
            String content = miPushMessage.getContent();
            NotificationDispatcher.getInstance().dispatchNotificationFromString(context, "NotificationArrived", "Xiaomi", content);
        } catch (Exception e) {
            PushLogger.getInstance().log("PushXiaomiPushReceiver.onNotificationMessageArrived unmarshall failed: " + StringUtil.exceptionToString(e));
        }
    }

    @Override
    public final void c(Context context, MiPushMessage miPushMessage) {
        try {
            String content = miPushMessage.getContent();
            NotificationDispatcher.getInstance().dispatchNotificationFromString(context, "ClickedNotificationMsgID", "Xiaomi", content);
        } catch (Exception e) {
            PushLogger.getInstance().log("PushXiaomiPushReceiver.onNotificationMessageClicked unmarshall failed: " + StringUtil.exceptionToString(e));
        }
    }

    @Override
    public final void a(Context context, MiPushCommandMessage cmd) {
        String command = cmd.getCommand();
        List<String> arguments = cmd.getCommandArguments();
        String value = null;
        // The first command argument, if any, becomes the value; a null or empty argument list
        // leaves it null.
        if (arguments != null && arguments.size() > 0) {
            value = arguments.get(0);
        }
        // Only the register command is interpreted. Any other command, including null, is recorded
        // as a failure with the command as the error code and status 310.
        if ("register".equals(command)) {
            // A result code of 0 is success. Even then, a null value is recorded as a failure with
            // code 401 and status 310. Otherwise success (300) is recorded, then the value is
            // dispatched and stored.
            if (cmd.getResultCode() == 0L) {
                PushLogger.getInstance().log("PushXiaomiPushReceiver.onReceiveRegisterResult regid is " + value);
                if (value != null) {
                    RegisterTokenState.getInstance().addRegisterTokenState("Xiaomi", true, null, null, "300");
                }
                if (value == null) {
                    RegisterTokenState.getInstance().addRegisterTokenState("Xiaomi", false, "401", "xiaomiToken is null", "310");
                } else {
                    NotificationDispatcher.getInstance().dispatchToken(context, "Xiaomi", value);
                    HuyaPushManager.getInstance().setThirdPartyToken(value.getBytes());
                    String tokenMsg = "xiaomi:" + value;
                    PushLogger.getInstance().log("PushXiaomiPushReceiver " + tokenMsg);
                }
            } else {
                // A nonzero result code is stored as its decimal string, with the SDK's reason as
                // the message.
                RegisterTokenState.getInstance().addRegisterTokenState("Xiaomi", false, String.valueOf(cmd.getResultCode()), cmd.getReason(), "310");
                PushLogger.getInstance().log("PushXiaomiPushReceiver.onReceiveRegisterResult failed resultCode:" + cmd.getResultCode() + ", reason:" + cmd.getReason());
            }
        } else {
            RegisterTokenState.getInstance().addRegisterTokenState("Xiaomi", false, command, "register, reason:" + cmd.getReason(), "310");
            PushLogger.getInstance().log("PushXiaomiPushReceiver.onReceiveRegisterResult command failed command:" + command);
        }
    }
}
