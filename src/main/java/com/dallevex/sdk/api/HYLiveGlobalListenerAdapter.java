/*
 * Gives every global callback an empty body, so a subclass overrides only the events it handles.
 * The plug and connect callbacks pass an int state rather than a boolean.
 */
package com.dallevex.sdk.api;

/**
 * Global SDK callbacks dispatched by HYSDK on the main thread; override the ones needed.
 */
public class HYLiveGlobalListenerAdapter {
    public void onNetworkStatus(boolean isBad) {
    }

    public void onLoginVerify(int result) {
    }

    public void onAudioHeadsetPlug(int isPlugin) {
    }

    public void onAudioBluetoothConnect(int isConnect) {
    }

    public void onAudioUsbOtgPlug(int isPlugin) {
    }

    public void onUsbAudioDeviceReconnectResult(int result) {
    }

    public void onMediaSdkReady(long sid, long subSid, int state) {
    }

    public void onSdkInitResult(boolean isSuccess) {
    }

    public void onNoAvailableVPInfo(int appId, long uid, long sid, int vpType) {
    }

    public void onHYStreamServerTimeSync(long localTime, long serverTime) {
    }

    public void onAudioPlaybackData(int channelCount, long sampleRate, byte[] data) {
    }
}
