/*
 * Shows a popup with four seek bars for the near, mid, far and mini brightness levels and reports
 * their changes to one OnClickListener. The popup is built lazily on the first showPopWin call,
 * seeded from the current LightViewChangeLiveData value and then reused, so later toggles show the
 * same view without rereading the stored levels. All four seek bars share the single change
 * listener, which routes by view id to the matching Low, Mid, Far or Mini callback, both while
 * dragging and once on release.
 */
package com.torvatec.peek2.view.popupwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import com.torvatec.peek2.R
import com.torvatec.peek2.model.lightControl.LightViewChangeLiveData
import com.torvatec.peek2.utils.ScreenUtil
import com.torvatec.peek2.view.popwindow.MyPopupWindow

/**
 * 近中远超近四挡亮度控制popView
 */
class ProgressSetPopView(context: Context, baseView: View?) {
    private var mContext: Context = context
    private var mBaseView: View? = baseView

    private var myPopWin: MyPopupWindow? = null
    private var listener: OnClickListener? = null


    private fun initPopWin() {
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.system_brightness_pop_view, null)
        initClickView(view)
        initPopwindow(view)

    }

    /**
     * Acts as a toggle: the first call builds the popup and shows it, and a call while it is
     * showing dismisses it.
     */
    fun showPopWin() {
        if (myPopWin == null) {
            initPopWin()
        }
        if (myPopWin?.isShowing == true) {
            myPopWin?.dismiss()
        } else {
            myPopWin?.show(mBaseView)
        }
    }

    fun dismiss() {
        myPopWin?.dismiss()
    }

    private fun initPopwindow(view: View) {
        // The measured height is kept, but the width is forced to 600 px.
        val size = ScreenUtil.unDisplayViewSize(view)
        size[0] = 600
        val local = IntArray(2)
        mBaseView?.getLocationInWindow(local)
        var x = 0
        var y = 0
        // Places the popup 10 dp right of the base view and 5 dp above its top, then clamps y so
        // the bottom stays on screen; e.g. screen height 1080 and popup height 400 give maxY 680,
        // so a base view whose top is at 900 is moved up to 680. Without a base view the popup
        // goes to 0,0.
        mBaseView?.let {
            x = local[0] + it.width + ScreenUtil.dip2px(mContext!!, 10f)
            y = local[1] - ScreenUtil.dip2px(mContext!!, 5f)
            val maxY: Int = ScreenUtil.getScreenHeight(mContext!!) - size[1]
            if (y >= maxY) {
                y = maxY
            }
        }
        myPopWin = MyPopupWindow(view, size[0], size[1], true, x, y)
    }

    fun isShow(): Boolean {
        return myPopWin?.isShowing ?: false
    }

    private fun initClickView(view: View) {
        val tv1: TextView = view.findViewById(R.id.textView1)!!
        val tv2: TextView = view.findViewById(R.id.textView2)!!
        val tv3: TextView = view.findViewById(R.id.textView3)!!
        val tv4: TextView = view.findViewById(R.id.textView4)!!
        val sb1: SeekBar = view.findViewById(R.id.brightness_seekbar1)!!
        val sb2: SeekBar = view.findViewById(R.id.brightness_seekbar2)!!
        val sb3: SeekBar = view.findViewById(R.id.brightness_seekbar3)!!
        val sb4: SeekBar = view.findViewById(R.id.brightness_seekbar4)!!
        setupMarquee(tv1)
        setupMarquee(tv2)
        setupMarquee(tv3)
        setupMarquee(tv4)
        // A missing LiveData value gives 0 for each bar; the values are read only here, once per
        // popup.
        val nearNum: Int = LightViewChangeLiveData.getInstance().value?.nearNumCur ?: 0
        val midNum: Int = LightViewChangeLiveData.getInstance().value?.midNumCur ?: 0
        val farNum: Int = LightViewChangeLiveData.getInstance().value?.farNumCur ?: 0
        val miniNum: Int = LightViewChangeLiveData.getInstance().value?.miniNumCur ?: 0
        // Progress is set before the change listener is attached, so these assignments do not fire
        // callbacks.
        sb1.progress = nearNum
        sb2.progress = midNum
        sb3.progress = farNum
        sb4.progress = miniNum
        sb1?.setOnSeekBarChangeListener(change)
        sb2?.setOnSeekBarChangeListener(change)
        sb3?.setOnSeekBarChangeListener(change)
        sb4?.setOnSeekBarChangeListener(change)
    }

    private fun setupMarquee(tv: TextView) {
        //一定加上，否则跑马灯不会动
        tv.isSelected = true
        tv.isFocusable = true
        tv.isFocusableInTouchMode = true
    }

    /**
     * Initialized during construction, before any method can run, so it is ready when
     * initClickView attaches it.
     */
    private val change = object : SeekBar.OnSeekBarChangeListener {
        // Fires for every progress change, whether from touch or from code, since fromUser is not
        // checked; bar 1, seeded from the near value, maps to the Low callback.
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            when (seekBar.id) {
                R.id.brightness_seekbar1 -> {
                    listener?.onProgressChangedLow(this@ProgressSetPopView, progress)
                }
                R.id.brightness_seekbar2 -> {
                    listener?.onProgressChangedMid(this@ProgressSetPopView, progress)
                }
                R.id.brightness_seekbar3 -> {
                    listener?.onProgressChangedFar(this@ProgressSetPopView, progress)
                }
                R.id.brightness_seekbar4 -> {
                    listener?.onProgressChangedMini(this@ProgressSetPopView, progress)
                }
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        // Reports the final value once when a drag ends, for callers that only want to act on
        // release.
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            val progress = seekBar.progress

            when (seekBar.id) {
                R.id.brightness_seekbar1 -> {
                    listener?.onStopTrackingTouchLow(this@ProgressSetPopView, progress)
                }
                R.id.brightness_seekbar2 -> {
                    listener?.onStopTrackingTouchMid(this@ProgressSetPopView, progress)
                }
                R.id.brightness_seekbar3 -> {
                    listener?.onStopTrackingTouchFar(this@ProgressSetPopView, progress)
                }
                R.id.brightness_seekbar4 -> {
                    listener?.onStopTrackingTouchMini(this@ProgressSetPopView, progress)
                }
            }
        }


    }

    /**
     * Can be replaced at any time; each event reads the current listener and is dropped if it is
     * null.
     */
    fun setOnClick(onClickListener: OnClickListener?) {
        listener = onClickListener
    }

    interface OnClickListener {
        fun onProgressChangedLow(popView: ProgressSetPopView, progress: Int)
        fun onProgressChangedMid(popView: ProgressSetPopView, progress: Int)
        fun onProgressChangedFar(popView: ProgressSetPopView, progress: Int)
        fun onProgressChangedMini(popView: ProgressSetPopView, progress: Int)
        fun onStopTrackingTouchLow(popView: ProgressSetPopView, progress: Int)
        fun onStopTrackingTouchMid(popView: ProgressSetPopView, progress: Int)
        fun onStopTrackingTouchFar(popView: ProgressSetPopView, progress: Int)
        fun onStopTrackingTouchMini(popView: ProgressSetPopView, progress: Int)
    }
}
