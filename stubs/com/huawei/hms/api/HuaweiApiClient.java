// Stand-in for Huawei Mobile Services push (com.huawei.hms, not served): a plain stand-in; HMS is not on this device.
// Connecting fails at once, telling the failure listener that HMS is missing.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiClient {
    private final OnConnectionFailedListener failedListener;

    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private HuaweiApiClient(Builder builder) {
        failedListener = builder.failedListener;
    }

    public boolean isConnected() {
        // Always false, where HMS gives true after connecting.
        return false;
    }

    public void connect() {
        if (failedListener != null) {
            failedListener.onConnectionFailed(new ConnectionResult(HuaweiApiAvailability.SERVICE_MISSING));
        }
    }

    public static class Builder {
        private OnConnectionFailedListener failedListener;

        public Builder(Context context) {
        }

        public Builder addApi(Api api) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            // Callbacks are dropped, so onConnected never fires, unlike HMS, which calls it once
            // connected.
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListener = listener;
            return this;
        }

        public HuaweiApiClient build() {
            return new HuaweiApiClient(this);
        }
    }
}
