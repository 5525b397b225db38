package com.torvatec.peek2.utils;

import android.widget.TextView;

public class BatteryViewUtil {

    /**
     * Shows the tablet's charge (0-100) as "NN%".
     */
    public static void setSystemBattery(float battery, TextView textView) {
        if (textView != null) {
            textView.setText(Math.round(battery) + "%");
        }
    }

    /**
     * Shows the device's charge (0-100) as "NN%" and returns it.
     */
    public static int setDeviceBattery(int battery, TextView textView) {
        if (textView != null) {
            textView.setText(battery + "%");
        }
        return battery;
    }
}
