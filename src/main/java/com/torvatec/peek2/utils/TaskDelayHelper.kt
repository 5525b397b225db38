/*
 * Runs a countdown in whole seconds on a java.util.Timer background thread. Each tick decrements
 * mDelayTime, and the finish task runs when the count reaches zero, with an optional task on every
 * other tick. Each postDelay cancels the previous timer first, so one helper drives one countdown
 * at a time, and all tasks run on the timer thread. getCurTime reads the remaining count.
 */
package com.torvatec.peek2.utils

import java.util.Timer
import java.util.TimerTask

/**
 *  倒计时辅助执行task类
 */
class TaskDelayHelper {

    var mDelayTime = 0L
    var mTasker: Runnable? = null
    var mTaskerRunning: Runnable? = null

    var timer: Timer? = null
    var timerTask: TimerTask? = null

    /**
     * @param delayTime 设置倒计时
     * @param task 延时后进行的任务
     */
    fun postDelay(delayTime: Long, task: Runnable) {
        mDelayTime = delayTime
        mTasker = task
        // Cancelling before the new TimerTask is built stops an earlier countdown from firing its
        // task.
        cancelTimer()
        timerTask = object : TimerTask() {
            override fun run() {
                mDelayTime--
                if (mDelayTime <= 0) {
                    // Cancelled first, so a task that posts again keeps its new countdown.
                    cancelTimer()
                    // 执行对应task
                    mTasker?.run()
                }
            }
        }
        timer = Timer()
        // The first tick fires immediately. A delay of 2 therefore finishes after about one
        // second: 2→1 at 0 s, then 1→0 at 1 s.
        timer?.schedule(timerTask!!, 0, 1000)
    }

    /**
     * @param delayTime 设置倒计时
     * @param taskFinish 倒计时结束后进行的任务
     * @param taskRunning 倒计时进行时进行的任务 1s回调一次
     */
    fun postDelay(delayTime: Long, taskFinish: Runnable, taskRunning: Runnable) {
        mDelayTime = delayTime
        mTasker = taskFinish
        mTaskerRunning = taskRunning
        cancelTimer()
        timerTask = object : TimerTask() {
            override fun run() {
                mDelayTime--
                if (mDelayTime <= 0) {
                    cancelTimer()
                    // 执行对应task
                    mTasker?.run()
                } else {
                    // This runs only on ticks that leave the count above zero. For example, a
                    // delay of 3 calls it twice before the finish task.
                    mTaskerRunning?.run()
                }
            }
        }
        timer = Timer()
        timer?.schedule(timerTask!!, 0, 1000)
    }

    fun cancelTimer() {
        try {
            if (timer != null && timer != null) {
                timer!!.cancel();
            }
            if (timerTask != null && timerTask != null) {
                timerTask!!.cancel();
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * After a countdown started at 0 or below, this reads -1 or lower, because the first tick runs
     * at once and decrements.
     */
    fun getCurTime(): Long = mDelayTime

    fun removeKeyTask() {
        cancelTimer()
    }

}
