/*
 * Receives push service broadcasts and lets the base receiver handle each one first. It then
 * parses the payload and forwards it to the callback set on PushSdk, doing nothing further when no
 * callback is set. Channel type numbers are mapped with PushEnum.pushChannelConvert and token
 * names with pushTypeConvert. Arrivals and clicks also send a report through HuyaPushHelper before
 * the callback runs; plain push messages do not.
 */
package com.dallevex.mtp.push;

import android.content.Context;

import com.dallevex.mtp.runtime.AppRuntime;
import com.dallevex.mtp.pushsvc.YYPushMsgBroadcastReceiver;
import com.dallevex.mtp.pushsvc.util.PushLogger;

public class YYPushReceiver extends YYPushMsgBroadcastReceiver {

    private static final String TAG = "YYPushReceiver";

    @Override
    public void onTokenReceived(String pushName, byte[] token, boolean refresh, Context context) {
        super.onTokenReceived(pushName, token, refresh, context);

        // The token is logged as text only when present; the callback still receives a null or
        // empty token.
        if (token != null && token.length > 0) {
            AppRuntime.logger.info(TAG, "onTokenReceived, type=" + pushName + " token=" + new String(token));
        }

        PushCallback callback = PushSdk.getInstance().getCallback();
        if (callback != null) {
            PushEnum type = PushEnum.pushTypeConvert(pushName);
            callback.onTokenReceived(type, token, refresh, context);
        }
    }

    @Override
    public void onPushMessage(long uniqueId, long t2, byte[] msg, Context context, int channelType) {
        super.onPushMessage(uniqueId, t2, msg, context, channelType);
        AppRuntime.logger.info(TAG, "onPushMessageReceived, msgId:%d", uniqueId);
        // parseEntity falls back to an empty entity on unparsable JSON, so the callback gets a
        // non-null entity in that case.
        PushEntity entity = HuyaPushHelper.parseEntity(msg);
        PushCallback callback = PushSdk.getInstance().getCallback();
        if (callback != null) {
            callback.onPushReceived(entity, PushEnum.pushChannelConvert(channelType), t2);
        }
    }

    @Override
    public void onNotificationArrived(long uniqueId, long t2, byte[] msg, Context context, int channelType) {
        super.onNotificationArrived(uniqueId, t2, msg, context, channelType);
        PushEntity entity = HuyaPushHelper.parseEntity(msg);
        PushLogger.getInstance().log("YYPushReceiver onNotificationArrived");
        PushEnum pushType = PushEnum.pushChannelConvert(channelType);
        // Event 0 marks arrival, with t2 as the push id; for example channelType 0 gives YY and
        // type code 1.
        HuyaPushHelper.reportPushEvent(0, t2, TokenSyncHelper.toTypeCode(pushType));
        PushCallback callback = PushSdk.getInstance().getCallback();
        if (callback != null) {
            callback.onNotificationArrived(uniqueId, t2, entity, context, pushType);
        }
    }

    @Override
    public void onNotificationClicked(long uniqueId, long t2, byte[] msg, Context context, int channelType) {
        super.onNotificationClicked(uniqueId, t2, msg, context, channelType);
        PushEntity entity = HuyaPushHelper.parseEntity(msg);
        AppRuntime.logger.info(TAG, "onNotificationClicked, msg id:%d,title:%s,content:%s,action:%s, channelType:%s",
                uniqueId, entity.getTitle(), entity.getAlert(),
                entity.getAction(), channelType);
        PushEnum pushType = PushEnum.pushChannelConvert(channelType);
        // Event 1 marks a click; the report is enqueued before the callback runs and does not wait
        // for a reply.
        HuyaPushHelper.reportPushEvent(1, t2, TokenSyncHelper.toTypeCode(pushType));
        PushCallback callback = PushSdk.getInstance().getCallback();
        if (callback != null) {
            callback.onNotificationClicked(uniqueId, t2, entity, context, pushType);
        }
    }


    @Override
    public void onRegPushAppResult(int resCode, String content, Context context) {
        super.onRegPushAppResult(resCode, content, context);
        // Bind and unbind results are passed through unchanged, with no retry on a failing
        // resCode.
        AppRuntime.logger.info(TAG, "onAppBindRes res code:%s,account:%s", resCode, content);
        PushCallback callback = PushSdk.getInstance().getCallback();
        if (callback != null) {
            callback.onAppBind(resCode, content, context);
        }
    }


    @Override
    public void onUnregPushAppResult(int resCode, String content, Context context) {
        super.onUnregPushAppResult(resCode, content, context);
        AppRuntime.logger.info(TAG, "onAppUnbindRes res code:%s,account:%s", resCode, content);
        PushCallback callback = PushSdk.getInstance().getCallback();
        if (callback != null) {
            callback.onAppUnbind(resCode, content, context);
        }
    }

}
