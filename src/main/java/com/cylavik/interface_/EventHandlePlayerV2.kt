/*
 * Translates the player's numeric event callbacks into calls on the OnPlayStateListener given to
 * the constructor. Each event ID is matched in one when block, several IDs lead to the same
 * listener call, and unmatched IDs are ignored. Data is passed on per event: width and height from
 * param1 and param2, file paths from param3, an error code from param1, and a speed computed from
 * param1.
 */
package com.cylavik.interface_

import com.eventhandle.NTSmartEventCallbackV2

//监听播放器回调
open class EventHandlePlayerV2 constructor(listener: OnPlayStateListener) :
    NTSmartEventCallbackV2 {

    private val TAG = "EventHandlePlayerV2"
    /**
     * Set once in init from the constructor argument and never reassigned here.
     */
    private var mListener:OnPlayStateListener? = null

    init {
        mListener = listener
    }

    //播放器的播放状态回调，根据事件ID通知监听者
    override fun onNTSmartEventCallbackV2(
        handle: Long,
        id: Int,
        param1: Long,
        param2: Long,
        param3: String?,
        param4: String?,
        user_data: Any?
    ) {
        when(id) {
            16777219 -> {
                mListener?.playFailed(0)
            }
            16777220 -> {
                mListener?.connState(1)
            }
            16777221 -> {
                // This ID reports a lost connection and then a failed play, in that order.
                mListener?.connState(0)
                mListener?.playFailed(0)
            }
            16777222 -> {
                mListener?.playFailed(0)
            }
            //video  resolution
            16777223 -> {
                // Converting Long to Int keeps only the low 32 bits.
                val width = param1.toInt()
                val height = param2.toInt()
                mListener?.getVideoResolution(width,height)
            }
            16777224 -> {
                mListener?.playFailed(1)
            }
            //snapshot
            16777226 -> {
                mListener?.capture(param3)
            }
            16777227 -> {
                mListener?.errorCode(param1)
            }
            16777249 -> {
                mListener?.startRecord(param3)
            }
            16777250 -> {
                mListener?.stopRecord(param3)
            }
            //receiving average kbps
            16777361 -> {
                // Integer arithmetic truncates: param1 = 250000 gives 8*250000/1000 = 2000, while
                // any value below 125 gives 0.
                mListener?.downloadSpeed(8*param1/1000)
            }
            // A second set of IDs reports connection, recording and snapshots through the same
            // listener calls as the first set.
            33554436 -> {
                mListener?.connState(1)
            }
            33554437 -> {
                mListener?.connState(0)
            }
            //record start
            33554439 -> {
                mListener?.startRecord(param3)
            }
            //record stop
            33554440 -> {
                mListener?.stopRecord(param3)
            }
            //snapshot
            33554442 -> {
                mListener?.capture(param3)
            }
            else -> {}
        }
    }
}
