/*
 * Drives the preview screen's camera session from the activity lifecycle. On create it wires the
 * helpers, starts the shared player and hooks up the record and capture buttons; on destroy it
 * releases the gas socket and the Wi-Fi thread. A recording request passes through disk checks,
 * optional kanban and record-head dialogs and a file-name step before playerHelper.record is
 * called. MyPlayerListener then receives the record, capture and playback callbacks, runs the
 * one-second record timer, and tidies files and state when recording ends. Task info, head arrays,
 * video info and the OSD helper are shared between dialog callbacks, the timer thread and the
 * listener, and isRecordOpen and playerHelper live in the companion, so every instance sees the
 * same values.
 */
package com.torvatec.peek2.lifecycle

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import com.torvatec.peek2.ConstantEmum.PathInterface
import com.torvatec.peek2.R
import com.torvatec.peek2.common.AppEngine
import com.torvatec.peek2.common.BaseApplication
import com.torvatec.peek2.databinding.ActivityPreviewPlusfBinding
import com.torvatec.peek2.helper.ControlHelper
import com.torvatec.peek2.helper.PlayerHelper
import com.torvatec.peek2.helper.PtzOsd.BaseOsdHelper
import com.torvatec.peek2.helper.PtzOsd.HhOsdHelper
import com.torvatec.peek2.helper.PtzOsd.HkOsdHelper
import com.torvatec.peek2.helper.PtzOsd.JyOsdHelper
import com.torvatec.peek2.helper.PtzOsd.PlayerOsdHelper
import com.torvatec.peek2.model.CameraInfoLiveData
import com.torvatec.peek2.model.CapturePicture
import com.torvatec.peek2.model.HkArgs
import com.torvatec.peek2.model.MHCSettingLiveData
import com.torvatec.peek2.model.MainAcModel
import com.torvatec.peek2.model.RecordTaskInfo
import com.torvatec.peek2.model.VideoInfo
import com.torvatec.peek2.model.lightControl.LightContrlLiveData
import com.torvatec.peek2.presenter.register.ControlPresenterRegister
import com.torvatec.peek2.utils.AppUtils
import com.torvatec.peek2.utils.BitmapUtils
import com.torvatec.peek2.utils.DevUploadFileUtil
import com.torvatec.peek2.utils.FileUtil
import com.torvatec.peek2.utils.FragmentUtil
import com.torvatec.peek2.utils.LogUtil
import com.torvatec.peek2.utils.PullXmlParseUtil
import com.torvatec.peek2.utils.RecordBackupUtil
import com.torvatec.peek2.utils.RecordFileNameUtil
import com.torvatec.peek2.utils.SharePreferenceUtils
import com.torvatec.peek2.utils.TimeUtil
import com.torvatec.peek2.utils.WifiAdmin
import com.torvatec.peek2.utils.WifiAutoThread
import com.torvatec.peek2.utils.GasSocketUtil
import com.torvatec.peek2.utils.ZimuOsdHepler
import com.torvatec.peek2.utils.rtk.GpsUiHelper
import com.torvatec.peek2.utils.rtk.RtkRecordUtil
import com.torvatec.peek2.utils.videoUtil.AviRepairUtil
import com.torvatec.peek2.view.dialog.Capture_tishi_Dialog
import com.torvatec.peek2.view.fragments.DialogEdtNormalFragment
import com.torvatec.peek2.view.fragments.DialogKanbanShowFragment
import com.torvatec.peek2.view.fragments.DialogNormalFragment
import com.torvatec.peek2.view.fragments.DialogRecordPauseFragment
import com.torvatec.peek2.view.fragments.OnDialogFragmentClickListener
import com.torvatec.peek2.view.fragments.OnRecordOrCaptureListener
import com.torvatec.peek2.view.recordHead.ProjectInfoInputDialog
import com.torvatec.peek2.view.ui.BaseActivity
import com.torvatec.peek2.view.ui.PictureEditActivity
import com.torvatec.peek2.view.ui.PreviewActivity
import com.alratia.cjy.JySDK
import com.hikvision.netsdk.HCNetSDK
import java.io.File
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

/**
 * Registered as an observer on the activity's lifecycle. binding and supportFragmentManager may be
 * null, so every view access uses safe calls and dialogs are shown through FragmentUtil with
 * whatever manager was given.
 */
class CameraControlLifecycle constructor(
    var activity: PreviewActivity,
    var binding: ActivityPreviewPlusfBinding?,
    var supportFragmentManager: FragmentManager?
) :
    LifecycleObserver {
    private val TAG = CameraControlLifecycle::class.java.simpleName
    /**
     * Created with the no-argument constructor, so it binds to the looper of the thread that
     * builds this object; initPresenter hands it to PlayerHelper.
     */
    private val mHandler: Handler = Handler()
    /**
     * On-screen text helper for the connected camera, chosen and replaced in onPlaySuccess. It
     * stays null until playback first succeeds, so setZiFuDieJia and the stop path do nothing
     * before then.
     */
    private var mHkOsdHelper: BaseOsdHelper? = null

    private var cPresenter: ControlPresenterRegister? = null

    /**
     * The latest capture. mainCapture creates it with the record time as its timestamp; later,
     * either the dialog's cancel button or setPipedefectCode fills in the file name and adds it to
     * mVideoInfo.
     */
    private var mCapturePicture: CapturePicture? = null

    private var mainWaterQualityLifecycle: MainWaterQualityLifecycle? = null

    private var rtkBluetoothHelpLifecycle: RtkBluetoothHelpLifecycle? = null

    private var gasSocketUtil: GasSocketUtil? = null

    private var wifiAutoThread: WifiAutoThread? = null

    private var mWifiAdmin: WifiAdmin? = null

    /**
     * Checked by the kanban wait thread in onRecordTaskInfoResult. When true, that thread leaves
     * its loop and skips applying the OSD text.
     */
    private var mIsStop = false

    /**
     * Writes AppEngine.DEV_INFO once, after the first recording of this instance ends (see
     * mIsAddDevInfo).
     */
    private val devUploadFileUtil = DevUploadFileUtil()

    /**
     * initPresenter runs first so that playerHelper exists before the button handlers and the
     * settings observer can call it. initSetMHC also applies the first margins.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Log.e(TAG, "onCreate: ")
        initPresenter()
        initView()
        initSetMHC()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        Log.e(TAG, "onResume: ")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        Log.e(TAG, "onPause: ")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        Log.e(TAG, "onStop: ")

    }

    /**
     * Only the gas socket and the auto-connect Wi-Fi thread are released here. Both use safe calls
     * because the thread is created only when the preference enables it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun ondestroy() {
        Log.e(TAG, "ondestroy: ")
        gasSocketUtil?.release()
        wifiAutoThread?.release()
    }

    /**
     * Builds the collaborators in order: the Wi-Fi admin (read later for the SSID in
     * onPlaySuccess), an optional auto-connect thread, the water-quality and RTK observers added
     * to the activity, the gas socket whose frames feed setGasSensor, the control presenter, and
     * last the shared PlayerHelper with MyPlayerListener, which is started at once.
     */
    private fun initPresenter() {
        mWifiAdmin = WifiAdmin(activity)
        if (SharePreferenceUtils.getWifiAutoConn()) {
            // The thread starts immediately and is kept only so that ondestroy can release it.
            wifiAutoThread = WifiAutoThread(activity, SharePreferenceUtils.getIsWifiRepeater()).also { it.start() }
        }
        mainWaterQualityLifecycle = MainWaterQualityLifecycle(binding?.previewMainVideoview?.tvRange)
        activity.lifecycle.addObserver(mainWaterQualityLifecycle!!)
        mainWaterQualityLifecycle!!.setObserver(activity)
        val mainAcModel = ViewModelProvider(activity).get(MainAcModel::class.java)
        rtkBluetoothHelpLifecycle = RtkBluetoothHelpLifecycle(mainAcModel)
        activity.lifecycle.addObserver(rtkBluetoothHelpLifecycle!!)
        // The GPS UI observer is registered only when the layout has the RTK state container; it
        // shares mainAcModel with the RTK helper.
        binding?.previewMainVideoview?.llRtkStateContain?.let {
            activity.lifecycle.addObserver(GpsUiHelper(activity, it, mainAcModel, rtkBluetoothHelpLifecycle))
        }
        gasSocketUtil = GasSocketUtil()
        gasSocketUtil?.setOnDataReaderListener { data -> setGasSensor(data) }
        cPresenter = ControlHelper.getInstance().getControl()
        // Assigns the companion field, so any PlayerHelper created by another instance is replaced
        // here; its callbacks then arrive on this object's MyPlayerListener.
        playerHelper = PlayerHelper(supportFragmentManager, mHandler, MyPlayerListener())
        playerHelper!!.startPlayer()
    }

    /**
     * Sets up the two left-side buttons. Record makes sure the record folder exists and then goes
     * through btnClickRecords. Capture builds a name from the current task and either asks for the
     * name or captures straight away.
     */
    private fun initView() {
        binding?.plusfPreviewLeftcontrol?.Records?.setOnClickListener {
            FileUtil.recordPathIsExist()
            btnClickRecords()
        }

        binding?.plusfPreviewLeftcontrol?.img2btnCapture?.setOnClickListener {
            FileUtil.capturePathIsExist()

            // While a task is active, its name, place and start and end wells are copied so that
            // the capture name and the later picture-edit pipe number use them. Without a task,
            // the previous values stay.
            if (null != mRecordTaskInfo) {
                mTaskName = mRecordTaskInfo!!.getTask_name()
                mTaskPlace = mRecordTaskInfo!!.getTask_place()
                mStartWell = mRecordTaskInfo!!.getTask_start()
                mEndWell = mRecordTaskInfo!!.getTask_end()
            }
            val recorFileName = RecordFileNameUtil.getRecorFileName(mRecordTaskInfo)
            // File-name mode 2 lets the user edit the proposed name first, and
            // ResetFileNameListener receives the result with isRecord false. Any other mode
            // captures at once to the path from getDesPath.
            if (BaseApplication.getSharedPreferences()
                    .getInt("KEY_FILE_NAME_MODEL_MINESET", 0) == 2
            ) {
                resetFileName(
                    recorFileName!!,
                    false
                )
            } else {
                val desPath = getDesPath(recorFileName!!, false)
                playerHelper?.capture(desPath)
            }
        }
    }

    /**
     * Applies the current margins, then observes the settings LiveData for the activity's
     * lifetime. Each emitted value is checked for a resolution or hardware-coding request and for
     * fullscreen on or off.
     */
    private fun initSetMHC() {

        setMargins()

        MHCSettingLiveData.getInstance()
            .observe(activity as LifecycleOwner, Observer<MHCSettingLiveData.MHCSetMode?> { mhcSetMode ->
                if (mhcSetMode?.RESOLUTION_MODE == MHCSettingLiveData.KE_RESOLUTION_SET) {
                    val key = MHCSettingLiveData.getInstance().value
                    key?.RESOLUTION_MODE = MHCSettingLiveData.KE_RESOLUTION_MODE
                    activity.runOnUiThread({
                        playerHelper?.initEasyFrontFragemnt()
                    })
                }
                if (mhcSetMode?.HARDCODE_MODE == MHCSettingLiveData.KE_HARDCODE_SET) {
                    val key = MHCSettingLiveData.getInstance().value
                    key?.HARDCODE_MODE = MHCSettingLiveData.KE_HARDCODE_MODE
                    activity.runOnUiThread({
                        playerHelper?.initEasyFrontFragemnt()
                    })
                }
                // Fullscreen on and off both reapply the old margin and then call setMargins.
                // setMargins reads the fullscreen preference again and applies 10 or 40 dp.
                if (mhcSetMode?.FULLSCREEN == MHCSettingLiveData.KE_FULLSCREEN_ON) {
                    activity.runOnUiThread(
                        Runnable {
                            playerHelper?.setFullscreen(true)

                            binding?.plusfPreviewTopcontrol?.recordComposite?.setMargin(recordMargin)
                            setMargins()

                        })
                }
                if (mhcSetMode?.FULLSCREEN == MHCSettingLiveData.KE_FULLSCREEN_OFF) {
                    activity.runOnUiThread({
                        playerHelper?.setFullscreen(false)
                        binding?.plusfPreviewTopcontrol?.recordComposite?.setMargin(recordMargin)

                        setMargins()

                    })
                }
            })
    }

    /**
     * Margin in dp for the record time view: 10 in fullscreen mode and 40 otherwise. setMargin
     * converts it to pixels.
     */
    var recordMargin = 0

    private fun setMargins() {

        recordMargin = if (SharePreferenceUtils.getFullscreenMode()) {
            10
        } else {
            40
        }
        binding?.plusfPreviewTopcontrol?.recordComposite?.setMargin(recordMargin)
    }

    /**
     * Multiplies by the display density and truncates; for example, 40 dp at density 2.75 gives
     * 110 px.
     */
    fun Int.dpToPx(): Int {
        return (this * activity.resources.displayMetrics.density).toInt()
    }

    /**
     * Sets all four margins to the same converted value. Views whose layout params are not
     * MarginLayoutParams are left unchanged. Assigning layoutParams back is what makes the view
     * pick up the new margins.
     */
    fun View.setMargin(all: Int) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            all.dpToPx().let {
                setMargins(it, it, it, it)
                layoutParams = this
            }
        }
    }

    /**
     * Seconds of recording counted by the timer. It advances only on ticks where frames have
     * arrived, and onRecordDone resets it to 0.
     */
    private var recordTime: Long = 0
    /**
     * True while the recording is a kanban clip rather than a normal video. Such recordings stop
     * after 30 counted seconds, get no video info, skip the mode-2 name prompt, and have the flag
     * cleared in onRecordDone.
     */
    var isAddNewRecordKanBan = false

    /**
     * Reset in openRecordKanBan and set by kanbanAddFinish; the wait thread in
     * onRecordTaskInfoResult polls it.
     */
    private var isKanbanAddFinish = false
    /**
     * Path of the chosen kanban, passed to playerHelper.record. When it is set, the OSD text is
     * applied only after the kanban has been added.
     */
    var kanbanPathDes: String? = null

    /**
     * Starts a Timer that ticks at once and then every second on its own thread. Each tick, unless
     * paused, checks storage, detects a stall in incoming frames, posts the time and red indicator
     * to the views, enforces the kanban and file-size limits and writes subtitle text. recordTime
     * is increased inside the posted runnable, so checks made later in the same tick may still see
     * the previous count.
     */
    private fun initRecordTimer() {
        recordTimer = Timer()
        recordTimerTask = object : TimerTask() {
            override fun run() {
                Log.e(BaseActivity.TAG, "run: AppEngine.isPause = " + AppEngine.isPause)
                if (!AppEngine.isPause) {
                    // The disk is checked only after low storage was flagged, and only when
                    // recordTime is 0, 30, 60 and so on. A stalled stream keeps recordTime on such
                    // a value, so the check repeats each tick until frames resume. If the check
                    // stops the recording, the rest of this tick is skipped.
                    if (mIsLowStorage && recordTime % 30 == 0L && judgeIsLowStorageAndStopRecord()) {
                        return
                    }

                    // Frames normally arrive through onGetingH264. If none has come for more than
                    // 1.5 seconds, the data flag is cleared and the clock stops counting until
                    // frames resume.
                    if (mIsRecordHasData && System.currentTimeMillis() - recordLastTime > 1500) {
                        mIsRecordHasData = false
                        BaseActivity.log("录像计时中断！")
                    }

                    binding?.plusfPreviewTopcontrol?.recordComposite
                        ?.post(java.lang.Runnable {
                            binding?.plusfPreviewTopcontrol?.recordComposite
                                ?.setText(TimeUtil.formatTime(recordTime * 1000, true))
                            binding?.plusfPreviewTopcontrol?.recordComposite?.setTextColor(Color.RED)

                            val drawableRed =
                                ContextCompat.getDrawable(activity, R.drawable.circle_red10)
                            binding?.plusfPreviewTopcontrol?.recordComposite
                                ?.setCompoundDrawablesWithIntrinsicBounds(drawableRed, null, null, null)

                            // The count advances only when frames are flowing and the
                            // application's last record time has changed since the previous tick.
                            // A stream that stalls keeps the same time, so the displayed duration
                            // freezes.
                            if (mIsRecordHasData && mBaseLastGetDataTime != BaseApplication.context().getmLastRecordTime()) {
                                recordTime++
                            }
                            mBaseLastGetDataTime = BaseApplication.context().getmLastRecordTime()
                        })
                    binding?.plusfPreviewLeftcontrol?.Records
                        ?.post(java.lang.Runnable {
                            binding?.plusfPreviewLeftcontrol?.Records?.setImageResource(R.drawable.img_circle1)
                            binding?.plusfPreviewLeftcontrol?.Records?.setBackgroundResource(R.drawable.bg_btn_radius1)
                        })

                    // Kanban clips are stopped once 30 counted seconds are reached.
                    if (isAddNewRecordKanBan) {
                        if (recordTime >= 30) {
                            stopRecord()
                        }
                    }
                    // Every 1800 counted seconds the free space is checked. At 0.5 or below the
                    // low-storage flag is set, which turns on the 30-second stop check above.
                    if (recordTime != 0L && recordTime % 1800 == 0L) {
                        judgeIsAlarmStorage()
                    }

                    // The size is read only when onRecordBegin set mCurrentRecordFile, that is,
                    // for a normal recording with a path.
                    if (mCurrentRecordFile != null) {
                        // 单个录像文件达到1.8G时停止录像
                        if (mCurrentRecordFile!!.length() >= 1932735283.2) {
                            stopRecord()
                            binding?.plusfPreviewTopcontrol?.recordComposite
                                ?.post(java.lang.Runnable {
                                    activity.toastLong(activity.getString(R.string.oneRecordFileMaxAlarm))
                                })
                        }
                    }
                    // Applies when the app draws its own subtitles instead of the camera OSD, and
                    // only while a task is active. For the first 10 counted seconds the full head
                    // list is shown, then the shorter second head; from second 11, each tick also
                    // writes a normal subtitle entry.
                    if (!SharePreferenceUtils.getIsUseCameraOsd()) {
                        activity.runOnUiThread {
                            if (mRecordTaskInfo != null) {
                                if (recordTime <= 10) {
                                    binding?.previewMainVideoview?.myAddTextView
                                        ?.setHeadList(ZimuOsdHepler.getInstance().getmFirstHead())
                                } else {
                                    binding?.previewMainVideoview?.myAddTextView
                                        ?.setSecondHead(ZimuOsdHepler.getInstance().getmRecordHeadInfo())
                                }
                            }
                        }
                        if (recordTime > 10 && mRecordTaskInfo != null) {
                            ZimuOsdHepler.getInstance().writeOsdNormal()
                        }
                    }
                }
            }
        }
        recordTimer?.schedule(recordTimerTask, 0, 1000)
        Log.e(BaseActivity.TAG, "initRecordTimer: -------")
    }

    /**
     * Reads the second entry of getDiskCapacity as free space and flags low storage at 0.5 or
     * below. The flag is not cleared here; btnClickRecords clears it when a recording starts with
     * enough space.
     */
    private fun judgeIsAlarmStorage() {
        val freeDisk = FileUtil.getDiskCapacity()[1] as Float
        BaseActivity.log("录像判断剩余存储空间为：$freeDisk")
        if (freeDisk <= 0.5) {
            mIsLowStorage = true
        }
    }

    /**
     * Runs on the timer thread. The stop and the toast are posted to the UI thread, and a true
     * result tells the tick to return early.
     */
    private fun judgeIsLowStorageAndStopRecord(): Boolean {
        val freeDisk = FileUtil.getDiskCapacity()[1] as Float
        BaseActivity.log("低存储空间时判断剩余量：$freeDisk")
        // While recording, the stop threshold is 0.12, lower than the 0.15 start threshold. The
        // recording stops even when record pause is allowed.
        if (freeDisk <= 0.12) {
            activity.runOnUiThread(Runnable {
                stopRecord()
                activity.toast("存储空间不足，录像已停止！")
            })
            return true
        }
        return false
    }

    /**
     * When not recording, free space decides what happens: 0.3 shows the warning dialog, 0.1
     * refuses with a toast, and 0.8 clears the low-storage flag and starts. While a recording is
     * open, the button goes straight to recordOperator to pause, resume or stop.
     */
    private fun btnClickRecords() {
        BaseActivity.log("录像按钮！")
        if (!isRecordOpen) {
            val freeDisk = FileUtil.getDiskCapacity()[1] as Float
            if (freeDisk > 0.15f && freeDisk < 0.5f) {
                showLowDiskAlarm(freeDisk)
            } else if (freeDisk <= 0.15f) {
                activity.toast(activity.getString(R.string.noStorageToRecord))
            } else {
                if (mIsLowStorage) {
                    mIsLowStorage = false
                }
                recordOperator()
            }
        } else {
            recordOperator()
        }
    }

    /**
     * The message shows free space multiplied by 1024 and truncated, so 0.3 becomes 307.
     * Continuing starts the recording and sets the low-storage flag so the timer keeps checking;
     * cancelling does nothing.
     */
    private fun showLowDiskAlarm(freeDisk: Float) {
        val dialogNormalFragment = DialogNormalFragment.getInstance(
            activity.getString(R.string.lowStorageAlarm),
            activity.getString(R.string.currentStorageRemind) + (freeDisk * 1024).toInt() + activity.getString(
                R.string.storageClearRemind
            ),
            activity.getString(R.string.continueRecord),
            activity.getString(R.string.cancelRecord),
            false
        )
        dialogNormalFragment.setOnDialogFragmentClickListener(object : OnDialogFragmentClickListener {
            override fun sure() {
                recordOperator()
                if (!mIsLowStorage) {
                    mIsLowStorage = true
                }
            }

            override fun cancel() {}
        })
        FragmentUtil.showDialogFragment(
            supportFragmentManager,
            dialogNormalFragment,
            "DialogNormalFragment"
        )
    }

    /**
     * When not recording, the kanban preference chooses between offering a kanban and going
     * straight to the record-head question. When recording with pause allowed, a running recording
     * opens the pause dialog and a paused one resumes after asking the Hikvision device for a key
     * frame on the logged-in channel. When recording without pause, it stops.
     */
    private fun recordOperator() {
        if (!isRecordOpen) {
            val openRecordKanban = BaseApplication.getSharedPreferences()
                .getBoolean("KEY_IS_OPEN_RECORD_KANBAN", false)
            if (openRecordKanban) {
                openRecordKanBan()
            } else {
                addRecordBanTou()
            }
        } else if (SharePreferenceUtils.getCanRecordPause()) {
            if (!AppEngine.isPause) {
                showRecordPauseDialog()
            } else {
                HCNetSDK.getInstance().NET_DVR_MakeKeyFrame(
                    HkArgs.getInstance().m_iLogID,
                    HkArgs.getInstance().m_iChanNum
                )
                // The pause flag is cleared before recordResume, so the timer's next tick counts
                // again.
                AppEngine.isPause = false
                activity.toast(activity.getString(R.string.record_continue))
                playerHelper!!.recordResume()
            }
        } else {
            stopRecord()
        }
    }

    /**
     * A null path asks PlayerHelper to stop. The end is reported through onRecordDone, which
     * resets the remaining state; only the task name and place are cleared here.
     */
    private fun stopRecord() {
        playerHelper?.record(null, isAddNewRecordKanBan, null)
        mTaskName = null
        mTaskPlace = null
    }

    /**
     * Clears any previous kanban choice, then asks whether to add a kanban. The confirm button
     * goes on to the record-head question without one; the other button opens the kanban picker,
     * whose KanbanChooseListener receives this object.
     */
    fun openRecordKanBan() {
        isAddNewRecordKanBan = false
        kanbanPathDes = null
        isKanbanAddFinish = false

        val dialogNormalFragment = DialogNormalFragment.getInstance(
            activity.getString(R.string.recordRemind),
            activity.getString(R.string.isAddKanbanToRecord),
            activity.getString(R.string.startRecord),
            activity.getString(R.string.addKanbanToRecord),
            false,
            true
        )
        dialogNormalFragment.setOnDialogFragmentClickListener(object : OnDialogFragmentClickListener {
            override fun sure() {
                addRecordBanTou()
            }

            override fun cancel() {
                val dialogKanbanShowFragment = DialogKanbanShowFragment.getInstance()
                dialogKanbanShowFragment.setListener(KanbanChooseListener(this@CameraControlLifecycle) )
                FragmentUtil.showDialogFragment(
                    supportFragmentManager,
                    dialogKanbanShowFragment,
                    "DialogKanbanShowFragment"
                )
            }
        })
        FragmentUtil.showDialogFragment(
            supportFragmentManager,
            dialogNormalFragment,
            "DialogNormalFragment"
        )
    }

    /**
     * Counts the files in the kanban folder under the save path, recomputed on every read.
     */
    val kanbanExistNum: Int
        get() {
            val fileSavePath = FileUtil.getFileSavePath()

            return FileUtil.getFileExistNum(fileSavePath + PathInterface.local_kanban_path)
        }

    /**
     * Asks whether to add a record head: yes opens the project info dialog, no records without a
     * head.
     */
    fun addRecordBanTou() {
        val dialogNormalFragment = DialogNormalFragment.getInstance(
            activity.getString(R.string.recordRemind),
            activity.getString(R.string.isAddRecordHead),
            activity.getString(R.string.yes),
            activity.getString(R.string.no),
            false,
            true
        )
        dialogNormalFragment.setOnDialogFragmentClickListener(object : OnDialogFragmentClickListener {
            override fun sure() {
                intoBantouEditFragment()
            }

            override fun cancel() {
                recordNoHead()
            }
        })
        FragmentUtil.showDialogFragment(
            supportFragmentManager,
            dialogNormalFragment,
            "DialogNormalFragment"
        )
    }

    /**
     * Cancelling the input falls back to recording without a head. Submitted data keeps the head
     * and normal arrays, gives the task to the subtitle helper and continues in
     * onRecordTaskInfoResult.
     */
    private fun intoBantouEditFragment() {
        val dialog = ProjectInfoInputDialog()
        dialog.setOnRecordHeadCommitListener(object : ProjectInfoInputDialog.OnRecordHeadCommitListener {
            override fun cancel() {
                recordNoHead()
            }

            override fun dataInput(
                headArrays: Array<String>?,
                normalArrays: Array<String>?,
                recordTaskInfo: RecordTaskInfo
            ) {
                mHeadArrays = headArrays
                mNormalArrays = normalArrays
                ZimuOsdHepler.getInstance().setRecordTask(recordTaskInfo)
                onRecordTaskInfoResult(recordTaskInfo, headArrays, normalArrays)
            }
        })
        FragmentUtil.showDialogFragment(
            supportFragmentManager,
            dialog,
            "ProjectInfoInputDialog"
        )
    }

    /**
     * Names the file without a task. In file-name mode 2 the user edits the name unless this is a
     * kanban clip; otherwise recording starts at once with the current kanban path.
     */
    private fun recordNoHead() {
        val recorFileName = RecordFileNameUtil.getRecorFileName(null)
        if (BaseApplication.getSharedPreferences()
                .getInt("KEY_FILE_NAME_MODEL_MINESET", 0) == 2 &&
            !isAddNewRecordKanBan
        ) {
            resetFileName(recorFileName!!, true)
        } else {
            val desPath = getDesPath(recorFileName!!, true)
            playerHelper?.record(desPath, isAddNewRecordKanBan, kanbanPathDes)
        }
    }

    /**
     * Offers a name suggested from the kanban folder and hands the edited result, together with
     * that suggestion, to SetKanbanNameListener.
     */
    fun setKanbanName() {
        val fileSavePath = FileUtil.getFileSavePath()
        val baseName = FileUtil.getFileItemExit(
            fileSavePath +
                    PathInterface.local_kanban_path
        )
        BaseActivity.log("kanban baseName = $baseName")
        val dialogEdtNormalFragment = DialogEdtNormalFragment.getInstance(
            activity.getString(R.string.pleaseAddKanbanName),
            baseName,
            null,
            null,
            false
        )
        dialogEdtNormalFragment.setOnEdtDialogItemClickListener(
            SetKanbanNameListener(
                baseName,
                this@CameraControlLifecycle
            )
        )
        FragmentUtil.showDialogFragment(
            supportFragmentManager,
            dialogEdtNormalFragment,
            "DialogEdtNormalFragment"
        )
    }

    /**
     * The first action pauses: the shared pause flag is set at once so the timer stops counting,
     * while the view text and recordPause run on the UI thread. The second action stops the
     * recording the same way stopRecord does.
     */
    private fun showRecordPauseDialog() {
        val dialogFragment: DialogFragment =
            DialogRecordPauseFragment()
        (dialogFragment as DialogRecordPauseFragment).setOnFragmentItemClickListener({ v: View? ->
            AppEngine.isPause = true
            activity.runOnUiThread(Runnable {
                binding?.plusfPreviewTopcontrol?.recordComposite
                    ?.setText(activity.getString(R.string.alreadyPause))
                activity.toast(activity.getString(R.string.record_pause))
                playerHelper!!.recordPause()
            })
        }) { v: View? ->
            playerHelper!!.record(null, isAddNewRecordKanBan, null)
            mTaskName = null
            mTaskPlace = null
        }
        FragmentUtil.showDialogFragment(
            supportFragmentManager,
            dialogFragment,
            "DialogRecordPauseFragment"
        )
    }

    /**
     * Builds save path + video or picture folder + a yyyy-MM-dd date folder, creating that folder
     * if missing. In file-name mode 1 a counter prefix and a dash come before the name; for
     * example, video counter 7 and name abc.avi give .../07-abc.avi. The counter is only read
     * here; onRecordDone and mainCapture advance it after use.
     */
    fun getDesPath(fileName: String, isRecord: Boolean): String {
        val stringBuilder: StringBuilder = StringBuilder()
        stringBuilder.append(FileUtil.getFileSavePath())
        if (isRecord) {
            stringBuilder.append(PathInterface.local_video_path)
            stringBuilder.append(TimeUtil.getTimeByModel("yyyy-MM-dd"))
            stringBuilder.append("/")
            val dirPath = stringBuilder.toString()
            val file: File = File(dirPath)
            if (!file.exists()) {
                file.mkdirs()
            }

            if (BaseApplication.getSharedPreferences()
                    .getInt("KEY_FILE_NAME_MODEL_MINESET", 0) == 1
            ) {
                var countName: String = getCountName(
                    BaseApplication.getSharedPreferences()
                        .getInt("KEY_VIDEO_FILE_COUNT", 1), true
                )
                stringBuilder.append(countName)
                stringBuilder.append("-")
            }
        } else {
            stringBuilder.append(PathInterface.local_picture_path)
            stringBuilder.append(TimeUtil.getTimeByModel("yyyy-MM-dd"))
            stringBuilder.append("/")

            val dirPath = stringBuilder.toString()
            val file: File = File(dirPath)
            if (!file.exists()) {
                file.mkdirs()
            }

            if (BaseApplication.getSharedPreferences()
                    .getInt("KEY_FILE_NAME_MODEL_MINESET", 0) == 1
            ) {
                var countName: String = getCountName(
                    BaseApplication.getSharedPreferences()
                        .getInt("KEY_PICTURE_FILE_COUNT", 1), false
                )
                stringBuilder.append(countName)
                stringBuilder.append("-")
            }
        }
        return stringBuilder.append(fileName).toString()
    }

    /**
     * Pads counts below 10 to two digits (7 becomes 07) and leaves larger ones as they are (123
     * stays 123). At 10000 the stored counter is reset to 1 and 00 is returned for this file.
     */
    private fun getCountName(count: Int, isVideo: Boolean): String {
        var countName: String?
        if (count == 10000) {
            if (isVideo) {
                BaseApplication.getSharedPreferences().edit().putInt("KEY_VIDEO_FILE_COUNT", 1)
                    .commit()
            } else {
                BaseApplication.getSharedPreferences().edit().putInt("KEY_PICTURE_FILE_COUNT", 1)
                    .commit()
            }
            countName = "00"
        } else if (count < 10) {
            countName = "0$count"
        } else {
            countName = "" + count
        }
        return countName
    }

    /**
     * Shows the proposed name in an edit dialog. ResetFileNameListener receives the old name, this
     * object, and whether the name is for a recording or a capture.
     */
    private fun resetFileName(oldName: String, isRecord: Boolean) {
        val dialogEdtNormalFragment = DialogEdtNormalFragment.getInstance(
            activity.getString(R.string.pleaseInputFileName),
            oldName,
            null,
            null,
            false
        )
        dialogEdtNormalFragment.setOnEdtDialogItemClickListener(
            ResetFileNameListener(
                oldName,
                this@CameraControlLifecycle,
                isRecord
            )
        )
        FragmentUtil.showDialogFragment(
            supportFragmentManager,
            dialogEdtNormalFragment,
            "DialogEdtNormalFragment"
        )
    }

    /**
     * Created on the first kanbanAdding and reused afterwards; kanbanAddFinish dismisses it.
     */
    private var mProgressDialog: ProgressDialog? = null

    /**
     * recordTime at the moment of the last capture, so a capture taken outside a recording gets 0.
     */
    private var mCaptureTime: Long = 0

    private var mStartWell: String? = null
    private var mEndWell: String? = null

    /**
     * Cleared to false in onRecordDone.
     */
    var mIsCanShowBantou = false

    /**
     * Stores the task, applies the OSD text, copies the task fields, then starts recording or
     * opens the name dialog. Without a kanban the OSD is applied at once, except for a normal
     * recording in file-name mode 2. With a kanban, a background thread polls every 500 ms until
     * kanbanAddFinish or mIsStop, and only then applies the text on the UI thread.
     */
    private fun onRecordTaskInfoResult(
        recordTaskInfo: RecordTaskInfo,
        headArrays: Array<String>?,
        normalArrays: Array<String>?
    ) {
        mRecordTaskInfo = recordTaskInfo
        if (kanbanPathDes == null) {
            if (BaseApplication.getSharedPreferences()
                    .getInt("KEY_FILE_NAME_MODEL_MINESET", 0) == 2 &&
                !isAddNewRecordKanBan
            ) {
            } else {
                setZiFuDieJia(headArrays, normalArrays)
            }
        } else {
            Thread(Runnable {
                while (!isKanbanAddFinish) {
                    try {
                        Thread.sleep(500)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                    if (mIsStop) {
                        break
                    }
                }
                if (!mIsStop) {
                    activity.runOnUiThread(Runnable { setZiFuDieJia(headArrays, normalArrays) })
                }
            }).start()
        }

        mTaskName = recordTaskInfo.getTask_name()
        mTaskPlace = recordTaskInfo.getTask_place()
        mStartWell = recordTaskInfo.getTask_start()
        mEndWell = recordTaskInfo.getTask_end()
        // The file name comes from the stored task. For a normal recording in mode 2 the user is
        // asked first; otherwise recording starts with the kanban path, which may be null.
        val recorFileName = RecordFileNameUtil.getRecorFileName(mRecordTaskInfo)
        if (BaseApplication.getSharedPreferences()
                .getInt("KEY_FILE_NAME_MODEL_MINESET", 0) == 2 &&
            !isAddNewRecordKanBan
        ) {
            resetFileName(recorFileName!!, true)
        } else {
            val desPath = getDesPath(recorFileName!!, true)
            playerHelper!!.record(desPath, isAddNewRecordKanBan, kanbanPathDes)
        }
    }

    /**
     * Does nothing until onPlaySuccess has chosen an OSD helper. A non-empty head array starts the
     * record head and a non-empty normal array sets the simple text lines; either may be applied
     * without the other.
     */
    fun setZiFuDieJia(headArrays: Array<String>?, normalArrays: Array<String>?) {
        mHkOsdHelper?.let {
            if (headArrays != null && headArrays.isNotEmpty()) {
                it.startRecord(headArrays)
            }
            if (normalArrays != null && normalArrays.isNotEmpty()) {
                mHkOsdHelper?.setAllSimpleOsdContent(normalArrays)
            }
        }
    }

    /**
     * Called with the saved picture path after a capture. If the app draws its own text, the
     * overlay bitmap is merged into the photo and the file is overwritten. The capture is stamped
     * with recordTime, the picture counter advances in file-name mode 1, and a dialog offers
     * editing: edit opens PictureEditActivity with request code 2, and cancel registers the file
     * with the media library.
     */
    fun mainCapture(path: String?) {
        if (!SharePreferenceUtils.getIsUseCameraOsd()) {
            val capture = binding?.previewMainVideoview?.myAddTextView?.capture
            val bitmapMain = BitmapFactory.decodeFile(path)
            val bitmapMerged = BitmapUtils.mergeBitmap(bitmapMain, capture)
            capture?.recycle()
            bitmapMain.recycle()
            try {
                BitmapUtils.save(path, bitmapMerged)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        mCaptureTime = recordTime
        mCapturePicture = CapturePicture()
        mCapturePicture!!.timestamp = mCaptureTime.toString()
        if (BaseApplication.getSharedPreferences()
                .getInt("KEY_FILE_NAME_MODEL_MINESET", 0) == 1
        ) {
            var count = BaseApplication.getSharedPreferences()
                .getInt("KEY_PICTURE_FILE_COUNT", 1)
            BaseApplication.getSharedPreferences().edit().putInt("KEY_PICTURE_FILE_COUNT", ++count)
                .commit()
        }
        activity.runOnUiThread(Runnable {
            // 弹出提示框
            var captureTishiDialog: Capture_tishi_Dialog? = Capture_tishi_Dialog(
                activity,
                activity.resources.getString(R.string.isEditPicture),
                path
            )

            captureTishiDialog!!.setSureOnClickListener(View.OnClickListener {
                val intent = Intent(
                    activity,
                    PictureEditActivity::class.java
                )
                intent.putExtra("path", path)
                intent.putExtra("batteryNum", activity.mBatteryNum)
                var pipeNum = ""
                if (!TextUtils.isEmpty(mStartWell)) {
                    var substring: String
                    substring = mStartWell!!
                    // Drops the last character of the start well until its UTF-8 form is at most
                    // 50 bytes, then replaces each slash with a backslash, so A/1 becomes A\1.
                    while (substring.toByteArray().size > 50) {
                        substring = substring.substring(0, substring.length - 1)
                    }
                    if (substring.contains("/")) {
                        substring = substring.replace("/".toRegex(), "\\\\")
                    }
                    pipeNum = pipeNum + substring
                }
                // The end well is trimmed the same way and joined with an underscore only when a
                // start well exists: W1 and W2 give W1_W2, while W2 alone gives W2.
                if (!TextUtils.isEmpty(mEndWell)) {
                    if (!TextUtils.isEmpty(mStartWell)) {
                        pipeNum = "${pipeNum}_"
                    }
                    var substring = mEndWell!!
                    while (substring.toByteArray().size > 50) {
                        substring = substring.substring(0, substring.length - 1)
                    }
                    if (substring.contains("/")) {
                        substring = substring.replace("/".toRegex(), "\\\\")
                    }
                    pipeNum = pipeNum + substring
                }
                intent.putExtra("pipeNum", pipeNum)
                intent.putExtra("distance", activity.mCurrentDistance)
                activity.startActivityForResult(intent, 2)
                captureTishiDialog.dismiss()
            })

            captureTishiDialog.setCancelClickListener(View.OnClickListener {
                FileUtil.updateSystemLibFile(path)
                // The picture is attached only while a normal recording has video info; otherwise
                // it is just registered with the media library.
                if (mVideoInfo != null) {
                    mCapturePicture?.filename = path
                    mVideoInfo?.addCapturePic(mCapturePicture)
                }

                captureTishiDialog.dismiss()
            })
        })
    }

    /**
     * Returns the helper chosen in onPlaySuccess, or null before playback succeeds.
     */
    fun getMHkOsdHelper(): BaseOsdHelper? {
        return mHkOsdHelper
    }

    /**
     * A gas sensor frame: A0, address, length 11, then O2, CO, CH4, H2S and CO2 as 16-bit values
     * (high byte first), then the checksum. The readings go to the main screen's gas panel.
     */
    private fun setGasSensor(data: ByteArray) {
        // value reads up to index 12, so shorter frames are ignored. It joins two bytes high byte
        // first; for example, 0x01 and 0x2C give 300.
        if (data.size < 14) return
        fun value(i: Int) = ((data[i].toInt() and 0xff) shl 8) or (data[i + 1].toInt() and 0xff)
        activity.runOnUiThread {
            // The panel becomes visible on the first frame that gets this far and is not hidden
            // again here.
            binding?.previewMainVideoview?.previewGasLayout?.let {
                it.root.visibility = View.VISIBLE
                it.tvOxygen.text = activity.getString(R.string.oxygen) + ": " + value(3)
                it.tvMonoxide.text = activity.getString(R.string.carbon_monoxide) + ": " + value(5)
                it.tvMethane.text = activity.getString(R.string.Methane) + ": " + value(7)
                it.tvHydrogenSulfide.text = activity.getString(R.string.hydrogen_sulfide) + ": " + value(9)
                it.tvDioxide.text = activity.getString(R.string.carbon_dioxide) + ": " + value(11)
            }
        }
    }

    /**
     * Metadata for the running normal recording. It is created in onRecordBegin and collects the
     * captured pictures; onRecordDone hands it to the background writer and nulls it.
     */
    private var mVideoInfo: VideoInfo? = null


    /**
     * Attaches the current capture with its defect code, but only when both arguments are non-null
     * and a capture exists. Without video info the picture is not added anywhere.
     */
    fun setPipedefectCode(picPath: String?, quexianName: String?) {
        if (picPath != null && quexianName != null) {
            mCapturePicture?.let {
                it.filename = picPath
                it.pipedefectCode = quexianName
                mVideoInfo?.addCapturePic(it)
            }
        }
    }

    /**
     * Ensures device info is written at most once per instance, on the first onRecordDone.
     */
    private var mIsAddDevInfo = false

    /**
     * Receives PlayerHelper's record, capture, playback and kanban callbacks and keeps this
     * object's recording state, timer and views in step with them.
     */
    private inner class MyPlayerListener : OnRecordOrCaptureListener {

        /**
         * Marks the recording as open for light control, RTK and the shared flag, and starts the
         * backup copy of the file. For a normal recording it creates video info and remembers the
         * file for the size check; a kanban clip only shows a toast. The timer starts on the UI
         * thread, from a zero time, only if the record time view exists.
         */
        override fun onRecordBegin(recordPath: String?) {
            // The backup helper is created once and reused for later recordings.
            if (recordBackupUtil == null) {
                recordBackupUtil = RecordBackupUtil()
            }
            recordBackupUtil?.startCopyOrAppend(recordPath)

            mRecordStart = true
            LightContrlLiveData.setRecordState(true)
            AppEngine.isPause = false
            Log.d(BaseActivity.TAG, "onRecordBegin: $recordPath")
            isRecordOpen = true
            RtkRecordUtil.getInstance().setmIsRecording(true)
            if (isAddNewRecordKanBan) {
                activity.toast(activity.getString(R.string.startRecordKanban))
            } else {
                activity.toast(activity.getString(R.string.startRecord))
                LogUtil.log("开始录像，路径：$recordPath")

                mVideoInfo = VideoInfo()
                mVideoInfo?.videoFilename = recordPath
                mVideoInfo?.recordTaskInfo = mRecordTaskInfo

                recordPath?.run {
                    mCurrentRecordFile = File(this)
                }

                if (mRecordTaskInfo != null && !SharePreferenceUtils.getIsUseCameraOsd()) {
                    ZimuOsdHepler.getInstance().setmRecordPath(mVideoInfo?.videoFilename)
                }
            }

            if (binding?.plusfPreviewTopcontrol?.recordComposite != null) {
                activity.runOnUiThread(Runnable {
                    val ta = activity.obtainStyledAttributes(
                        intArrayOf(
                            R.attr
                                .colorBase
                        )
                    )
                    activity.resources.getColor(R.color.colorBase)
                    ta.recycle()
                    binding?.plusfPreviewTopcontrol?.recordComposite
                        ?.setText(TimeUtil.formatTime(0L, true))

                    initRecordTimer()
                })
            }
        }

        /**
         * Stops the backup copy and saves RTK data, then hands a normal recording's video info to
         * a background task. After that it stops the OSD, cancels the timer, advances the video
         * counter in mode 1, clears all task and kanban state, writes device info once, and resets
         * the button and the time view.
         */
        override fun onRecordDone() {

            recordBackupUtil?.stopCopyOrAppend()

            LightContrlLiveData.setRecordState(false)

            Log.d(BaseActivity.TAG, "onRecordDone: *********/*/*/*/**************")

            kanbanPathDes = null
            isRecordOpen = false
            // Saved before the lock is released, so the recording keeps its locked position.
            if (!isAddNewRecordKanBan && SharePreferenceUtils.getIsUseRtk()) {
                mRecordTaskInfo?.let { rtkBluetoothHelpLifecycle?.stopRecordAndRememberGpsInfo(it, mVideoInfo?.videoFilename) }
            }
            RtkRecordUtil.getInstance().setmIsRecording(false)

            if (isAddNewRecordKanBan) {
                //录像看板停止
                activity.toast(activity.getString(R.string.record_kanban_stop))
            } else {
                if (mRecordStart) {
                    mRecordStart = false
                    activity.toast(activity.getString(R.string.record_stop))
                }

                // mVideoInfo is cleared before the background work, so captures from a later
                // recording cannot join this one. The work runs only when a task was set.
                if (mVideoInfo != null) {
                    BaseActivity.log("xml = ${mVideoInfo.toString()}")
                    val videoInfo = mVideoInfo!!
                    mVideoInfo = null

                    videoInfo.recordTaskInfo?.let {
                        BaseApplication.MAIN_EXECUTOR.submit(Runnable {
                            //修复文件
                            AviRepairUtil.checkAndRepairVideoFile(videoInfo.videoFilename)

                            //关闭字幕叠加
                            if (!SharePreferenceUtils.getIsUseCameraOsd()) {
                                ZimuOsdHepler.getInstance().writeOsdNormalEnd()
                                FileUtil.updateSystemLibFile(
                                    FileUtil.replacePostFix(
                                        videoInfo.videoFilename,
                                        ".srt"
                                    )
                                )
                                //写xml
                                if (!SharePreferenceUtils.getIsSaveHeadToXml()) {
                                    PullXmlParseUtil.writeVideoRecordXml(videoInfo, true)
                                    FileUtil.updateSystemLibFile(
                                        FileUtil.replacePostFix(
                                            videoInfo.videoFilename,
                                            ".xml"
                                        )
                                    )
                                    FileUtil.updateSystemLibFile(videoInfo.videoFilename)
                                }
                            }

                            //有带缺陷代码的照片时，在文件名中加上其数量
                            if (videoInfo.capturePictures != null) {
                                // For example, with two pictures carrying defect codes in
                                // file-name model 1, 07-abc.avi becomes 07-[2]abc.avi; in other
                                // models abc.avi becomes [2]abc.avi. Both the old and the new path
                                // are then registered with the media library.
                                if (videoInfo.capturePictures.size > 0) {
                                    val capturePictures = videoInfo.capturePictures
                                    var count = 0
                                    for (capturePicture in capturePictures) {
                                        if (capturePicture.pipedefectCode != null && capturePicture.pipedefectCode != "") {
                                            count++
                                        }
                                    }
                                    if (count != 0) {
                                        val oldVideoFilename = videoInfo.videoFilename
                                        val videoFilePath =
                                            oldVideoFilename.substring(
                                                0,
                                                oldVideoFilename.lastIndexOf("/") + 1
                                            )
                                        val fileName =
                                            oldVideoFilename.substring(videoFilePath.length)
                                        var newFileName: String
                                        if (SharePreferenceUtils.getFileNameModel() == 1 &&
                                            fileName.contains("-")
                                        ) {
                                            val prefix =
                                                fileName.substring(
                                                    0,
                                                    fileName.indexOf("-") + 1
                                                )
                                            val simpleName =
                                                fileName.substring(prefix.length)
                                            newFileName = "$prefix[$count]$simpleName"
                                        } else {
                                            newFileName = "[$count]$fileName"
                                        }
                                        FileUtil.renameFile(videoFilePath, fileName, newFileName)
                                        val newVideoFilename = videoFilePath + newFileName
                                        videoInfo.videoFilename = newVideoFilename
                                        FileUtil.updateSystemLibFile(oldVideoFilename)
                                        FileUtil.updateSystemLibFile(newVideoFilename)
                                    }
                                }
                            }

                            //更新xml
                            PullXmlParseUtil.writeVideoRecordXml(videoInfo, false)
                            FileUtil.updateSystemLibFile(videoInfo.videoFilename)
                        })
                    }
                }
            }

            mHkOsdHelper?.let {
                it.stopRecord()
            }

            // The timer and its task are cancelled, and recordTime reset, on the UI thread only
            // when the record time view exists, matching where onRecordBegin started them.
            binding?.plusfPreviewTopcontrol?.recordComposite
                ?.let {
                    activity.runOnUiThread(Runnable {
                        val ta = activity.obtainStyledAttributes(
                            intArrayOf(
                                R.attr
                                    .colorBase
                            )
                        )
                        ta.recycle()
                        recordTimerTask?.cancel()
                        recordTimer?.cancel()
                        recordTime = 0
                    })

                }

            // Mode 1 advances the video counter after each finished recording, so the next
            // getDesPath uses the next number.
            if (BaseApplication.getSharedPreferences()
                    .getInt("KEY_FILE_NAME_MODEL_MINESET", 0) == 1
            ) {
                var count = BaseApplication.getSharedPreferences()
                    .getInt("KEY_VIDEO_FILE_COUNT", 1)
                BaseApplication.getSharedPreferences().edit().putInt("KEY_VIDEO_FILE_COUNT", ++count)
                    .commit()
            }
            mTaskName = null
            mTaskPlace = null

            if (mIsCanShowBantou) {
                mIsCanShowBantou = false
            }
            if (isAddNewRecordKanBan) {
                isAddNewRecordKanBan = false
            }
            if (kanbanPathDes != null) {
                kanbanPathDes = null
            }

            mTaskName = null
            mTaskPlace = null
            mStartWell = null
            mEndWell = null
            mRecordTaskInfo = null

            // Resets the application's OSD count before the next recording.
            BaseApplication.context().setmOsdCount(0)

            //写入设备信息
            if (!mIsAddDevInfo) {
                mIsAddDevInfo = true
                try {
                    devUploadFileUtil.writeData(AppEngine.DEV_INFO)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("DevUploadFileUtil", "writeError: $e")
                }
            }

            binding?.plusfPreviewTopcontrol?.recordComposite
                ?.post(Runnable {
                    binding?.plusfPreviewTopcontrol?.recordComposite?.setText("00:00:00")
                    binding?.plusfPreviewTopcontrol?.recordComposite?.setTextColor(Color.WHITE)
                    val drawableWhite =
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.circle_base10
                        )
                    binding?.plusfPreviewTopcontrol?.recordComposite
                        ?.setCompoundDrawablesWithIntrinsicBounds(drawableWhite, null, null, null)
                })

            binding?.plusfPreviewLeftcontrol?.Records
                ?.post(Runnable {
                    binding?.plusfPreviewLeftcontrol?.Records?.setImageResource(R.drawable.img_circle0)
                    binding?.plusfPreviewLeftcontrol?.Records?.setBackgroundResource(R.drawable.bg_btn_radius0)
                })

        }

        override fun onCaptureDone(path: String) {
            mainCapture(path)
        }

        /**
         * Marks video online, discards any previous OSD helper and creates a new one by camera
         * typeNum. Type 0 uses HkOsdHelper or PlayerOsdHelper by OSD model, with speed level 0.
         * Type 1 uses HhOsdHelper. Type 3 initialises the Jy camera, picks JyOsdHelper or
         * PlayerOsdHelper and sends speed level 2 to the presenter. Any other type leaves no
         * helper. CameraInfoLiveData must hold a value, because it is read with !!.
         */
        override fun onPlaySuccess() {
            Log.e(
                TAG,
                "onPlaySuccess: typeNum = " + CameraInfoLiveData.getInstance()
                    .value!!.typeNum
            )
            BaseApplication.context().setmVideoOnline(true)
            if (mHkOsdHelper != null) {
                mHkOsdHelper?.release()
                mHkOsdHelper = null
            }

            when (CameraInfoLiveData.getInstance().value!!.typeNum) {
                0 -> {
                    if (null == mHkOsdHelper) {
                        if (SharePreferenceUtils.getOsdModel() == 0) {
                            mHkOsdHelper = HkOsdHelper()
                        } else {
                            mHkOsdHelper = PlayerOsdHelper()
                        }
                    }
                    mMoveSpeedLevel = 0
                }
                1 -> if (null == mHkOsdHelper) {
                    mHkOsdHelper = HhOsdHelper()
                }
                3 -> {
                    JySDK.getInstance().initCamera()
                    if (null == mHkOsdHelper) {
                        if (SharePreferenceUtils.getOsdModel() == 0) {
                            mHkOsdHelper = JyOsdHelper()
                        } else {
                            mHkOsdHelper = PlayerOsdHelper()
                        }
                    }
                    mMoveSpeedLevel = 2
                    if (null != cPresenter) {
                        cPresenter?.moveSpeed(mMoveSpeedLevel)
                    }
                }
            }
            if (mHkOsdHelper != null) {
                mHkOsdHelper?.setTimePlace()
            }

            activity.runOnUiThread(Runnable {
                if (null != binding?.previewMainVideoview?.tvNoVideo) {
                    binding?.previewMainVideoview?.tvNoVideo?.setVisibility(View.GONE)
                }
            })
            if (null != mainWaterQualityLifecycle) {
                mainWaterQualityLifecycle!!.setPalySuccess()
            }

            // The device is remembered with the current SSID, or with an empty string when no
            // Wi-Fi admin exists.
            var ssid: String? = ""
            if (null != mWifiAdmin) {
                ssid = mWifiAdmin?.ssid
            }
            AppUtils.rememberDevInfo(ssid)
        }

        /**
         * Shows the no-video text and restarts the shared player by releasing it and starting it
         * again. If the layout lacks that text, nothing happens, including the restart.
         */
        override fun onPlayFail(code: Int) {
            Log.e(BaseActivity.TAG, "onPlayFail: $code")
            activity.runOnUiThread(Runnable {
                if (null == binding?.previewMainVideoview?.tvNoVideo) {
                    return@Runnable
                }
                binding?.previewMainVideoview?.tvNoVideo?.setVisibility(View.VISIBLE)
                if (null != playerHelper) {
                    playerHelper?.release()
                    playerHelper?.startPlayer()
                }
            })
        }

        /**
         * Runs for each received frame. It sets the data flag and last-frame time that the timer
         * reads, stores that time in the application for the tick comparison, and hides the
         * no-video text if it is showing.
         */
        override fun onGetingH264(buf: ByteArray, size: Int) {
            mIsRecordHasData = true
            recordLastTime = System.currentTimeMillis()
            BaseApplication.context().setmLastRecordTime(recordLastTime)
            playerHelper?.h264Resume()
            if (null != binding?.previewMainVideoview?.tvNoVideo
                && binding?.previewMainVideoview?.tvNoVideo!!.isShown
            ) {
                activity.runOnUiThread(Runnable {
                    binding?.previewMainVideoview?.tvNoVideo?.setVisibility(
                        View
                            .GONE
                    )
                })
            }
        }

        /**
         * Shows a spinner on the UI thread while the kanban is being added to the recording.
         */
        override fun kanbanAdding() {
            activity.runOnUiThread(Runnable {
                if (mProgressDialog == null) {
                    mProgressDialog = ProgressDialog(activity)
                    mProgressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                    mProgressDialog?.setMessage(activity.getString(R.string.addingKanbanToRecord))
                }
                mProgressDialog?.show()
            })
        }

        /**
         * Sets the flag first so the wait thread in onRecordTaskInfoResult can proceed, then
         * dismisses the spinner.
         */
        override fun kanbanAddFinish() {
            isKanbanAddFinish = true
            activity.runOnUiThread(Runnable {
                mProgressDialog?.dismiss()
            })
        }

        override fun reStartCamera() {}

        override fun onPlayResume() {
            activity.runOnUiThread(Runnable {
                if (null == binding?.previewMainVideoview?.tvNoVideo) {
                    return@Runnable
                }
                binding?.previewMainVideoview?.tvNoVideo?.setVisibility(View.GONE)
            })
        }

        override fun recordBroken() {}
        override fun recordContinue() {}
        override fun recordResume() {}
    }

    /**
     * Shared by all instances. isRecordOpen is set in onRecordBegin and cleared in onRecordDone,
     * and each initPresenter replaces playerHelper.
     */
    companion object {
        var isRecordOpen = false
        var playerHelper: PlayerHelper? = null
    }


    /**
     * Head and normal text from the project info dialog, set in intoBantouEditFragment and kept
     * after the recording stops.
     */
    var mHeadArrays: Array<String>? = null

    var mNormalArrays: Array<String>? = null

    // 上次计时时记录的取数据时间
    private var mBaseLastGetDataTime: Long = 0

    private var recordBackupUtil: RecordBackupUtil? = null

    /**
     * Set by the 0.5 check or by continuing past the warning. It makes the timer check for 0.12 on
     * every 30th counted second.
     */
    private var mIsLowStorage = false
    /**
     * Speed level chosen in onPlaySuccess: 0 for type 0 and 2 for type 3. It is sent to the
     * presenter only for type 3.
     */
    private var mMoveSpeedLevel = 0

    /**
     * File of the current normal recording, set in onRecordBegin and used for the size limit in
     * the timer.
     */
    private var mCurrentRecordFile: File? = null

    /**
     * Created anew in initRecordTimer and cancelled in onRecordDone. A cancelled Timer cannot be
     * scheduled again, so each recording gets a new one.
     */
    private var recordTimer: Timer? = null

    private var recordTimerTask: TimerTask? = null

    /**
     * Set on each frame by onGetingH264 and cleared by the timer after 1.5 seconds without frames.
     */
    var mIsRecordHasData = false

    var recordLastTime: Long = 0

    /**
     * Makes the stop toast appear once per normal recording.
     */
    private var mRecordStart = false

    private var mTaskPlace: String? = null

    private var mTaskName: String? = null

    /**
     * Task of the current recording from the project info dialog. It is used for naming, subtitles
     * and video info, and cleared in onRecordDone.
     */
    private var mRecordTaskInfo: RecordTaskInfo? = null

}
