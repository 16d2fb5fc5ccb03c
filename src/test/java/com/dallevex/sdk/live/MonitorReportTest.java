/*
 * Initializes the media engine with empty keys and a debug environment, then the monitor, then
 * gives it a user, and then makes one request report. That order is the order the test runs them
 * in. Only the newest record from a_2.getRecords is checked, so earlier records do not affect the
 * result.
 */
package com.dallevex.sdk.live;

import static org.junit.Assert.assertEquals;

import com.dallevex.sdk.api.HYConstant;
import com.duowan.monitor.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The media engine's monitor calls: the user it last gave (updateUserInfo) is who its metrics are for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MonitorReportTest {

    @Test
    public void metricsCarryTheUsersToken() {
        HYMedia.getInstance().init(RuntimeEnvironment.getApplication(), "", 1,
                new HYConstant.SignalClientInfo("os", "meta", HYConstant.RunEnvType.domesticDebug, false),
                new HYConstant.MonitorReportInfo("service", "", ""));
        MonitorReport.init();
        MonitorReport.updateUserInfo(7, "guid", "token".getBytes(), "ua");
        MonitorReport.request("media", "login", 1, 0, new String[]{"result", "ok"}, (byte) 0, 1, 1);

        List<a_2.Record> records = a_2.getRecords();
        // The bytes passed to updateUserInfo come back as the string "token" in the last record's
        // user id.
        assertEquals("token", records.get(records.size() - 1).userId.sToken);
    }
}
