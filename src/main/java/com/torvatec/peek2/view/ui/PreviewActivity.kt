/*
 * Hosts the live preview screen: it inflates the view binding, hands that binding to three
 * lifecycle-observing controllers, and then renders device status pushed through the shared
 * PeekInfoLiveData singleton. onCreate fixes the order: the binding must exist before the
 * controllers are built, and the controllers before the observer that calls into them. Each
 * LiveData update drives the battery, permission, recording and air-pressure views. It also keeps
 * the screen on, seeds a set of asset files into app storage on a background executor, and
 * forwards a picture path and code returned from request 2 to the camera controller.
 */
package com.torvatec.peek2.view.ui

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.Observer
import com.torvatec.peek2.R
import com.torvatec.peek2.common.AppEngine
import com.torvatec.peek2.common.BaseApplication
import com.torvatec.peek2.databinding.ActivityPreviewPlusfBinding
import com.torvatec.peek2.helper.PtzOsd.BaseOsdHelper
import com.torvatec.peek2.lifecycle.CameraControlLifecycle
import com.torvatec.peek2.lifecycle.OnClickControlLifecycle
import com.torvatec.peek2.lifecycle.OperationControlLifecycle
import com.torvatec.peek2.model.PeekInfoLiveData
import com.torvatec.peek2.utils.AppUtils
import com.torvatec.peek2.utils.BatteryViewUtil
import com.torvatec.peek2.utils.InternetUtil
import com.torvatec.peek2.utils.IpPermissionUtil
import com.torvatec.peek2.utils.LogHelper
import com.torvatec.peek2.utils.doc_utils.Assets2DataDirUtil

class PreviewActivity : BaseActivity() {
    /**
     * Nullable until onCreate inflates it. Every view access goes through safe calls, so a missing
     * view or a null binding skips the update instead of throwing.
     */
    private var binding: ActivityPreviewPlusfBinding? = null
    private var cameraControl: CameraControlLifecycle? = null
    private var onClickControl: OnClickControlLifecycle? = null
    private var operationControl: OperationControlLifecycle? = null
    var mBatteryNum = 0
    var mCurrentDistance: String? = null
    var mActivityChangeAnim: Bundle? = null
    /**
     * NaN and -1 act as "nothing seen yet", so the first real pressure value and the first
     * permission value other than -1 always trigger a UI update.
     */
    var lastEnvironmentNum = Float.NaN
    var lastDevicePermission = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreviewPlusfBinding.inflate(this.layoutInflater)
        Log.d("PreviewActivity", "Binding: $binding")
        setContentView(binding?.root)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        // setContentView must follow inflation, and initPresenter must follow both, because the
        // controllers keep the binding reference they receive.
        LogHelper.deleteOtherLog()
        initPresenter()
        initBroadcastReceiver()
        copAsset2Dir()
        AppEngine.DEV_INFO.psn = AppUtils.setSerialNumber(this)
        printScreenLog()
    }

    /**
     * Logs the screen size in pixels and in dp, where dp equals pixels divided by density. For
     * example, 1920 px at density 2.0 logs dw = 960.
     */
    private fun printScreenLog() {
        val dm = resources.displayMetrics
        val width = dm.widthPixels
        val height = dm.heightPixels
        val density = dm.density
        Log.e(
            "SearchScreenLog",
            "displayMetrics width = " + width + "  " +
                    "height = " + height + "  " +
                    "density = " + density + " " +
                    "dw = " + width / density + " " +
                    "dh = " + height / density
        )
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The three controllers share the same binding and fragment manager. Registering them as
     * observers lets each react to this activity's lifecycle events without code in the empty
     * overrides above.
     */
    private fun initPresenter() {
        mToast = Toast.makeText(this, R.string.clickAgainToExit, Toast.LENGTH_SHORT)
        cameraControl = CameraControlLifecycle(this, binding, supportFragmentManager)
        this.lifecycle.addObserver(cameraControl!!)
        onClickControl = OnClickControlLifecycle(this, binding, supportFragmentManager)
        this.lifecycle.addObserver(onClickControl!!)
        operationControl = OperationControlLifecycle(this, binding, supportFragmentManager)
        this.lifecycle.addObserver(operationControl!!)
    }

    /**
     * Checks the files on the calling thread and returns early if all are present. If any one is
     * missing, the whole list is copied again on MAIN_EXECUTOR. The two file-name arrays must be
     * kept identical.
     */
    private fun copAsset2Dir() {
        if (Assets2DataDirUtil.isAllAssetsFileExistInDir(
                context(),
                arrayOf(
                    "documentNew2.rfl",
                    "documentEn2.rfl",
                    "document_Tw2.rfl",
                    "image1_peek2s.jpeg",
                    "image1_mhc.jpeg",
                    "report_pipe.zip"
                )
            )
        ) {
            log("assets data has copy before!!!")
            return
        }
        BaseApplication.MAIN_EXECUTOR.submit {
            Assets2DataDirUtil.copyAssets2Dir(
                context(),
                arrayOf(
                    "documentNew2.rfl",
                    "documentEn2.rfl",
                    "document_Tw2.rfl",
                    "image1_peek2s.jpeg",
                    "image1_mhc.jpeg",
                    "report_pipe.zip"
                )
            )
        }
    }

    /**
     * Builds a fade-in/translate-out options bundle and stores it in mActivityChangeAnim for
     * callers that launch other activities.
     */
    fun initActivityChangeAnim() {
        mActivityChangeAnim = ActivityOptions.makeCustomAnimation(
            context(),
            R.anim.short_fade_in,
            R.anim.short_tran_out
        ).toBundle()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first BACK press event is swallowed. Repeated BACK events (repeatCount > 0) and
        // all other keys except HOME reach the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode && event.repeatCount == 0) {
            return true
        } else if (KeyEvent.KEYCODE_HOME == keyCode) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * 获取蓝牙连接状态
     */
    fun getBlueConnState(state: Int): String {
        // Maps states 1 to 3 to fixed status labels. Any other state yields an empty string.
        return when (state) {
            1 -> "配对中..."
            2 -> "连接中..."
            3 -> "正在搜索设备..."
            else -> ""
        }
    }


    /**
     * Null until initPresenter has created cameraControl.
     */
    val mHkOsdHelper: BaseOsdHelper?
        get() = cameraControl?.getMHkOsdHelper()

    private fun initBroadcastReceiver() {
        // The activity is the lifecycle owner, so updates arrive only while it is at least
        // started, and the latest value is redelivered when it starts again.
        PeekInfoLiveData.getInstance().observe(this, Observer { peekInfo ->
            val deviceData = peekInfo.deviceData
            val rangingSize = deviceData.rangingSize
            if (rangingSize != null) {
                onClickControl?.setRanging(rangingSize)
            }

            //系统电量0-100
            val systemBattery = deviceData.systemBattery
            // The value is converted to Double before the range check. Readings outside 0 to 100
            // leave the indicator unchanged.
            if (systemBattery.toDouble() in 0.0..100.0) {
                BatteryViewUtil.setSystemBattery(
                    systemBattery,
                    binding?.plusfPreviewLeftcontrol?.batteryTerminal
                )
            }

            //设备电量
            val devicePower = deviceData.deviceBattery
            Log.d(TAG, "initBroadcastReceiver: $devicePower")
            // mBatteryNum only changes for readings in 0..100 and keeps its previous value
            // otherwise.
            if (devicePower in 0..100) {
                mBatteryNum = BatteryViewUtil.setDeviceBattery(
                    devicePower,
                    binding?.plusfPreviewLeftcontrol?.batteryDevice
                )
            }

            //function_authority
            val newPermission = deviceData.devicePermission
            // Work is done only when the permission value changes, so the Wi-Fi IP lookup does not
            // run on every update.
            if (newPermission != lastDevicePermission) {
                lastDevicePermission = newPermission
                val ipId = InternetUtil.getWifiIp(this)
                //判断wifi_ip是否与接收到不一致
                if (IpPermissionUtil.ipIdisWifiId(ipId!!, lastDevicePermission)) {
                    binding?.tvAttentionPermissions?.visibility = View.GONE
                } else {
                    binding?.tvAttentionPermissions?.visibility = View.VISIBLE
                }
            }

            val recordHasData = peekInfo.recordHasData
            // Any value other than -1 or 0 counts as new recording data. Resetting the field to -1
            // on the shared value marks it as consumed. Changing a field does not re-emit the
            // LiveData, so this causes no new callback.
            if (recordHasData != -1 && recordHasData != 0) {
                cameraControl?.mIsRecordHasData = true
                cameraControl?.recordLastTime = System.currentTimeMillis()
                PeekInfoLiveData.getInstance().value?.recordHasData = -1
            }

            //环境气压数据显示
            val environmentNum = deviceData.environmentNum
            // Bands: below 0.5 is red, from 0.5 up to (not including) 0.7 is yellow, and
            // everything else is green. For example, 0.6 shows yellow with the warning visible,
            // and 0.8 shows green with the warning hidden.
            if (environmentNum != lastEnvironmentNum && !environmentNum.isNaN()) {
                lastEnvironmentNum = environmentNum
                binding?.plusfPreviewMovecontrol?.tvAirPressure?.text = "$lastEnvironmentNum bar"
                if (lastEnvironmentNum >= 0.5 && lastEnvironmentNum < 0.7f) {
                    binding?.plusfPreviewMovecontrol?.pressureGauge?.setBackgroundResource(R.drawable.img_button_90x90px_yellow)
                    binding?.plusfPreviewMovecontrol?.tvAirPressure?.setTextColor(
                        getResColor(R.color.color_yellow)
                    )
                    binding?.tvAttentionPressure?.setTextColor(getResColor(R.color.color_yellow))
                    binding?.tvAttentionPressure?.visibility = View.VISIBLE
                } else if (lastEnvironmentNum < 0.5f) {
                    binding?.plusfPreviewMovecontrol?.pressureGauge?.setBackgroundResource(R.drawable.img_button_90x90px_red)
                    binding?.plusfPreviewMovecontrol?.tvAirPressure?.setTextColor(
                        getResColor(R.color.color_red)
                    )
                    binding?.tvAttentionPressure?.setTextColor(getResColor(R.color.color_red))
                    binding?.tvAttentionPressure?.visibility = View.VISIBLE
                } else {
                    binding?.plusfPreviewMovecontrol?.pressureGauge?.setBackgroundResource(R.drawable.img_button_90x90px_green)
                    binding?.plusfPreviewMovecontrol?.tvAirPressure?.setTextColor(
                        getResColor(R.color.color_green)
                    )
                    binding?.tvAttentionPressure?.visibility = View.GONE
                }
            } else if (environmentNum != lastEnvironmentNum && environmentNum.isNaN()) {
                lastEnvironmentNum = environmentNum
                binding?.plusfPreviewMovecontrol?.tvAirPressure?.text = "~ bar"
                binding?.plusfPreviewMovecontrol?.tvAirPressure?.setTextColor(getResColor(R.color.black))
                binding?.tvAttentionPressure?.visibility = View.GONE
            }
        })
    }

    fun getResColor(id: Int): Int {
        // From API 23 the theme-aware overload is used with no theme. Older versions fall back to
        // the single-argument call.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            resources.getColor(id, null)
        } else {
            resources.getColor(id)
        }
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 获取返回的图片路径和报告路径
        if (requestCode == 2 && data != null) {
            val picPath = data.getStringExtra("KEY_ACTIVITY_RESULT_PIC_PATH")
            val xmlPath = data.getStringExtra("KEY_ACTIVITY_RESULT_XML_PATH")
            val quexianCode = data.getStringExtra("KEY_ACTIVITY_RESULT_PIC_QUEXIAN_CODE")

            log("picPath = $picPath \n xmlPath = $xmlPath")
            cameraControl?.setPipedefectCode(picPath, quexianCode)
        }
    }

}
