/*
 * Runs a repeating endurance cycle over six device functions: pitch motion, near, mid and far
 * lights, defog, and camera focus and zoom. The singleton keeps one TimeTaskHelper per function,
 * and each helper's oneDone callback bumps operateCount on its own listData entry. startFatigued
 * starts a timer for each entry with a nonzero runTime, using invalTime minutes as the period, and
 * each task body drives the hardware through blocking sleeps. Task bodies check the shared flag
 * mFatiguedStart between steps, so stopFatigued, which clears it and stops every timer, can end a
 * round early. listData must hold at least six FatiguedInfo items in the order pitch, near, mid,
 * far, defog, zoom.
 */
package com.torvatec.peek2.view.dialog.fatiguedDialog

import android.util.Log

import com.torvatec.peek2.helper.ControlHelper
import com.torvatec.peek2.model.fatiguedbean.FatiguedInfo
import com.torvatec.peek2.model.lightControl.LightContrlLiveData
import com.torvatec.peek2.presenter.register.ControlPresenterRegister
import com.torvatec.peek2.utils.CamMainStaticControl
import com.torvatec.peek2.view.dialog.fatiguedDialog.FatiguedMhcDialog.Companion.listData
import com.torvatec.peek2.view.dialog.fatiguedDialog.FatiguedMhcDialog.Companion.mFatiguedStart

import org.jalrinix.util.PlayerEnginer.mIsDebug

/**
 * The private constructor leaves getInstance as the only way to get an instance.
 */
class FatiguedMhcUtil private constructor() {

    private var pitchTimer: TimeTaskHelper? = null
    private var lightNearTimer: TimeTaskHelper? = null
    private var lightMidTimer: TimeTaskHelper? = null
    private var lightFarTimer: TimeTaskHelper? = null
    private var defogTimer: TimeTaskHelper? = null
    private var ptzZoomTimer: TimeTaskHelper? = null

    private val TAG = "FatiguedMhcUtil"

    private var cPresenter: ControlPresenterRegister? = null

    companion object {
        private var instance: FatiguedMhcUtil? = null

        /**
         * The first call creates the instance inside a lock, and later calls return that same
         * object.
         */
        fun getInstance(): FatiguedMhcUtil {
            var util = instance
            if (util == null) {
                synchronized(this) {
                    util = instance
                    if (util == null) {
                        util = FatiguedMhcUtil()
                        instance = util
                    }
                }
            }
            return util!!
        }
    }

    /**
     * cPresenter is fetched only once, here. If it is null, every later motion or defog command is
     * skipped through the safe calls, while the timers still run.
     */
    init {
        initTimer()
        cPresenter = ControlHelper.getInstance().getControl()
    }

    /**
     * Each listener is tied to a fixed listData index, and that index must match the one its task
     * body reads in startFatigued.
     */
    private fun initTimer() {
        pitchTimer = TimeTaskHelper(object : TimeTaskHelper.OnTimerListener {
            override fun oneDone() {
                (listData[0] as FatiguedInfo).operateCount++
            }
        })
        lightNearTimer = TimeTaskHelper(object : TimeTaskHelper.OnTimerListener {
            override fun oneDone() {
                (listData[1] as FatiguedInfo).operateCount++
            }
        })
        lightMidTimer = TimeTaskHelper(object : TimeTaskHelper.OnTimerListener {
            override fun oneDone() {
                (listData[2] as FatiguedInfo).operateCount++
            }
        })
        lightFarTimer = TimeTaskHelper(object : TimeTaskHelper.OnTimerListener {
            override fun oneDone() {
                (listData[3] as FatiguedInfo).operateCount++
            }
        })
        defogTimer = TimeTaskHelper(object : TimeTaskHelper.OnTimerListener {
            override fun oneDone() {
                (listData[4] as FatiguedInfo).operateCount++
            }
        })
        ptzZoomTimer = TimeTaskHelper(object : TimeTaskHelper.OnTimerListener {
            override fun oneDone() {
                (listData[5] as FatiguedInfo).operateCount++
            }
        })
    }

    fun startFatigued() {
        // Rebuilds all six helpers, so each start uses fresh timers. The helpers from any earlier
        // run are simply replaced here, not stopped.
        initTimer()
        mFatiguedStart = true
        // Stays true for the whole run, and stopFatigued resets it.
        mIsDebug = true
        // A runTime of 0 disables a function entirely, because its timer is never started.
        if ((listData[0] as FatiguedInfo).runTime != 0L) {
            // The period is in milliseconds. For example, invalTime 5 gives 5 * 1000 * 60 = 300000
            // ms.
            pitchTimer?.startTimer(
                (listData[0] as FatiguedInfo).invalTime * 1000 * 60,
                {
                    // One round moves up, down, up, then down. Each move lasts runTime seconds and
                    // is followed by stop and a 1 s pause, so runTime 3 takes about 16 s. The flag
                    // is checked between moves, and the block yields false once it is cleared.
                    cPresenter?.up()
                    Thread.sleep((listData[0] as FatiguedInfo).runTime * 1000)
                    if (!mFatiguedStart) {
                        cPresenter?.stop()
                        false
                    } else {
                        cPresenter?.stop()
                        Thread.sleep(1000)
                        if (!mFatiguedStart) {
                            false
                        } else {
                            cPresenter?.down()
                            Thread.sleep((listData[0] as FatiguedInfo).runTime * 1000)
                            cPresenter?.stop()
                            Thread.sleep(1000)
                            if (!mFatiguedStart) {
                                false
                            } else {
                                cPresenter?.up()
                                Thread.sleep((listData[0] as FatiguedInfo).runTime * 1000)
                                cPresenter?.stop()
                                Thread.sleep(1000)
                                if (!mFatiguedStart) {
                                    false
                                } else {
                                    cPresenter?.down()
                                    Thread.sleep((listData[0] as FatiguedInfo).runTime * 1000)
                                    cPresenter?.stop()
                                    Thread.sleep(1000)
                                    mFatiguedStart
                                }
                            }
                        }
                    }
                },
                "posePitchRoll"
            )
        }
        if ((listData[1] as FatiguedInfo).runTime != 0L) {
            lightNearTimer?.startTimer(
                (listData[1] as FatiguedInfo).invalTime * 1000 * 60,
                {
                    // The first argument selects the light in lightRun: 0 is near, 1 is mid and 2
                    // is far.
                    lightCotrol(0, (listData[1] as FatiguedInfo).runTime)
                },
                "lightNear"
            )
        }
        if ((listData[2] as FatiguedInfo).runTime != 0L) {
            lightMidTimer?.startTimer(
                (listData[2] as FatiguedInfo).invalTime * 1000 * 60,
                {
                    lightCotrol(1, (listData[2] as FatiguedInfo).runTime)
                },
                "lightMid"
            )
        }
        if ((listData[3] as FatiguedInfo).runTime != 0L) {
            lightFarTimer?.startTimer(
                (listData[3] as FatiguedInfo).invalTime * 1000 * 60,
                {
                    lightCotrol(2, (listData[3] as FatiguedInfo).runTime)
                },
                "lightFar"
            )
        }
        if ((listData[4] as FatiguedInfo).runTime != 0L) {
            defogTimer?.startTimer(
                (listData[4] as FatiguedInfo).invalTime * 1000 * 60,
                {
                    // Fog clearing stays on for runTime seconds, then off for runTime seconds. The
                    // round is abandoned after the on phase if the flag was cleared.
                    cPresenter?.clearFog_on()
                    Thread.sleep((listData[4] as FatiguedInfo).runTime * 1000)
                    if (!mFatiguedStart) {
                        false
                    } else {
                        cPresenter?.clearFog_off()
                        Thread.sleep((listData[4] as FatiguedInfo).runTime * 1000)
                        mFatiguedStart
                    }
                },
                "defog"
            )
        }
        if ((listData[5] as FatiguedInfo).runTime != 0L) {
            ptzZoomTimer?.startTimer(
                (listData[5] as FatiguedInfo).invalTime * 1000 * 60,
                {
                    // Focus in, focus out, zoom in and zoom out are each followed by a wait of
                    // runTime seconds. The flag is checked after every step except the last, whose
                    // result is the flag itself.
                    CamMainStaticControl.getInstance().setCamFocuseAdd1()
                    Thread.sleep((listData[5] as FatiguedInfo).runTime * 1000)
                    if (!mFatiguedStart) {
                        false
                    } else {
                        CamMainStaticControl.getInstance().setCamFocuseSub1()
                        Thread.sleep((listData[5] as FatiguedInfo).runTime * 1000)
                        if (!mFatiguedStart) {
                            false
                        } else {
                            CamMainStaticControl.getInstance().setCamZoomAdd1()
                            Thread.sleep((listData[5] as FatiguedInfo).runTime * 1000)
                            if (!mFatiguedStart) {
                                false
                            } else {
                                CamMainStaticControl.getInstance().setCamZoomSub1()
                                Thread.sleep((listData[5] as FatiguedInfo).runTime * 1000)
                                mFatiguedStart
                            }
                        }
                    }
                },
                "ptzZoom"
            )
        }
    }

    // Ramps the brightness up in steps of 10, pauses, then ramps it back down.
    private fun lightCotrol(lightType: Int, runTime: Long) {

        Log.e(TAG, "lightCotrol: ---------")
        var lightNum: Int
        // Takes 27 steps of 0, 10, … 260, and the last one is clamped to 255. Each step waits
        // runTime * 1000 / 25 ms, so runTime 5 gives 200 ms per step, about 5.4 s for the ramp.
        for (i: Int in 0 until 27) {
            lightNum = i * 10
            if (lightNum > 255) {
                lightNum = 255
            }
            lightRun(lightType, lightNum)

            Log.e(TAG, "lightCotrol111: $lightType  $lightNum", )
            // coerceAtLeast(0) stops a negative runTime from reaching Thread.sleep, which throws
            // on negative values.
            Thread.sleep((runTime * 1000 / 25).coerceAtLeast(0))
            // Leaving the loop early still falls through to the 1 s pause below.
            if (!mFatiguedStart) {
                break
            }
        }

        Thread.sleep(1000)
        // A stop during the ramp-up leaves the light at the last level it reached instead of
        // ramping it down.
        if (!mFatiguedStart) {
            return
        }

        // The values run 255, 245, … 5, and then i = 26 gives -5, which is clamped to 0. So a ramp
        // that is not interrupted always ends with the light at 0.
        for (i: Int in 0 until 27) {
            lightNum = 255 - i * 10
            if (lightNum < 0) {
                lightNum = 0
            }
            Log.e(TAG, "lightCotrol222: $lightType  $lightNum", )
            lightRun(lightType, lightNum)
            Thread.sleep((runTime * 1000 / 25).coerceAtLeast(0))
            if (!mFatiguedStart) {
                break
            }
        }
    }

    private fun lightRun(lightType: Int, lightNum: Int) {
        // Changes the current value in place and posts that same object back. postValue can be
        // called from the timer's thread.
        val mData = LightContrlLiveData.getInstance().value
        // Any lightType other than 0, 1 or 2 changes nothing, but the unchanged value is still
        // posted.
        when (lightType) {
            0 -> {
                mData?.lightCurInfo?.nearNumCur = lightNum
            }
            1 -> {
                mData?.lightCurInfo?.midNumCur = lightNum
            }
            2 -> {
                mData?.lightCurInfo?.farNumCur = lightNum
            }
        }
        // If the LiveData holds no value yet, mData is null and null is posted.
        LightContrlLiveData.getInstance().postValue(mData)
    }

    fun stopFatigued() {
        // The flag is cleared before the timers are stopped. This lets a task body that is already
        // running stop at its next check instead of finishing the whole round.
        mFatiguedStart = false
        mIsDebug = false
        pitchTimer?.stopTimer()
        lightNearTimer?.stopTimer()
        lightMidTimer?.stopTimer()
        lightFarTimer?.stopTimer()
        defogTimer?.stopTimer()
        ptzZoomTimer?.stopTimer()
        Log.e(TAG, "stopFatigued: ")
    }
}
