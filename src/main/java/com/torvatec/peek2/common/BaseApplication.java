package com.torvatec.peek2.common;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ralvaro.utils.CloudHelper;
import com.torvatec.peek2.BuildConfig;
import com.torvatec.peek2.ConstantEmum.AppFlavorEmun;
import com.torvatec.peek2.ConstantEmum.PathInterface;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ai.bmw.rtklibrary.BleHelper;

public class BaseApplication extends Application {

    /**
     * Cached pool: some tasks (RtkSetImpl.setRtkConf) park their thread in Looper.loop() for good,
     * so a fixed pool would run dry.
     */
    public static final ExecutorService MAIN_EXECUTOR = Executors.newCachedThreadPool();

    /**
     * True when the app targets Android 11 or newer: on such devices files are written to the
     * app's own storage and mirrored into the folder the user grants through SAF.
     */
    public static boolean needAndroid30;

    public static boolean mIsFirstStart = true;

    private static BaseApplication sInstance;
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private BleHelper mBle;
    private volatile long mLastRecordTime;
    private boolean mVideoOnline;
    private boolean mControlOnline;
    private int mOsdCount;
    private String mKanbanName;
    private boolean mIsShowOSD = true;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        needAndroid30 = getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R;
        // needAndroid30 must be set first: the resets move the report paths under the save path.
        if (AppFlavorEmun.MhcForNsp3ct.equals(BuildConfig.FLAVOR)) {
            PathInterface.resetNsp3ctPath();
        } else if (AppFlavorEmun.RIFTEYE25ForBwell.equals(BuildConfig.FLAVOR)) {
            PathInterface.resetBwellRIFTEYE25Path();
        } else {
            PathInterface.resetNeedAndroid30();
        }
        // Also opens the cloud database.
        CloudHelper.getInstance().setAppContext(this, getSharedPreferences());
    }

    public static BaseApplication context() {
        return sInstance;
    }

    public static SharedPreferences getSharedPreferences() {
        return sInstance.getSharedPreferences(sInstance.getPackageName() + "_preferences", MODE_PRIVATE);
    }

    public static Handler getAppHandler() {
        return sMainHandler;
    }

    /**
     * May be called from any thread; the toast is shown on the main thread.
     */
    public static void toast(String msg) {
        sMainHandler.post(() -> Toast.makeText(sInstance, msg, Toast.LENGTH_SHORT).show());
    }

    public BleHelper getmBle() {
        if (mBle == null) {
            mBle = new BleHelper();
            mBle.init(this);
        }
        return mBle;
    }

    public long getmLastRecordTime() {
        return mLastRecordTime;
    }

    public void setmLastRecordTime(long lastRecordTime) {
        mLastRecordTime = lastRecordTime;
    }

    public void setmVideoOnline(boolean videoOnline) {
        mVideoOnline = videoOnline;
    }

    public void setmControlOnline(boolean controlOnline) {
        mControlOnline = controlOnline;
    }

    public void setmOsdCount(int osdCount) {
        mOsdCount = osdCount;
    }

    public String getKanbanName() {
        return mKanbanName;
    }

    public void setKanbanName(String kanbanName) {
        mKanbanName = kanbanName;
    }

    public boolean ismIsShowOSD() {
        return mIsShowOSD;
    }
}
