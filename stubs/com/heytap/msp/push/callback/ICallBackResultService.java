// Stand-in for the OPPO/HeyTap push SDK (com.heytap.msp.push, not served): a plain stand-in; the HeyTap push service is not on this device.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerId);

    void onUnRegister(int responseCode);

    void onSetPushTime(int responseCode, String pushTime);

    void onGetPushStatus(int responseCode, int status);

    void onGetNotificationStatus(int responseCode, int status);
}
