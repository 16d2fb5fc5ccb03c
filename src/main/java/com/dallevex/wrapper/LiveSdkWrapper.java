/*
 * Keeps one shared wrapper around the live SDK's global callbacks. setGlobalListener stores an
 * outside listener in a static field and registers a single static adapter with the SDK. The
 * adapter sends network status to every handler added through addHandler, and forwards the other
 * callbacks it overrides to the stored listener when one is set. Handler registration and dispatch
 * share a lock, while the listener field is read without it.
 */
package com.dallevex.wrapper;

import com.dallevex.sdk.api.HYLiveGlobalListenerAdapter;
import com.dallevex.sdk.api.HYSDK;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.ArrayList;
import java.util.List;

public class LiveSdkWrapper {
    private static final String TAG = "com.dallevex.wrapper.a";

    private static String wrapperKey = "hysdkWrapper";
    private static String isUseHysdkKey = "isUseHysdk";
    private static String useHyRtmpPublisherKey = "IsUseHyRtmpPublisher";

    private static LiveSdkWrapper instance;
    private static HYLiveGlobalListenerAdapter globalListener;

    private boolean isStarted = false;
    private boolean isNetworkOk = true;
    private boolean isSdkReady = true;
    private boolean isPublishing = true;
    private final Object lock = new Object();
    private List<NetworkStatusHandler> handlers = new ArrayList<NetworkStatusHandler>();

    /**
     * Lazily creates the instance; the second null check inside the class lock stops two threads
     * that both saw null from building two instances.
     */
    public static LiveSdkWrapper getInstance() {
        if (instance == null) {
            synchronized (LiveSdkWrapper.class) {
                if (instance == null) {
                    instance = new LiveSdkWrapper();
                }
            }
        }
        return instance;
    }

    /**
     * Every method has an empty body, so a subclass overrides only the events it needs.
     */
    public abstract static class NetworkStatusHandler {
        public void onNetworkStatus(boolean isConnect) {}
    }

    /**
     * Hands the SDK this wrapper's adapter, which forwards the global callbacks to listener.
     */
    public void setGlobalListener(HYLiveGlobalListenerAdapter listener) {
        // The field is static, so a later call replaces the earlier listener for all callers.
        // Passing null stops forwarding of everything except network status, which goes to the
        // handlers regardless of the listener.
        globalListener = listener;
        // The same static adapter is registered on each call, never the listener itself.
        HYSDK.getInstance().setGlobalListener(globalListenerAdapter);
    }

    /**
     * Duplicates are not filtered: a handler added twice is called twice per network event.
     */
    public void addHandler(NetworkStatusHandler handler) {
        YCLog.info(TAG, "addHandler handler=" + handler);
        synchronized (lock) {
            handlers.add(handler);
        }
    }

    private void dispatchNetworkStatus(boolean isConnect) {
        // Copies the list under the lock and calls the handlers outside it, so a handler that adds
        // another handler during dispatch does not modify the list being iterated; such a new
        // handler first hears the next event.
        List<NetworkStatusHandler> handlers2 = new ArrayList<NetworkStatusHandler>();
        synchronized (lock) {
            handlers2.addAll(handlers);
        }

        for (NetworkStatusHandler handler : handlers2) {
            handler.onNetworkStatus(isConnect);
        }
    }

    /**
     * Created once with the class, before any instance exists; the network callback reaches the
     * handlers through getInstance, which creates the singleton if needed.
     */
    private static final HYLiveGlobalListenerAdapter globalListenerAdapter = new HYLiveGlobalListenerAdapter() {
        @Override
        public void onNetworkStatus(boolean isConnect) {
            // Each override calls the base adapter first and then forwards or dispatches the same
            // arguments.
            super.onNetworkStatus(isConnect);
            LiveSdkWrapper.getInstance().dispatchNetworkStatus(isConnect);
        }

        @Override
        public void onSdkInitResult(boolean ret) {
            super.onSdkInitResult(ret);
            // Checked on every callback because the listener may not have been set yet, or may
            // have been set to null.
            if (globalListener != null) {
                globalListener.onSdkInitResult(ret);
            }
        }

        @Override
        public void onMediaSdkReady(long token, long uid, int err) {
            super.onMediaSdkReady(token, uid, err);
            if (globalListener != null) {
                globalListener.onMediaSdkReady(token, uid, err);
            }
        }

        @Override
        public void onLoginVerify(int errCode) {
            super.onLoginVerify(errCode);
            if (globalListener != null) {
                globalListener.onLoginVerify(errCode);
            }
        }

        @Override
        public void onNoAvailableVPInfo(int code, long uid, long timestamp, int leftTime) {
            super.onNoAvailableVPInfo(code, uid, timestamp, leftTime);
            if (globalListener != null) {
                globalListener.onNoAvailableVPInfo(code, uid, timestamp, leftTime);
            }
        }

        @Override
        public void onAudioPlaybackData(int sampleRate, long length, byte[] data) {
            super.onAudioPlaybackData(sampleRate, length, data);
            if (globalListener != null) {
                globalListener.onAudioPlaybackData(sampleRate, length, data);
            }
        }

        @Override
        public void onUsbAudioDeviceReconnectResult(int result) {
            super.onUsbAudioDeviceReconnectResult(result);
            if (globalListener != null) {
                globalListener.onUsbAudioDeviceReconnectResult(result);
            }
        }

        @Override
        public void onAudioUsbOtgPlug(int state) {
            super.onAudioUsbOtgPlug(state);
            if (globalListener != null) {
                globalListener.onAudioUsbOtgPlug(state);
            }
        }

        @Override
        public void onAudioHeadsetPlug(int state) {
            super.onAudioHeadsetPlug(state);
            if (globalListener != null) {
                globalListener.onAudioHeadsetPlug(state);
            }
        }

        @Override
        public void onAudioBluetoothConnect(int state) {
            super.onAudioBluetoothConnect(state);
            if (globalListener != null) {
                globalListener.onAudioBluetoothConnect(state);
            }
        }

        @Override
        public void onHYStreamServerTimeSync(long serverTime, long localTime) {
            super.onHYStreamServerTimeSync(serverTime, localTime);
            if (globalListener != null) {
                globalListener.onHYStreamServerTimeSync(serverTime, localTime);
            }
        }
    };
}
