/*
 * Turns push payloads and tokens into broadcasts for the host app and keeps a record of each one.
 * Every dispatch builds an Intent whose action comes from PushConfig.getActionName for the app
 * key. It pins that Intent to the app's own package and sends it, then writes to the push
 * manager's shared PushDBHelper, or to a new PushDBHelper for the context when that is null. The
 * String entry points parse JSON and delegate to the JSONObject methods, and the Map variant
 * repeats the notification path without JSON. One instance is shared, and only the String and
 * token methods are synchronized.
 */
package com.dallevex.mtp.pushsvc.impl;

import android.content.Context;
import android.content.Intent;

import com.dallevex.mtp.pushsvc.HuyaPushManager;
import com.dallevex.mtp.pushsvc.PushConfig;
import com.dallevex.mtp.pushsvc.PushDBHelper;
import com.dallevex.mtp.pushsvc.util.AppKeyReader;
import com.dallevex.mtp.pushsvc.util.PushLogger;
import com.dallevex.mtp.pushsvc.util.StringUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationDispatcher
{
    /**
     * Created eagerly; the private constructor keeps it the only instance.
     */
    private static final NotificationDispatcher INSTANCE = new NotificationDispatcher();

    public static NotificationDispatcher getInstance()
    {
        return INSTANCE;
    }

    private NotificationDispatcher()
    {
    }

    /**
     * Parses jsonData and delegates to dispatchMsg. Malformed JSON is logged and yields false;
     * otherwise the result of dispatchMsg is returned.
     */
    public synchronized boolean dispatchMsgFromString(Context context, String msgType, String jsonData)
    {
        JSONObject dataObject;
        try
        {
            dataObject = new JSONObject(jsonData);
            return dispatchMsg(context, msgType, dataObject);
        }
        catch(org.json.JSONException jsonEx)
        {
            PushLogger.getInstance().log("dispatcher msg (" + jsonData + ") error: " + StringUtil.exceptionToString(jsonEx));
        }
        return false;
    }

    /**
     * Broadcasts a pass-through message and records it with situation 2. An absent or unreadable
     * msgid or pushid becomes 0, and an absent payload becomes an empty string, so a bare {} still
     * sends a broadcast carrying zeros. Any exception along the way is logged and reported as
     * false.
     */
    public boolean dispatchMsg(Context context, String msgType, JSONObject jsonData)
    {
        try
        {
            long lMsgID = this.getJsonLong(jsonData, "msgid");
            String strPayload = this.getJsonString(jsonData, "payload");
            long pushid = this.getJsonLong(jsonData, "pushid");
            PushLogger.getInstance().log("NotificationDispatcher.dispactherMsg from json msgid=" + lMsgID + ", msgtype = " + msgType);
            String broadCastType = PushConfig.getActionName(AppKeyReader.getAppKey(context.getApplicationContext()));
            Intent intent = new Intent(broadCastType);
            intent.putExtra("MsgType", msgType);
            // The payload travels as bytes in the platform default charset, so receivers read it
            // back as a byte array rather than a string.
            intent.putExtra("payload", strPayload.getBytes());
            intent.putExtra("MsgID", lMsgID);
            // msgType doubles as the channel name here, and an unlisted type maps to -1.
            intent.putExtra("ChannelType", getChannelType(msgType));
            intent.putExtra("PushID",pushid);
            intent.setPackage(context.getApplicationContext().getPackageName());
            context.sendBroadcast(intent);
            if (HuyaPushManager.getInstance().getDbHelper() != null) {
                HuyaPushManager.getInstance().getDbHelper().recordNotification(msgType, 2L, pushid, lMsgID);
            } else {
                new PushDBHelper(context).recordNotification(msgType, 2L, pushid, lMsgID);
            }
            return true;
        }
        catch(Exception ex)
        {
            PushLogger.getInstance().log("dispatcher msg (" + jsonData.toString() + ") error: " + StringUtil.exceptionToString(ex));
        }
        return false;
    }

    /**
     * Parse-then-delegate wrapper for dispatchNotification. Malformed JSON is logged, and nothing
     * is sent or recorded.
     */
    public synchronized void dispatchNotificationFromString(Context context, String broadcastType, String channelType, String jsonData)
    {
        JSONObject dataObject;
        try
        {
            dataObject = new JSONObject(jsonData);
            dispatchNotification(context, broadcastType, channelType, dataObject);
        }
        catch(org.json.JSONException jsonEx)
        {
            PushLogger.getInstance().log("dispatcher notification (" + jsonData + ") error: " + StringUtil.exceptionToString(jsonEx));
        }
    }

    /**
     * Broadcasts a notification event and records it by channel. Unlike dispatchMsg, the payload
     * goes under NotificationPayload and the event kind under PushBroadcastType. Failures are only
     * logged, since there is no return value.
     */
    public void dispatchNotification(Context context, String broadcastType, String channelType, JSONObject jsonData)
    {
        try
        {
            long lMsgID = this.getJsonLong(jsonData, "msgid");
            String payload = this.getJsonString(jsonData, "payload");
            long pushId = this.getJsonLong(jsonData, "pushid");
            PushLogger.getInstance().log("NotificationDispatcher.dispatcherNotification from json msgid=" +
                    lMsgID + " broadcast type = " + broadcastType + ", channeltype = " + channelType + ", pushid = " + pushId + ", payload = " + payload);
            String broadCastReceiver = PushConfig.getActionName(AppKeyReader.getAppKey(context.getApplicationContext()));
            Intent intent = new Intent(broadCastReceiver);
            intent.putExtra("PushBroadcastType", broadcastType);
            intent.putExtra("NotificationPayload",payload.getBytes());
            intent.putExtra("MsgID",lMsgID);
            intent.putExtra("PushID",pushId);
            intent.putExtra("ChannelType",getChannelType(channelType));
            intent.setPackage(context.getApplicationContext().getPackageName());
            // Lets the broadcast reach the package even while it is in the stopped state;
            // dispatchNotificationFromMap does not add this flag.
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            context.sendBroadcast(intent);
            // Any type other than exactly "NotificationArrived" counts as a click;
            // "ClickedNotificationMsgID", for instance, is recorded as 4.
            long situation = (broadcastType.equals("NotificationArrived")) ? 2l : 4l;  // Arrived(2) Clicked(4)
            if (HuyaPushManager.getInstance().getDbHelper() != null) {
                HuyaPushManager.getInstance().getDbHelper().recordNotification(channelType, situation, pushId, lMsgID);
            } else {
                new PushDBHelper(context).recordNotification(channelType, situation, pushId, lMsgID);
            }
        }
        catch(Exception ex)
        {
            PushLogger.getInstance().log("dispatcher msg (" + jsonData.toString() + ") error: " + StringUtil.exceptionToString(ex));
        }
    }

    /**
     * Sends the same broadcast and record as dispatchNotification but reads from a string map.
     * There is no try block, so a non-numeric msgid or pushid throws NumberFormatException out to
     * the caller before anything is sent.
     */
    public void dispatchNotificationFromMap(Context context, String broadcastType, String channelType, Map<String,String> data)
    {
        // Missing keys fall back to 0 and an empty payload. A key that is present with a null
        // value reaches Long.parseLong, which throws.
        long lMsgID = data.containsKey("msgid") ? Long.parseLong(data.get("msgid")) : 0;
        long pushId = data.containsKey("pushid") ? Long.parseLong(data.get("pushid")) : 0;
        String payload = data.containsKey("payload") ? data.get("payload") : "";
        PushLogger.getInstance().log("NotificationDispatcher.dispatcherNotification from Map msgid=" +
                lMsgID + " broadcast type = " + broadcastType + ", channeltype = " + channelType + ", pushid = " + pushId + ", payload = " + payload);
        String broadCastReceiver = PushConfig.getActionName(AppKeyReader.getAppKey(context.getApplicationContext()));
        Intent intent = new Intent(broadCastReceiver);
        intent.putExtra("PushBroadcastType", broadcastType);
        intent.putExtra("NotificationPayload",payload.getBytes());
        intent.putExtra("MsgID",lMsgID);
        intent.putExtra("PushID",pushId);
        intent.putExtra("ChannelType",getChannelType(channelType));
        intent.setPackage(context.getApplicationContext().getPackageName());
        context.sendBroadcast(intent);
        long situation = (broadcastType.equals("NotificationArrived")) ? 2l : 4l;  // Arrived(2) Clicked(4)
        if (HuyaPushManager.getInstance().getDbHelper() != null) {
            HuyaPushManager.getInstance().getDbHelper().recordNotification(channelType, situation, pushId, lMsgID);
        } else {
            new PushDBHelper(context).recordNotification(channelType, situation, pushId, lMsgID);
        }
    }

    /**
     * Broadcasts a newly obtained token and stores it by type. "HUAWEI" sends both broadcasts and
     * is stored under DBKeyThirdPartyPushToken. "Umeng" sends only the first broadcast and is
     * stored under DBKeyThirdPartyUmengToken. "GeTui" or "Yypush" send only the first and store
     * nothing, and "Mix" sends both and stores nothing.
     */
    public synchronized void dispatchToken(Context context, String tokenType, String token)
    {
        PushLogger.getInstance().log("NotificationDispatcher.dispatcherToken, token from " + tokenType);
        try
        {
            String broadcastReceiver = PushConfig.getActionName(AppKeyReader.getAppKey(context.getApplicationContext()));
            Intent intent = new Intent(broadcastReceiver);
            intent.setPackage(context.getApplicationContext().getPackageName());
            // The token goes out as default-charset bytes, together with the type that produced
            // it.
            intent.putExtra("token_key_v1",token.getBytes());
            intent.putExtra("RealTokenType",tokenType);
            context.sendBroadcast(intent);

            // A second broadcast on the token receiver action carries the token for every type
            // except these three.
            if (!(tokenType.equals("GeTui") || tokenType.equals("Umeng") || tokenType.equals("Yypush")))
            {
                intent = new Intent(PushConfig.getTokenReceiverAction());
                intent.setPackage(context.getApplicationContext().getPackageName());
                intent.putExtra("ThirdPartyToken", token.getBytes());
                context.sendBroadcast(intent);
            }


            if (!(tokenType.equals("GeTui") || tokenType.equals("Yypush")))
            {
                // Returning here skips storage for this type, after both broadcasts have already
                // gone out.
                if (tokenType.equals("Mix")) return;
                if (HuyaPushManager.getInstance().getDbHelper() != null) {
                    // Umeng tokens get their own key. Every other stored type shares one key, so
                    // the latest such token overwrites the previous one.
                    if (!tokenType.equals("Umeng")) {
                        PushLogger.getInstance().log("NotificationDispatcher.dispatcherToken addOrUpdateThirdpartyToken type:" + tokenType + ", token:" + token);
                        HuyaPushManager.getInstance().getDbHelper().saveStrKey2StrVal("DBKeyThirdPartyPushToken", token);
                    } else {
                        PushLogger.getInstance().log("NotificationDispatcher.dispatcherToken addOrUpdateUmengToken type:" + tokenType + ", token:" + token);
                        HuyaPushManager.getInstance().getDbHelper().saveStrKey2StrVal("DBKeyThirdPartyUmengToken", token);
                    }
                } else {
                    PushDBHelper dbHelper = new PushDBHelper(context);
                    if (!tokenType.equals("Umeng")) {
                        PushLogger.getInstance().log("NotificationDispatcher.dispatcherToken initDb addOrUpdateThirdpartyToken type:" + tokenType + ", token" + token);
                        dbHelper.saveStrKey2StrVal("DBKeyThirdPartyPushToken", token);
                    } else {
                        PushLogger.getInstance().log("NotificationDispatcher.dispatcherToken initDb addOrUpdateUmengToken type:" + tokenType + ", token" + token);
                        dbHelper.saveStrKey2StrVal("DBKeyThirdPartyUmengToken", token);
                    }
                }
            }
        }
        catch(Exception ex)
        {
            PushLogger.getInstance().log("NotificationDispatcher.dispatcherToken exception:" + ex.toString());
        }
    }

    /**
     * Returns the value for key, or an empty string when the key is absent or the lookup throws.
     */
    private String getJsonString(JSONObject jsonData, String key)
    {
        if(jsonData.has(key))
        {
            try
            {
                return jsonData.getString(key);
            }
            catch (JSONException ex)
            {
                ex.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Returns the value for key as a long, or 0 when the key is absent or getLong cannot convert
     * it, so callers cannot tell a real 0 from a missing field.
     */
    private long getJsonLong(JSONObject jsonData, String key)
    {
        if(jsonData.has(key))
        {
            try
            {
                return jsonData.getLong(key);
            }
            catch (JSONException ex)
            {
                ex.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Maps a channel name to a numeric code by exact, case-sensitive match: "Xiaomi" gives 1,
     * "OPPO" gives 32, "Vivo" gives 64 and "Yypush" gives 0. A null name throws
     * NullPointerException, which dispatchMsg and dispatchNotification catch and log.
     */
    private int getChannelType(String notiChannelType) {
        if(notiChannelType.equals("Xiaomi")) {
            return 1;
        }
        else if(notiChannelType.equals("HUAWEI")) {
            return 2;
        }
        else if(notiChannelType.equals("Umeng")) {
            return 4;
        }
        else if(notiChannelType.equals("OPPO")) {
            return 32;
        }
        else if(notiChannelType.equals("Meizu")) {
            return 16;
        }
        else if(notiChannelType.equals("Yypush")) {
            return 0;
        }else if(notiChannelType.equals("Vivo")){
            return 64;
        }
        // Any other name, for example "xiaomi" in lower case, yields -1.
        return -1;
    }

}
