/*
 * Counts timer ticks and reports the count to a listener every interval on the Timer's background
 * thread. initTimer restarts the count at zero. Pausing only stops the count from growing while
 * reports continue, and cancelTimer reports -1 to signal the stop.
 */
package com.alratia.uv.utils.helper

import java.util.Timer
import java.util.TimerTask

class TimerHelper  {

    private var timer: Timer? = null
    private var timerTask:TimerTask? = null
    private var timeNum=0 //定义一个全局变量作为计时的值
    private var listener: OnTimeChangeListener? = null
    private var mIntervalTime = 1000L
    private var mIsPause = false;

    interface OnTimeChangeListener {
        fun curentTime(time: Int)
    }

    constructor(listener: OnTimeChangeListener?) {
        mIntervalTime = 1000L
        this.listener = listener
    }
    constructor(listener: OnTimeChangeListener?, intervalTime: Long) {
        this.listener = listener
        this.mIntervalTime = intervalTime
    }

    fun setTimePause() {
        mIsPause = true
    }

    fun setTimeResume() {
        mIsPause = false
    }

    fun initTimer() {
        timeNum = 0
        if (timer != null) {
            // cancelTimer also reports -1 to the listener, so a restart is seen as a stop followed
            // by 0.
            cancelTimer()
        }
        timerTask = object : TimerTask() {
            override fun run() {
                // Reports before incrementing, so with delay 0 the first report is 0, then 1 after
                // one interval.
                listener?.curentTime(timeNum)
                if (!mIsPause) {
                    timeNum++
                }
                // Resets the count to 0 if incrementing past Int.MAX_VALUE wraps it negative.
                if (timeNum <= 0) {
                    timeNum = 0
                }
            }
        }
        timer = Timer()
        timer?.schedule(timerTask, 0, mIntervalTime)
    }

    /*关闭定时器*/
    fun cancelTimer() {
        try {
            timer?.cancel()
            timerTask?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        timer = null
        timerTask = null
        listener?.curentTime(-1)
    }
}
