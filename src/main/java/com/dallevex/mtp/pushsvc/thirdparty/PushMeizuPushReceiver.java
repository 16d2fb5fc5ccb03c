/*
 * Adapts Meizu push callbacks to the shared dispatcher. Pass-through message strings go to
 * dispatchMsgFromString, and arrived and clicked notifications pass their self-defined content
 * string under the event names NotificationArrived and ClickedNotificationMsgID. A registration
 * status carrying a push id is recorded, dispatched and stored as the third-party token. The
 * message and notification handlers catch and log any exception so a bad payload does not escape
 * the callback. The deletion, deprecated register and unregister, tag, alias, switch-status and
 * builder callbacks are left empty.
 */
package com.dallevex.mtp.pushsvc.thirdparty;

import android.content.Context;

import com.dallevex.mtp.pushsvc.HuyaPushManager;
import com.dallevex.mtp.pushsvc.impl.NotificationDispatcher;
import com.dallevex.mtp.pushsvc.token.RegisterTokenState;
import com.dallevex.mtp.pushsvc.util.PushLogger;
import com.dallevex.mtp.pushsvc.util.StringUtil;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

/**
 * 魅族 PUSH SERVICE
 */
public class PushMeizuPushReceiver extends MzPushMessageReceiver {

    @Override
    public void onMessage(Context context, String s) {
        try {
            // Any exception from the dispatcher, such as one from parsing s, is caught and logged
            // rather than rethrown.
            NotificationDispatcher.getInstance().dispatchMsgFromString(context, "Meizu", s);
        } catch (Exception e) {
            PushLogger.getInstance().log("PushMeizuPushReceiver.onMessage unmarshall failed: " + StringUtil.exceptionToString(e));
        }
    }

    @Override
    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {
        try {
            // mzPushMessage is dereferenced here inside the try, so a null message ends in the
            // catch with only a log line.
            PushLogger.getInstance().log("PushMeizuPushReceiver.onNotificationArrived message:" + mzPushMessage.toString());
            // Only the self-defined content string is forwarded; the rest of the message appears
            // only in the log line above.
            String s = mzPushMessage.getSelfDefineContentString();
            NotificationDispatcher.getInstance().dispatchNotificationFromString(context, "NotificationArrived", "Meizu", s);
        } catch (Exception e) {
            PushLogger.getInstance().log("PushMeizuPushReceiver.onNotificationArrived unmarshall failed: " + StringUtil.exceptionToString(e));
        }
    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
        try {
            PushLogger.getInstance().log("PushMeizuPushReceiver.onNotificationClicked message:" + mzPushMessage.toString());
            String s = mzPushMessage.getSelfDefineContentString();
            NotificationDispatcher.getInstance().dispatchNotificationFromString(context, "ClickedNotificationMsgID", "Meizu", s);
        } catch (Exception e) {
            PushLogger.getInstance().log("PushMeizuPushReceiver.onNotificationClicked unmarshall failed: " + StringUtil.exceptionToString(e));
        }
    }

    @Override
    public void onNotificationDeleted(Context context, MzPushMessage mzPushMessage) {
    }

    @Override
    @Deprecated
    public void onRegister(Context context, String registrationId) {
    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        // A null or empty push id counts as failure. The SDK's code and message are recorded with
        // status 910, and nothing is dispatched or stored.
        String meizuToken = registerStatus.getPushId();
        if (meizuToken == null || meizuToken.equals("")) {
            RegisterTokenState.getInstance().addRegisterTokenState("Meizu", false, registerStatus.getCode(), registerStatus.getMessage(), "910");
        } else {
            PushLogger.getInstance().log("PushMeizuPushReceiver.onRegisterStatus meizuToken:" + meizuToken + ",registerStatus:" + registerStatus + ", code:" +registerStatus.getCode());
            // On success the state entry is written first, then the token is dispatched, and last
            // it is stored as bytes in the platform default charset.
            RegisterTokenState.getInstance().addRegisterTokenState("Meizu", true, null, null, "900");
            NotificationDispatcher.getInstance().dispatchToken(context, "Meizu", meizuToken);
            HuyaPushManager.getInstance().setThirdPartyToken(meizuToken.getBytes());
            String tokenMsg = "meizu:" + meizuToken;
            PushLogger.getInstance().log(tokenMsg);
        }
    }

    @Override
    @Deprecated
    public void onUnRegister(Context context, boolean b) {
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
    }

    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {
    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
    }
}
