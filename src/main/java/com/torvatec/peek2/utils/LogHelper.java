/*
 * Appends timestamped lines to one file per day and echoes each line to Logcat. Both public
 * methods are synchronized on the class, so a write and a cleanup never overlap. deleteOtherLog
 * keeps only the name todayFileName gives, which is the file printLog is appending to.
 */
package com.torvatec.peek2.utils;

import android.content.Context;
import android.util.Log;

import com.torvatec.peek2.common.BaseApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Writes log lines to a file per day in the app's "log" folder.
 */
public class LogHelper {
    private static final String TAG = "LogHelper";

    public static synchronized void printLog(String msg) {
        Log.i(TAG, msg);
        File dir = getLogDir();
        // If the folder can neither be found nor made, the line reaches Logcat only.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (FileWriter writer = new FileWriter(new File(dir, todayFileName()), true)) {
            writer.write(TimeUtil.getTimeAll() + " " + msg + "\n");
        } catch (IOException e) {
            Log.e(TAG, "printLog failed: " + e);
        }
    }

    /**
     * Deletes every log file but today's.
     */
    public static synchronized void deleteOtherLog() {
        File[] files = getLogDir().listFiles();
        if (files == null) {
            return;
        }
        String today = todayFileName();
        for (File file : files) {
            if (!file.getName().equals(today)) {
                file.delete();
            }
        }
    }

    private static String todayFileName() {
        return "log_" + TimeUtil.getTimeDateE() + ".txt";
    }

    private static File getLogDir() {
        Context context = BaseApplication.context();
        // getExternalFilesDir returns null when shared storage is unavailable, hence the internal
        // fallback.
        File dir = context.getExternalFilesDir("log");
        return dir != null ? dir : new File(context.getFilesDir(), "log");
    }
}
