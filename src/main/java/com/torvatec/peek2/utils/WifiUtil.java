package com.torvatec.peek2.utils;

import com.torvatec.peek2.ConstantEmum.OutInterface;

import java.util.Locale;

public class WifiUtil {

    /**
     * Whether the phone is on a Wi-Fi whose name contains ssidPart (any case) and the device at ip
     * (the camera's address when null) answers a ping.
     */
    public static boolean isWifiConnectPing(WifiAdmin wifiAdmin, String ssidPart, String ip) {
        if (wifiAdmin == null) {
            return false;
        }
        String ssid = wifiAdmin.getSSID();
        if (ssid == null || !ssid.toLowerCase(Locale.getDefault()).contains(ssidPart.toLowerCase(Locale.getDefault()))) {
            return false;
        }
        return PingUtil.pingHost(ip != null ? ip : OutInterface.PTZ_IP) == 0;
    }
}
