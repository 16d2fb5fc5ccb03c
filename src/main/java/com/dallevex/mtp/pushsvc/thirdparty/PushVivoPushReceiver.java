/*
 * Receives Vivo push callbacks. A clicked notification's parameter map is forwarded to the
 * dispatcher as a ClickedNotificationMsgID event. A registration id is recorded in the
 * register-token state, dispatched, and stored as the third-party token.
 */
package com.dallevex.mtp.pushsvc.thirdparty;

import android.content.Context;
import android.text.TextUtils;

import com.dallevex.mtp.pushsvc.HuyaPushManager;
import com.dallevex.mtp.pushsvc.impl.NotificationDispatcher;
import com.dallevex.mtp.pushsvc.token.RegisterTokenState;
import com.dallevex.mtp.pushsvc.util.PushLogger;
import com.dallevex.mtp.pushsvc.util.StringUtil;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import java.util.Map;

/**
 * Vivo PUSH SERVICE
 */
public class PushVivoPushReceiver extends OpenClientPushMessageReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        try {
            // getParams is read twice, once for the log and once for dispatch. Any exception,
            // including one from a null msg, is caught and only logged.
            PushLogger.getInstance().log("PushVivoPushReceiver.onNotificationMessageClicked message:" + msg.getParams());
            Map<String, String> params = msg.getParams();
            NotificationDispatcher.getInstance().dispatchNotificationFromMap(context, "ClickedNotificationMsgID", "Vivo", params);
        } catch (Exception e) {
            PushLogger.getInstance().log("PushVivoPushReceiver.onNotificationMessageClicked unmarshall failed: " + StringUtil.exceptionToString(e));
        }
    }

    @Override
    public void onReceiveRegId(Context context, String vivoToken) {
        // TextUtils.isEmpty covers both null and the empty string. Either case is recorded as a
        // failure with no error code and status 710, and the token is neither dispatched nor
        // stored.
        if (TextUtils.isEmpty(vivoToken)) {
            PushLogger.getInstance().log("PushVivoPushReceiver.onReceiveRegId vivo token is null");
            RegisterTokenState.getInstance().addRegisterTokenState("Vivo", false, null, "vivo token is empty", "710");
        } else {
            PushLogger.getInstance().log("PushVivoPushReceiver.onReceiveRegId vivo token:" + vivoToken);
            // Success uses status 700, and the order is record, dispatch, then store as bytes in
            // the platform default charset.
            RegisterTokenState.getInstance().addRegisterTokenState("Vivo", true, null, null, "700");
            NotificationDispatcher.getInstance().dispatchToken(context, "Vivo", vivoToken);
            HuyaPushManager.getInstance().setThirdPartyToken(vivoToken.getBytes());
            String tokenMsg = " vivo:" + vivoToken;
            PushLogger.getInstance().log("PushMessageReceiver" + tokenMsg);
        }
    }
}
