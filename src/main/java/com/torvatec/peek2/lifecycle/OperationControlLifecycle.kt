/*
 * Wires the preview screen's focus, zoom, movement-speed and air-pressure controls to camera and
 * movement actions, and ties that wiring to the host's lifecycle. On create it fetches a control
 * presenter and then attaches listeners; on resume it restores the auto-focus state. Touch presses
 * on the six hold-to-act buttons start an action, and each release or cancel posts the matching
 * stop runnable to a main-thread handler. The presenter stored in cPresenter is shared by the move
 * buttons, the speed button and moveRunnable. mMoveSpeed and the shared AppEngine.jyZoomNum hold
 * the current speed.
 */
package com.torvatec.peek2.lifecycle

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.torvatec.peek2.R
import com.torvatec.peek2.common.AppEngine
import com.torvatec.peek2.databinding.ActivityPreviewPlusfBinding
import com.torvatec.peek2.helper.ControlHelper
import com.torvatec.peek2.helper.JyPtzHelper
import com.torvatec.peek2.presenter.register.ControlPresenterRegister
import com.torvatec.peek2.utils.CamMainStaticControl
import com.torvatec.peek2.utils.SharePreferenceUtils
import com.torvatec.peek2.view.ui.PreviewActivity

/**
 * All view access goes through the nullable binding with safe calls, so a null binding turns each
 * wiring and visibility step into a no-op.
 */
class OperationControlLifecycle(
    var activity: PreviewActivity,
    var binding: com.torvatec.peek2.databinding.ActivityPreviewPlusfBinding?,
    var supportFragmentManager: FragmentManager?
) : LifecycleObserver,
    View.OnTouchListener  {
    /**
     * Main-looper handler, so the stop runnables run on the UI thread and removeCallbacks can
     * cancel a pending move stop.
     */
    private val handler: Handler =
        Handler(Looper.getMainLooper())
    private val focuseRunnable = Runnable { CamMainStaticControl.getInstance().stopCamFocuse() }
    /**
     * After stopping zoom, if auto focus is enabled and the last focus mode is not 0, it puts
     * focus back to mode 0, the same mode onResume and the focus-panel hide path use.
     */
    private val zoomRunnable = Runnable {
        CamMainStaticControl.getInstance().stopCamZoom()
        if(SharePreferenceUtils.getAutoFocusMode() && JyPtzHelper.getInstance().lastFocusMode!=0) {
            JyPtzHelper.getInstance().setZoomFocus(0)
        }
    }
    /**
     * Reads cPresenter when it runs, so if the presenter is null the stop does nothing.
     */
    private val moveRunnable = Runnable { cPresenter?.stop() }
    private val TAG = "OpeControlLifecycle"
    private val  MOVE_SPEED_SLOW=0
    private val MOVE_SPEED_MIDDLE=1
    private val MOVE_SPEED_HIGH=2
    /**
     * Starts at high; the speed button cycles HIGH, then SLOW, then MIDDLE, then back to HIGH.
     */
    private var mMoveSpeed=MOVE_SPEED_HIGH


    /**
     * Release timestamps are kept per control group for the 200 ms check in onTouch, while
     * mLastOnTouchDownTime is one shared value across all six touch buttons.
     */
    private var mLastFocuseUpTime:Long=0
    private var mLastZoomUpTime:Long=0
    private var mLastMoveUpTime:Long=0
    private var mLastOnTouchDownTime:Long=0

    private var cPresenter: ControlPresenterRegister? = null
    /**
     * The presenter is fetched before the views are wired, so the initial speed is sent before any
     * button can act.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(){
        Log.e(TAG, "onCreate: ", )

       initPresenter()
        initView()
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(){
        Log.e(TAG, "onResume: ", )
       //是否打开的自动聚焦
        if(SharePreferenceUtils.getAutoFocusMode()){
            hideFocuseView()
            JyPtzHelper.getInstance().setZoomFocus(0)
        }

    }
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(){
        Log.e(TAG, "onPause: ", )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(){
        Log.e(TAG, "onStop: ", )
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun ondestroy(){
        Log.e(TAG, "ondestroy: ", )
    }

    private fun initPresenter() {

        // The result may be null; every presenter call uses a safe call, so in that case the
        // movement and speed actions reach no presenter.
        cPresenter = ControlHelper.getInstance().getControl()
        cPresenter?.moveSpeed(mMoveSpeed)

    }

    private fun initView() {
        // The manual focus panel starts hidden, so the first button tap takes the show branch.
        binding?.plusfPreviewMovecontrol?.plusfFocuseView?.root?.setVisibility(View.GONE)
        binding?.plusfPreviewMovecontrol?.run {
            this.plusfBtnFocuse.setOnClickListener{
              // Toggles the panel. Hiding it selects mode 0 and showing it selects mode 2, but
              // only when the auto-focus preference is on.
              if (binding?.plusfPreviewMovecontrol?.plusfFocuseView?.root?.isShown==true){
                  //隐藏变焦图，跳转自动聚焦
                  binding?.plusfPreviewMovecontrol?.plusfFocuseView?.root?.setVisibility(View.GONE)
                  if(SharePreferenceUtils.getAutoFocusMode()) {
                      JyPtzHelper.getInstance().setZoomFocus(0)
                  }
                  return@setOnClickListener
              }
                //显示变焦图，跳转手动动聚焦
                binding?.plusfPreviewMovecontrol?.plusfFocuseView?.root?.setVisibility(View.VISIBLE)
                if(SharePreferenceUtils.getAutoFocusMode()) {
                    JyPtzHelper.getInstance().setZoomFocus(2)
                }
            }
        }
        // The air-pressure panel starts hidden, and the gauge click toggles it the same way as the
        // focus panel.
        binding?.plusfPreviewMovecontrol?.llAirPressure?.setVisibility(View.GONE)
        //充气状态
        binding?.plusfPreviewMovecontrol?.run {
            this.pressureGauge.setOnClickListener{
                if (binding?.plusfPreviewMovecontrol?.llAirPressure?.isShown==true){
                    binding?.plusfPreviewMovecontrol?.llAirPressure?.setVisibility(View.GONE)
                    return@setOnClickListener
                }
                binding?.plusfPreviewMovecontrol?.llAirPressure?.setVisibility(View.VISIBLE)
            }
            //缩小
            this.zoom1Rest.setOnClickListener{
                // Each tap starts a new thread for one zoom-out step, so the call stays off the UI
                // thread. No stop is scheduled on this path, unlike zoom1Sub's release handling.
                object : Thread() {
                    override fun run() {
                        CamMainStaticControl.getInstance().setCamZoomSub1()
                    }
                }.start()
            }
        }

        //调至聚焦监听
        binding?.plusfPreviewMovecontrol?.plusfFocuseView?.focuse1Add?.setOnTouchListener(this)
        binding?.plusfPreviewMovecontrol?.plusfFocuseView?.focuse1Sub?.setOnTouchListener(this)

        //焦距增大
        binding?.plusfPreviewMovecontrol?.zoom1Add?.setOnTouchListener(this)
        //焦距缩小
        binding?.plusfPreviewMovecontrol?.zoom1Sub?.setOnTouchListener(this)


        binding?.plusfPreviewMovecontrol?.moveUp?.setOnTouchListener(this)
        binding?.plusfPreviewMovecontrol?.moveDown?.setOnTouchListener(this)
        // Worked cycle: from HIGH (2) a tap gives SLOW (0) with jyZoomNum 30; the next gives
        // MIDDLE (1) with 15; the next gives HIGH with 1. Each branch pushes the new speed to the
        // presenter.
        binding?.plusfPreviewMovecontrol?.moveSpeed?.setOnClickListener{
            if (mMoveSpeed == MOVE_SPEED_HIGH){
                mMoveSpeed=MOVE_SPEED_SLOW
                binding?.plusfPreviewMovecontrol?.tvMoveSpeed?.setText(activity.getString(R.string.speedS))
                binding?.plusfPreviewMovecontrol?.imgMoveSpeed?.setImageResource(R.mipmap.speed_slow2)
                AppEngine.jyZoomNum=30f
                cPresenter?.moveSpeed(mMoveSpeed)
                return@setOnClickListener
            }
            if (mMoveSpeed == MOVE_SPEED_SLOW){
                mMoveSpeed=MOVE_SPEED_MIDDLE
                binding?.plusfPreviewMovecontrol?.tvMoveSpeed?.setText(activity.getString(R.string.SpeedM))
                binding?.plusfPreviewMovecontrol?.imgMoveSpeed?.setImageResource(R.mipmap.speed_normal2)
                AppEngine.jyZoomNum=15f
                cPresenter?.moveSpeed(mMoveSpeed)
                return@setOnClickListener
            }
            mMoveSpeed=MOVE_SPEED_HIGH
            binding?.plusfPreviewMovecontrol?.tvMoveSpeed?.setText(activity.getString(R.string.speedH))
            binding?.plusfPreviewMovecontrol?.imgMoveSpeed?.setImageResource(R.mipmap.speek_high2)
            AppEngine.jyZoomNum=1f
            cPresenter?.moveSpeed(mMoveSpeed)

        }
    }

    /**
     * Returns false on every path, so the event is never marked as consumed here.
     */
    override fun onTouch(v: View, event: MotionEvent):Boolean {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //300毫秒内不连续点击
            if ((System.currentTimeMillis() - mLastOnTouchDownTime) < 300){
                return false
            }
            mLastOnTouchDownTime = System.currentTimeMillis()
            when (v.getId()) {
                R.id.focuse1_add -> CamMainStaticControl.getInstance().setCamFocuseAdd1()

                R.id.focuse1_sub -> CamMainStaticControl.getInstance().setCamFocuseSub1()

                R.id.zoom1_add -> {
                    hideFocuseView()
                    CamMainStaticControl.getInstance().setCamZoomAdd1()
                }
                R.id.zoom1_sub -> {
                    hideFocuseView()
                    CamMainStaticControl.getInstance().setCamZoomSub1()
                }

                R.id.moveUp -> {
                    // Cancels any pending delayed stop, so a stop from an earlier quick release
                    // does not halt the new movement.
                    handler.removeCallbacks(moveRunnable)
                    cPresenter?.up()
                }
                R.id.moveDown -> {
                    handler.removeCallbacks(moveRunnable)
                    cPresenter?.down()
                }

            }


        }
        // Cancel is treated like release, so a gesture that slides off the button still posts a
        // stop.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            when (v.getId()) {
                R.id.focuse1_add, R.id.focuse1_sub -> {
                    // A release within 200 ms of the last recorded release delays the stop by 500
                    // ms and does not update the timestamp. Otherwise the stop posts at once and
                    // the time is recorded. For example, releases at 1000 ms and 1150 ms give an
                    // immediate stop, then a second stop 500 ms later.
                    if ((System.currentTimeMillis() - mLastFocuseUpTime) < 200) {
                        handler.postDelayed(focuseRunnable, 500)
                        return false
                    }
                    mLastFocuseUpTime = System.currentTimeMillis()
                    handler.postDelayed(focuseRunnable, 0)
                }

                R.id.zoom1_add, R.id.zoom1_sub -> {
                    if ((System.currentTimeMillis() - mLastZoomUpTime) < 200) {
                        handler.postDelayed(zoomRunnable, 500)
                        return false
                    }
                    mLastZoomUpTime = System.currentTimeMillis()
                    handler.postDelayed(zoomRunnable, 0)
                    return false
                }

                R.id.moveUp, R.id.moveDown -> {
                    if ((System.currentTimeMillis() - mLastMoveUpTime) < 200) {
                        handler.postDelayed(moveRunnable, 500)
                        return false
                    }
                    mLastMoveUpTime = System.currentTimeMillis()
                    handler.postDelayed(moveRunnable, 0)
                    return false
                }

            }


        }
        return false
    }

    /**
     * Builds a ZoomNum callback that reads the "zoom" entry and shows it rounded to one decimal on
     * the UI thread. For example, "2.46" becomes round(24.6) = 25, then 2.5, shown as "x2.5". A
     * missing map or key falls back to 1 and shows "x1.0".
     */
    private fun zoomLifecycle() = object : ZoomNum {
        override fun zoomNum(num: Map<String, String>?) {
            val n = num?.get("zoom")
            Log.e(TAG, "zoomNum = " + n)
            activity.runOnUiThread {
                val zoominfo = Math.round((n?.toFloat() ?: 1f) * 10) / 10.0f
                binding?.zoomNum?.text = "x$zoominfo"
            }
        }

    }


     /**
      * Hides the panel only if it is currently shown. It is called on zoom presses and on resume,
      * so zooming always closes manual focus.
      */
     fun hideFocuseView(){
        if(binding?.plusfPreviewMovecontrol?.plusfFocuseView?.root?.isShown==true) {
            binding?.plusfPreviewMovecontrol?.plusfFocuseView?.root?.setVisibility(View.GONE)
        }
    }
    /**
     * Callback that receives zoom data as a string map, read by the key "zoom".
     */
    interface ZoomNum {
        fun zoomNum(num: Map<String, String>?)
    }
}
