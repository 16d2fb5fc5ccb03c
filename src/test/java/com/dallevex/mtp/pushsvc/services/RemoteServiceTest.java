/*
 * Drives RemoteService with intents in its command format. A PushNotificationCmdOnly command shows
 * a notification. The intent saved in that notification's content intent, when handed back to the
 * service, sends the app a broadcast with the message id and payload. The first test follows this
 * path to the app's push callback, which stores the payload's action. The second shows two
 * notifications and checks that the older one's click still carries its own report intent.
 */
package com.dallevex.mtp.pushsvc.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dallevex.wolf.data.prefs.PrefsHelper;
import com.dallevex.wolf.utils.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemoteServiceTest {

    @Test
    public void pushCommandShowsNotificationWhoseClickReachesTheAppWithItsAction() {
        Application app = RuntimeEnvironment.getApplication();
        UserManager.setUserId(7);
        byte[] payload = "{\"title\":\"Night falls\",\"action\":\"wolf://room/7\"}".getBytes();
        // The report intent travels inside the command and comes back inside the click intent,
        // which ties the click to message 42.
        Intent report = new Intent().putExtra("PushNotificationMsgID", 42L);
        Intent command = new Intent(app, RemoteService.class)
                .putExtra("PushNotificationCmdType", "PushNotificationCmdOnly")
                .putExtra("PushNotificationArgTitle", "Night falls")
                .putExtra("PushNotificationArgText", "Your room starts")
                .putExtra("PushNotificationMsgID", 42L)
                .putExtra("PushNotificationArgPayload", payload)
                .putExtra("PushNotificationExtraIntent", report);
        // The shadow notification manager is read right after, so the notification is expected to
        // be posted during this start.
        Robolectric.buildService(RemoteService.class, command).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Night falls", shown.get(0).extras.getString(Notification.EXTRA_TITLE));

        // The saved intent is what a tap on the notification would deliver; giving it to a new
        // service instance plays that tap.
        Intent click = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        Robolectric.buildService(RemoteService.class, click).create().startCommand(0, 2);

        Intent toApp = null;
        // Scans every broadcast sent and keeps the last click broadcast, passing over any others.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("ClickedNotificationMsgID".equals(sent.getStringExtra("PushBroadcastType"))) {
                toApp = sent;
            }
        }
        assertNotNull(toApp);
        assertEquals("com.duowan.pushsrv.661", toApp.getAction());
        assertEquals(42L, toApp.getLongExtra("MsgID", -1));
        assertEquals(new String(payload), new String(toApp.getByteArrayExtra("NotificationPayload")));

        // Idling the main looper runs the app's handling of the broadcast before the preference is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // the app's push callback keeps the action for the splash screen to open
        assertEquals("wolf://room/7", PrefsHelper.getStringOrNull("notify_action_url"));
    }

    @Test
    public void tappingTheOlderOfTwoNotificationsReportsItsOwnMessage() {
        Application app = RuntimeEnvironment.getApplication();
        // One service instance takes both commands, as a running service would.
        RemoteService service = Robolectric.buildService(RemoteService.class).create().get();
        for (long msgId = 42; msgId <= 43; msgId++) {
            Intent command = new Intent(app, RemoteService.class)
                    .putExtra("PushNotificationCmdType", "PushNotificationCmdOnly")
                    .putExtra("PushNotificationArgTitle", "Night falls " + msgId)
                    .putExtra("PushNotificationArgText", "Your room starts")
                    .putExtra("PushNotificationMsgID", msgId)
                    .putExtra("PushNotificationExtraIntent", new Intent().putExtra("PushNotificationMsgID", msgId));
            // The message id doubles as the start id, giving 42 and 43.
            service.onStartCommand(command, 0, (int) msgId);
        }

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 1 should be the first one shown, for message 42; its click must still
        // carry message 42's report, not the newer one's.
        Notification older = shadowOf(manager).getNotification(1);
        assertEquals("Night falls 42", older.extras.getString(Notification.EXTRA_TITLE));
        Intent click = shadowOf(older.contentIntent).getSavedIntent();
        // The report intent put into the command for message 42 comes back inside the click
        // intent.
        Intent report = click.getParcelableExtra("PushNotificationExtraIntent");
        assertEquals(42L, report.getLongExtra("PushNotificationMsgID", -1));
    }
}
