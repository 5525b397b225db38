/*
 * Shows a popup of brightness sliders (mini, low, mid, high) and a super-light switch, built on
 * the first showPopWin call and placed to the left of a base view. Slider moves and releases go to
 * OnMyPopWindowsListener unless super light is on. Super-light state lives in the shared
 * LightContrlLiveData value. The switch writes the flag there, closeSuperLight clears it and
 * restores the sliders from lightCurInfo, and an observer turns the switch off when the flag is
 * cleared elsewhere. Two RadioGroup listeners switch between manual and auto mode and set the pipe
 * size, resending the view state and ending super light.
 */
package com.torvatec.peek2.view.popwindow

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.torvatec.peek2.R
import com.torvatec.peek2.common.BaseApplication
import com.torvatec.peek2.model.lightControl.LightContrlLiveData
import com.torvatec.peek2.model.lightControl.LightViewChangeLiveData
import com.torvatec.peek2.utils.AppUtils
import com.torvatec.peek2.utils.ScreenUtil
import com.alratia.uv.utils.helper.TimerHelper

//灯光控制弹窗
class MyLightLitePopView(
        lightType: Int,
        lightLow: Int,
        lightMid: Int,
        lightFar: Int,
        lightmini: Int,
        context: Context, baseView: View?, listener: OnMyPopWindowsListener,
) : SeekBar.OnSeekBarChangeListener {

    private val TAG = "MyLightLitePopView"
    /**
     * Countdown length used by the super-light timer: the title shows the time left with an S
     * suffix, and the light closes once the reported time reaches this value.
     */
    private val SUPER_LIGHT_OPEN_TIME: Int = 30

    private var mContext: Context = context
    private var mBaseView: View? = baseView
    private var mListener: OnMyPopWindowsListener = listener
    private var mLightMiniPower: Int = lightmini
    private var mLightFarPower: Int = lightFar
    private var mLightMidPower: Int = lightMid
    private var mLightLowPower: Int = lightLow
    /**
     * Chooses which optional rows initPopWin shows: 0, 1 or 2; any other value leaves the layout's
     * own visibility.
     */
    private var mLightType: Int = lightType

    /**
     * Public so the radio-group listeners below can show or hide rows and set progress; all of
     * these stay null until initPopWin runs.
     */
    var sbBeanLow: SeekBar? = null
    var sbBeanMid: SeekBar? = null
    var sbBeanHigh: SeekBar? = null
    var sbBeanMini: SeekBar? = null
    var swLightSupper: Switch? = null
    var tvSuperLightTitle: TextView? = null
    var lowLightContain: LinearLayout? = null
    var midLightContain: LinearLayout? = null
    var highLightContain: LinearLayout? = null
    var miniLightContain: LinearLayout? = null
    var llLightSuperModelContain: LinearLayout? = null

    private var mIsSuperLight: Boolean = false

    private var myPopWin: MyPopupWindow? = null
    private var rootView: View? = null
    private var mcurPopHeight: Int = 0
    private var mLightLowCurNum: Int = 0
    private var mLightMidCurNum: Int = 0
    private var mLightHighCurNum: Int = 0
    private var mLightMiniCurNum: Int = 0
    private var superLightCloseTimer: TimerHelper? = null
    private val mCloseRunn = Runnable {
        myPopWin?.dismiss()
    }

    /**
     * Runs once, from showPopWin while myPopWin is null. It inflates and binds the views, picks
     * rows by light type, sends every slider to this listener, sizes and places the popup, then
     * wires up super light.
     */
    private fun initPopWin() {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.ac_main_light, null)
        rootView = view
        initPeek5View(view)
        sbBeanMini = view.findViewById(R.id.sbLightMini)
        sbBeanLow = view.findViewById(R.id.sbLightLow)
        sbBeanMid = view.findViewById(R.id.sbLightMiddle)
        sbBeanHigh = view.findViewById(R.id.sbLightHigh)
        swLightSupper = view.findViewById(R.id.swLightSuperModel)
        tvSuperLightTitle = view.findViewById(R.id.tvSuperLightTitle)
        midLightContain = view.findViewById(R.id.llLightMiddleContain)
        lowLightContain = view.findViewById(R.id.llLightLowContain)
        highLightContain = view.findViewById(R.id.llLightHighContain)
        llLightSuperModelContain = view.findViewById(R.id.llLightSuperModelContain)
        miniLightContain = view.findViewById(R.id.llLightMiniContain)

        // Type 0 hides the mid, mini and super rows; type 1 shows mid only; type 2 shows all
        // three. The low and high rows are not touched here.
        if (mLightType == 1) {
            midLightContain?.visibility = View.VISIBLE
            llLightSuperModelContain?.visibility = View.GONE
            miniLightContain?.visibility = View.GONE
        } else if (mLightType == 0) {
            midLightContain?.visibility = View.GONE
            llLightSuperModelContain?.visibility = View.GONE
            miniLightContain?.visibility = View.GONE
        } else if (mLightType == 2) {
            midLightContain?.visibility = View.VISIBLE
            llLightSuperModelContain?.visibility = View.VISIBLE
            miniLightContain?.visibility = View.VISIBLE
        }

        // One listener serves all four sliders; onProgressChanged and onStopTrackingTouch tell
        // them apart by view id.
        sbBeanHigh?.setOnSeekBarChangeListener(this)
        sbBeanMid?.setOnSeekBarChangeListener(this)
        sbBeanLow?.setOnSeekBarChangeListener(this)
        sbBeanMini?.setOnSeekBarChangeListener(this)

        //弹窗宽度固定为600，位于基准视图左侧，纵向以其底边为中心
        val popSize = ScreenUtil.unDisplayViewSize(view)
        // Width is forced to 600 and only the measured height is kept. Example: base at x=800,
        // y=200, 100 tall, popup 300 tall gives offsets 800-600=200 and 200+100-150=150.
        popSize[0] = 600
        val baseLocation = IntArray(2)
        mBaseView?.getLocationInWindow(baseLocation)
        val offsetX: Int
        val offsetY: Int
        if (mBaseView != null) {
            offsetX = baseLocation[0] - popSize[0]
            offsetY = baseLocation[1] + (mBaseView?.height ?: 0) - popSize[1] / 2
        } else {
            // Without a base view the offsets fall back to 0, 0.
            offsetX = 0
            offsetY = 0
        }
        // Base height kept so setFarLight2Visible can grow or restore the popup from it.
        mcurPopHeight = popSize[1]
        myPopWin = MyPopupWindow(view, popSize[0], popSize[1], true, offsetX, offsetY)
        // Must follow the findViewById calls, since the switch and title views are used here.
        lightSuperModelListener()
    }

    /**
     * Registers three things: an observer on the shared light state, the countdown timer and the
     * switch's change listener.
     */
    private fun lightSuperModelListener() {
        // Observed for the screen's lifetime (the process's when the context is no screen), so this
        // keeps running after the popup is dismissed but ends with its screen. It only turns the
        // switch off when the shared state says super light is off while the switch still shows
        // it on.
        LightContrlLiveData.getInstance().observe(mContext as? LifecycleOwner ?: ProcessLifecycleOwner.get()) { info ->
            if (info != null && !info.lightSuperModel) {
                // Only big-battery devices react here, the same devices that start the countdown.
                if (swLightSupper?.isChecked == true && AppUtils.isBigBattery()) {
                    closeSuperLight()
                }
            }
        }
        //超强光开启倒计时，到时自动关闭
        superLightCloseTimer = TimerHelper(object : TimerHelper.OnTimeChangeListener {
            // If the title view is gone, the timer is cancelled. Otherwise work is posted to the
            // title's thread: at 30 or more super light closes, -1 is ignored, and other times
            // show the remainder, for example time 12 shows (18S).
            override fun curentTime(time: Int) {
                if (tvSuperLightTitle == null) {
                    superLightCloseTimer?.cancelTimer()
                } else {
                    tvSuperLightTitle?.post {
                        if (time >= SUPER_LIGHT_OPEN_TIME) {
                            closeSuperLight()
                        } else if (time != -1) {
                            tvSuperLightTitle?.text =
                                "${mContext.getString(R.string.superLight)}(${SUPER_LIGHT_OPEN_TIME - time}S)"
                        }
                    }
                }
            }
        })
        // The flag is set on the held value before the sliders jump to 255, so onProgressChanged
        // sees it and forwards none of those moves. If the shared value is null, null is posted.
        swLightSupper?.setOnCheckedChangeListener { _, isChecked ->
            val value = LightContrlLiveData.getInstance().value
            value?.lightSuperModel = isChecked
            LightContrlLiveData.getInstance().postValue(value)
            val bigBattery = AppUtils.isBigBattery()
            if (isChecked) {
                if (bigBattery) {
                    BaseApplication.toast(mContext.getString(R.string.superLightRemind))
                    // Only big-battery devices get the warning toast and the auto-off countdown.
                    superLightCloseTimer?.initTimer()
                }
                sbBeanLow?.progress = 255
                sbBeanMid?.progress = 255
                sbBeanHigh?.progress = 255
                sbBeanMini?.progress = 255
                // Reposts the current view state unchanged so its observers run again.
                LightViewChangeLiveData.getInstance().postValue(LightViewChangeLiveData.getInstance().value)
            } else {
                closeSuperLight()
            }
        }
    }

    /**
     * Clears the flag first, so the slider writes below pass through onProgressChanged to the
     * Change callbacks. The saved levels, or 0 when missing, then go to the Stop callbacks.
     * Unchecking the switch last re-enters its listener once; the nested call's own uncheck
     * changes nothing, so no further callback fires.
     */
    internal fun closeSuperLight() {
        Log.e(TAG, "closeSuperLight: +++++++++++++")
        if (AppUtils.isBigBattery()) {
            superLightCloseTimer?.cancelTimer()
            tvSuperLightTitle?.text = mContext.getString(R.string.superLight)
        }
        val value = LightContrlLiveData.getInstance().value
        value?.lightSuperModel = false
        LightContrlLiveData.getInstance().postValue(value)

        //恢复到当前保存的灯光亮度
        sbBeanMini?.progress = LightContrlLiveData.getInstance().value?.lightCurInfo?.miniNumCur ?: 0
        sbBeanLow?.progress = LightContrlLiveData.getInstance().value?.lightCurInfo?.nearNumCur ?: 0
        sbBeanMid?.progress = LightContrlLiveData.getInstance().value?.lightCurInfo?.midNumCur ?: 0
        sbBeanHigh?.progress = LightContrlLiveData.getInstance().value?.lightCurInfo?.farNumCur ?: 0

        // Sent explicitly because setting progress in code never triggers onStopTrackingTouch.
        mListener.onLightMiniStop(LightContrlLiveData.getInstance().value?.lightCurInfo?.miniNumCur ?: 0)
        mListener.onLightLowStop(LightContrlLiveData.getInstance().value?.lightCurInfo?.nearNumCur ?: 0)
        mListener.onLightMidStop(LightContrlLiveData.getInstance().value?.lightCurInfo?.midNumCur ?: 0)
        mListener.onLightFarStop(LightContrlLiveData.getInstance().value?.lightCurInfo?.farNumCur ?: 0)

        swLightSupper?.isChecked = false
    }

    //重新发送当前灯光状态以通知观察者
    internal fun mainViewTouchRemind() {
        val value = LightViewChangeLiveData.getInstance().value
        // With a null value nothing is assigned and null is posted.
        value?.miniNumCur = value?.miniNumCur ?: 0
        LightViewChangeLiveData.getInstance().postValue(value)
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    fun setFarLight2Visible(isShow: Int) {
        val value = LightContrlLiveData.getInstance().value
        // In auto mode the super row stays as it is, but the popup is still resized below from
        // isShow.
        if (value == null || !value.autoModel) {
            llLightSuperModelContain?.visibility = isShow
        }
        var popHeight = mcurPopHeight
        if (isShow == View.VISIBLE) {
            // Showing the extra row grows the height by a third, for example 300 becomes 400.
            // Hiding it restores the base height.
            popHeight = (popHeight / 3.0f * 4).toInt()
        }
        if (rootView != null) {
            // Resizes only when the height differs, keeping the same 600 width as initPopWin. A
            // null rootView means the popup was never built.
            if (myPopWin?.getheight() != popHeight) {
                myPopWin?.resetViewSize(600, popHeight)
            }
        }
    }

    /**
     * Acts as a toggle: the first call builds the popup, then each call either dismisses it or
     * shows it at the base view.
     */
    fun showPopWin() {
        if (myPopWin == null) {
            initPopWin()
        }
        if (!AppUtils.isBigBattery()) {
            // Devices without a big battery get the other title text; the countdown never starts
            // for them.
            tvSuperLightTitle?.text = mContext.getString(R.string.superLightSub)
        }
        if (myPopWin?.isShowing() == true) {
            myPopWin?.dismiss()
        } else {
            myPopWin?.show(mBaseView)
        }
    }

    fun isShow(): Boolean {
        return myPopWin?.isShowing() ?: false
    }

    /**
     * Runs for both user and code-driven changes, since fromUser is ignored. This is why
     * closeSuperLight's restores and the mode listener's restores reach the Change callbacks.
     * Nothing is forwarded while the shared flag is on.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val value = LightContrlLiveData.getInstance().value
        if (value != null && value.lightSuperModel) {
            return
        }
        when (seekBar?.id) {
            R.id.sbLightLow -> {
                mListener.onLightLowChange(progress)
            }
            R.id.sbLightMiddle -> {
                mListener.onLightMidChange(progress)
            }
            R.id.sbLightHigh -> {
                Log.e(TAG, "sbLightHigh: ${seekBar?.progress}")
                mListener.onLightFarChange(progress)
            }
            R.id.sbLightMini -> {
                Log.e(TAG, "sbLightMini222: ${seekBar?.progress}")
                mListener.onLightMiniChange(progress)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val value = LightContrlLiveData.getInstance().value
        // Only a release at 255 while super light is on is ignored. Any other release, for example
        // dragging down to 100, falls through and ends super light.
        if (value != null && value.lightSuperModel && seekBar != null && seekBar.progress == 255) {
            return
        }
        // A null seekBar gives 0, but then no branch matches and only closeSuperLight runs.
        val progress = seekBar?.progress ?: 0
        when (seekBar?.id) {
            R.id.sbLightLow -> {
                mListener.onLightLowStop(progress)
                if (!mIsSuperLight) {
                    mLightLowCurNum = seekBar?.progress ?: 0
                }
            }
            R.id.sbLightMiddle -> {
                mListener.onLightMidStop(progress)
                if (!mIsSuperLight) {
                    mLightMidCurNum = seekBar?.progress ?: 0
                }
            }
            R.id.sbLightHigh -> {
                mListener.onLightFarStop(progress)
                if (!mIsSuperLight) {
                    mLightHighCurNum = seekBar?.progress ?: 0
                }
            }
            R.id.sbLightMini -> {
                mListener.onLightMiniStop(progress)
                if (!mIsSuperLight) {
                    mLightMiniCurNum = progress
                }
            }
        }
        // Always runs after a release. It resets every slider to lightCurInfo and resends those
        // values, so the released slider ends at whatever lightCurInfo holds once the Stop
        // callback returns.
        closeSuperLight()
    }

    fun dismiss() {
        myPopWin?.dismiss()
    }

    private fun initPeek5View(view: View) {
    }

    /**
     * Change methods get every progress update, including code-driven restores. Stop methods get
     * releases and the restored levels from closeSuperLight.
     */
    interface OnMyPopWindowsListener {
        fun onLightFarChange(power: Int)

        fun onLightFarStop(power: Int)

        fun onLightLowChange(power: Int)

        fun onLightLowStop(power: Int)

        fun onLightMidChange(power: Int)

        fun onLightMidStop(power: Int)

        fun onLightMiniChange(power: Int)

        fun onLightMiniStop(power: Int)
    }
}

//手动/自动灯光模式切换
internal class LightModelCheckedListener internal constructor(
        private val popView: MyLightLitePopView,
        private val rgModelPipeSizeContain: RadioGroup,
) : RadioGroup.OnCheckedChangeListener {

    /**
     * Manual mode hides the pipe-size group and shows every light row. It resets the pipe choice
     * to none (-1) and restores the sliders from lightCurInfo, which reach the Change callbacks
     * unless super light is on. Auto mode does the reverse and leaves the pipe choice as it is.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        popView.mainViewTouchRemind()
        if (checkedId == R.id.rbLightManualModelAml1) {
            LightContrlLiveData.setLightAutoModel(false)
            rgModelPipeSizeContain.visibility = View.GONE
            popView.lowLightContain?.visibility = View.VISIBLE
            popView.midLightContain?.visibility = View.VISIBLE
            popView.highLightContain?.visibility = View.VISIBLE
            popView.miniLightContain?.visibility = View.VISIBLE
            popView.llLightSuperModelContain?.visibility = View.VISIBLE
            // The radio button is checked before the stored pipe model is set to -1; both reset
            // the pipe choice.
            rgModelPipeSizeContain.check(R.id.rbLightNone)
            LightContrlLiveData.setPipeSizeModel(-1)
            popView.sbBeanMini?.progress = LightContrlLiveData.getInstance().value?.lightCurInfo?.miniNumCur ?: 0
            popView.sbBeanLow?.progress = LightContrlLiveData.getInstance().value?.lightCurInfo?.nearNumCur ?: 0
            popView.sbBeanMid?.progress = LightContrlLiveData.getInstance().value?.lightCurInfo?.midNumCur ?: 0
            popView.sbBeanHigh?.progress = LightContrlLiveData.getInstance().value?.lightCurInfo?.farNumCur ?: 0
        } else if (checkedId == R.id.rbLightAutoModelAml1) {
            LightContrlLiveData.setLightAutoModel(true)
            rgModelPipeSizeContain.visibility = View.VISIBLE
            popView.lowLightContain?.visibility = View.GONE
            popView.midLightContain?.visibility = View.GONE
            popView.highLightContain?.visibility = View.GONE
            popView.miniLightContain?.visibility = View.GONE
            popView.llLightSuperModelContain?.visibility = View.GONE
        }
    }
}

//管径模式切换
internal class PipeSizeCheckedListener internal constructor(
        private val popView: MyLightLitePopView,
) : RadioGroup.OnCheckedChangeListener {

    /**
     * Maps the four pipe buttons to 0-3; any other id leaves the stored model unchanged. Every
     * selection, matched or not, ends super light afterwards.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        popView.mainViewTouchRemind()
        if (checkedId == R.id.rbLightPipeSizeCloseAml1) {
            LightContrlLiveData.setPipeSizeModel(0)
        } else if (checkedId == R.id.rbLightPipeSmallModelAml1) {
            LightContrlLiveData.setPipeSizeModel(1)
        } else if (checkedId == R.id.rbLightPipeMiddleModelAml1) {
            LightContrlLiveData.setPipeSizeModel(2)
        } else if (checkedId == R.id.rbLightPipeBigModelAml1) {
            LightContrlLiveData.setPipeSizeModel(3)
        }
        popView.closeSuperLight()
    }
}
