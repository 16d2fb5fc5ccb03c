package com.dallevex.mtp.hyns.api;

/**
 * The device id (guid) the SDK identifies this install with.
 */
public interface DeviceInfoApi {
    String getDeviceId();

    /**
     * Tells the listener the guid once the link has learnt it, at once if it already has.
     */
    void addGuidListener(GuidListener listener);

    interface GuidListener {
        void onGuid(String guid);
    }
}
