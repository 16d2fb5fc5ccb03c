package com.dallevex.mtp.deviceid;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceIdManagerTest {

    @Test
    public void deviceIdIsTheProvidersOaidAndStaysTheSame() {
        Application app = RuntimeEnvironment.getApplication();
        // the OAID the provider gave on an earlier start
        app.getSharedPreferences("huyadid", Context.MODE_MULTI_PROCESS).edit().putString("oaid", "7f3c-oaid").commit();
        DeviceIdManager.instance = null;
        DeviceIdManager manager = DeviceIdManager.getInstance();
        assertEquals("", manager.getDeviceId());

        manager.init(app);

        assertEquals("7f3c-oaid", manager.getDeviceId());
        assertEquals("7f3c-oaid", DeviceIdManager.getInstance().getDeviceId());
    }
}
