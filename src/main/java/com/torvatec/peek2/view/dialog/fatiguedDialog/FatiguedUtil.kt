/*
 * Runs a repeating endurance cycle over several device functions, driven by the rows of
 * FatiguedDialog.listData. Each of rows 0 and 2 to 6 that has a non-zero runTime gets its own
 * TimeTaskHelper, which repeats one of these every invalTime minutes: up, down, left and right
 * moves, light ramps, defog toggles, or focus and zoom steps. Every helper has its own timer
 * thread, so the cycles overlap. After each pass, the helper's listener adds one to that row's
 * operateCount. All sequences share FatiguedDialog.mFatiguedStart and check it between steps:
 * startFatigued sets it and stopFatigued clears it.
 */
package com.torvatec.peek2.view.dialog.fatiguedDialog

import android.util.Log
import com.torvatec.peek2.model.fatiguedbean.FatiguedInfo
import com.torvatec.peek2.presenter.peek5Control.Peek5Control
import com.torvatec.peek2.presenter.peek5Control.helper.CArgs
import com.torvatec.peek2.utils.CamMainStaticControl
import org.jalrinix.util.PlayerEnginer

class FatiguedUtil {
    private val TAG = "FatiguedUtil"
    private var pitchTimer: TimeTaskHelper? = null
    private var lightNearTimer: TimeTaskHelper? = null
    private var lightMidTimer: TimeTaskHelper? = null
    private var lightFarTimer: TimeTaskHelper? = null
    private var defogTimer: TimeTaskHelper? = null
    private var ptzZoomTimer: TimeTaskHelper? = null
    /**
     * Taken from Peek5Control.getInstance() in the constructor; every call through it is
     * null-safe, so a null presenter turns moves, lights and defog into no-ops.
     */
    private var cPresenter: Peek5Control? = null

    /**
     * Private, so the only instance comes from getInstance.
     */
    private constructor() {
        cPresenter = Peek5Control.getInstance()
        initTimer()
    }

    /**
     * Each listener adds one to its own row's operateCount (rows 0, 2, 3, 4, 5, 6) after every
     * finished pass, including a pass that returned early because the flag was cleared. Row 1 has
     * no helper, so its count never changes.
     */
    private fun initTimer() {
        pitchTimer = TimeTaskHelper(object : TimeTaskHelper.OnTimerListener {
            override fun oneDone() {//+1
                (FatiguedDialog.Companion.listData.get(0) as FatiguedInfo).operateCount = (FatiguedDialog.Companion.listData.get(0) as FatiguedInfo).operateCount + 1
            }
        })
        lightNearTimer = TimeTaskHelper(object : TimeTaskHelper.OnTimerListener {
            override fun oneDone() {//+1
                (FatiguedDialog.Companion.listData.get(2) as FatiguedInfo).operateCount = (FatiguedDialog.Companion.listData.get(2) as FatiguedInfo).operateCount + 1
            }
        })
        lightMidTimer = TimeTaskHelper(object : TimeTaskHelper.OnTimerListener {
            override fun oneDone() {//+1
                (FatiguedDialog.Companion.listData.get(3) as FatiguedInfo).operateCount = (FatiguedDialog.Companion.listData.get(3) as FatiguedInfo).operateCount + 1
            }
        })
        lightFarTimer = TimeTaskHelper(object : TimeTaskHelper.OnTimerListener {
            override fun oneDone() {//+1
                (FatiguedDialog.Companion.listData.get(4) as FatiguedInfo).operateCount = (FatiguedDialog.Companion.listData.get(4) as FatiguedInfo).operateCount + 1
            }
        })
        defogTimer = TimeTaskHelper(object : TimeTaskHelper.OnTimerListener {
            override fun oneDone() {//+1
                (FatiguedDialog.Companion.listData.get(5) as FatiguedInfo).operateCount = (FatiguedDialog.Companion.listData.get(5) as FatiguedInfo).operateCount + 1
            }
        })
        ptzZoomTimer = TimeTaskHelper(object : TimeTaskHelper.OnTimerListener {
            override fun oneDone() {//+1
                (FatiguedDialog.Companion.listData.get(6) as FatiguedInfo).operateCount = (FatiguedDialog.Companion.listData.get(6) as FatiguedInfo).operateCount + 1
            }
        })
    }

    /**
     * The helpers are rebuilt first, so each start gets new timers with mIsStop false. The flag is
     * raised before anything is scheduled. listData needs at least seven FatiguedInfo entries; a
     * shorter list or another element type throws here.
     */
    fun startFatigued() {
        initTimer()
        FatiguedDialog.Companion.mFatiguedStart = true
        PlayerEnginer.mIsDebug = true

        // A runTime of 0 skips that cycle. The interval is invalTime minutes in milliseconds:
        // invalTime 2 gives 120000, and 0 falls back to the helper's 1000 ms.
        if ((FatiguedDialog.Companion.listData.get(0) as FatiguedInfo).runTime != 0L) {
            if (pitchTimer != null) {
                // Up and down use row 0's runTime, left and right use row 1's, and each move is
                // followed by Stop and a one-second pause. With both at 5, a pass takes about 24
                // seconds. The timer repeats with fixed delay, so a pass longer than the interval
                // is followed at once by the next.
                pitchTimer!!.startTimer((FatiguedDialog.Companion.listData.get(0) as FatiguedInfo).invalTime * 1000 * 60, Runnable {
                    cPresenter?.setAction(CArgs.Action_Up)
                    Thread.sleep((FatiguedDialog.Companion.listData.get(0) as FatiguedInfo).runTime * 1000)
                    cPresenter?.setAction(CArgs.Action_Stop)
                    // The flag is only checked between steps, so a stop during a sleep takes
                    // effect after that sleep; Stop has already been sent by this point.
                    if (!FatiguedDialog.Companion.mFatiguedStart) return@Runnable
                    Thread.sleep(1000)
                    if (!FatiguedDialog.Companion.mFatiguedStart) return@Runnable
                    cPresenter?.setAction(CArgs.Action_Down)
                    Thread.sleep((FatiguedDialog.Companion.listData.get(0) as FatiguedInfo).runTime * 1000)
                    cPresenter?.setAction(CArgs.Action_Stop)
                    Thread.sleep(1000)
                    if (!FatiguedDialog.Companion.mFatiguedStart) return@Runnable
                    cPresenter?.setAction(CArgs.Action_Left)
                    Thread.sleep((FatiguedDialog.Companion.listData.get(1) as FatiguedInfo).runTime * 1000)
                    cPresenter?.setAction(CArgs.Action_Stop)
                    Thread.sleep(1000)
                    if (!FatiguedDialog.Companion.mFatiguedStart) return@Runnable
                    cPresenter?.setAction(CArgs.Action_Right)
                    Thread.sleep((FatiguedDialog.Companion.listData.get(1) as FatiguedInfo).runTime * 1000)
                    cPresenter?.setAction(CArgs.Action_Stop)
                    Thread.sleep(1000)
                    if (!FatiguedDialog.Companion.mFatiguedStart) return@Runnable
                }, "posePitchRoll")
            }
        }
        // Rows 2, 3 and 4 drive lightCotrol with types 0, 1 and 2, which lightRun maps to near,
        // mid and far.
        if ((FatiguedDialog.Companion.listData.get(2) as FatiguedInfo).runTime != 0L) {
            if (lightNearTimer != null) {
                lightNearTimer!!.startTimer((FatiguedDialog.Companion.listData.get(2) as FatiguedInfo).invalTime * 1000 * 60, Runnable { lightCotrol(0, (FatiguedDialog.Companion.listData.get(2) as FatiguedInfo).runTime) }, "lightNear")
            }
        }
        if ((FatiguedDialog.Companion.listData.get(3) as FatiguedInfo).runTime != 0L) {
            if (lightMidTimer != null) {
                lightMidTimer!!.startTimer((FatiguedDialog.Companion.listData.get(3) as FatiguedInfo).invalTime * 1000 * 60, Runnable { lightCotrol(1, (FatiguedDialog.Companion.listData.get(3) as FatiguedInfo).runTime) }, "lightMid")
            }
        }
        if ((FatiguedDialog.Companion.listData.get(4) as FatiguedInfo).runTime != 0L) {
            if (lightFarTimer != null) {
                lightFarTimer!!.startTimer((FatiguedDialog.Companion.listData.get(4) as FatiguedInfo).invalTime * 1000 * 60, Runnable { lightCotrol(2, (FatiguedDialog.Companion.listData.get(4) as FatiguedInfo).runTime) }, "lightFar")
            }
        }
        if ((FatiguedDialog.Companion.listData.get(5) as FatiguedInfo).runTime != 0L) {
            if (defogTimer != null) {
                // Opens defog, waits runTime seconds, closes it, then waits runTime again, so
                // runTime 10 gives a pass of about 20 seconds.
                defogTimer!!.startTimer((FatiguedDialog.Companion.listData.get(5) as FatiguedInfo).invalTime * 1000 * 60, Runnable {
                    cPresenter?.setClearFog(CArgs.Dev_Open)
                    Thread.sleep((FatiguedDialog.Companion.listData.get(5) as FatiguedInfo).runTime * 1000)
                    if (!FatiguedDialog.Companion.mFatiguedStart) return@Runnable
                    cPresenter?.setClearFog(CArgs.Dev_Close)
                    Thread.sleep((FatiguedDialog.Companion.listData.get(5) as FatiguedInfo).runTime * 1000)
                    if (!FatiguedDialog.Companion.mFatiguedStart) return@Runnable
                }, "defog")
            }
        }
        if ((FatiguedDialog.Companion.listData.get(6) as FatiguedInfo).runTime != 0L) {
            if (ptzZoomTimer != null) {
                // Focus up, focus down, zoom up, zoom down, with a runTime-second wait after each,
                // so a pass lasts about four times runTime.
                ptzZoomTimer!!.startTimer((FatiguedDialog.Companion.listData.get(6) as FatiguedInfo).invalTime * 1000 * 60, Runnable {
                    CamMainStaticControl.getInstance().setCamFocuseAdd1()
                    Thread.sleep((FatiguedDialog.Companion.listData.get(6) as FatiguedInfo).runTime * 1000)
                    if (!FatiguedDialog.Companion.mFatiguedStart) return@Runnable
                    CamMainStaticControl.getInstance().setCamFocuseSub1()
                    Thread.sleep((FatiguedDialog.Companion.listData.get(6) as FatiguedInfo).runTime * 1000)
                    if (!FatiguedDialog.Companion.mFatiguedStart) return@Runnable
                    CamMainStaticControl.getInstance().setCamZoomAdd1()
                    Thread.sleep((FatiguedDialog.Companion.listData.get(6) as FatiguedInfo).runTime * 1000)
                    if (!FatiguedDialog.Companion.mFatiguedStart) return@Runnable
                    CamMainStaticControl.getInstance().setCamZoomSub1()
                    Thread.sleep((FatiguedDialog.Companion.listData.get(6) as FatiguedInfo).runTime * 1000)
                    if (!FatiguedDialog.Companion.mFatiguedStart) return@Runnable
                }, "ptzZoom")
            }
        }
    }

    // Ramps the light up to full brightness and back down in steps of 10
    private fun lightCotrol(lightType: Int, runTime: Long) {
        Log.e(TAG, "lightCotrol: ---------")
        // Takes 27 steps: i from 0 to 26 gives 0, 10, … 250, then 260, which is clamped to 255, so
        // the top is always reached. With runTime 5, each pause is 200 ms and the ramp takes about
        // 5.4 seconds.
        for (i in 0..26) {
            var light = i * 10
            if (light > 255) {
                light = 255
            }
            lightRun(lightType, light)
            Log.e(TAG, "lightCotrol111: $lightType  $light")

            // Each pause is runTime / 25 seconds, worked out in milliseconds so short run times
            // still ramp.
            Thread.sleep(runTime * 1000 / 25)
            if (!FatiguedDialog.Companion.mFatiguedStart) {
                break
            }
        }
        // Holds the top level for a second, and the ramp down is skipped if the flag was cleared
        // by then.
        Thread.sleep(1000)

        if (!FatiguedDialog.Companion.mFatiguedStart) {
            return
        }
        // Mirrors the ramp up with 255, 245, … 5, then -5 clamped to 0, so the ramp ends at level
        // 0 unless the flag is cleared first.
        for (i in 0..26) {
            var light = 255 - i * 10
            if (light < 0) {
                light = 0
            }
            Log.e(TAG, "lightCotrol222: $lightType  $light")
            lightRun(lightType, light)

            Thread.sleep(runTime * 1000 / 25)
            if (!FatiguedDialog.Companion.mFatiguedStart) {
                break
            }
        }
    }

    /**
     * Any lightType other than 0, 1 or 2 is ignored.
     */
    private fun lightRun(lightType: Int, lightNum: Int) {
        when (lightType) {
            0 -> cPresenter?.lightNear(lightNum)
            1 -> cPresenter?.lightMid(lightNum)
            2 -> cPresenter?.lightFar(lightNum)
            else -> {}
        }
    }

    /**
     * The shared flag is cleared as well, because cancelling a timer does not interrupt a pass
     * already running; such a pass ends at its next flag check. Only the helpers built by the
     * latest start are stopped.
     */
    fun stopFatigued() {
        FatiguedDialog.Companion.mFatiguedStart = false
        PlayerEnginer.mIsDebug = false
        if (pitchTimer != null) {
            pitchTimer!!.stopTimer()
        }
        if (lightNearTimer != null) {
            lightNearTimer!!.stopTimer()
        }
        if (lightMidTimer != null) {
            lightMidTimer!!.stopTimer()
        }
        if (lightFarTimer != null) {
            lightFarTimer!!.stopTimer()
        }
        if (defogTimer != null) {
            defogTimer!!.stopTimer()
        }
        if (ptzZoomTimer != null) {
            ptzZoomTimer!!.stopTimer()
        }
        Log.e(TAG, "stopFatigued: ")
    }

    companion object {
        private var instance: FatiguedUtil? = null

        /**
         * Creates the single instance lazily and takes the lock only while it is still null.
         */
        fun getInstance(): FatiguedUtil =
            instance ?: synchronized(this) {
                instance ?: FatiguedUtil().also { instance = it }
            }
    }
}
