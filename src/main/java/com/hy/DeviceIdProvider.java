/*
 * Exposes one shared instance that returns the SDID string read from the DeviceFingerprintSDK
 * singleton. getSdid only delegates to fetchSdid, so each call reads the SDK again and nothing is
 * stored here.
 */
package com.hy;

import com.dallevex.security.DeviceFingerprintSDK;

import java.util.ArrayList;

/*
Java版设备指纹获取
*/
public class DeviceIdProvider {
    public DeviceIdProvider() {
        objectCache = new ArrayList<>();
    }

    public ArrayList<Object> objectCache;
    /**
     * Created eagerly when the class loads. getInstance always returns this field, so reassigning
     * it changes what later callers receive.
     */
    public static DeviceIdProvider INSTANCE = new DeviceIdProvider();

    /**
     * Java 版单例
     * @return DeviceIdProvider Java版设备指纹实例
     */
    public static DeviceIdProvider getInstance() {
        return INSTANCE;
    }

    public String fetchSdid() {
        return DeviceFingerprintSDK.getInstance().getSDID();
    }

    public String getSdid() {
        return fetchSdid();
    }
}
