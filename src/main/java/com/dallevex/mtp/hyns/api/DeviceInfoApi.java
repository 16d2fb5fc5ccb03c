/*
 * Source of the install's guid, either read directly or delivered to listeners once it is known.
 */
package com.dallevex.mtp.hyns.api;

/**
 * The device id (guid) the SDK identifies this install with.
 */
public interface DeviceInfoApi {
    String getDeviceId();

    /**
     * Tells the listener the guid once it is learnt, at once if it already is.
     */
    void addGuidListener(GuidListener listener);

    interface GuidListener {
        void onGuid(String guid);
    }
}
