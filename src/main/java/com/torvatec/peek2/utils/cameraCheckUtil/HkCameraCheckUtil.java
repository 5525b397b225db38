/*
 * Logs in to a Hikvision device through the HCNetSDK singleton, using connection settings from the
 * HkLoginArgs singleton, and logs out again. initSDK has to succeed before login. login stores the
 * handle returned by loginNormalDevice in m_iLogID, and logout calls the SDK only when that handle
 * is non-negative. loginNormalDevice also records the device's start channel and channel count in
 * iStartChan and iChanNum.
 */
package com.torvatec.peek2.utils.cameraCheckUtil;

import android.util.Log;

import com.torvatec.peek2.model.HkLoginArgs;
import com.torvatec.peek2.utils.LogHelper;
import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_DEVICEINFO_V30;

public class HkCameraCheckUtil {
    private final String TAG = "HkCameraCheckUtil";

    /**
     * Starts negative so that a logout before any successful login returns without calling the
     * SDK.
     */
    public int m_iLogID = -10; // return by NET_DVR_Login_v30
    public int iStartChan = 0; // start channel no
    public int iChanNum = 0; // channel number

    //海康sdk初始化
    public void initSDK() {
        // If init fails, the method returns before the SDK log file is configured.
        if (!HCNetSDK.getInstance().NET_DVR_Init()) {
            Log.e(TAG, "海康：HCNetSDK init is failed!");
            return;
        }
        HCNetSDK.getInstance().NET_DVR_SetLogToFile(3, "/mnt/sdcard/sdklog/", true);
        Log.d(TAG, "海康：HCNetSDK init is success!");
    }

    public boolean login() {
        m_iLogID = loginNormalDevice();
        // loginNormalDevice returns -1 on any failure, so this negative check covers every failed
        // login.
        if (m_iLogID < 0) {
            return false;
        } else {
            Log.d(TAG, "海康：登录成功！");
            return true;
        }
    }

    public int loginNormalDevice() {
        // device info filled in by the login call
        NET_DVR_DEVICEINFO_V30 m_oNetDvrDeviceInfoV30 = new NET_DVR_DEVICEINFO_V30();

        // login
        int iLogID = HCNetSDK.getInstance().NET_DVR_Login_V30(HkLoginArgs.getInstance().getHk_ip(), HkLoginArgs.getInstance().getHk_port(), HkLoginArgs.getInstance().getHk_account(),
                HkLoginArgs.getInstance().getHk_password(), m_oNetDvrDeviceInfoV30);
        if (iLogID < 0) {
            Log.e(TAG, "海康：登录失败!Err:" + HCNetSDK.getInstance().NET_DVR_GetLastError() + " " + iLogID);
            LogHelper.printLog("CameraCheck error--Hk Login failed:"+HCNetSDK.getInstance().NET_DVR_GetLastError());
            // Returns -1 instead of the SDK's own value, so the SDK error code is available only
            // in the logs.
            return -1;
        } else {
            // device channels
            if (m_oNetDvrDeviceInfoV30.byChanNum > 0) {
                // Analog channels take priority, and the IP-channel branch runs only when the
                // analog count is not positive. If both counts are zero, the fields keep their
                // previous values.
                iStartChan = m_oNetDvrDeviceInfoV30.byStartChan;
                iChanNum = m_oNetDvrDeviceInfoV30.byChanNum;
            } else if (m_oNetDvrDeviceInfoV30.byIPChanNum > 0) { // IP channels
                iStartChan = m_oNetDvrDeviceInfoV30.byStartDChan;
                // The IP channel count is built from a low part and a high part, e.g. byIPChanNum
                // 32 with byHighDChanNum 1 gives 32 + 1 * 256 = 288.
                iChanNum = m_oNetDvrDeviceInfoV30.byIPChanNum + m_oNetDvrDeviceInfoV30.byHighDChanNum * 256;
            }
            return iLogID;
        }
    }

    public void logout() {
        if (m_iLogID < 0)
            return;

        // A failed logout is only logged, because the method is void and reports nothing to the
        // caller.
        if (!HCNetSDK.getInstance().NET_DVR_Logout_V30(m_iLogID)) {
            Log.e(TAG, "海康： 退出登录失败!");
            return;
        } else {
            Log.d(TAG, "海康：退出登录成功!");
        }
    }
}
