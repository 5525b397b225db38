/*
 * Applies light-level updates observed from LightContrlLiveData over the process lifecycle, then
 * drives the lamps through ControlHelper's control object. It also copies the applied levels into
 * LightStateLiveData. Each update is buffered, and a 500 ms runnable on the main looper is
 * rescheduled, so only the last value in a burst is applied. handleLightControl picks the
 * temporary or the current level set. setLightControl skips sending when the four levels match the
 * last ones sent.
 */
package com.torvatec.peek2.presenter.peek5Control.helper

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.torvatec.peek2.helper.ControlHelper
import com.torvatec.peek2.model.lightControl.LightCInfo
import com.torvatec.peek2.model.lightControl.LightContrlLiveData
import com.torvatec.peek2.model.lightControl.LightStateLiveData

class LightControlHelp {

    private val TAG = "LightControlHelp"
    private var mLastLightNum = ""
    private var mLastLightPowerNumStr = ""

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Takes and clears the buffered value before applying it, then drops the waiting flag so the
     * next update starts a fresh delay.
     */
    private val lightControlRunnable = Runnable {
        lightControlBuffer?.let {
            lightControlBuffer = null
            handleLightControl(it)
        }
        isWaitingForDelay = false
    }

    private var isWaitingForDelay = false
    private var lightControlBuffer: LightCInfo? = null
    fun initLightListener() {
        try {
            val lightOwner: LifecycleOwner = ProcessLifecycleOwner.get()
            LightContrlLiveData.getInstance().observe(lightOwner) { lightCInfo ->
                if (lightCInfo == null) {
                    return@observe
                }
                // Both branches buffer the newest value and post the runnable 500 ms out. While
                // already waiting, the pending post is removed first, so updates arriving less
                // than 500 ms apart keep pushing the apply back.
                if (isWaitingForDelay) {
                    lightControlBuffer = lightCInfo
                    handler.removeCallbacks(lightControlRunnable)
                    handler.postDelayed(lightControlRunnable, 500L)
                } else {
                    isWaitingForDelay = true
                    lightControlBuffer = lightCInfo
                    handler.postDelayed(lightControlRunnable, 500L)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun handleLightControl(lightCInfo: LightCInfo) {
        // When temping is set, the temporary level set is applied and logged; otherwise the
        // current level set is applied.
        if (lightCInfo.temping) {
            var l: Int = lightCInfo.lightTempInfo.nearNumCur
            var m: Int = lightCInfo.lightTempInfo.midNumCur
            var f: Int = lightCInfo.lightTempInfo.farNumCur
            var mini: Int = lightCInfo.lightTempInfo.miniNumCur
            setLightControl(l, m, f, mini)
            Log.v(TAG, "LightControlLifecycle: " + "临时灯光控制" + " " + l + "  " + m + "  " + f + "  " + mini + " ")
        } else {
            setLightControl(lightCInfo.lightCurInfo.nearNumCur, lightCInfo.lightCurInfo.midNumCur, lightCInfo.lightCurInfo.farNumCur, lightCInfo.lightCurInfo.miniNumCur)
        }
    }


    private fun peek5LightControl(lightCInfo: LightCInfo?) {
        // When autoModel is set, the auto-model control runs first; the current levels are applied
        // either way.
        if (lightCInfo != null && lightCInfo.autoModel) {
            LightContrlLiveData.runAutoModelControl()
        }
        setLightControl(lightCInfo!!.lightCurInfo.nearNumCur, lightCInfo.lightCurInfo.midNumCur, lightCInfo.lightCurInfo.farNumCur, lightCInfo.lightCurInfo.miniNumCur)
    }

    private fun setLightControl(lowLight: Int, midLight: Int, farLight: Int, miniLight: Int) {
        val powerStr = "" + lowLight + "," + midLight + "," + farLight + "," + miniLight
        // The comma-joined levels are the dedupe key: levels 3,0,5,2 give "3,0,5,2", and a repeat
        // of the same four values returns here without touching the hardware.
        if (mLastLightPowerNumStr == powerStr) return
        mLastLightPowerNumStr = powerStr
        if (mLastLightNum != "" + lowLight + midLight + farLight + "+" + miniLight) {
            // Each open call gets its level, then any lamp at level 0 is also closed explicitly.
            // If no control object is available, nothing is sent, but the state below is still
            // updated.
            ControlHelper.getInstance()?.getControl()?.let {
                it.low_beam_open(lowLight)
                it.openMiddleLight(midLight)
                it.high_beam_open(farLight)
                if (lowLight == 0) {
                    it.low_beam_close()
                }
                if (midLight == 0) {
                    it.closeMiddleLight()
                }
                if (farLight == 0) {
                    it.high_beam_close()
                }
            }
            // Mutates the held state object and reassigns it so observers are notified; value!!
            // requires LightStateLiveData to already hold a value.
            val lightState = LightStateLiveData.getInstance().value!!
            lightState.farNumCur = farLight
            lightState.midNumCur = midLight
            lightState.nearNumCur = lowLight
            lightState.miniNumCur = miniLight
            LightStateLiveData.getInstance().value = lightState
            mLastLightNum = "$miniLight$lowLight$midLight$farLight"
        }
    }

}
