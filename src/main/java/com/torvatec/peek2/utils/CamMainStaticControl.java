/*
 * Routes zoom, focus, stop and clock-reset commands from the UI to one of four camera control back
 * ends, choosing by the type number read from CameraInfoLiveData on every call. Type 1 goes
 * through a lazily created CgiHelper, type 0 through HkSetHelper or ControlHelper, type 3 through
 * JyPtzHelper on BaseApplication.MAIN_EXECUTOR, and type 2 through WwaPtzHelper. Any other number
 * does nothing, because no switch has a default. Start and stop calls must come in pairs: each
 * type 0 network zoom or focus start records a code in mLastPtzNum, and the matching stop reads it
 * to release the same HkSetHelper command it pressed.
 */
package com.torvatec.peek2.utils;

import android.util.Log;

import com.torvatec.peek2.common.AppEngine;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.helper.CgiHelper;
import com.torvatec.peek2.helper.ControlHelper;
import com.torvatec.peek2.helper.JyPtzHelper;
import com.torvatec.peek2.helper.PtzOsd.WwaPtzHelper;
import com.torvatec.peek2.model.CameraInfoLiveData;
import com.torvatec.peek2.model.HkArgs;
import com.torvatec.peek2.utils.hkUtils.HkSetHelper;

/**
 * Single process-wide instance obtained through getInstance. The private constructor keeps others
 * from creating more, so cgiHelper, ptzStopItem and mLastPtzNum are shared by all callers.
 */
public class CamMainStaticControl {

    private final String TAG = "CamMainStaticControl";
    private CgiHelper cgiHelper;
    /**
     * Substring matched against AppEngine.CAMERA_TYPE. A model containing it uses HkSetHelper for
     * type 0 even when the network PTZ preference is off.
     */
    private final String HK_Peek3_Camera = "DS-2ZMN3007";
    /**
     * Number of retries already made after JyPtzHelper.ptzStop returned -1 in stopCamZoom.
     */
    private int ptzStopItem = 0;
    /**
     * Last HkSetHelper command started: 11 zoom_out, 12 zoom_in, 13 focus_far, 14 focus_near. It
     * starts at 12, so a stopCamZoom before any zoom releases zoom_in.
     */
    private static int mLastPtzNum = 12;

    private CamMainStaticControl() {
    }

    /**
     * Holder class: the JVM initializes it, and so builds the instance, only on the first
     * getInstance call.
     */
    private static class INSTALL {
        private static CamMainStaticControl install = new CamMainStaticControl();
    }

    public static CamMainStaticControl getInstance() {
        return INSTALL.install;
    }

    /**
     * Creates the CgiHelper once and reuses it. Every type 1 branch calls this before touching
     * cgiHelper, because the field is null until then.
     */
    private void initHhControl(){
        if (cgiHelper == null ){
            cgiHelper = new CgiHelper(true);
        }
    }

    /**
     * For type 0 it presses zoom_in (first argument true) and records 12, so stopCamZoom releases
     * zoom_in. For type 3 it queues JyPtzHelper.zoomOut on the executor instead of blocking the
     * caller. For type 2 it passes false as the flag, where the release calls in stopCamZoom pass
     * true.
     */
    public void setCamZoomSub1() {
        switch (CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum()){
            case 1:
                initHhControl();
                cgiHelper.ptzZoom(0);
                break;
            case 0:
                mLastPtzNum = 12;
                // Network control is used when the reported camera model contains HK_Peek3_Camera
                // or the stored preference asks for it. A null CAMERA_TYPE falls back to the
                // preference alone.
                if (( AppEngine.CAMERA_TYPE != null && AppEngine.CAMERA_TYPE.contains(HK_Peek3_Camera))  || SharePreferenceUtils.getPtzNetControl()){
                    HkSetHelper.getInstance().zoom_in(true, HkArgs.getInstance().getM_iPlayID());
                }else {
                    ControlHelper.Companion.getInstance().getControl().zoomIn();
                }
                break;
            case 3:
                BaseApplication.MAIN_EXECUTOR.submit(() -> JyPtzHelper.getInstance().zoomOut());
                break;
            case 2:
                WwaPtzHelper.getInstance().zoomIn(false, -1);//放大
                break;
        }
    }
    /**
     * Does the same as setCamZoomSub1 in the other direction: type 0 presses zoom_out and records
     * 11, type 1 sends 1 to ptzZoom, and type 3 queues JyPtzHelper.zoomIn.
     */
    public void setCamZoomAdd1() {
        Log.e(TAG, "setCamZoomAdd1: " + CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum());
        switch (CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum()){
            case 1:
                initHhControl();
                cgiHelper.ptzZoom(1);
                break;
            case 0:
                mLastPtzNum = 11;
                if (( AppEngine.CAMERA_TYPE != null && AppEngine.CAMERA_TYPE.contains(HK_Peek3_Camera))  || SharePreferenceUtils.getPtzNetControl()) {
                    HkSetHelper.getInstance().zoom_out(true, HkArgs.getInstance().getM_iPlayID());
                    Log.e(TAG, "setCamZoomAdd10000000: ");
                } else {
                    ControlHelper.Companion.getInstance().getControl().zoomAdd();
                }
                break;
            case 3:
                BaseApplication.MAIN_EXECUTOR.submit(() -> JyPtzHelper.getInstance().zoomIn());
                break;
            case 2:
                WwaPtzHelper.getInstance().zoomOut(false, -1);//缩小
                break;
        }
    }


    /**
     * Starts focusing: type 0 presses focus_far and records 13, and type 1 sends 1 to ptzFocuse.
     * Code 13 makes stopCamFocuse release focus_far.
     */
    public void setCamFocuseSub1(){
        switch (CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum()){
            case 1:
                initHhControl();
                cgiHelper.ptzFocuse(1);
                break;
            case 0:
                mLastPtzNum = 13;
                if (( AppEngine.CAMERA_TYPE != null && AppEngine.CAMERA_TYPE.contains(HK_Peek3_Camera))  || SharePreferenceUtils.getPtzNetControl()) {
                    HkSetHelper.getInstance().focus_far(true, HkArgs.getInstance().getM_iPlayID());
                }else {
                    ControlHelper.Companion.getInstance().getControl().focuseSub();
                }
                break;
            case 3:
                BaseApplication.MAIN_EXECUTOR.submit(() -> JyPtzHelper.getInstance().focusFar());
                break;
            case 2:
                WwaPtzHelper.getInstance().focuseIn(false, -1);//调节焦距
                break;
        }
    }

    public void setCamFocuseAdd1(){
        // Set before the switch, so the code becomes 14 for every camera type, not only type 0.
        mLastPtzNum = 14;
        switch (CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum()){
            case 1:
                initHhControl();
                cgiHelper.ptzFocuse(0);
                break;
            case 0:
                if (( AppEngine.CAMERA_TYPE != null && AppEngine.CAMERA_TYPE.contains(HK_Peek3_Camera))  || SharePreferenceUtils.getPtzNetControl()) {
                    HkSetHelper.getInstance().focus_near(true, HkArgs.getInstance().getM_iPlayID());
                } else {
                    ControlHelper.Companion.getInstance().getControl().focuseAdd();
                }
                break;
            case 3:
                BaseApplication.MAIN_EXECUTOR.submit(() -> JyPtzHelper.getInstance().focusNear());
                break;
            case 2:
                WwaPtzHelper.getInstance().focuseOut(false, -1);//调节焦距
                break;
        }
    }

    /**
     * Ends a focus started by either focus method. Type 2 releases both directions, since nothing
     * records which one was pressed. Type 1 and the non-network type 0 path each send a single
     * stop command.
     */
    public void stopCamFocuse(){
        switch (CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum()){
            case 1:
                initHhControl();
                cgiHelper.ptzStop();
                break;
            case 0:
                if (( AppEngine.CAMERA_TYPE != null && AppEngine.CAMERA_TYPE.contains(HK_Peek3_Camera))  || SharePreferenceUtils.getPtzNetControl()) {
                    // 14 releases focus_near. Any other value, including 13 or a zoom code,
                    // releases focus_far.
                    if (mLastPtzNum == 14)
                        HkSetHelper.getInstance().focus_near(false, HkArgs.getInstance().getM_iPlayID());
                    else
                        HkSetHelper.getInstance().focus_far(false, HkArgs.getInstance().getM_iPlayID());
                }else {
                    ControlHelper.Companion.getInstance().getControl().stop();
                }

                break;
            case 3:
                BaseApplication.MAIN_EXECUTOR.submit(() -> JyPtzHelper.getInstance().ptzStop());
                break;
            case 2:
                WwaPtzHelper.getInstance().focuseOut(true, -1);//释放缩小
                WwaPtzHelper.getInstance().focuseIn(true, -1);//释放放大
                break;
        }
    }

    /**
     * Ends a zoom. On the type 0 network path, mLastPtzNum 11 releases zoom_out. Any other value,
     * such as 12 after setCamZoomSub1 or a focus code, releases zoom_in.
     */
    public void stopCamZoom(){
        Log.e(TAG, "stopCamZoom: "+ CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum());
        switch (CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum()){
            case 1:
                initHhControl();
                cgiHelper.ptzStop();
                break;
            case 0:
                if (( AppEngine.CAMERA_TYPE != null && AppEngine.CAMERA_TYPE.contains(HK_Peek3_Camera))  || SharePreferenceUtils.getPtzNetControl()) {
                    if (mLastPtzNum== 11)
                        HkSetHelper.getInstance().zoom_out(false, HkArgs.getInstance().getM_iPlayID());
                    else
                        HkSetHelper.getInstance().zoom_in(false, HkArgs.getInstance().getM_iPlayID());
                } else {
                    ControlHelper.Companion.getInstance().getControl().stop();
                }
                break;
            case 3:
                BaseApplication.MAIN_EXECUTOR.
                        submit(()->{
                            int ptzStop = JyPtzHelper.getInstance().ptzStop();
                            // retry a failed stop up to three times
                            if (ptzStop ==  -1 && ptzStopItem < 3) {
                                try {
                                    Thread.sleep(100);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                stopCamZoom();
                                ptzStopItem ++;
                            } else {
                                // The counter is cleared only after it has reached 3. A stop that
                                // succeeds earlier leaves the count as it is for the next call.
                                if (ptzStopItem >= 3)
                                    ptzStopItem = 0;
                            }
                            Log.e(TAG, "stopCamZoom: ptzStop = " + ptzStop);
                        });
                break;
            case 2:
                WwaPtzHelper.getInstance().zoomIn(true, -1);//释放放大
                WwaPtzHelper.getInstance().zoomOut(true, -1);//释放缩小
                break;
        }
    }

    /**
     * Pushes the phone's current time in epoch milliseconds to the camera. Types 0 and 3 do
     * nothing.
     */
    public void resetCameraTime() {
        switch (CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum()) {
            case 1:
                // This null check repeats the one inside initHhControl; either way cgiHelper is
                // non-null afterwards.
                if (cgiHelper == null) {
                    initHhControl();
                }
                cgiHelper.setCameraTime(System.currentTimeMillis());
                break;
            case 0:
            case 3:
                break;
            case 2:
                WwaPtzHelper.getInstance().setTime(System.currentTimeMillis());
                break;
        }
    }
}
