/*
 * Checks that the push service's message record is updated when the app reports a message as
 * received. A message is recorded through the service's dbHelper, the report arrives as a
 * broadcast on the service action built from the app key, and the looper is idled so the service
 * handles it. The row's state column is then read straight from the database.
 */
package com.dallevex.mtp.pushsvc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.dallevex.mtp.pushsvc.model.PushData;
import com.dallevex.mtp.pushsvc.util.AppKeyReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    @Test
    public void theAppsReportOfAReceivedMessageIsMarkedInTheServiceRecord() {
        Application app = RuntimeEnvironment.getApplication();
        // create() runs the service's setup, which includes registering the receiver that the
        // broadcast below must reach.
        PushService service = Robolectric.buildService(PushService.class).create().get();
        PushData msg = new PushData();
        msg.timestamp = 42L;
        msg.body = "{\"title\":\"Night falls\"}".getBytes();
        // The row is later looked up by msg_id 42, the value given here as the timestamp and sent
        // below as MsgID.
        service.dbHelper.recordMsg(msg, true);

        // the app's report that it got the message, as YYPushMsgBroadcastReceiver sends it to the service
        app.sendBroadcast(new Intent(PushConfig.getServiceAction(AppKeyReader.getAppKey(app))).setPackage(app.getPackageName())
                .putExtra("PushBroadcastType", "AppMsgReceived").putExtra("MsgID", 42L));
        // Broadcasts are delivered on the main looper, so nothing is handled until it is idled.
        shadowOf(Looper.getMainLooper()).idle();

        try (Cursor row = service.dbHelper.getReadableDatabase().query("push_msg", new String[]{"state"}, "msg_id=42", null, null, null, null)) {
            row.moveToFirst();
            // The state must equal 1 | 2 = 3; a row carrying only one of those bits fails.
            assertEquals(1L | 2L, row.getLong(0));
        }
    }
}
