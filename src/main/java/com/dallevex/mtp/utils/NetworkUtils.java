/*
 * Answers connectivity questions from the active network that ConnectivityManager reports. The
 * network is looked up again on every call through AppRuntime's context. When there is no context,
 * no manager or no active network, each answer is false, "none" or empty text. The class also
 * checks text against an IPv4 address pattern.
 */
package com.dallevex.mtp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.dallevex.mtp.runtime.AppRuntime;

import java.util.regex.Pattern;

/**
 * The connection state of the device, read through the application context of AppRuntime.
 */
public final class NetworkUtils {

    private static final Pattern IPV4 = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    private NetworkUtils() {
    }

    private static NetworkInfo activeNetwork() {
        Context context = AppRuntime.CONTEXT.getContext();
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    public static boolean isWifi() {
        NetworkInfo info = activeNetwork();
        // Checks only the type of the active network, not whether it is connected; isWifiConnected
        // adds that test.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isWifiConnected() {
        return isWifi() && isNetworkAvailable();
    }

    public static boolean isWifiAvailable() {
        return isWifiConnected();
    }

    public static boolean isMobileConnected() {
        NetworkInfo info = activeNetwork();
        // Unlike isWifi, this needs both a live connection and the mobile type.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /** "wifi", "mobile", or "none" when there is no connection. */
    public static String getNetworkType() {
        if (!isNetworkAvailable()) {
            return "none";
        }
        // Any connected network that is not Wi-Fi, such as Ethernet, is reported here as "mobile".
        return isWifi() ? "wifi" : "mobile";
    }

    /** The name of the Wi-Fi network the device is on, without quotes; empty when unknown. */
    public static String getWifiSsid() {
        Context context = AppRuntime.CONTEXT.getContext();
        WifiManager manager = context == null ? null
                : (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager == null ? null : manager.getConnectionInfo();
        // The platform can return the SSID wrapped in double quotes, so "\"Home\"" becomes Home.
        // Every quote inside the name is removed too.
        return info == null || info.getSSID() == null ? "" : info.getSSID().replace("\"", "");
    }

    public static boolean isIpv4Address(String address) {
        return address != null && IPV4.matcher(address).matches();
    }
}
