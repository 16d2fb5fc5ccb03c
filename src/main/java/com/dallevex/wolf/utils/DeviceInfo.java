/*
 * Reports a device label built from the manufacturer and SDK level, and the device's local IPv4
 * address. On mobile data the address comes from scanning network interfaces; on Wi-Fi it comes
 * from the WifiManager connection info, decoded by formatIpv4.
 */
package com.dallevex.wolf.utils;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.wolf.WolfApplication;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

/**
 *  获得设备的信息
 */
public class DeviceInfo {


    public static String getDeviceInfo(){

        String manufacturer = Build.MANUFACTURER;
        int sdkversion = Build.VERSION.SDK_INT;
        // For example, manufacturer "abc" on SDK 30 gives "abc30".
        String deviceInfo = manufacturer + sdkversion;

        // Length 1 happens only when the manufacturer is empty and the SDK level is a single
        // digit.
        if(deviceInfo.length() == 1) {
            deviceInfo = "UNKNOWN";
        }

        return deviceInfo;
    }



    public static String getLocalIpAddress() {
        String ipAddress = null;
        // Mobile is checked before Wi-Fi; with neither connected, the result is null.
        if (NetworkUtils.isMobileConnected()) {
            ipAddress = findSiteLocalAddress();
        } else if (NetworkUtils.isWifiConnected()) {
            ipAddress = formatIpv4(((WifiManager) WolfApplication.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getIpAddress());
        }
        return ipAddress;
    }


    public static String formatIpv4(int ip) {
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order, or null when
     * none is found or listing the interfaces throws SocketException.
     */
    public static String findSiteLocalAddress() {
        try {
            Enumeration<NetworkInterface> networkInterfaceEnumeration = NetworkInterface.getNetworkInterfaces();
            Iterator interfaceIterator = Collections.list(networkInterfaceEnumeration).iterator();

            while (interfaceIterator.hasNext()) {
                NetworkInterface networkInterface = (NetworkInterface) interfaceIterator.next();
                Enumeration<InetAddress> inetAddressEnumeration = networkInterface.getInetAddresses();
                Iterator addressIterator = Collections.list(inetAddressEnumeration).iterator();

                while (addressIterator.hasNext()) {
                    InetAddress inetAddress = (InetAddress) addressIterator.next();
                    if (!inetAddress.isLoopbackAddress()) {
                        String address = inetAddress.getHostAddress();
                        if (NetworkUtils.isIpv4Address(address)) {
                            return address;
                        }
                    }
                }
            }
        } catch (SocketException e) {
        }

        return null;
    }

}
