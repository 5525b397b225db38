/*
 * Runs camera detection in the background and reports the detected type. loginDevice starts a
 * supervisor thread, which launches two daemon probe loops: one for the SDK path and one for box
 * and JY cameras. The supervisor then polls CameraInfoLiveData every second until the type number
 * is no longer -1. It then stores the type name, calls the listener and releases the probe helper.
 * release stops all three loops through the volatile isDestroy flag.
 */
package com.torvatec.peek2.utils.cameraCheckUtil;

import com.torvatec.peek2.model.CameraInfoLiveData;
import com.torvatec.peek2.utils.LogHelper;
import com.torvatec.peek2.utils.ThreadUtil;

/**
 * 检查摄像机类型线程
 */
public class CameraCheckThread {
    private final String TAG = "CameraCheckHelper";
    private CameraCheckHttpUtil cameraCheckHttpUtil;
    /**
     * Written by loginDevice and release and read by all three threads, so it is volatile.
     */
    private volatile boolean isDestroy;
    private OnCameraCheckListener onCameraCheckListener;

    public CameraCheckThread(OnCameraCheckListener l) {
        CameraInfoLiveData.Companion.getInstance().getValue();
        onCameraCheckListener = l;
        cameraCheckHttpUtil = new CameraCheckHttpUtil();
    }

    public void loginDevice () {
        isDestroy = false;
        new Thread(() -> {
            LogHelper.printLog("CameraCheck --------start camera check----------------------------");

            //HK设备验证
            Thread hkCheckThread = new Thread(() -> {
                boolean result = false;
                // The loop also ends once any probe has set a type, so the SDK probe stops when
                // the other loop finds the camera first.
                while (!isDestroy && !result && CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum() == -1) {
                    result = cameraCheckHttpUtil.hkLoginCheck();
                    ThreadUtil.sleep(2000);
                }
            });
            hkCheckThread.setDaemon(true);
            hkCheckThread.start();

            //盒式摄像机及JY摄像机验证
            Thread otherCheckThread = new Thread(() -> {
                boolean hhResult = false;
                boolean jyResult = false;
                // Each pass tries HH before JY, with one second between passes.
                while (!isDestroy && !hhResult && !jyResult && CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum() == -1) {
                    hhResult = cameraCheckHttpUtil.checkHHCamera();
                    jyResult = cameraCheckHttpUtil.checkJYCamera();
                    ThreadUtil.sleep(1000);
                }
            });
            // Daemon threads, so the probe loops never keep the process alive.
            otherCheckThread.setDaemon(true);
            otherCheckThread.start();

            while (!isDestroy) {
                int cameraType = CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum();
                if(cameraType == -1) {
                    ThreadUtil.sleep(1000);
                } else {
                    LogHelper.printLog("CameraCheck success!!! find camera :" + CameraPlayUtil.Companion.getPtzName(cameraType));

                    CameraInfoLiveData.Companion.getInstance().getValue().setTypeName(CameraPlayUtil.Companion.getPtzName(cameraType));

                    if(onCameraCheckListener != null) {
                        // Runs on the supervisor thread, not the caller's, and at most once per
                        // loginDevice call.
                        onCameraCheckListener.cameraCheck(cameraType);
                    }
                    break;
                }
            }

            // Reached after a successful detection or after release, and logs the SDK session out.
            if(cameraCheckHttpUtil != null) {
                cameraCheckHttpUtil.release();
            }
        }).start();
    }

    public interface OnCameraCheckListener {
        void cameraCheck(int cameraType);
    }

    /**
     * Stops the supervisor loop. The probe threads also read isDestroy; they end on success, when a
     * type is set, or after release.
     */
    public void release() {
        isDestroy = true;
        if(cameraCheckHttpUtil != null) {
            cameraCheckHttpUtil.release();
        }
    }
}
