/*
 * Wraps a native RTSP player in an abstract Fragment: once the view exists it builds a render
 * SurfaceView, opens a native player handle, configures it and starts playback. Settings go from
 * the constructor into the arguments Bundle, are read back into the private m-prefixed fields in
 * onCreate, and are applied to the handle by initPlayerSet and startPlay. Playback and recording
 * share the single player_handle_. Each path closes it through releasePlayerHandle only when the
 * other is not using it. Subclasses must supply playStateListener and playStartSuccess, and may
 * override the beforPlay, H.264 and I420 hooks.
 */
package com.cylavik

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.cylavik.interface_.EventHandlePlayerV2
import com.cylavik.interface_.I420ExternalRender
import com.cylavik.interface_.On420RenderListerner
import com.cylavik.interface_.OnFragmentPlayListener
import com.cylavik.interface_.OnH264Listener
import com.cylavik.interface_.OnPlayStateListener
import com.cylavik.interface_.PlayerVideoDataCallback
import com.cylavik.smartplayer.SmartPlayerJniV2
import com.quavavio.NTRenderer

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.Executors

abstract class DnBaseFragment :
    Fragment {

    /**
     * Runs the screenshot save tasks from capture. onDestroy shuts it down, after which capture
     * skips submitting work.
     */
    protected val executorService = Executors.newFixedThreadPool(4) //创建线程池

    /**
     * Notified of surface clicks, finished captures and recording starts. It may be null, so every
     * call on it is null-safe.
     */
    protected open var mFragmentListener: OnFragmentPlayListener? = null
    fun setOnFragmentListener(listener: OnFragmentPlayListener) {
        mFragmentListener = listener
    }

    private var mSurfaceView: SurfaceView? = null
    var libPlayer: SmartPlayerJniV2? = null
    /**
     * True only between a successful SmartPlayerStartPlay and stopPlay. The recording methods
     * check it to decide whether they opened the handle themselves and must close it.
     */
    private var mIsPlaying = false

    var mVideoDataCallback: PlayerVideoDataCallback? = null
    private var mEventHandlePlayerV2: EventHandlePlayerV2? = null
    private var mI420ExternalRender: I420ExternalRender? = null

    var videoWidth = 0
    var videoHeight = 0

    /**
     * These are public copies of the constructor arguments. Only fullScreen is read again, in
     * onCreate. The others reach the player only through the arguments Bundle.
     */
    var rtspUrl = ""
    var isHardDecoder = true
    var isFastStart = true
    var isLowLatency = true
    var pBuffer = 0
    var isMute = true
    var hwRenderModel =true
    var useOpengl2 = true
    var fullScreen = true

    /**
     * Filled from the arguments in onCreate. These fields, not the public ones above, are what
     * initPlayerSet and startPlay apply to the handle.
     */
    private var mRtspUrl: String? = null //播放地址
    private var mIsHardwareDecoder = true //是否打开硬件解码
    private var mIsFastStartup = true //是否快速启动[优化秒开]
    private var playBuffer = 0 //缓冲区
    private var mIsMute = true //是否静音
    var mSetHWRenderMode = false //是否初始化硬件解码渲染
    var mUseOpenGl = true //渲染是否用OpenGL
    /**
     * When true, startPlay gives the player a null surface and sets no scale mode.
     */
    var mIsOpenRtspPullServ = false //为true时不设置渲染View

    var mIsFullScreen = false     //是否是全面屏
    /**
     * 是否在录制
     */
    open var isRecording = false

    open var isAviRecording = false
    private var mIsLowLatency = false //低延时
    open var isPauseRecording = false //是否暂停存储
    open var mRecordFile: File? = null
    /**
     * Native player handle, where 0 means none is open. initPlayerSet sets it and
     * releasePlayerHandle resets it to 0.
     */
    var player_handle_: Long = 0
    /**
     * When true, startRecordMp4 reports the record file path to mFragmentListener.
     */
    open var playOnly = true
    var TAG = "DaniuPlayOnlyFragment"
    //Fragment传参key
    val KEY_RTSP_URL = "KEY_RTSP_URL"
    val KEY_IS_HardDecode = "KEY_IS_HardDecode"
    val KEY_IS_FastStart = "KEY_IS_FastStart"
    val KEY_IsLowLatency = "KEY_IsLowLatency"
    val KEY_IsMutePlay = "KEY_IsMutePlay"
    val KEY_PlayBuffer = "KEY_PlayBuffer"
    val KEY_SetHWRenderMode = "KEY_SetHWRenderMode"
    //是否OpenGL2
    val KEY_UseOpenGl2 = "KEY_UseOpenGl2"


    /**
     * Copies every argument into the public fields and writes all of them except fullScreen into
     * the arguments Bundle. It reuses an existing Bundle if one is set. fullScreen reaches
     * onCreate only through its field.
     */
    constructor(
        rtspUrl: String, isHardDecoder: Boolean, isFastStart: Boolean,
        isLowLatency: Boolean, pBuffer: Int, isMute: Boolean, hwRenderModel: Boolean,
        useOpengl2: Boolean, fullScreen: Boolean
    ) {
        this.rtspUrl = rtspUrl
        this.isHardDecoder = isHardDecoder
        this.isFastStart = isFastStart
        this.isLowLatency = isLowLatency
        this.pBuffer = pBuffer
        this.isMute = isMute
        this.hwRenderModel = hwRenderModel
        this.useOpengl2 = useOpengl2
        this.fullScreen = fullScreen


        var bundle = arguments
        if (bundle == null) {
            bundle = Bundle()
        }
        bundle.putString(KEY_RTSP_URL, this.rtspUrl)
        bundle.putBoolean(KEY_IS_HardDecode, this.isHardDecoder)
        bundle.putBoolean(KEY_IS_FastStart, this.isFastStart)
        bundle.putBoolean(KEY_IsLowLatency, this.isLowLatency)
        bundle.putBoolean(KEY_IsMutePlay, this.isMute)
        bundle.putInt(KEY_PlayBuffer, this.pBuffer)
        bundle.putBoolean(KEY_SetHWRenderMode, this.hwRenderModel)
        bundle.putBoolean(KEY_UseOpenGl2, this.useOpengl2)
        arguments = bundle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundle.getBoolean returns false for an absent key. So the `?: true` defaults below apply
        // only when arguments itself is null, not when a single key is missing.
        mRtspUrl = arguments?.getString(KEY_RTSP_URL) //播放地址
        mIsHardwareDecoder = arguments?.getBoolean(KEY_IS_HardDecode) ?: true //是否打开硬件解码
        mIsFastStartup = arguments?.getBoolean(KEY_IS_FastStart) ?: true //是否快速启动[优化秒开]
        mIsLowLatency = arguments?.getBoolean(KEY_IsLowLatency) ?: true //低延时
        mIsMute = arguments?.getBoolean(KEY_IsMutePlay) ?: true //是否静音
        playBuffer = arguments?.getInt(KEY_PlayBuffer) ?: 0 //缓冲区
        mSetHWRenderMode = arguments?.getBoolean(KEY_SetHWRenderMode) ?: false
        mUseOpenGl = arguments?.getBoolean(KEY_UseOpenGl2) ?: true //是否OpenGL
        mIsFullScreen = fullScreen

    }

    override fun onDestroy() {
        super.onDestroy()
        // Any PixelCopy result that arrives after this finds the pool shut down and drops its save
        // task.
        executorService.shutdown()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_daniuplayonly, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e(TAG, "onViewCreated: ------------------")

        // The steps are ordered: the subclass hook, then the surface, the SDK object, the
        // callbacks, and only then startPlay. startPlay and initPlayerSet hand
        // mEventHandlePlayerV2 and mI420ExternalRender to the handle, so initListener must run
        // first.
        beforPlay()

        mSurfaceView = NTRenderer.CreateRenderer(context, mUseOpenGl)
        mSurfaceView?.layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1.0f
            )

        mSurfaceView?.setOnClickListener {
            mFragmentListener?.onClick()
        }

        // The layout must contain a RelativeLayout with id llRoot; otherwise the !! throws.
        view.findViewById<RelativeLayout>(R.id.llRoot)!!.addView(mSurfaceView)

        libPlayer = SmartPlayerJniV2()
        libPlayer?.SmartPlayerSetSDKClientKey(
            "YOUR_APP_ID",
            "YOUR_LICENSE_KEY", 0
        )//应用ID,密钥，密钥产生时间

        initListener()

        // playStartSuccess runs only when startPlay returns true. It is not called if playback was
        // already running or failed to start.
        val flag = startPlay()
        if (flag) {
            playStartSuccess()
        }
    }

    /**
     * 开始播放后回调
     */
    abstract fun playStartSuccess()

    /**
     * 获取h264监听
     */
    protected open fun onH264Listener(
        buffer: ByteArray,
        size: Int
    ) {
    }

    /**
     * Wraps the three SDK callback objects. H.264 data goes to onH264Listener, player events go to
     * the subclass's playStateListener, and I420 frames go to MyPostLayerImageI420ByteBufferReady.
     */
    private fun initListener() {
        mVideoDataCallback = PlayerVideoDataCallback(object : OnH264Listener {
            override fun getH264(
                buffer: ByteArray,
                size: Int
            ) {
                onH264Listener(buffer, size)
            }
        })

        mEventHandlePlayerV2 = EventHandlePlayerV2(
            playStateListener
        )

        mI420ExternalRender =
            I420ExternalRender(object : On420RenderListerner {
                override fun PostLayerImageI420ByteBufferReady(
                    y_buffer_: ByteBuffer?,
                    y_row_bytes_: Int,
                    u_buffer_: ByteBuffer?,
                    u_row_bytes_: Int,
                    v_buffer_: ByteBuffer?,
                    v_row_bytes_: Int,
                    width_: Int,
                    height_: Int
                ) {
                    MyPostLayerImageI420ByteBufferReady(
                        y_buffer_,
                        y_row_bytes_,
                        u_buffer_,
                        u_row_bytes_,
                        v_buffer_,
                        v_row_bytes_,
                        width_,
                        height_
                    )
                }
            })
    }

    /**
     * 获取播放状态
     */
    abstract val playStateListener: OnPlayStateListener


    /**
     * 播放前回调
     */
    protected open fun beforPlay() {

    }

    /**
     * Two paths. On API 24 and later with a surface present, PixelCopy copies the surface into an
     * ARGB bitmap the size of the view, and its result is delivered on the main looper. The method
     * then returns true as soon as the request is issued, so true does not mean the file has been
     * written yet. Otherwise the SDK's CaptureImage writes the file. Its result is false when it
     * returns nonzero, or when libPlayer is null and ret is null.
     */
    open fun capture(imagePath: String):Boolean {

        val imgFile = File(imagePath)
        // Creates the parent directory so that both capture paths can write to imagePath.
        if (!imgFile.parentFile.exists()) {
            imgFile.parentFile.mkdirs()
        }

        val APIversion = Build.VERSION.SDK_INT
        if (APIversion >= 24) {
            if (mSurfaceView != null) {
                val width = mSurfaceView!!.width
                val height = mSurfaceView!!.height
                val srcBMP = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                PixelCopy.request(mSurfaceView!!, srcBMP, { copyResult ->
                    if (copyResult == PixelCopy.SUCCESS) {
                        // The bitmap is written and recycled on a pool thread, and only then is
                        // the listener told the path. It is never told on a failed copy.
                        val t = Thread {
                            saveBitmapInFile(imagePath, srcBMP)
                            srcBMP.recycle()
                            mFragmentListener?.capture(imagePath)
                        }
                        t.priority = Thread.MAX_PRIORITY
                        if (!executorService.isShutdown)
                            executorService.execute(t)
                    }
                }, Handler(Looper.getMainLooper()))
                return true
            }
        }

        val ret = libPlayer?.CaptureImage(player_handle_, 1, 100, imagePath, "bmw")
        if (ret != 0) { //截图失败
            Log.e(TAG, "capture: failed!!!! $ret")
            return false
        }
        return true
    }

    /**
     * Writes the bitmap as JPEG at quality 90. IOException and OutOfMemoryError are printed and
     * swallowed, so the caller cannot see a failed write. The stream is closed in finally whether
     * or not compress succeeded.
     */
    fun saveBitmapInFile(
        path: String,
        bitmap: Bitmap
    ) {
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(path)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns false without calling the SDK when not recording. If the native stop fails,
     * isRecording stays true.
     */
    open fun stopRecordMp4(): Boolean {
        if (!isRecording)
            return false

        var ret = libPlayer?.SmartPlayerStopRecorder(player_handle_)
        if (ret != 0) {
            Log.e(TAG, "Call SmartPlayerStopRecorder failed..")
            return false
        }
        isRecording = false
        // Without playback, the handle was opened only for recording, so it is closed here.
        if (!mIsPlaying)
            releasePlayerHandle()
        return true
    }

    /**
     * 开始录制
     */
    open fun startRecordMp4(
        path: String,
        fileName: String
    ): Boolean {
        if (isRecording) return false
        // Without playback, a handle is opened just for recording. Each failure path below closes
        // it again, while a handle in use for playback is left open.
        if (!mIsPlaying) {
            initPlayerSet()
        }
        if (!configRecorderFuntion(path)) {
            if (!mIsPlaying)
                releasePlayerHandle()
            return false
        }

        val ret = libPlayer?.SmartPlayerStartRecorder(player_handle_)
        if (ret != 0) {
            Log.e(TAG, "Failed to start recorder.")
            if (!mIsPlaying)
                releasePlayerHandle()
            return false
        }
        isRecording = true
        // The SDK receives only the directory, set in configRecorderFuntion. fileName is used only
        // to build mRecordFile and the path given to the listener.
        mRecordFile = File(path, fileName)
        if (playOnly)
            mFragmentListener?.startRecord(mRecordFile?.absolutePath)
        return true
    }


    /**
     * Configures in order: AAC audio transcoding, creating the directory, setting the recorder
     * directory, and a maximum slice size of 6 * 1024 = 6144 in the SDK's unit. Any nonzero result
     * stops the chain with false. A null libPlayer maps each result to -1.
     */
    private fun configRecorderFuntion(recDir: String): Boolean {
        if (libPlayer == null)
            return false

        if (recDir.isEmpty()) {
            Log.e(TAG, "ConfigRecorderFuntion: record dir is Null!!!")
            return false
        } else {
            val file = File(recDir)
            // Creates the directory locally before also asking the SDK to create it.
            if (!file.exists()) {
                file.mkdirs()
            }
            var ret = 0
            //设置录音音频转码AAC
            libPlayer?.SmartPlayerSetRecorderAudioTranscodeAAC(
                player_handle_,
                1
            )
            // 创建音视频录制目录
            ret = libPlayer?.SmartPlayerCreateFileDirectory(recDir) ?: -1
            // If the directory cannot be created, the record directory and size limit are not set.
            // The method returns false.
            if (ret != 0) {
                Log.e(
                    TAG,
                    "Create recorder dir failed, path:$recDir"
                )
                return false
            } else {
                // 设置录制目录
                ret = libPlayer?.SmartPlayerSetRecorderDirectory(
                    player_handle_,
                    recDir
                ) ?: -1
                if (ret != 0) {
                    Log.e(
                        TAG,
                        "Set recoder dir failed , path:$recDir"
                    )
                    return false
                }

                ret = libPlayer?.SmartPlayerSetRecorderFileMaxSize(
                    player_handle_,
                    6 * 1024
                ) ?: -1 //录制切片文件大小
                if (ret != 0) {
                    Log.e(
                        TAG,
                        "SmartPublisherSetRecorderFileMaxSize failed."
                    )
                    return false
                }
            }
        }

        return true
    }


    /****************************************播放处理*****************************/
    private fun startPlay(): Boolean {
        Log.e(TAG, "startPlay: ")
        // A second start while playing returns false, so the open handle is not replaced.
        if (mIsPlaying)
            return false
        // Opens the handle and applies the common settings. This fails only when mRtspUrl is null.
        if (!initPlayerSet())
            return false
        Log.e(TAG, "startPlay: init ")


        // 设置硬件解码渲染，可选项
        if (mSetHWRenderMode)
            libPlayer?.SmartPlayerSetHWRenderMode(
                player_handle_,
                1
            ) //优先使用硬件解码渲染

        Log.e(TAG, "startPlay: $mRtspUrl  $mIsOpenRtspPullServ")
        if (mIsOpenRtspPullServ) {
            libPlayer?.SmartPlayerSetSurface(player_handle_, null) //不设置渲染View
        } else {

            libPlayer?.SmartPlayerSetSurface(player_handle_, mSurfaceView)
            // With the fullScreen constructor argument true, mode 0 fills the view; with it false,
            // mode 1 keeps the video's aspect ratio.
            libPlayer?.SmartPlayerSetRenderScaleMode(
                player_handle_,
                if (!mIsFullScreen) 1 else 0 //0--填充全屏, 1--按视频比例
            )
        }


        libPlayer?.SmartPlayerSetExternalRender(player_handle_, mI420ExternalRender)
        libPlayer?.SmartPlayerSetFastStartup(
            player_handle_,
            if (mIsFastStartup) 1 else 0
        ) //启动快速开播功能
        libPlayer?.SmartPlayerSetAudioOutputType(
            player_handle_,
            1
        ) //设置音频输出类型
        // When hardware decoding is off, neither decoder call is made, leaving the SDK's own
        // setting.
        if (mIsHardwareDecoder) {
            libPlayer?.SetSmartPlayerVideoHWDecoder(
                player_handle_,
                1
            ) //打开硬件解码
            libPlayer?.SetSmartPlayerVideoHevcHWDecoder(player_handle_, 1)
        }
        libPlayer?.SmartPlayerSetLowLatencyMode(
            player_handle_,
            if (mIsLowLatency) 1 else 0
        ) //开启低延时模式

        val iRet = libPlayer?.SmartPlayerStartPlay(player_handle_)
        // On failure the handle is closed and mIsPlaying stays false, so a later startPlay opens a
        // fresh handle.
        if (iRet != 0) {
            Log.e(TAG, "StartPlay failed!")
            releasePlayerHandle()
            return false
        }
        mIsPlaying = true

        return true
    }

    fun stopPlay() {
        if (!mIsPlaying)
            return
        // mIsPlaying is still true during stopRecordMp4, so it does not close the handle.
        // isRecording is cleared even if the native stop failed.
        if (isRecording) {
            stopRecordMp4()
            isRecording = false
        }
        mIsPlaying = false
        // The handle is stopped and then closed once here, and only if an SDK object and an open
        // handle both exist.
        if (libPlayer != null && 0L != player_handle_) {
            libPlayer?.SmartPlayerStopPlay(player_handle_)
            releasePlayerHandle()
        }
    }

    /**
     * Does nothing when no handle is open or libPlayer is null. player_handle_ is zeroed before
     * SmartPlayerClose, so a throwing close still leaves the handle marked closed, and a second
     * call does nothing.
     */
    fun releasePlayerHandle(){
        if (0L != player_handle_) {
            if(libPlayer != null) {
                try {
                    val t: Long = player_handle_
                    player_handle_ = 0
                    libPlayer?.SmartPlayerClose(t)
                } catch (e: Exception) {
                    Log.e(TAG, "releasePlayerHandle Exception:", e)
                }
            }
        }
    }

    /**
     *  播放检查
     */
    private fun initPlayerSet(): Boolean {
        // Only a null URL is rejected; an empty string passes through to SmartPlayerSetUrl.
        if (mRtspUrl == null) {
            Log.e(TAG, "initPlayerSet: rtsp is null!!!")
            return false
        }
        // With no SDK object the handle stays 0, and the calls below are skipped by the null-safe
        // operator.
        player_handle_ = libPlayer?.SmartPlayerOpen(context) ?: 0
        libPlayer?.SmartPlayerSetMute(player_handle_, if (mIsMute) 1 else 0)
        libPlayer?.SetSmartPlayerEventCallbackV2(player_handle_, mEventHandlePlayerV2)
        libPlayer?.SmartPlayerSetBuffer(player_handle_, playBuffer) //设置播放内部缓冲

        libPlayer?.SmartPlayerSetReportDownloadSpeed(
            player_handle_,
            1,
            2
        ) //启用SDK后台定时上报下载信息
        libPlayer?.SmartPlayerSetRTSPTimeout(player_handle_, 10) //设置RTSP超时时间
        libPlayer?.SmartPlayerSetRTSPAutoSwitchTcpUdp(
            player_handle_,
            1
        ) //启用RTSP断开重连时,自动tcp Udp切换 1--启用,  0--不启用
        libPlayer?.SmartPlayerSaveImageFlag(player_handle_, 1) //使能SDK缓存最近一张图像数据
        libPlayer?.SmartPlayerSetRTSPTcpMode(player_handle_, 1) //设置Rtsp采用Tcp传输模式
        libPlayer?.SmartPlayerSetUrl(player_handle_, mRtspUrl)

        return true

    }

    /**
     * I420图像数据回调
     */
    protected open fun MyPostLayerImageI420ByteBufferReady(
        y_buffer_: ByteBuffer?,
        y_row_bytes_: Int,
        u_buffer_: ByteBuffer?,
        u_row_bytes_: Int,
        v_buffer_: ByteBuffer?,
        v_row_bytes_: Int,
        width_: Int,
        height_: Int
    ) {

    }

}
