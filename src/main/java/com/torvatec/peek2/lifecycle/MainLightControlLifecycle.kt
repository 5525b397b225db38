/*
 * A lifecycle observer that starts a background thread on ON_CREATE and ends it on ON_DESTROY. The
 * thread polls the camera zoom and publishes it into LightContrlLiveData. On peek5 it also stops
 * the camera zoom once the zoom reaches the maximum. ON_STOP turns the temporary light power off
 * and ON_RESUME restores it. showLightContr lazily builds a light pop view and toggles it. The
 * view's slider callbacks feed LightStateLiveData while dragging and LightViewChangeLiveData plus
 * LightContrlLiveData when a slider stops.
 */
package com.torvatec.peek2.lifecycle

import android.content.Context
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.torvatec.peek2.common.Constants
import com.torvatec.peek2.model.CameraInfoLiveData
import com.torvatec.peek2.model.lightControl.LightContrlLiveData
import com.torvatec.peek2.model.lightControl.LightStateLiveData
import com.torvatec.peek2.model.lightControl.LightViewChangeLiveData
import com.torvatec.peek2.utils.AppUtils
import com.torvatec.peek2.utils.CamMainStaticControl
import com.torvatec.peek2.utils.hkUtils.HkSetHelper
import com.torvatec.peek2.view.popwindow.MyLightLitePopView
import com.alratia.cjy.JyCgiUtil

class MainLightControlLifecycle : LifecycleObserver {
    private val TAG = "LightControlLifecycle"
    private var myLightLitePopView: MyLightLitePopView? = null
    /**
     * Time of the last stopCamZoom call, read and written only by the polling thread, so zoom
     * stops go out at most once per 2000 ms.
     */
    private var mLastZoomStopTime = 0L
    /**
     * Written on the main thread in ondestroy and read by the polling thread, so it is volatile
     * for the loop to see the change.
     */
    @Volatile
    private var mIsStop = false

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Log.e(TAG, "onCreate: ")
        // Each ON_CREATE starts a new polling thread, and no reference to it is kept.
        getCameraZoomNum()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Pairs with onStop, which sets the temporary light power to false.
        LightContrlLiveData.reBackLightPower()

        Log.e(TAG, "onResume: ")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        Log.e(TAG, "onPause: ")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        LightContrlLiveData.setTempLightPower(false)
        Log.e(TAG, "onStop: ")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun ondestroy() {
        // The thread is not interrupted, so the loop exits only after its current sleep, up to 200
        // ms or 1000 ms later.
        mIsStop = true
        Log.e(TAG, "ondestroy: ")
    }

    /**
     * The first call creates and shows the view, and the next call dismisses it. hasMidLight is
     * only used when the view is first built, so later values are ignored.
     */
    fun showLightContr(context: Context, baseView: View, hasMidLight: Int) {
        if (myLightLitePopView == null) {
            myLightLitePopView = MyLightLitePopView(hasMidLight, 0, 0, 0, 0, context, baseView, object : MyLightLitePopView.OnMyPopWindowsListener {
                override fun onLightMidStop(power: Int) {
                    // Stop callbacks write the final level into the shared view state with
                    // postValue. Change callbacks only update LightStateLiveData.
                    val value = LightViewChangeLiveData.getInstance().value
                    value?.midNumCur = power
                    LightViewChangeLiveData.getInstance().postValue(value)
                    LightContrlLiveData.setMidLight(power)
                }

                override fun onLightMidChange(power: Int) {
                    LightStateLiveData.setMidLightState(power)
                }

                override fun onLightFarStop(power: Int) {
                    val value = LightViewChangeLiveData.getInstance().value
                    value?.farNumCur = power
                    LightViewChangeLiveData.getInstance().postValue(value)
                    LightContrlLiveData.setFarLight(power)
                }

                override fun onLightMiniStop(power: Int) {
                    val value = LightViewChangeLiveData.getInstance().value
                    value?.miniNumCur = power
                    LightViewChangeLiveData.getInstance().postValue(value)
                    LightContrlLiveData.setMiniLight(power)
                }

                override fun onLightMiniChange(power: Int) {
                    LightStateLiveData.setMiniLightState(power)
                }

                override fun onLightFarChange(power: Int) {
                    LightStateLiveData.setFarLightState(power)
                }

                override fun onLightLowStop(power: Int) {
                    val value = LightViewChangeLiveData.getInstance().value
                    value?.nearNumCur = power
                    LightViewChangeLiveData.getInstance().postValue(value)
                    LightContrlLiveData.setLowLight(power)
                }

                override fun onLightLowChange(power: Int) {
                    LightStateLiveData.setLowLightState(power)
                }

            })
        }
        // Shows or hides the view depending on whether it is currently showing, so repeated calls
        // alternate.
        if (myLightLitePopView != null && myLightLitePopView!!.isShow()) {
            myLightLitePopView?.dismiss()
        } else {
            myLightLitePopView?.showPopWin()
        }

    }

    private fun getCameraZoomNum() {
        Thread {
            while (!mIsStop) {
                // Stays 1f when there is no camera info or its typeNum is neither 0 nor 3.
                var zoomNum = 1f
                val cameraInfo = CameraInfoLiveData.getInstance().value
                if (cameraInfo != null && cameraInfo.typeNum == 0) {
                    zoomNum = HkSetHelper.getInstance().zoomNum
                } else {
                    // Reads the LiveData value a second time instead of reusing cameraInfo, so a
                    // value that changed between the two reads is what the typeNum 3 check sees.
                    val cameraInfoAgain = CameraInfoLiveData.getInstance().value
                    if (cameraInfoAgain != null && cameraInfoAgain.typeNum == 3) {
                        zoomNum = JyCgiUtil.getInstance().getZoomNum()
                    }
                }
                // Published on every pass, even when the zoom has not changed.
                LightContrlLiveData.setCameraZoom(zoomNum)

                //peek5P相机用
                if (AppUtils.isPeek5()) {
                    // Peek5 only. When zoom is at or past peek5ZoomMax and cameraAction is 1, the
                    // zoom is stopped. With a stop at time 0 and polling every 200 ms, the polls
                    // up to 2000 ms skip it and the next stop can come at about 2200 ms.
                    if (zoomNum >= Constants.peek5ZoomMax) {
                        val lightCInfo = LightContrlLiveData.getInstance().value
                        if (lightCInfo != null && lightCInfo.cameraAction == 1
                                && System.currentTimeMillis() - mLastZoomStopTime > 2000) {
                            CamMainStaticControl.getInstance().stopCamZoom()
                            mLastZoomStopTime = System.currentTimeMillis()
                        }
                    }
                }

                // Peek5 is polled five times as often, every 200 ms instead of every 1000 ms.
                if (AppUtils.isPeek5()) {
                    Thread.sleep(200)
                } else {
                    Thread.sleep(1000)
                }
            }
        }.start()
    }
}
