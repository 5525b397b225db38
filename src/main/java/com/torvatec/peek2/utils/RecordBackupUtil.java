/*
 * Repeatedly calls FileUtil.updateSystemLibFile on a recording path. startCopyOrAppend schedules
 * it every 10 seconds on a Handler bound to the calling thread's Looper. stopCopyOrAppend cancels
 * that schedule and runs one last update.
 */
package com.torvatec.peek2.utils;

import android.os.Handler;
import android.util.Log;

public class RecordBackupUtil {
    private boolean isOrAppend = false;
    private String mRecordPath;
    private Handler mHandler;
    private Runnable runnable;

    public void startCopyOrAppend(String path) {
        isOrAppend = true;
        mRecordPath = path;
        mHandler = new Handler();
        runnable = () -> {
            Log.e("FileUtils","onRecordBegin SAF path 开启录制备份线程: "+path);
            FileUtil.updateSystemLibFile(path);
            // Posting itself again keeps the update repeating until removeCallbacks cancels it.
            mHandler.postDelayed(runnable, 10000);
        };
        mHandler.postDelayed(runnable,10000);
    }

    public void stopCopyOrAppend() {
        isOrAppend = false;
        if (mHandler != null){
            if (runnable != null){
                mHandler.removeCallbacks(runnable);
            }
            mHandler = null;
        }
        FileUtil.updateSystemLibFile(mRecordPath);
    }
}
