package com.ralvaro.utils;

import android.util.Log;

/**
 * Log output of the cloud part.
 */
public class MyLog {
    private static final String TAG = "cloud";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
