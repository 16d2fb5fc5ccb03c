/*
 * Reports the device's current connectivity as one of the enum states by querying the system
 * connectivity service, and offers a boolean wrapper over that result. getNetworkState returns
 * NET_DISABLE on a null context, when there is no active network, when neither mobile nor Wi-Fi is
 * connected, and on any exception.
 */
package com.dallevex.mtp.pushsvc.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {

    /**
     * 网络类型
     */
    public enum ENetworkState {
        NET_DISABLE,
        WIFI,
        MOBILE,
        ERROR
    }

    public enum ENetworkAccess {
        ACCESS,
        REJECT,
        UNKNOWN
    }

    public static ENetworkState getNetworkState(Context context) {
        try {
            if (context == null) {
                PushLogger.getInstance().log("NetUtil.getNetworkState context is null");
                return ENetworkState.NET_DISABLE;
            }

            ConnectivityManager connManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connManager.getActiveNetworkInfo() == null) {
                return ENetworkState.NET_DISABLE;
            }

            NetworkInfo mobNetInfo = connManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetInfo = connManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            // Mobile is tested before Wi-Fi, so when both report connected the result is MOBILE.
            if (mobNetInfo != null && mobNetInfo.isConnected()) {
                return ENetworkState.MOBILE;
            }
            if (wifiNetInfo != null && wifiNetInfo.isConnected()) {
                return ENetworkState.WIFI;
            }
            // Reached when an active network exists but is of neither type; it is still reported
            // as disabled.
            PushLogger.getInstance().log(
                    "NetUtil.getNetworkState net state is neither mobile nor wifi");
            return ENetworkState.NET_DISABLE;
        } catch (Exception ex) {
            ex.printStackTrace();
            return ENetworkState.NET_DISABLE;
        }
    }

    /**
     * 网络状态
     */
    public static boolean isNetworkConnected(Context context) {
        // True only for WIFI or MOBILE, since getNetworkState never yields ERROR.
        ENetworkState state = getNetworkState(context);
        return state != ENetworkState.NET_DISABLE;
    }
}
