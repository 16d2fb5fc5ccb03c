package com.dallevex.mtp.hyns.api;

/**
 * The device id (guid) the SDK identifies this install with.
 */
public interface DeviceInfoApi {
    String getDeviceId();
}
