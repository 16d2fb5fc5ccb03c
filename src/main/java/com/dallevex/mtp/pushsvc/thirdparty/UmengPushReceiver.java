/*
 * Handles Umeng messages. Custom messages go straight to the dispatcher. Notification messages are
 * parsed as JSON from their custom string, filtered against a database of seen msgid values, and
 * optionally recorded. The base handler then shows them, except that when notification_ctrl is 2
 * and the app is in the foreground they are dispatched instead. A per-instance map counts repeated
 * msgid sightings to decide when a payload is written, and getNotification dispatches an arrival
 * event before the base class builds the notification.
 */
package com.dallevex.mtp.pushsvc.thirdparty;

import android.app.Notification;
import android.content.Context;

import com.dallevex.mtp.pushsvc.PushDBHelper;
import com.dallevex.mtp.pushsvc.HuyaPushManager;
import com.dallevex.mtp.pushsvc.impl.NotificationDispatcher;
import com.dallevex.mtp.pushsvc.model.PushData;
import com.dallevex.mtp.pushsvc.util.PushLogger;
import com.dallevex.mtp.pushsvc.util.StringUtil;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * umeng PUSH SERVICE
 */
public class UmengPushReceiver extends UmengMessageHandler {

    // 消息id出现次数的缓存
    private ConcurrentHashMap<Long, Integer> msgIdCounts = new ConcurrentHashMap<Long, Integer>();

    /**
     * Custom message; its custom string goes to the message dispatcher.
     */
    @Override
    public void dealWithCustomMessage(Context context, UMessage message) {
        PushLogger.getInstance().log("PushUmengPushReceiver.dealWithCustomMessage");
        NotificationDispatcher.getInstance().dispatchMsgFromString(context, "Umeng", message.custom);
    }

    /**
     * The method is synchronized on this handler. As a result, the check-then-put steps on
     * msgIdCounts and the database lookup-then-record run for one message at a time per instance.
     */
    @Override
    public synchronized void dealWithNotificationMessage(Context context, UMessage uMessage) {
        PushLogger.getInstance().log("PushUmengPushReceiver.dealWithNotificationMessage success");
        try {
            // The custom string must be JSON with a numeric msgid. Invalid JSON or a missing field
            // throws into the catch, so nothing is recorded, dispatched or shown.
            JSONObject jsonObject = new JSONObject(uMessage.custom);
            final long msgId = jsonObject.getLong("msgid");
            // Only messages with a non-empty msg_id field are counted: the first sighting stores 1, any
            // later one 2.
            if (uMessage.msg_id != null && !uMessage.msg_id.equals("")) {
                if (!msgIdCounts.containsKey(msgId)) {
                    msgIdCounts.put(msgId, 1);
                } else {
                    msgIdCounts.put(msgId, 2);
                }
            }
            // The manager's shared helper is used when present; otherwise a new PushDBHelper is
            // created for this call. Both branches apply the same filter and recording rules.
            if (HuyaPushManager.getInstance().getDbHelper() != null) {
                // A false result means the id is already stored. The method then returns before
                // any dispatch or base-handler display.
                if (!HuyaPushManager.getInstance().getDbHelper().isNotReduplicateMsg(msgId)) {
                    PushLogger.getInstance().log("PushUmengPushReceiver.dealWithNotificationMessage db has the same msgid, filter the msg.");
                    return;
                } else {
                    // The has check guards getString, which throws for a missing key. The payload
                    // string becomes the body bytes in the platform default charset, and msgid is
                    // stored in the timestamp field.
                    if(jsonObject.has("payload") && jsonObject.getString("payload") != null) {
                        PushData pushData = new PushData();
                        pushData.timestamp = msgId;
                        pushData.body = jsonObject.getString("payload").getBytes();
                        // Whether the payload is written depends on the count. An id never
                        // counted, because msg_id was null or empty, is written at once. A count
                        // of 2 writes it and removes the entry, and a count of 1 writes nothing.
                        // For example, msgid 42 seen once with a msg_id is not written; on its
                        // second arrival, if the database still reports it as new, it is written
                        // and the entry is removed.
                        if (msgIdCounts.containsKey(msgId)) {
                            if (msgIdCounts.get(msgId) == 2) {
                                HuyaPushManager.getInstance().getDbHelper().recordMsg(pushData, true);
                                msgIdCounts.remove(msgId);
                            }
                        } else {
                            HuyaPushManager.getInstance().getDbHelper().recordMsg(pushData, true);
                        }
                    }
                }
            } else {
                PushDBHelper dbHelper = new PushDBHelper(context);
                if (!dbHelper.isNotReduplicateMsg(msgId)) {
                    PushLogger.getInstance().log("PushUmengPushReceiver.dealWithNotificationMessage the same msgid is in db,  filter the msg.");
                    return;
                } else {
                    if(jsonObject.has("payload") && jsonObject.getString("payload") != null) {
                        PushData pushData = new PushData();
                        pushData.timestamp = msgId;
                        pushData.body = jsonObject.getString("payload").getBytes();
                        if (msgIdCounts.containsKey(msgId)) {
                            if (msgIdCounts.get(msgId) == 2) {
                                dbHelper.recordMsg(pushData, true);
                                msgIdCounts.remove(msgId);
                            }
                        } else {
                            dbHelper.recordMsg(pushData, true);
                        }
                    }
                }
            }
            // 发送回调
            if (!jsonObject.isNull("notification_ctrl")) {
                int notificationCtrl = jsonObject.getInt("notification_ctrl");
                // A value of 2 suppresses the base-handler display only while the app is in the
                // foreground, where the parsed JSON is dispatched as NotificationArrived instead.
                // In the background, or for any other value, the base handler handles it.
                if (notificationCtrl == 2) {
                    if (!HuyaPushManager.getInstance().appForeground) {
                        PushLogger.getInstance().log("PushUmengPushReceiver.dealWithNotificationMessage, notification_ctrl is 2 but app is runningBackground, msgid = " + msgId);
                        super.dealWithNotificationMessage(context, uMessage);
                    } else {
                        NotificationDispatcher.getInstance().dispatchNotification(context, "NotificationArrived", "Umeng", jsonObject);
                        PushLogger.getInstance().log("PushUmengPushReceiver.dealWithNotificationMessage, notification_ctrl is 2 and app is runningForeground, filter the msg, msgid = " + msgId);
                    }
                } else {
                    PushLogger.getInstance().log("PushUmengPushReceiver.dealWithNotificationMessage, notification_ctrl is not 2, notification_ctrl = " + notificationCtrl + ", msgid = " + msgId);
                    super.dealWithNotificationMessage(context, uMessage);
                }
            } else {
                PushLogger.getInstance().log("PushUmengPushReceiver.dealWithNotificationMessage, has not notification_ctrl, msgid = " + msgId);
                super.dealWithNotificationMessage(context, uMessage);
            }

        } catch (Exception e) {
            PushLogger.getInstance().log("PushUmengPushReceiver.dealWithNotificationMessage unmarshall failed: " + StringUtil.exceptionToString(e));
        }
    }

    @Override
    public Notification getNotification(Context context, UMessage uMessage) {
        // Dispatches the raw custom string as NotificationArrived, then returns the notification
        // built by the base class.
        NotificationDispatcher.getInstance().dispatchNotificationFromString(context, "NotificationArrived", "Umeng", uMessage.custom);
        return super.getNotification(context, uMessage);
    }
}
