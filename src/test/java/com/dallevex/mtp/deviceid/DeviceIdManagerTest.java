/*
 * Checks that the device id is empty until ConnectionManager.init runs, and that afterwards it
 * equals the OAID stored in the "huyadid" preferences and stays the same across calls.
 */
package com.dallevex.mtp.deviceid;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.dallevex.wolf.log.ConnectionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdManagerTest {

    @Test
    public void deviceIdIsTheProvidersOaidAndStaysTheSame() {
        Application app = RuntimeEnvironment.getApplication();
        // the OAID the provider gave on an earlier start
        app.getSharedPreferences("huyadid", Context.MODE_MULTI_PROCESS).edit().putString("oaid", "7f3c-oaid").commit();
        // Before init the manager answers an empty string, not the stored value.
        assertEquals("", DeviceIdManager.getInstance().getDeviceId());

        // as MainActivity does once the permissions are granted
        ConnectionManager.getInstance().init();

        assertEquals("7f3c-oaid", DeviceIdManager.getInstance().getDeviceId());
        // Asked a second time to show that once the value is read it doesn't change.
        assertEquals("7f3c-oaid", DeviceIdManager.getInstance().getDeviceId());
    }
}
