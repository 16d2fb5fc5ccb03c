/*
 * Reports whether the device has a connected active network, asking the system connectivity
 * service on every call.
 */
package com.dallevex.wolf.log;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dallevex.wolf.WolfApplication;

/**
 * The device's network connection, as ConnectionManager.socket.
 */
public class NetworkHandler {

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) WolfApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
