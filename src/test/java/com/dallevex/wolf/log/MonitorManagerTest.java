/*
 * Sets user 7, reports one metric after ConnectionManager.onLoginSuccess and one after onLogout.
 * It then reads a_2.getRecords() and expects lUid 7 on the first record and 0 on the second.
 */
package com.dallevex.wolf.log;

import static org.junit.Assert.assertEquals;

import com.dallevex.wolf.utils.UserManager;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.a_2;
import com.duowan.monitor.jce.MetricDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The app's start registers the monitor SDK (MonitorManager.initMonitor from ConnectionManager.init);
 * a metric reported after a login carries that user, one after the logout none.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitorManagerTest {

    @Test
    public void metricsCarryTheSignedInUserUntilLogout() {
        // The user id is set before onLoginSuccess so the login has user 7 to attach.
        UserManager.setUserId(7);
        ConnectionManager.getInstance().onLoginSuccess();
        MonitorSDK.request(new MetricDetail());
        ConnectionManager.getInstance().onLogout();
        MonitorSDK.request(new MetricDetail());

        // The assertions read index 0 as the report made while logged in and index 1 as the one
        // after logout, so they rely on records keeping report order.
        List<a_2.Record> records = a_2.getRecords();
        assertEquals(7, records.get(0).userId.lUid);
        assertEquals(0, records.get(1).userId.lUid);
    }
}
