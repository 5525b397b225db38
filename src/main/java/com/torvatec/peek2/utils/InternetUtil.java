package com.torvatec.peek2.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

public class InternetUtil {

    /**
     * The phone's IPv4 address on Wi-Fi, dotted ("0.0.0.0" when not on Wi-Fi).
     */
    public static String getWifiIp(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wifiManager.getConnectionInfo().getIpAddress();
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    /**
     * 0 when the host answers a ping.
     */
    public static int pingHost(String host) {
        return PingUtil.pingHost(host);
    }
}
