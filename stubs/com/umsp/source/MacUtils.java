// Stands in for the UMSP SDK's MAC address helper (com.umsp.source.MacUtils).
package com.umsp.source;

import android.content.Context;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class MacUtils {
    /** The Wi-Fi interface's MAC as "aa:bb:cc:dd:ee:ff", or Android's placeholder 02:00:00:00:00:00. */
    public static String getMobileMAC(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = networkInterface.getHardwareAddress();
                if (!"wlan0".equals(networkInterface.getName()) || mac == null) continue;
                StringBuilder text = new StringBuilder();
                for (byte b : mac) {
                    if (text.length() > 0) text.append(':');
                    text.append(String.format("%02x", b & 0xff));
                }
                return text.toString();
            }
        } catch (SocketException | NullPointerException ignored) {
        }
        return "02:00:00:00:00:00";
    }
}
