package com.torvatec.peek2.presenter.impl;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceView;

import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_DEVICEINFO_V30;
import com.hikvision.netsdk.NET_DVR_PREVIEWINFO;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.model.HkArgs;
import com.torvatec.peek2.model.HkLoginArgs;
import com.torvatec.peek2.presenter.HCNetSdkLogin;

/**
 * Hikvision session: logs in to the camera (HkLoginArgs) and, when given a surface, plays the
 * live main stream on it and hands the stream data to the listener. The login id, channel and
 * play handle go to HkArgs for the other HK helpers. Without a surface it only logs in.
 */
public class HCNetSdkLoginImpl implements HCNetSdkLogin {
    private static final String TAG = "HCNetSdkLoginImpl";

    public interface OnHKLoginListener {
        /**
         * On the main thread, once the preview plays.
         */
        void previewOk();

        /**
         * Each block of the stream, on the SDK's thread.
         */
        void receiveData(byte[] data, int size);
    }

    private final SurfaceView mSurfaceView;
    private volatile OnHKLoginListener mListener;
    private int mLogId = -1;
    private int mPlayId = -1;
    private boolean mReleased;

    public HCNetSdkLoginImpl(Context context, SurfaceView surfaceView, OnHKLoginListener listener) {
        mSurfaceView = surfaceView;
        mListener = listener;
    }

    @Override
    public void connectDevice() {
        BaseApplication.MAIN_EXECUTOR.submit(this::loginAndPreview);
    }

    private synchronized void loginAndPreview() {
        if (mReleased) return;
        HCNetSDK sdk = HCNetSDK.getInstance();
        if (mLogId < 0) {
            if (!sdk.NET_DVR_Init()) {
                Log.e(TAG, "海康：HCNetSDK init is failed!");
                return;
            }
            HkLoginArgs args = HkLoginArgs.getInstance();
            NET_DVR_DEVICEINFO_V30 info = new NET_DVR_DEVICEINFO_V30();
            mLogId = sdk.NET_DVR_Login_V30(args.getHk_ip(), args.getHk_port(), args.getHk_account(), args.getHk_password(), info);
            if (mLogId < 0) {
                Log.e(TAG, "海康：登录失败!Err:" + sdk.NET_DVR_GetLastError());
                retryLater();
                return;
            }
            HkArgs.getInstance().setM_iLogID(mLogId);
            // The channel the other helpers address: the first analog channel, else the first IP one.
            HkArgs.getInstance().setM_iChanNum(info.byChanNum > 0 ? info.byStartChan : info.byStartDChan);
        }
        if (mSurfaceView == null || mPlayId >= 0) return;

        NET_DVR_PREVIEWINFO previewInfo = new NET_DVR_PREVIEWINFO();
        previewInfo.lChannel = HkArgs.getInstance().getM_iChanNum();
        previewInfo.dwStreamType = 0;
        previewInfo.bBlocked = 1;
        previewInfo.hHwnd = mSurfaceView.getHolder();
        mPlayId = sdk.NET_DVR_RealPlay_V40(mLogId, previewInfo, null);
        if (mPlayId < 0) {
            Log.e(TAG, "海康：NET_DVR_RealPlay is failed!Err:" + sdk.NET_DVR_GetLastError());
            retryLater();
            return;
        }
        HkArgs.getInstance().setM_iPlayID(mPlayId);
        sdk.NET_DVR_SetRealDataCallBack(mPlayId, (handle, dataType, buffer, size) -> {
            OnHKLoginListener listener = mListener;
            if (listener != null) listener.receiveData(buffer, size);
        });
        BaseApplication.getAppHandler().post(() -> {
            OnHKLoginListener listener = mListener;
            if (listener != null) listener.previewOk();
        });
    }

    /**
     * A failed login or preview is tried again every 2 s until it plays or the session is released.
     */
    private void retryLater() {
        BaseApplication.getAppHandler().postDelayed(this::connectDevice, 2000);
    }

    /**
     * Stops the preview and logs out; the ids in HkArgs are cleared when they are this session's.
     */
    @Override
    public synchronized void logout() {
        HCNetSDK sdk = HCNetSDK.getInstance();
        HkArgs hkArgs = HkArgs.getInstance();
        if (mPlayId >= 0) {
            sdk.NET_DVR_StopRealPlay(mPlayId);
            if (hkArgs.getM_iPlayID() == mPlayId) hkArgs.setM_iPlayID(-1);
            mPlayId = -1;
        }
        if (mLogId >= 0) {
            sdk.NET_DVR_Logout_V30(mLogId);
            if (hkArgs.getM_iLogID() == mLogId) hkArgs.setM_iLogID(-1);
            mLogId = -1;
        }
    }

    /**
     * Logs out for good: a pending connectDevice does nothing and no callback follows.
     */
    @Override
    public synchronized void release() {
        mReleased = true;
        mListener = null;
        logout();
    }
}
