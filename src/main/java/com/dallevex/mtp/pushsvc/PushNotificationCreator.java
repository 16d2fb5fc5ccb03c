/*
 * Posts a status-bar notification whose tap starts RemoteService rather than the target activity.
 * The notification carries the real intent, a report intent and the raw payload as extras. On
 * Android O and later it first registers a high-importance channel that all notifications share.
 * Each instance keeps its own counter, used both as the notification id and as the PendingIntent
 * request code, so successive calls on one instance stack up instead of replacing each other.
 */
package com.dallevex.mtp.pushsvc;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dallevex.mtp.push.R;
import com.dallevex.mtp.pushsvc.services.RemoteService;
import com.dallevex.mtp.pushsvc.util.PushLogger;

public class PushNotificationCreator
{
  /**
   * Per-instance counter. A new instance starts again at 1, so its first notification replaces any
   * notification with id 1 that is still showing.
   */
  private int notificationId = 1;
  private Context context = null;
  private static String channelId = "default";
  private static CharSequence channelName = "自建通道消息";

  public PushNotificationCreator(Context context)
  {
    this.context = context;
  }

  public void showNotification(String ticker, String title, String content, Intent realintent, byte[] payload, Intent reportintent)
  {
    NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

    // Tapping hands these three extras to RemoteService instead of having the system fire the real
    // intent directly.
    Intent destIntent = new Intent(context, RemoteService.class);
    destIntent.putExtra("PushNotificationRealIntent", realintent);
    destIntent.putExtra("PushNotificationExtraIntent", reportintent);
    destIntent.putExtra("NotificationPayload", payload);

    Notification.Builder builder;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      int importance = NotificationManager.IMPORTANCE_HIGH;
      NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
      builder = new Notification.Builder(context, channelId);
      if (manager != null) {
        // Creating a channel that already exists does not reset settings the user changed, so
        // repeating this call for every notification leaves them in place.
        manager.createNotificationChannel(notificationChannel);
      }
    } else {
      builder  = new Notification.Builder(context);
    }
    builder.setSmallIcon(R.drawable.ic_launcher);
    builder.setTicker(ticker);
    builder.setContentTitle(title);
    builder.setContentText(content);
    builder.setWhen(System.currentTimeMillis());
    builder.setAutoCancel(true);
    // The varying request code keeps each PendingIntent distinct. With a fixed code,
    // FLAG_UPDATE_CURRENT would rewrite the extras of earlier notifications to those of the latest
    // message.
    builder.setContentIntent(PendingIntent.getService(context, notificationId, destIntent, PendingIntent.FLAG_UPDATE_CURRENT));
    Notification notification = builder.getNotification();

    notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;
    // Assigning rather than OR-ing replaces any defaults the builder set with sound only.
    notification.defaults = Notification.DEFAULT_SOUND;
    // 表示选中一个笔记（notification）时 笔记的消息就会自动地从状态栏上取消 ,之后，它不受Notification.FLAG_ONGOING_EVENT flag的影响。

    PushLogger.getInstance().log("PushNotificationCreator popUpNotification start notify");

    if (manager != null) {
      manager.notify(notificationId, notification);
    }
    // Incremented after posting so the next call uses a fresh id and request code.
    notificationId++;
  }
}
