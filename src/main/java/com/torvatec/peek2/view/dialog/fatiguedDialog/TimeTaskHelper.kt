/*
 * Wraps a java.util.Timer that runs a Runnable repeatedly on its own thread and reports each
 * finished pass to an OnTimerListener. startTimer replaces any running timer, and mIsStop lets a
 * pass end the schedule.
 */
package com.torvatec.peek2.view.dialog.fatiguedDialog

import java.util.Timer
import java.util.TimerTask

class TimeTaskHelper(listener: OnTimerListener) {
    private var mListener: OnTimerListener? = listener
    private var timer: Timer? = null
    private var timerTasker: TimerTask? = null
    private var mName: String? = null
    private val TAG = "TimeTaskHelper0"
    /**
     * Set by stopTimer and cleared only when startTimer replaces an existing timer, so after any
     * other stop a later schedule ends after one pass.
     */
    var mIsStop: Boolean = false

    fun startTimer(time: Long, run: Runnable, name: String) {
        mName = name
        if (timer != null) {
            stopTimer()
            mIsStop = false
        }
        this.timer = Timer()
        this.timerTasker = object : TimerTask() {
            public override fun run() {
                run.run()
                if(mListener != null){
                    mListener?.oneDone()
                }
                if (mIsStop) {
                    stopTimer()
                }
            }
        }
        // The first pass runs after one second, then passes repeat with fixed delay. A period of 0
        // or less becomes 1000 ms, since Timer rejects non-positive periods.
        var _time = time
        if (time <= 0) {
            _time = 1000
        }
        this.timer?.schedule(this.timerTasker, 1000, _time)
    }

    fun stopTimer() {
        this.mIsStop = true
        this.timer?.cancel()
        this.timerTasker?.cancel()
        this.timer = null
        this.timerTasker = null
    }

    interface OnTimerListener {
        fun oneDone()
    }

}
