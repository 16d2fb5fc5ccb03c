/*
 * Runs as a started service that turns command intents into notifications and sends click, arrival
 * and custom-message events back to the app as broadcasts. onStartCommand picks one of three
 * branches by which extra is present: a notification click carrying the real target intent, a
 * notification command, or a pushed custom message. Each command builds a target intent (explicit
 * activity, app launch, URL view or none), shows it through the PushNotificationCreator made in
 * onCreate, then broadcasts NotificationArrived. Every broadcast uses the action PushConfig
 * derives from the app id. The command and message branches stop the service when done, but the
 * click branch does not.
 */
package com.dallevex.mtp.pushsvc.services;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.dallevex.mtp.pushsvc.PushConfig;
import com.dallevex.mtp.pushsvc.PushNotificationCreator;
import com.dallevex.mtp.pushsvc.util.AppKeyReader;
import com.dallevex.mtp.pushsvc.util.PushLogger;
import com.dallevex.mtp.pushsvc.util.StringUtil;

public class RemoteService extends Service
{
    /**
     * Set in onCreate, which runs before any onStartCommand, so the switch below can use it
     * without a check.
     */
    private PushNotificationCreator notificationDisplayer = null;

    @Override
    public IBinder onBind(Intent intent)
    {
        // no binder
        return null;
    }

    @Override
    public final void onCreate()
    {
        super.onCreate();

        notificationDisplayer = new PushNotificationCreator(getApplicationContext());
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId)
    {
        PushLogger.getInstance().log("Notification test remote service onStartCommand");

        // Branch order matters. An intent carrying "PushNotificationRealIntent" is always treated
        // as a click, even if it also has a command or message type.
        if((null != intent) && intent.hasExtra("PushNotificationRealIntent"))
        {
            PushLogger.getInstance().log("Notification test remote service onStartCommand has real intent");
            Intent extraIntent = intent.getParcelableExtra("PushNotificationExtraIntent");
            if (null != extraIntent)
            {
                // The ID comes from the nested extra intent, not the outer one. When it is -1
                // (absent), neither the click broadcast nor the activity start happens.
                long msgID = extraIntent.getLongExtra("PushNotificationMsgID", -1);
                if(-1 != msgID)
                {
                    // click broadcast to App
                    Intent broadCastToApp = new Intent();
                    // The broadcast is kept to this package and uses the "PushBroadcastType" and
                    // "MsgID" keys that PushServiceBroadcastReceiver reads.
                    broadCastToApp.setPackage(getApplicationContext().getPackageName());
                    broadCastToApp.putExtra("PushBroadcastType", "ClickedNotificationMsgID");
                    broadCastToApp.putExtra("MsgID", msgID);
                    broadCastToApp.setAction(PushConfig.getActionName(AppKeyReader.getAppId(getApplicationContext())));

                    byte[] payload = intent.getByteArrayExtra("NotificationPayload");
                    if (null != payload)
                    {
                        broadCastToApp.putExtra("NotificationPayload", payload);
                    }

                    // Sent before the activity start, so the app hears of the click even when no
                    // real intent is attached.
                    sendBroadcast(broadCastToApp);

                    // start real activity
                    Intent realIntent = (Intent)intent.getParcelableExtra("PushNotificationRealIntent");
                    if(null != realIntent)
                    {
                        startActivity(realIntent);
                    }
                }
            }
        }
        else if((null != intent) && intent.hasExtra("PushNotificationCmdType"))
        {
            String ntfType = intent.getStringExtra("PushNotificationCmdType");
            Intent extraIntent = (Intent)intent.getParcelableExtra("PushNotificationExtraIntent");

            PushLogger.getInstance().log("Notification test remote service onStartCommand has intent ntfType="+ntfType+", intent="+intent.toString());
            // Each case reads title, text, ticker, payload and msgID plus its own target
            // arguments. A missing title, text, target argument or extra intent logs and skips
            // both the notification and the arrived broadcast. Ticker and msgID are never checked,
            // so -1 can reach sendNotificationArrived. Unknown types do nothing.
            switch (ntfType)
            {
                case "PushNotificationCmdOnly":
                    // get args
                    String ticker = intent.getStringExtra("PushNotificationArgTicker");
                    String title = intent.getStringExtra("PushNotificationArgTitle");
                    String text = intent.getStringExtra("PushNotificationArgText");
                    long msgID = intent.getLongExtra("PushNotificationMsgID", -1);
                    byte[] payload = intent.getByteArrayExtra("PushNotificationArgPayload");

                    if ((StringUtil.isEmpty(title)) || (StringUtil.isEmpty(text)) || (null == extraIntent))
                    {
                        PushLogger.getInstance().log("RemoteService.onStartCommand arg invalid PUSH_NOTIFICAION_CMD_ONLY");
                        break;
                    }

                    // show notification
                    notificationDisplayer.showNotification(ticker, title, text, null, payload, extraIntent);

                    sendNotificationArrived(msgID, payload);

                    break;
                case "PushNotificationCmdStartActivity":
                    // get args
                    ticker = intent.getStringExtra("PushNotificationArgTicker");
                    title = intent.getStringExtra("PushNotificationArgTitle");
                    text = intent.getStringExtra("PushNotificationArgText");
                    String activityName = intent.getStringExtra("PushNotificationArgActivity");
                    String pkgName = intent.getStringExtra("PushNotificationArgPkgName");
                    payload = intent.getByteArrayExtra("PushNotificationArgPayload");
                    msgID = intent.getLongExtra("PushNotificationMsgID", -1);

                    if ((StringUtil.isEmpty(title)) || (StringUtil.isEmpty(text))
                        || (StringUtil.isEmpty(activityName)) || (StringUtil.isEmpty(pkgName))
                            || (null == extraIntent))
                    {
                        PushLogger.getInstance().log("RemoteService.onStartCommand arg invalid PUSH_NOTIFICAION_CMD_START_ACTIVITY");
                        break;
                    }

                    // construct notification
                    Intent realIntent = new Intent();
                    // The explicit component is built from the package and class names. NEW_TASK
                    // is required because a Service context has no task to start an activity into.
                    realIntent.setComponent(new ComponentName(pkgName, activityName));
                    if (null != payload)
                    {
                        realIntent.putExtra("NotificationPayload", payload);
                    }
                    realIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // show notification
                    notificationDisplayer.showNotification(ticker, title, text, realIntent, payload, extraIntent);

                    sendNotificationArrived(msgID, payload);

                    break;
                case "PushNotificationCmdStartApp":
                    // get args
                    PushLogger.getInstance().log("Notification test remote service onStartCommand to start app");
                    ticker = intent.getStringExtra("PushNotificationArgTicker");
                    title = intent.getStringExtra("PushNotificationArgTitle");
                    text = intent.getStringExtra("PushNotificationArgText");
                    pkgName = intent.getStringExtra("PushNotificationArgPkgName");
                    payload = intent.getByteArrayExtra("PushNotificationArgPayload");
                    msgID = intent.getLongExtra("PushNotificationMsgID", -1);

                    if ((StringUtil.isEmpty(title)) || (StringUtil.isEmpty(text))
                            || (StringUtil.isEmpty(pkgName))
                            || (null == extraIntent))
                    {
                        PushLogger.getInstance().log("RemoteService.onStartCommand arg invalid PUSH_NOTIFICAION_CMD_START_APP");
                        break;
                    }

                    // construct notification
                    Intent appIntent = getPackageManager().getLaunchIntentForPackage(pkgName);
                    if ((null != payload) && (null != appIntent))
                    {
                        appIntent.putExtra("NotificationPayload", payload);
                    }
                    if (null != appIntent)
                    {
                        appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }

                    // show notification
                    notificationDisplayer.showNotification(ticker, title, text, appIntent, payload, extraIntent);

                    // send notification arrived
                    sendNotificationArrived(msgID, payload);

                    break;
                case "PushNotificationCmdOpenURL":
                    // get args
                    ticker = intent.getStringExtra("PushNotificationArgTicker");
                    title = intent.getStringExtra("PushNotificationArgTitle");
                    text = intent.getStringExtra("PushNotificationArgText");
                    String url = intent.getStringExtra("PushNotificationArgURL");
                    msgID = intent.getLongExtra("PushNotificationMsgID", -1);
                    payload = intent.getByteArrayExtra("PushNotificationArgPayload");

                    if ((StringUtil.isEmpty(title)) || (StringUtil.isEmpty(text)) || (StringUtil.isEmpty(url)) || (null == extraIntent))
                    {
                        PushLogger.getInstance().log("RemoteService.onStartCommand arg invalid PUSH_NOTIFICAION_CMD_OPEN_URL");
                        break;
                    }

                    // construct notification
                    Intent openURLIntent = new Intent(Intent.ACTION_VIEW);
                    // The URL is only checked for emptiness. Uri.parse accepts any string, and the
                    // system picks the handler for ACTION_VIEW when the notification is tapped.
                    openURLIntent.setData(Uri.parse(url));
                    openURLIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // show notification
                    notificationDisplayer.showNotification(ticker, title, text, openURLIntent, payload, extraIntent);

                    // send notification arrived
                    sendNotificationArrived(msgID, payload);

                    break;
                default:
                    break;
            }

            // Reached for every command type, whether the arguments were valid or not.
            stopSelf();
        }
        else if((null != intent) && intent.hasExtra("PushMessageType"))
        {
            String msgType = intent.getStringExtra("PushMessageType");

            PushLogger.getInstance().log("RemoteService.onStartCommand has intent msgType="+msgType+", intent="+intent.toString());
            if(null == msgType)
            {
                PushLogger.getInstance().log("RemoteService.onStartCommand has intent msgType == null");
            }
            else
            {
                // Only "PushCustomMessage" is forwarded. Any other type just falls through to
                // stopSelf.
                if(msgType.equals("PushCustomMessage"))
                {
                    // forward intent to the App registered receiver
                    forwardCustomMessage(intent);
                }
            }
            stopSelf();
        }

        // START_NOT_STICKY means that if the process is killed, the service is not restarted to
        // redeliver a lost command.
        return START_NOT_STICKY;
    }

    /**
     * Unlike the click broadcast and forwardCustomMessage, this intent has no setPackage. Its
     * action is the app-specific one from PushConfig. The payload extra is added only when
     * present, so receivers find the key missing rather than null.
     */
    private void sendNotificationArrived(long msgID, byte[] payload)
    {
        Intent forwardIntent = new Intent(PushConfig.getActionName(AppKeyReader.getAppId(getApplicationContext())));
        forwardIntent.putExtra("PushBroadcastType", "NotificationArrived");
        forwardIntent.putExtra("MsgID", msgID);
        if (null != payload)
        {
            forwardIntent.putExtra("NotificationPayload", payload);
        }
        getApplicationContext().sendBroadcast(forwardIntent);
    }

    private void forwardCustomMessage(Intent intent)
    {
        PushLogger.getInstance().log("RemoteService.sendBroadcastToMyReceiver pkg name="+ getPackageName()
                +", action="+PushConfig.getActionName(AppKeyReader.getAppId(getApplicationContext())));
        Intent forwardIntent = new Intent(PushConfig.getActionName(AppKeyReader.getAppId(getApplicationContext())));
        forwardIntent.setPackage(getPackageName());
        // Copies every extra of the incoming intent, including "PushMessageType", so the app
        // receiver sees the same keys the service received.
        forwardIntent.putExtras(intent);
        getApplicationContext().sendBroadcast(forwardIntent);
    }

}
