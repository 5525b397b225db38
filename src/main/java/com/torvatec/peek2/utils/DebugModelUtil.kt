/*
 * Counts taps passed to addData and calls debugOpen once okNum taps arrive less than two seconds
 * apart. Counting starts only after setAddAble(true), and a runnable posted on the view clears the
 * count.
 */
package com.torvatec.peek2.utils

import android.view.View

/**
 * 开启debug模式
 */
class DebugModelUtil(listener: OnDebugModelListener, okNum: Int) {
    private var mNum = 0
    private var mOkNum = okNum
    private var mCanAdd = false
    private var mListener: OnDebugModelListener? = listener


    private val mZeroRunn = Runnable {
        mNum = 0
    }

    /**
     * okNum 需要多少次才算可以开启
     */
    fun addData(view: View) {
        view.removeCallbacks(mZeroRunn)
        if (!mCanAdd) return
        // The count is not reset after firing, so each further quick tap calls debugOpen again.
        if (mCanAdd && ++mNum >= mOkNum) {
            mListener?.debugOpen()
        }
        view.postDelayed(mZeroRunn, 2000)
    }

    fun setAddAble(canAdd: Boolean) {
        mCanAdd = canAdd
    }

    interface OnDebugModelListener {
        fun debugOpen()
    }
}
