/*
 * Turns incoming push broadcasts into calls on overridable hooks. Subclasses override the empty
 * on... methods, while the final onReceive decides which of them run. One intent may carry several
 * kinds of extras, and onReceive checks them in a fixed order: message payload, token, register
 * and unregister results, tag results, device-info report, then notification click or arrival. It
 * raises a valid flag for each part it handles and logs the intent's action when none matched.
 * Delivering a message also sends the message ID to the app's own package by broadcast and passes
 * it to the push manager singleton.
 */
package com.dallevex.mtp.pushsvc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dallevex.mtp.pushsvc.impl.SerializableHashMap;
import com.dallevex.mtp.pushsvc.token.PushTokenState;
import com.dallevex.mtp.pushsvc.util.AppKeyReader;
import com.dallevex.mtp.pushsvc.util.PushLogger;

import java.util.Map;

public class YYPushMsgBroadcastReceiver extends BroadcastReceiver
{
  public YYPushMsgBroadcastReceiver()
  {
  }

  /**
   * Created lazily on the first onReceive and reused for later intents delivered to this receiver
   * instance.
   */
  private PushDBHelper dbHelper = (PushDBHelper)null;

  /**
   * Sends a broadcast restricted to the app's own package, with an action built from the app key,
   * so only components of this app that listen for that action get the message ID. It then reports
   * the same ID to the push manager.
   */
  private void sendAppMsgReceived(Context context, long msgID)
  {
    Intent install_success_intent = new Intent();

    install_success_intent.setPackage(context.getApplicationContext().getPackageName());
    install_success_intent.putExtra("PushBroadcastType", "AppMsgReceived");
    install_success_intent.putExtra("MsgID", msgID);

    install_success_intent.setAction(PushConfig.getServiceAction(AppKeyReader.getAppKey(context.getApplicationContext())));
    context.getApplicationContext().sendBroadcast(install_success_intent);

    HuyaPushManager.getInstance().onMsgReceived(msgID);
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    if(dbHelper == null)
    {
      dbHelper = new PushDBHelper(context);
    }

    boolean valid = false;

    // Any exception in the payload branch ends onReceive at once, so token, result and
    // notification extras in the same intent are then ignored.
    try
    {
      if(intent.hasExtra("payload"))
      {
        PushLogger.getInstance().log("YYPushMsgBroadcastReceiver.onReceive intent contens payload.");

        if(this.dbHelper != null)
        {
          // Without MsgType the payload is only logged and never delivered.
          if (intent.hasExtra("MsgType")) {
            // The MsgType that matches PushConfig's default token type is delivered straight away,
            // with no duplicate check and with channel type 0. A missing MsgID becomes 0 and a
            // missing PushID becomes -1.
            if (intent.getStringExtra("MsgType").equals("Yypush")) {
              PushLogger.getInstance().log("YYPushMsgBroadcastReceiver.onReceive get message from yy");

              sendAppMsgReceived(context, intent.getLongExtra("MsgID", 0L));

              {
                long pushID = intent.getLongExtra("PushID", -1);

                onPushMessage(intent.getLongExtra("MsgID", 0L), pushID, intent.getByteArrayExtra("payload"), context, 0);
              }

              valid = true;

              PushLogger.getInstance().log("YYPushMsgBroadcastReceiver.onReceive intent app finish handling");
            } else if (intent.getStringExtra("MsgType").equals("Xiaomi")) {
              PushLogger.getInstance().log("YYPushMsgBroadcastReceiver.onReceive get message from xiaomi");
            } else if (intent.getStringExtra("MsgType").equals("HUAWEI")) {
              PushLogger.getInstance().log("YYPushMsgBroadcastReceiver.onReceive get message from huawei");
            } else if (intent.getStringExtra("MsgType").equals("Umeng")) {
              PushLogger.getInstance().log("YYPushMsgBroadcastReceiver.onReceive get message from umeng");
            }

            // Skips intents without a MsgID and the type already delivered above. Every other type
            // goes through the push manager's checkValidMsgId: an ID it accepts is delivered and
            // recorded, and an ID it rejects is logged as a repeated message and dropped.
            if ((!intent.hasExtra("MsgID")) || (intent.getStringExtra("MsgType").equals("Yypush")))
            {

            }
            else if((HuyaPushManager.getInstance().checkValidMsgId(intent.getLongExtra("MsgID", 0))))
            {
              sendAppMsgReceived(context, intent.getLongExtra("MsgID", 0L));

              // -1 marks an unknown channel, both when the extra is absent and as the getIntExtra
              // default.
              int channelType = -1;
              if(intent.hasExtra("ChannelType"))
              {
                channelType = intent.getIntExtra("ChannelType", -1);

              }

              long pushID = intent.getLongExtra("PushID", -1);

              onPushMessage(intent.getLongExtra("MsgID", 0L), pushID,
                  intent.getByteArrayExtra("payload"), context, channelType);

              // Recording happens after the hook. If onPushMessage throws, the message stays
              // unrecorded and onReceive ends through the catch below.
              HuyaPushManager.getInstance().recordMsg(intent.getByteArrayExtra("payload"), intent.getLongExtra("MsgID", 0L), true);

              valid = true;

              PushLogger.getInstance().log("YYPushMsgBroadcastReceiver.onReceive intent app finish handling");
            }
            else
            {
              PushLogger.getInstance().log("YYPushMsgBroadcastReceiver.onReceive intercept the same msgid message");

            }
          } else
          {
            PushLogger.getInstance().log("YYPushMsgBroadcastReceiver.onReceive intent has no MsgType!");
          }
        }
      }
    }
    catch(Exception e)
    {
      return;
    }

    // Both the token bytes and RealTokenType must be present. Otherwise onReceive returns here and
    // never examines the later result and notification extras.
    if (intent.hasExtra("token_key_v1"))
    {
      byte[] tokenKey = intent.getByteArrayExtra("token_key_v1");
      String tokentype = intent.getStringExtra("RealTokenType");

      if (tokenKey != null && tokentype != null) {
        // Only non-default token types are stored in PushTokenState. The same comparison sets
        // isThirdpart for onTokenReceived.
        if (!tokentype.equals("Yypush")) {
          // The token bytes are decoded with the platform default charset.
          PushTokenState.getInstance().addThirdpartToken(tokentype, new String(tokenKey));
        }

        PushLogger.getInstance().log("YYPushMsgBroadcastReceiver.onReceive intent contains token, token=" + (tokenKey == null ? "null" : new String(tokenKey)) + ", tokentype = " + tokentype);

        onTokenReceived(tokentype, tokenKey, !tokentype.equals("Yypush"), context);
        valid = true;
      } else {
        PushLogger.getInstance().log("YYPushMsgBroadcastReceiver.onReceive invalid token or push type or token type");
        return;
      }

    }

    if(intent.hasExtra("RegPushAppRes"))
    {
      PushLogger.getInstance().log("YYPushMsgBroadcastReceiver.onReceive intent contains reg push app res.");

      // A missing result code arrives as -1, as in the other result branches.
      onRegPushAppResult(intent.getIntExtra("RegPushAppRes", -1), intent.getStringExtra("account"), context);

      valid = true;
    }

    if(intent.hasExtra("UnregPushAppRes"))
    {
      PushLogger.getInstance().log(
          "YYPushMsgBroadcastReceiver.onReceive intent contains unreg push app res.");

      onUnregPushAppResult(intent.getIntExtra(
          "UnregPushAppRes", -1), intent
          .getStringExtra("account"), context);

      valid = true;
    }

    if(intent.hasExtra("SetTagRes"))
    {
      PushLogger.getInstance().log(
          "YYPushMsgBroadcastReceiver.onReceive intent contains set tag res.");

      onSetTagResult(intent.getIntExtra("SetTagRes", -1), context);

      valid = true;
    }

    if(intent.hasExtra("DelTagRes"))
    {
      PushLogger.getInstance().log(
          "YYPushMsgBroadcastReceiver.onReceive intent contains del tag res.");

      onDelTagResult(intent.getIntExtra("DelTagRes", -1), context);

      valid = true;

    }

    if(intent.hasExtra("PushDeviceInfoRes"))
    {
      PushLogger.getInstance().log("YYPushMsgBroadcastReceiver.onReceive intent contains push deviceinfo res.");


      int pushDeviceInfoRes = intent.getIntExtra("PushDeviceInfoRes", -1);

      // The map extra is cast to SerializableHashMap. When it is absent, PushTokenState is not
      // told, yet the intent still counts as handled.
      SerializableHashMap serHashMap = (SerializableHashMap)intent.getExtras().get("map");
      if (serHashMap != null) {
        Map mapinfo = serHashMap.getMap();

        PushTokenState.getInstance().onReportFinished(mapinfo, pushDeviceInfoRes);

        PushLogger.getInstance().log("YYPushMsgBroadcastReceiver.onReceive, mapinfo size = " + mapinfo.size());
      }

      valid = true;
    }

    String broadaction = intent.getStringExtra("PushBroadcastType");
    // Click and arrival are alternative values of PushBroadcastType. For both, a missing MsgID,
    // PushID or ChannelType defaults to -1.
    if (broadaction != null) {
      if (broadaction.equals("ClickedNotificationMsgID")) {
        long msgID = intent.getLongExtra("MsgID", -1);
        byte[] payload = intent.getByteArrayExtra("NotificationPayload");
        int channelID = intent.getIntExtra("ChannelType", -1);

        long pushID = intent.getLongExtra("PushID", -1);

        PushLogger.getInstance().log("YYPushMsgBroadcastReceiver.onReceive notification is clicked msgID=" + msgID + ", channelType = " + channelID + ", payload = " + new String(payload));

        onNotificationClicked(msgID, pushID, payload, context, channelID);

        valid = true;
      }
      else
      if (broadaction.equals("NotificationArrived"))
      {
        long msgID = intent.getLongExtra("MsgID", -1);
        long pushID = intent.getLongExtra("PushID", -1);
        byte[] payload = intent.getByteArrayExtra("NotificationPayload");
        int channelID = intent.getIntExtra("ChannelType", -1);

        PushLogger.getInstance().log("YYPushMsgBroadcastReceiver.onReceive notification is arrived msgID=" + msgID + ", channelType = " + channelID + ", payload = " + new String(payload));

        onNotificationArrived(msgID, pushID, payload, context, channelID);

        valid = true;
      }
    }

    // Reached for intents that no branch above handled, including a payload whose MsgType was
    // unrecognised or was rejected as a repeat.
    if(!valid)
    {
      PushLogger.getInstance().log("YYPushMsgBroadcastReceiver.onReceive received invalid msg, intent action=" + (intent == null ? "null" : intent.getAction()));
    }
  }

  /**
   * Hooks for subclasses. Each does nothing by default, so a receiver overrides only the events it
   * needs. onPushMessage receives channel type 0 for the default type; for other types it receives
   * the sender's ChannelType, or -1 when none was given.
   */
  public void onPushMessage(long msgID, long pushID, byte[] payload, Context context, int channeltype)
  {
  }

  public void onNotificationArrived(long msgID, long pushID, byte[] payload, Context context, int channeltype)
  {
  }

  public void onNotificationClicked(long msgID, long pushID, byte[] payload, Context context, int channeltype)
  {
  }

  public void onTokenReceived(String tokentype, byte[] token, boolean isThirdpart, Context context)
  {
  }

  public void onRegPushAppResult(int errorcode, String account, Context context)
  {
  }

  public void onSetTagResult(int errorcode, Context context)
  {
  }

  public void onDelTagResult(int errorcode, Context context)
  {
  }

  public void onUnregPushAppResult(int errorcode, String account, Context context)
  {
  }
}
