/*
 * Collects a preset OAID and a listener, then creates the shared DeviceIdManager with them.
 */
package com.dallevex.mtp.deviceid;

public class DeviceIdBuilder {
    String preset;
    OaidListener listener;

    /**
     * 单例模式，获取DeviceIdManager实例
     *
     * @return DeviceIdManager实例
     */
    public DeviceIdManager build(){
        // Only the first build creates the instance. Later builders' preset and listener are
        // ignored, and the existing instance is returned.
        if(DeviceIdManager.instance == null){
            DeviceIdManager deviceIdManager = new DeviceIdManager();
            deviceIdManager.oaid = preset;
            deviceIdManager.listener = listener;
            DeviceIdManager.instance = deviceIdManager;
        }
        return DeviceIdManager.instance;
    }
}
