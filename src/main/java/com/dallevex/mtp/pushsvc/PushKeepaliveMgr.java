/*
 * Keeps the device waking on a fixed repeating alarm that broadcasts to AlarmReceiver, and
 * registers a receiver instance for the configured alarm action. stop() cancels that alarm and
 * unregisters the receiver, so it must follow a start() on the same manager.
 */
package com.dallevex.mtp.pushsvc;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dallevex.mtp.pushsvc.util.PushLogger;

public class PushKeepaliveMgr {
    /**
     * 270 seconds gives an interval of 270000 ms, with the first alarm 270000 ms after start().
     */
    private static int intervalSeconds = 270;
    private AlarmReceiver alarmReceiver;
    private PushService service = null;

    public PushKeepaliveMgr(PushService s) {
        service = s;
    }

    public void start() {
        alarmReceiver = new AlarmReceiver();
        Intent intent = new Intent(service.getApplicationContext(), AlarmReceiver.class);
        // stop() builds the same intent with request code 0, which yields a matching PendingIntent
        // so that cancel removes this alarm.
        final PendingIntent pi = PendingIntent.getBroadcast(service, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) service.getSystemService(Context.ALARM_SERVICE);
        try {
            // Any Throwable from setRepeating is swallowed, so the receiver below is still
            // registered even when no alarm was set.
            am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + intervalSeconds * 1000,
                    intervalSeconds * 1000, pi);
        } catch (Throwable th) {
        }
        service.registerReceiver(alarmReceiver, new IntentFilter(PushConfig.getAlarmAction()));
    }

    public void stop() {
        Intent intent = new Intent(service.getApplicationContext(), AlarmReceiver.class);
        PendingIntent pi = PendingIntent.getBroadcast(service, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) service.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pi);
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so calling stop() without a prior start(), or calling it twice, throws.
        service.unregisterReceiver(alarmReceiver);
    }

    /**
     * Only logs each alarm; it takes no other action.
     */
    public class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushLogger.getInstance().log("PushKeepaliveMgr mAlarmReceiver.onReceive enter");
        }
    }
}
