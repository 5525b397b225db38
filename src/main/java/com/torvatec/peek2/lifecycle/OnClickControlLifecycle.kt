/*
 * Observes the preview activity's lifecycle and connects the preview screen's control buttons to
 * presenter calls, dialogs, activity launches and light LiveData updates. onCreate first gets the
 * presenter and turns all lights off, then installs the click handlers, and finally sets up the
 * debug entry. onResume records a timestamp that gates when ranging may be opened. Click handlers
 * change the ranging, defog and panel-hiding state fields on the UI thread. A background defog
 * countdown thread reads those fields and uses a token to drop runs that a newer one has replaced.
 * setRanging receives distance text from outside and shows it only while ranging is on.
 */
package com.torvatec.peek2.lifecycle

import android.content.Intent
import android.util.Log
import android.view.MotionEvent
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.torvatec.peek2.R
import com.torvatec.peek2.databinding.ActivityPreviewPlusfBinding
import com.torvatec.peek2.helper.ControlHelper
import com.torvatec.peek2.model.lightControl.LightContrlLiveData
import com.torvatec.peek2.model.lightControl.LightStateLiveData
import com.torvatec.peek2.model.lightControl.LightViewChangeLiveData
import com.torvatec.peek2.model.peek5Data.PeekDataInfoLiveData
import com.torvatec.peek2.presenter.register.ControlPresenterRegister
import com.torvatec.peek2.utils.DebugModelUtil
import com.torvatec.peek2.utils.FragmentUtil
import com.torvatec.peek2.utils.SharePreferenceUtils
import com.torvatec.peek2.view.dialog.fatiguedDialog.FatiguedMhcDialog
import com.torvatec.peek2.view.fragments.DialogNormalFragment
import com.torvatec.peek2.view.fragments.OnDialogFragmentClickListener
import com.torvatec.peek2.view.fragments.ReportDataDialog
import com.torvatec.peek2.view.popupwindow.ProgressSetPopView
import com.torvatec.peek2.view.ui.BaseActivity
import com.torvatec.peek2.view.ui.FileShowNewFActivity
import com.torvatec.peek2.view.ui.PreviewActivity
import com.torvatec.peek2.view.ui.SettingActivity

/**
 * for：点击控件生命周期观察者
 * need：点击事件与业务逻辑处理
 */
class OnClickControlLifecycle(
    var activity: PreviewActivity,
    var binding: ActivityPreviewPlusfBinding?,
    var supportFragmentManager: FragmentManager?
) : LifecycleObserver {
    private val TAG = "OnClickControlLifecycle"
    /**
     * Stays null until onCreate calls initPresenter; every call through it uses ?. so buttons that
     * rely on it do nothing while it is null.
     */
    private var cPresenter: ControlPresenterRegister? = null

    /**
     * Turned on and off only by btnClickRanging; setRanging and mRangeOpenRunn read it to decide
     * whether a distance should be shown.
     */
    private var isRanging = false
    /**
     * Set once a distance has been shown while ranging is on, so setRanging clears the display
     * exactly once after ranging turns off.
     */
    private var isResetRanging = false
    /**
     * Time of the last ranging-view text update, used by setRanging to limit those updates to one
     * per 500 ms.
     */
    private var mLastUpdateRangingTime = 0L
    var progressView: ProgressSetPopView? = null
    /**
     * Flipped by btnClickClearFog on the UI thread and polled by the countdown thread in
     * autoCloseClearFog.
     */
    private var isClearFog = false
    /**
     * Each autoCloseClearFog run increments this and keeps its own copy; an older thread sees a
     * mismatch and exits without hiding the label or switching defog off. Volatile so the
     * countdown thread sees the new value.
     */
    @Volatile
    private var clearFogToken = 0
    /**
     * Tap counter for onIsHide; the panels toggle only on the second tap.
     */
    private var onIsHideItem = 0
    /**
     * Start time of the last panel slide; toggles are refused until animationTime has passed since
     * then.
     */
    private var lastAnimationTime = 0L
    private var animationTime = 1000L//动画持续时间

    private var debugModelUtil: DebugModelUtil? = null

    /**
     * Set in onResume; btnClickRanging refuses to open ranging within 3000 ms of it.
     */
    private var mLastResumeTime = 0L//初始化延时
    /**
     * Set when ranging closes; it starts at 0, so only the resume gate applies before the first
     * close.
     */
    private var mLastCloseRangeTime = 0L//关闭测距延时

    /**
     * initPresenter runs before initView. initDebugTestModel runs last because it adds a touch
     * listener to previewCloseApp on top of the click listener that initView sets.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Log.e(TAG, "onCreate: ")
        initPresenter()
        initView()
        initDebugTestModel()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        Log.e(TAG, "onResume: ")
        // Example: resume at 10 000 ms blocks opening ranging until 13 000 ms.
        mLastResumeTime = System.currentTimeMillis()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        Log.e(TAG, "onPause: ")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        Log.e(TAG, "onStop: ")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun ondestroy() {
        Log.e(TAG, "ondestroy: ")
    }

    private fun initPresenter() {
        // Gets the shared control object from the ControlHelper singleton; the same instance
        // serves every button below.
        cPresenter = ControlHelper.getInstance().getControl()
        initLightState()
    }

    private fun initLightState() {
        //关闭所有灯
        LightContrlLiveData.closeAllLight()
    }

    private fun initView() {
        //close-app
        binding?.plusfPreviewLeftcontrol?.previewCloseApp?.setOnClickListener {
            btnClickCloseApp()
        }
        //record_composite
        binding?.plusfPreviewTopcontrol?.recordComposite?.setOnClickListener {
            // Fires whatever click listener Records has, so both buttons run the same action.
            binding?.plusfPreviewLeftcontrol?.Records?.performClick()
        }
        //progress
        binding?.plusfPreviewLeftcontrol?.lightingSet?.setOnClickListener {
            // The clicked view is passed as the anchor the popup is created with.
            progressSetPopView(it)
        }
        //ranging-composite
        binding?.plusfPreviewLeftcontrol?.rangingComposite?.setOnClickListener {
            btnClickRanging()
        }
        //fog-composite-defogging
        binding?.plusfPreviewLeftcontrol?.llFogBg?.setOnClickListener {
            // The toggle runs first, so autoCloseClearFog sees the new isClearFog and starts a
            // countdown only when defog has just been turned on.
            btnClickClearFog()
            autoCloseClearFog()
        }
        //picture-center
        binding?.plusfPreviewLeftcontrol?.previewPicture?.setOnClickListener {
            btnClickPicture()
        }
        //setting-center
        binding?.plusfPreviewLeftcontrol?.previewSetting?.setOnClickListener {
            btnClickSetting()
        }
        //automatic-calibration
        binding?.plusfPreviewMovecontrol?.resetFirstPlace?.setOnClickListener {
            cPresenter?.autoHorizontal()
        }
        //reports
        binding?.plusfPreviewMovecontrol?.previewReports?.setOnClickListener {
            val mDialog = ReportDataDialog()
            // Shown through FragmentUtil with the fragment manager given to the constructor.
            FragmentUtil.showDialogFragment(supportFragmentManager, mDialog, "ReportDataDialog")
        }
        //one-is-hide-view
        binding?.onIsHide?.setOnClickListener {
            // Example: the first tap sets the counter to 1 and schedules a reset after 500 ms; a
            // second tap inside that window reaches 2 and toggles the panels. Taps within
            // animationTime of the last toggle still increase the counter but take neither branch.
            onIsHideItem++

            val currentTime = System.currentTimeMillis()
            if (currentTime - lastAnimationTime > animationTime) {
                // 开启动画后等待animationTime毫秒，才会进行下一次动画
                if (onIsHideItem < 2) {
                    it.postDelayed({
                        onIsHideItem = 0
                    }, 500)
                } else {
                    onIsHideItem = 0
                    lastAnimationTime = currentTime
                    // The left panel's isShown decides the direction: hide both panels if it is
                    // shown, otherwise bring both back.
                    if (binding?.plusfPreviewLeftcontrol?.root?.isShown == true) {
                        // The left panel slides left by its own width while the move panel slides
                        // right by its width, taking both off opposite edges.
                        binding?.plusfPreviewLeftcontrol?.root?.animate()
                            ?.translationX(-(binding?.plusfPreviewLeftcontrol?.root?.width?:0).toFloat())
                            ?.setDuration(animationTime)?.start()
                        binding?.plusfPreviewMovecontrol?.root?.animate()
                            ?.translationX((binding?.plusfPreviewMovecontrol?.root?.width?:0).toFloat())
                            ?.setDuration(animationTime)?.start()
                        //匹配动画
                        Thread(Runnable {
                            // Sleeps for the animation length and then sets GONE on the UI thread,
                            // so the views leave the layout only after the slide has finished.
                            Thread.sleep(animationTime)
                            activity.runOnUiThread {
                                binding?.plusfPreviewLeftcontrol?.root?.visibility = View.GONE
                                binding?.plusfPreviewMovecontrol?.root?.visibility = View.GONE
                            }
                        }).start()
                    } else {
                        // The views are made visible before they animate back to translationX 0;
                        // otherwise the slide-in would not be seen.
                        binding?.plusfPreviewLeftcontrol?.root?.visibility = View.VISIBLE
                        binding?.plusfPreviewMovecontrol?.root?.visibility = View.VISIBLE

                        binding?.plusfPreviewLeftcontrol?.root?.animate()
                            ?.translationX(0f)
                            ?.setDuration(animationTime)?.start()
                        binding?.plusfPreviewMovecontrol?.root?.animate()
                            ?.translationX(0f)
                            ?.setDuration(animationTime)?.start()
                    }
                }
            }
        }
    }

    /**
     * 调试模式
     */
    private fun initDebugTestModel() {
        // debugOpen runs when DebugModelUtil calls it. It sets testModel on the current
        // PeekDataInfoLiveData value (skipped if that is null), shows the debug container and
        // saves the flag as on.
        debugModelUtil = DebugModelUtil(object : DebugModelUtil.OnDebugModelListener {
            override fun debugOpen() {
                PeekDataInfoLiveData.getInstance().value?.testModel = true
                if (binding?.llDebugTestContainMain1 != null) {
                    binding?.llDebugTestContainMain1?.root?.visibility = View.VISIBLE
                }

                SharePreferenceUtils.setOpenTiaoshiModel(true)
                // Checking the switch here also triggers the checked-change listener below once it
                // is installed; that listener saves the same value again.
                binding?.llDebugTestContainMain1?.swTiaoShi?.isChecked = true
            }
        }, 6)
        //temp模式开关-获取缓存值
        binding?.llDebugTestContainMain1?.swTiaoShi?.isChecked =
            SharePreferenceUtils.getOpenTiaoshiModel()
        // Unchecking hides the container and saves false; checking only saves true and does not
        // show the container again.
        binding?.llDebugTestContainMain1?.swTiaoShi?.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                binding?.llDebugTestContainMain1?.root?.visibility = View.GONE
            }
            SharePreferenceUtils.setOpenTiaoshiModel(isChecked)
        }
        //mock-fatigued
        FatiguedMhcDialog.iniFatiguedInfoData()
        // Opens the mock fatigue dialog; iniFatiguedInfoData runs once beforehand, during setup.
        binding?.llDebugTestContainMain1?.tv2BtnFatigued?.setOnClickListener {
            val mDialog = FatiguedMhcDialog()
            FragmentUtil.showDialogFragment(supportFragmentManager, mDialog, "fatiguedMhcDialog")
        }
        //调试入口，仅在按住关闭按钮时可点击
        binding?.plusfPreviewMovecontrol?.plusfNsp3ctDebug?.isEnabled = false
        // Each tap is passed to debugModelUtil.addData; taps only arrive while the button is
        // enabled, which happens only while the close button is held.
        binding?.plusfPreviewMovecontrol?.plusfNsp3ctDebug?.setOnClickListener {
            debugModelUtil?.addData(it)
        }
        // Enables the debug button and DebugModelUtil counting on ACTION_DOWN and turns both off
        // on ACTION_UP. Returning false lets the normal click on the close button still run.
        binding?.plusfPreviewLeftcontrol?.previewCloseApp?.setOnTouchListener { _, argb ->
            if (argb.action == MotionEvent.ACTION_DOWN) {
                binding?.plusfPreviewMovecontrol?.plusfNsp3ctDebug?.isEnabled = true
                debugModelUtil?.setAddAble(true)
            } else if (argb.action == MotionEvent.ACTION_UP) {
                binding?.plusfPreviewMovecontrol?.plusfNsp3ctDebug?.isEnabled = false
                debugModelUtil?.setAddAble(false)
            }
            false
        }
    }

    /**
     * close-app
     */
    private fun btnClickCloseApp() {
        //当前正在录像
        if (CameraControlLifecycle.isRecordOpen) {
            // While recording, shows a reminder dialog with no listener, so the app stays open.
            val mDialog = DialogNormalFragment.getInstance(
                activity.getString(R.string.recordRemind),
                activity.getString(R.string.pleaseStopRecordingFirst),
                activity.getString(R.string.sure),
                activity.getString(R.string.cancel),
                false, true
            )
            FragmentUtil.showDialogFragment(
                this.supportFragmentManager,
                mDialog,
                "DialogNormalFragment"
            )
        } else {
            // Uses null button texts and passes true; exit happens only through the sure callback.
            val mDialog = DialogNormalFragment.getInstance(
                activity.getString(R.string.exitingApp),
                activity.getString(R.string.exitAppSure),
                null,
                null,
                true
            )
            mDialog.setOnDialogFragmentClickListener(object : OnDialogFragmentClickListener {
                override fun sure() {
                    // Exit is done by removeALLActivity on the activity, not by finishing this
                    // activity alone.
                    activity.removeALLActivity()
                }

                override fun cancel() {
                    //do-nothing
                }
            })
            FragmentUtil.showDialogFragment(
                this.supportFragmentManager,
                mDialog,
                "DialogNormalFragment"
            )
        }
    }

    /**
     * ranging-composite
     */
    private val mRangeOpenRunn = Runnable {
        // Acts only if ranging is still on when it runs; btnClickRanging removes any pending post
        // of it from rangingComposite when ranging closes.
        if (isRanging) {
            cPresenter?.isGetRanging(true, false)
        }
    }

    private fun btnClickRanging() {
        BaseActivity.log("测距按钮！")
        if (isRanging) {//关闭测距
            // Any queued mRangeOpenRunn is removed before the flag drops, so it cannot reopen
            // ranging.
            binding?.plusfPreviewLeftcontrol?.rangingComposite?.removeCallbacks(mRangeOpenRunn)
            isRanging = false
            binding?.plusfPreviewLeftcontrol?.rangingComposite?.setImageResource(R.drawable.img_ranging_inactive)
            binding?.plusfPreviewLeftcontrol?.plusfRangingView?.root?.visibility = View.GONE
            cPresenter?.isGetRanging(false, true)

            // Starts the 3000 ms gate that stops ranging from being reopened right away.
            mLastCloseRangeTime = System.currentTimeMillis()
        } else {//打开测距
            // Both gaps must be at least 3000 ms. Example: resume at 10 000 ms and a tap at 12 000
            // ms gives a 2000 ms gap, so a toast is shown; a tap at 13 500 ms opens ranging if the
            // last close was at least 3000 ms earlier.
            if (System.currentTimeMillis() - mLastResumeTime >= 3000 && System.currentTimeMillis() - mLastCloseRangeTime >= 3000) {
                isRanging = true
                binding?.plusfPreviewLeftcontrol?.rangingComposite?.setImageResource(R.drawable.img_ranging_active)
                binding?.plusfPreviewLeftcontrol?.plusfRangingView?.root?.visibility = View.VISIBLE
                cPresenter?.isGetRanging(true, true)
            } else {
                activity.toast(activity.getString(R.string.operatTooFast))
            }
        }
    }

    /**
     * fog-composite-defogging
     */
    private fun btnClickClearFog() {
        BaseActivity.log("除雾按钮！")
        // Each branch changes the flag, the icon and the presenter state together, so the three
        // stay in step.
        if (isClearFog) {//已打开，要关闭
            isClearFog = false
            binding?.plusfPreviewLeftcontrol?.previewClearFog?.setImageResource(R.drawable.img_defogging_mode0)
            cPresenter?.clearFog_off()
        } else {//关闭
            isClearFog = true
            binding?.plusfPreviewLeftcontrol?.previewClearFog?.setImageResource(R.drawable.img_defogging_mode1)
            cPresenter?.clearFog_on()
        }
    }

    //自动关闭除雾
    private fun autoCloseClearFog() {
        // Does nothing when defog was just turned off; a countdown runs only after it has been
        // turned on.
        if (isClearFog) {
            // The pre-increment gives this thread a token that is unique, and any later call
            // replaces it.
            val token = ++clearFogToken
            Thread {
                // Starts at 120 and drops by one after each one-second sleep, so the label counts
                // down 120, 119, and so on, while the loop lasts.
                var clearTime = 120
                val currentTimeMillis = System.currentTimeMillis()
                // The loop ends when defog is turned off, when a newer countdown takes over, or
                // after 120 000 ms have passed since it started.
                while (isClearFog && token == clearFogToken && System.currentTimeMillis() - currentTimeMillis <= 120 * 1000) {
                    // Label changes are posted to the view because this runs off the UI thread.
                    binding?.plusfPreviewLeftcontrol?.tvClearFog?.post {
                        binding?.plusfPreviewLeftcontrol?.tvClearFog?.visibility = View.VISIBLE
                        binding?.plusfPreviewLeftcontrol?.tvClearFog?.text = clearTime.toString()
                    }
                    try {
                        Thread.sleep(1000)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                    clearTime--
                }
                // Only the current countdown hides the label, so a newer run's label is not hidden
                // by an older thread.
                if (token == clearFogToken) binding?.plusfPreviewLeftcontrol?.tvClearFog?.post {
                    binding?.plusfPreviewLeftcontrol?.tvClearFog?.visibility = View.GONE
                }
                BaseActivity.log("关闭除雾："+isClearFog)
                // If defog is still on after the timeout, the toggle is posted to the UI thread.
                // This switches off the flag, the icon and the presenter as a manual tap would.
                if (isClearFog && token == clearFogToken) {
                    binding?.plusfPreviewLeftcontrol?.previewClearFog?.post {
                        btnClickClearFog()
                    }
                }
            }.start()
        }
    }

    /**
     * picture-center
     */
    private fun btnClickPicture() {
        BaseActivity.log("回放按钮！")
        // The transition animation is created lazily on first use and reused afterwards.
        if (activity.mActivityChangeAnim == null) {
            activity.initActivityChangeAnim()
        }
        val intent = Intent(activity, FileShowNewFActivity::class.java)
        // The activity's battery number is passed on to the file screen.
        intent.putExtra("batteryNum", activity.mBatteryNum)
        activity.startActivity(intent, activity.mActivityChangeAnim)
    }

    /**
     * setting-center
     */
    private fun btnClickSetting() {
        //当前正在录像
        if (CameraControlLifecycle.isRecordOpen) {
            // Same recording guard as close-app: while recording, settings cannot be opened.
            val mDialog = DialogNormalFragment.getInstance(
                activity.getString(R.string.recordRemind),
                activity.getString(R.string.pleaseStopRecordingFirst),
                activity.getString(R.string.sure),
                activity.getString(R.string.cancel),
                false, true
            )
            FragmentUtil.showDialogFragment(
                this.supportFragmentManager,
                mDialog,
                "DialogNormalFragment"
            )
        } else {
            BaseActivity.log("设置按钮！")
            val intent = Intent(activity, SettingActivity::class.java)
            intent.putExtra("batteryNum", activity.mBatteryNum)
            if (activity.mActivityChangeAnim == null) {
                activity.initActivityChangeAnim()
            }
            activity.startActivity(intent, activity.mActivityChangeAnim)
        }
    }

    /**
     * progress-view
     */
    private fun progressSetPopView(v: View) {
        // The popup is created once, anchored to the first view it was opened from, and kept for
        // later clicks.
        if (progressView == null) {
            progressView = ProgressSetPopView(activity, v)
            progressView?.setOnClick(onProgressSetItemClick)
        }
        // Each click toggles the popup: it is dismissed if showing, otherwise shown.
        if (progressView?.isShow() == true) {
            progressView?.dismiss()
        } else {
            progressView?.showPopWin()
        }
    }

    /**
     * While a slider moves, the onProgressChanged methods update LightStateLiveData. On release,
     * the onStopTrackingTouch methods write the value into the LightViewChangeLiveData object and
     * then send it to LightContrlLiveData.
     */
    private val onProgressSetItemClick: ProgressSetPopView.OnClickListener =
        object : ProgressSetPopView.OnClickListener {
            override fun onProgressChangedLow(popView: ProgressSetPopView, lowProgress: Int) {
                LightStateLiveData.setLowLightState(lowProgress)
            }

            override fun onProgressChangedFar(popView: ProgressSetPopView, farProgress: Int) {
                LightStateLiveData.setFarLightState(farProgress)
            }

            override fun onProgressChangedMid(popView: ProgressSetPopView, midProgress: Int) {
                LightStateLiveData.setMidLightState(midProgress)
            }

            override fun onProgressChangedMini(popView: ProgressSetPopView, miniProgress: Int) {
                LightStateLiveData.setMiniLightState(miniProgress)
            }

            override fun onStopTrackingTouchLow(popView: ProgressSetPopView, progress: Int) {
                // If the LiveData has no value, the field write is skipped and null is posted, but
                // the light command below is still sent.
                val lightViewChange = LightViewChangeLiveData.getInstance().value
                lightViewChange?.nearNumCur = progress
                // The same object read from the LiveData is posted back, so observers see the
                // updated fields.
                LightViewChangeLiveData.getInstance().postValue(lightViewChange)
                // The light command is sent after the view state, using the same progress value.
                LightContrlLiveData.setLowLight(progress)
            }

            override fun onStopTrackingTouchFar(popView: ProgressSetPopView, progress: Int) {
                val lightViewChange = LightViewChangeLiveData.getInstance().value
                lightViewChange?.farNumCur = progress
                LightViewChangeLiveData.getInstance().postValue(lightViewChange)
                LightContrlLiveData.setFarLight(progress)
            }

            override fun onStopTrackingTouchMid(popView: ProgressSetPopView, progress: Int) {
                val lightViewChange = LightViewChangeLiveData.getInstance().value
                lightViewChange?.midNumCur = progress
                LightViewChangeLiveData.getInstance().postValue(lightViewChange)
                LightContrlLiveData.setMidLight(progress)
            }

            override fun onStopTrackingTouchMini(popView: ProgressSetPopView, progress: Int) {
                val lightViewChange = LightViewChangeLiveData.getInstance().value
                lightViewChange?.miniNumCur = progress
                LightViewChangeLiveData.getInstance().postValue(lightViewChange)
                LightContrlLiveData.setMiniLight(progress)
            }
        }

    /**
     * 设置激光测距距离
     */
    fun setRanging(ranging: String) {
        //记录-当前距离
        activity.mCurrentDistance = ranging

        // The current distance is always stored on the activity, even when ranging is off.
        if (isRanging) {//开启测距功能-要显示测距
            if (!isResetRanging) {//更新数值
                isResetRanging = true
            }
            // Nothing is shown while mHkOsdHelper is null. The OSD text is updated on every call,
            // but the ranging view only every 500 ms: calls at 0, 200 and 600 ms update it at 0
            // and 600.
            if (activity.mHkOsdHelper != null) {//设置显示
                activity.mHkOsdHelper?.setmDistanceStr(ranging)
                if (System.currentTimeMillis() - mLastUpdateRangingTime >= 500) {
                    mLastUpdateRangingTime = System.currentTimeMillis()
                    //显示到camera-左侧边栏-jm-jc
                    val lastRanging = processLaserRanging(ranging)
                    updataJmText(lastRanging)
                }
            }
        } else {//没打开测距功能
            // Runs once after ranging closes: it clears the OSD distance, sets the view to "00"
            // and "00", and resets the flag so later calls skip this.
            if (isResetRanging) {//将原来的置空
                if (activity.mHkOsdHelper != null) {
                    activity.mHkOsdHelper?.setmDistanceStr(null)
                }
                updataJmText(processLaserRanging("00.00"))
                if (isResetRanging) {
                    isResetRanging = false
                }
            }
        }
    }

    private fun updataJmText(lastRanging: Array<String>) {
        // The text is set through runOnUiThread, so this can be called from any thread.
        if (lastRanging.size > 1) {
            activity.runOnUiThread {
                binding?.plusfPreviewLeftcontrol?.plusfRangingView?.rangingJiM?.text =
                    lastRanging[0]
                binding?.plusfPreviewLeftcontrol?.plusfRangingView?.rangingJiCm?.text =
                    lastRanging[1]
            }
        }
    }

    //激光测距数据
    private fun processLaserRanging(laserRanging: String): Array<String> {
        // Example: "3.456" is formatted as "3.46" and returns ["03","46"]; "12.5" becomes "12.50"
        // and returns ["12","50"].
        try {
            // 将距离值转换为double类型
            var distance = laserRanging.toDouble()

            // 使用%.2f格式化距离值，保留两位小数
            var formattedDistance = String.format("%.2f", distance)

            // 检查是否有小数点被逗号替换
            if (formattedDistance.contains(",")) {
                // String.format uses the default locale, which may use a comma as decimal
                // separator; it is changed to a dot so the split below works.
                formattedDistance = formattedDistance.replace(",", ".")
            }

            // 以小数点为分隔符拆分字符串，整数部分不足两位时补0
            val jmCm = formattedDistance.split(".")
            return arrayOf(
                if (jmCm[0].length < 2) jmCm[0].padStart(2, '0') else jmCm[0],
                jmCm[1]
            )
        } catch (e: Exception) {
            // Text that cannot be parsed as a double, or any other failure, falls back to
            // ["00","00"].
            return arrayOf("00", "00")
        }
    }
}
