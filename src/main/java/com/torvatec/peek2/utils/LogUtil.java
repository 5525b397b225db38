/*
 * Thin Logcat wrappers under one tag: log writes at debug level and error at error level. The
 * two-argument forms join msg and details with no separator.
 */
package com.torvatec.peek2.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String msg, String details) {
        Log.d(TAG, msg + details);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(String msg, String details) {
        Log.e(TAG, msg + details);
    }
}
