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

import com.dallevex.mtp.push.PushCallback;
import com.dallevex.mtp.push.PushEntity;
import com.dallevex.mtp.push.PushEnum;
import com.dallevex.mtp.push.PushSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteServiceTest {

    @Test
    public void pushCommandShowsNotificationWhoseClickReachesTheAppWithItsAction() {
        Application app = RuntimeEnvironment.getApplication();
        List<PushEntity> clicked = new CopyOnWriteArrayList<>();
        PushSdk.getInstance().setCallback(new PushCallback() {
            @Override
            public void onNotificationClicked(long uniqueId, long t2, PushEntity content, Context context, PushEnum type) {
                clicked.add(content);
            }

            @Override
            public void onNotificationArrived(long uniqueId, long t2, PushEntity content, Context context, PushEnum type) {
            }

            @Override
            public void onTokenReceived(PushEnum type, byte[] token, boolean isReset, Context context) {
            }

            @Override
            public void onPushReceived(PushEntity content, PushEnum type, long t2) {
            }

            @Override
            public void onAppBind(int resCode, String content, Context context) {
            }

            @Override
            public void onAppUnbind(int resCode, String content, Context context) {
            }
        });
        byte[] payload = "{\"title\":\"Night falls\",\"action\":\"wolf://room/7\"}".getBytes();
        Intent report = new Intent().putExtra("PushNotificationMsgID", 42L);
        Intent command = new Intent(app, RemoteService.class)
                .putExtra("PushNotificationCmdType", "PushNotificationCmdOnly")
                .putExtra("PushNotificationArgTitle", "Night falls")
                .putExtra("PushNotificationArgText", "Your room starts")
                .putExtra("PushNotificationMsgID", 42L)
                .putExtra("PushNotificationArgPayload", payload)
                .putExtra("PushNotificationExtraIntent", report);
        Robolectric.buildService(RemoteService.class, command).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Night falls", shown.get(0).extras.getString(Notification.EXTRA_TITLE));

        Intent click = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        Robolectric.buildService(RemoteService.class, click).create().startCommand(0, 2);

        Intent toApp = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("ClickedNotificationMsgID".equals(sent.getStringExtra("PushBroadcastType"))) {
                toApp = sent;
            }
        }
        assertNotNull(toApp);
        assertEquals("com.duowan.pushsrv.661", toApp.getAction());
        assertEquals(42L, toApp.getLongExtra("MsgID", -1));
        assertEquals(new String(payload), new String(toApp.getByteArrayExtra("NotificationPayload")));

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, clicked.size());
        assertEquals("wolf://room/7", clicked.get(0).getAction());
    }
}
