/*
 * Plays a pulled stream through the base fragment and can re-publish it from the same fragment:
 * through an RTSP server it hosts, through an RTMP push, or into MP4 or AVI recordings. The
 * constructor stores its options in the arguments bundle and onCreate reads them back. beforPlay
 * then sets up the SDK publisher and, if enabled, the RTSP server. When the player first reports
 * the video resolution, playStateListener opens one shared publisher handle in stream_publisher_
 * and starts the RTSP stream. I420 frames later arrive through
 * MyPostLayerImageI420ByteBufferReady. release, called from onDestroy, shuts everything down in a
 * fixed order.
 */
package com.cylavik

import android.os.Bundle
import android.util.Log

import com.cylavik.interface_.EventHandlePlayerV2
import com.cylavik.interface_.OnPlayStateListener
import com.cylavik.smartpublisher.LayerBitmapHelper
import com.cylavik.smartpublisher.LayerPostThread
import com.cylavik.smartpublisher.LibPublisherWrapper
import com.cylavik.smartpublisher.SmartPublisherJniV2
import com.cylavik.util.DnUtil
import com.privaza.AVIUtil

import java.io.File
import java.nio.ByteBuffer

/**
 * The public option fields mirror the constructor arguments. The options that matter after
 * recreation are also written into arguments, so onCreate can read them back from the bundle.
 */
class DnPullPlayFragment : DnBaseFragment {
    /**
     * Created in beforPlay. The same instance hosts the RTSP server and opens the publisher handle
     * that stream_publisher_ wraps.
     */
    private var libPublisher: SmartPublisherJniV2? = null
    /**
     * 0 means no RTSP server instance. Every failed start and stopRtspService reset it to 0, and
     * startRtspPublisher attaches whatever value it holds.
     */
    private var rtsp_handle_: Long = 0
    private var isRTSPServiceRunning = false
    private var layer_post_thread_: LayerPostThread? = null
    var rtspUrl2: String
    var isHardDecoder2: Boolean
    var isFastStart2: Boolean
    var isLowLatency2: Boolean
    var pBuffer2: Int
    var isMute2: Boolean
    var hwRenderModel2: Boolean
    var useOpengl22: Boolean
    var vEncodeType: Int
    var openPullServ: Boolean
    var rtspPullPort: Int
    var needH264Code: Boolean
    var fps: Int

    /**
     * The single wrapper shared by RTSP publishing, RTMP pushing and MP4 recording. The array
     * holds the same object because LayerPostThread takes an array of publishers.
     */
    private val stream_publisher_ = LibPublisherWrapper()
    private val publisher_array_: Array<LibPublisherWrapper> = arrayOf(stream_publisher_)
    private var mRtspPort = 28554
    private var mFps = 25
    /**
     * In initialize_publisher, 0x01 selects H.264 hardware encoding and 0x02 selects HEVC; any
     * other value skips hardware setup.
     */
    private var videoEncodeType: Int = 0x01
    private var mLibPublisherHandle: Long = 0L
    /**
     * Publisher-side event callback. It is registered on the handle in initialize_publisher, so it
     * has to be built before any handle is opened.
     */
    private var mPullStateListener: EventHandlePlayerV2? = null

    //是否需要拉取h264数据
    private var mNeedH264Code = false

    /**
     * Bundle keys shared by the constructor (writer) and onCreate (reader); both sides must use
     * the same strings.
     */
    private var KEY_Video_EncodeType = "KEY_Video_EncodeType"
    private var KEY_Open_PullStream = "KEY_Open_PullStream"
    private var KEY_NEED_H264CODE = "KEY_NEED_H264CODE"
    private var KEY_RTSP_PULLPORT = "KEY_RTSP_PULLPORT"
    private var KEY_RTSP_PULL_FPS = "KEY_RTSP_PULL_FPS"


    constructor(
        rtspUrl2: String,
        isHardDecoder2: Boolean,
        isFastStart2: Boolean,
        isLowLatency2: Boolean,
        pBuffer2: Int,
        isMute2: Boolean,
        hwRenderModel2: Boolean,
        useOpengl22: Boolean,
        vEncodeType: Int,
        openPullServ: Boolean,
        rtspPullPort: Int,
        needH264Code: Boolean,
        fps: Int
    ) : super(
        rtspUrl2,
        isHardDecoder2,
        isFastStart2,
        isLowLatency2,
        pBuffer2,
        isMute2,
        hwRenderModel2,
        useOpengl22,
        false
    ) {
        this.rtspUrl2 = rtspUrl2
        this.isHardDecoder2 = isHardDecoder2
        this.isFastStart2 = isFastStart2
        this.isLowLatency2 = isLowLatency2
        this.pBuffer2 = pBuffer2
        this.isMute2 = isMute2
        this.hwRenderModel2 = hwRenderModel2
        this.useOpengl22 = useOpengl22
        this.vEncodeType = vEncodeType
        this.openPullServ = openPullServ
        this.rtspPullPort = rtspPullPort
        this.needH264Code = needH264Code
        this.fps = fps
        // The existing arguments bundle is reused when present, so entries already in it are kept
        // instead of being replaced.
        var bundle = arguments
        if (bundle == null) bundle = Bundle()
        bundle.putInt(KEY_Video_EncodeType, vEncodeType)
        bundle.putBoolean(KEY_Open_PullStream, openPullServ)
        bundle.putInt(KEY_RTSP_PULLPORT, rtspPullPort)
        bundle.putBoolean(KEY_NEED_H264CODE, needH264Code)
        bundle.putInt(KEY_RTSP_PULL_FPS, fps)
        arguments = bundle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key falls back to 0x01, so H.264 hardware encoding is the default.
        videoEncodeType = arguments?.getInt(KEY_Video_EncodeType, 0x01) ?: 0x01
        // The RTSP server flag defaults to true when the bundle lacks the key.
        mIsOpenRtspPullServ = arguments?.getBoolean(KEY_Open_PullStream, true)?:true
        mNeedH264Code = arguments?.getBoolean(KEY_NEED_H264CODE, false)?:false
        // The port field is only overwritten when the stored value is 0. For example, passing
        // rtspPullPort = 0 makes rtspServStart bind 28554, while any nonzero value keeps the
        // constructor's field.
        if (arguments?.getInt(KEY_RTSP_PULLPORT, 28554) == 0) rtspPullPort = 28554
        // mFps defaults to 25. InitAndSetConfig later passes mFps * 2 as the GOP, so 25 fps gives
        // a GOP of 50.
        mFps = arguments?.getInt(KEY_RTSP_PULL_FPS, 25)?:25

    }

    /**
     * Hands one I420 frame (Y, U and V planes with their row strides) to the shared publisher
     * wrapper. All the remaining offsets and extra arguments are passed as 0.
     */
    override fun MyPostLayerImageI420ByteBufferReady(
        y_buffer_: ByteBuffer?,
        y_row_bytes_: Int,
        u_buffer_: ByteBuffer?,
        u_row_bytes_: Int,
        v_buffer_: ByteBuffer?,
        v_row_bytes_: Int,
        width_: Int,
        height_: Int
    ) {
        if (stream_publisher_ != null) {
            stream_publisher_.PostLayerImageI420ByteBuffer(
                0,
                0,
                0,
                y_buffer_,
                0,
                y_row_bytes_,
                u_buffer_,
                0,
                u_row_bytes_,
                v_buffer_,
                0,
                v_row_bytes_,
                width_,
                height_,
                0,
                0,
                0,
                0,
                0,
                0
            )
        }
    }

    /**
     * The order matters: the publisher library and RTSP server are initialised first, then the
     * event listener, then the server is started. Later publisher setup relies on all three
     * existing.
     */
    override fun beforPlay() {
        super.beforPlay()
        playOnly = false
        TAG = "DaniuPullFragment"
        libPublisher = SmartPublisherJniV2().apply {
            SmartPublisherSetSDKClientKey(
                "YOUR_SDK_CLIENT_ID",
                "YOUR_SDK_CLIENT_KEY", 0
            )
            InitRtspServer(context)
        }
        // Built here so mPullStateListener is non-null before initialize_publisher registers it on
        // a handle.
        initPullStateListener()
        if (mIsOpenRtspPullServ)
            rtspServStart()
    }

    /**
     * These publisher-side events are mostly logged. startRecord and stopRecord are also forwarded
     * to mFragmentListener using mRecordFile rather than the SDK's path.
     */
    private fun initPullStateListener(){
        mPullStateListener = EventHandlePlayerV2(object :
            OnPlayStateListener {

            override fun connState(state: Int) {
                //连接状态返回
                Log.e(TAG, "111connState: $state")
            }

            override fun playFailed(state: Int) {
                //播放失败的状态返回
                Log.e(TAG, "111playFailed: $state")
            }

            override fun getVideoResolution(width: Int, height: Int) {
                //视频的宽高
                Log.e(TAG, "111getVideoResolution: $width,$height")
            }

            override fun capture(path: String?) {
                //视频截图的地址返回
                Log.e(TAG, "111capture: $path")
            }

            override fun startRecord(path: String?) {
                //视频录制的地址返回
                Log.e(TAG, "111startRecord1: $path")
                mFragmentListener?.startRecord(mRecordFile?.absolutePath)
            }

            override fun stopRecord(path: String?) {
                //停止视频录制的地址返回
                Log.e(TAG, "111stopRecord1: $path")
                // When mRecordFile is set, the file the SDK reported is renamed to mRecordFile's
                // path and that path is registered with DnUtil.updateSystemLibFile. The listener
                // always receives mRecordFile's path, which is null if no record file was chosen.
                var pathTmp = path
                if (mRecordFile != null) {
                    pathTmp = mRecordFile?.absolutePath ?: path
                    DnUtil.renameFile(path, pathTmp)
                    DnUtil.updateSystemLibFile(mRecordFile?.absolutePath ?: pathTmp, context)
                }
                mFragmentListener?.stopRecord(mRecordFile?.absolutePath)
            }

            override fun downloadSpeed(kbpdNum: Long) {
                //下载速率返回
                Log.e(TAG, "111downloadSpeed: $kbpdNum")
            }

            override fun errorCode(code: Long) {
                //发生错误的状态返回
                Log.e(TAG, "111downloadSpeed: $code")
            }


        })
    }

    /**
     * The getter builds a new player-side listener object on each access. This one forwards the
     * player's events to mFragmentListener.
     */
    override val playStateListener: OnPlayStateListener get() {
        return object : OnPlayStateListener {

            override fun connState(state: Int) {
                //连接状态返回
                Log.e(TAG, "connState: state = $state")
                mFragmentListener?.connState(state)
            }

            override fun playFailed(state: Int) {
                //播放失败的状态返回
                mFragmentListener?.playFailed(state)
            }

            override fun getVideoResolution(width: Int, height: Int) {
                //视频的宽高
                Log.e(TAG, "play ok --getVideoResolution: $width,$height")
                // These values are what InitAndSetConfig opens the publisher with and what
                // LayerPostThread is sized to.
                videoWidth = width
                videoHeight = height
                LayerBitmapHelper.getInstance().setBitmapSize(width, height)
                mFragmentListener?.getVideoResolution(width, height)
                // videoWidth and videoHeight were just assigned, so the publisher handle opened
                // inside startRtspPublisher gets the real frame size.
                if (mIsOpenRtspPullServ) startRtspPublisher()
                // When encoded data is wanted, the player registers mVideoDataCallback, calls
                // SmartPlayerSetPullStreamAudioTranscodeAAC with 0, and then starts its pull
                // stream on the same player handle.
                if (mNeedH264Code) {
                    if (libPlayer != null) {
                        libPlayer!!.SmartPlayerSetVideoDataCallback(
                            player_handle_,
                            mVideoDataCallback
                        )
                    }
                    libPlayer!!.SmartPlayerSetPullStreamAudioTranscodeAAC(
                        player_handle_,
                        0
                    )
                    if (libPlayer != null) {
                        libPlayer!!.SmartPlayerStartPullStream(player_handle_)
                    }
                }
            }

            override fun capture(path: String?) {
                //视频截图的地址返回
                Log.e(TAG, "capture: $path")
                mFragmentListener?.capture(path)
            }

            override fun startRecord(path: String?) {
                //视频录制的地址返回
                Log.e(TAG, "startRecord22: $path")
                mFragmentListener?.startRecord(mRecordFile?.absolutePath)
            }

            override fun stopRecord(path: String?) {
                //停止视频录制的地址返回
                Log.e(TAG, "stopRecord22: $path")
                var pathTmp = path
                if (mRecordFile != null) {
                    pathTmp = mRecordFile?.absolutePath ?: path
                    DnUtil.renameFile(path, pathTmp)
                    DnUtil.updateSystemLibFile(mRecordFile?.absolutePath ?: pathTmp, context)
                }
                mFragmentListener?.stopRecord(mRecordFile?.absolutePath)
            }

            override fun downloadSpeed(kbpdNum: Long) {
                //下载速率返回
                mFragmentListener?.downloadSpeed(kbpdNum)
            }

            override fun errorCode(code: Long) {
                //发生错误的状态返回
                Log.e(TAG, "errorCode: $code")
                mFragmentListener?.errorCode(code)
            }


        }
    }


    /**
     * Runs open, then set port, then start. A failure at the port or start step closes the
     * instance and sets rtsp_handle_ back to 0, so later code sees no server.
     */
    private fun rtspServStart() {
        //打开rtsp server
        rtsp_handle_ = libPublisher?.OpenRtspServer(0) ?: 0
        if (rtsp_handle_ == 0L) {
            Log.e(TAG, "创建rtsp server实例失败! 请检查SDK有效性")
        } else {
            //设置rtsp server端口
            if (libPublisher?.SetRtspServerPort(rtsp_handle_, rtspPullPort) != 0) {
                libPublisher?.CloseRtspServer(rtsp_handle_)

                rtsp_handle_ = 0
                Log.e(TAG, "创建rtsp server端口失败! 请检查端口是否重复或者端口不在范围内!")
                return
            }
            //启动rtsp server
            if (libPublisher?.StartRtspServer(rtsp_handle_, 0) == 0) {
                Log.i(TAG, "启动rtsp server 成功!")

            } else {
                //如果未成功，则释放此rtsp server实例
                libPublisher?.CloseRtspServer(rtsp_handle_)

                rtsp_handle_ = 0
                Log.e(TAG, "启动rtsp server失败! 请检查设置的端口是否被占用!")
            }
            isRTSPServiceRunning = true
        }
    }

    //初始化推流设置
    private fun initialize_publisher(
        lib_publisher: SmartPublisherJniV2?,
        handle: Long,
        width: Int,
        height: Int,
        fps: Int,
        gop: Int
    ): Boolean {
        // Returns false without configuring anything when there is no library or the handle is 0.
        if (null == lib_publisher) {
            Log.e(TAG, "initialize_publisher lib_publisher is null")
            return false
        }
        if (0L == handle) {
            Log.e(TAG, "initialize_publisher handle is 0")
            return false
        }
        // H.264 targets 0.8 of the estimated hardware bitrate; an estimate of 2000 kbps gives
        // 1600. The hardware tuning only runs if the encoder setter returns 0. Otherwise only the
        // common settings after the branch apply.
        if (videoEncodeType == 0x01) {
            val h264HWKbps =
                0.8f * LibPublisherWrapper.estimate_video_hardware_kbps(width, height, fps, true)
            Log.i(TAG, "h264HWKbps: $h264HWKbps")
            if (lib_publisher.SetSmartPublisherVideoHWEncoder(
                    handle,
                    h264HWKbps.toInt()
                ) == 0
            ) {
                // SetNativeMediaNDK(0x01) is applied on the H.264 path only when the RTSP server
                // is off. The HEVC path always sets 0.
                if (!mIsOpenRtspPullServ)
                    lib_publisher.SetNativeMediaNDK(handle, 0x01)
                lib_publisher.SetVideoHWEncoderBitrateMode(handle, 1)
                lib_publisher.SetVideoHWEncoderQuality(handle, -1)

                lib_publisher.SetAVCHWEncoderProfile(handle, 1)
                lib_publisher.SetAVCHWEncoderLevel(handle, 512)

                Log.i(TAG, "Great, it supports h.264 hardware encoder!")
            }
        } else if (videoEncodeType == 0x02) {
            // HEVC uses the full estimate with no reduction, so an estimate of 2000 kbps stays
            // 2000.
            val hevcHWKbps =
                1.0f * LibPublisherWrapper.estimate_video_hardware_kbps(width, height, fps, false)
            Log.i(TAG, "hevcHWKbps: $hevcHWKbps")
            if (lib_publisher.SetSmartPublisherVideoHevcHWEncoder(
                    handle,
                    hevcHWKbps.toInt()
                ) == 0
            ) {
                lib_publisher.SetNativeMediaNDK(handle, 0)
                lib_publisher.SetVideoHWEncoderBitrateMode(handle, 2)
                lib_publisher.SetVideoHWEncoderQuality(handle, 60)

                Log.i(TAG, "Great, it supports hevc hardware encoder!")
            }
        }
        lib_publisher.SmartPublisherSetAudioCodecType(handle, 0)
        // Attaches the publisher-side listener built in initPullStateListener to this handle.
        lib_publisher.SetSmartPublisherEventCallbackV2(handle, mPullStateListener)
        lib_publisher.SmartPublisherSetSWVideoEncoderProfile(handle, 1)
        lib_publisher.SmartPublisherSetSWVideoEncoderSpeed(handle, 1)
        // The GOP comes from the caller. InitAndSetConfig passes mFps * 2, for example 50 at 25
        // fps.
        lib_publisher.SmartPublisherSetGopInterval(handle, gop)
        lib_publisher.SmartPublisherSetFPS(handle, fps)
        lib_publisher.SmartPublisherSetNoiseSuppression(handle, 0)
        return true
    }

    private fun pushRtmpStart( ) {
        InitAndSetConfig()
        // The host comes from the peek2.RTMP_PUSH_HOST system property, with a built-in fallback.
        // The port 1935 and the path are fixed.
        val mUrlpath: String? = "rtmp://" + System.getProperty("peek2.RTMP_PUSH_HOST", "192.168.0.108") + ":1935/hls/stream1"
        var ret: Boolean = stream_publisher_.SetURL(mUrlpath)
        // A rejected URL is only logged; StartPublisher is still attempted.
        if (!ret) {
            Log.e(TAG, "Failed to set publish stream URL..")
        }
        ret = stream_publisher_.StartPublisher()
        // If the start fails, the wrapper is released and no layer thread is started.
        if (!ret) {
            stream_publisher_.try_release()
            Log.e(TAG, "Failed to start push stream..")
            return
        }
        startLayerPostThread()
    }

    /**
     * Opens and configures at most one handle. It returns early if the wrapper already holds one,
     * so RTSP, RTMP and MP4 recording all share the same handle.
     */
    private fun InitAndSetConfig() {
        if (null == libPublisher) return
        if (!stream_publisher_.empty()) return
        // The current videoWidth and videoHeight are used, so this must run after the player has
        // reported the resolution.
        mLibPublisherHandle = libPublisher?.SmartPublisherOpen(
            context,
            0,
            3, videoWidth,
            videoHeight
        ) ?: 0
        // On open failure the wrapper stays empty, and nothing is configured.
        if (0L == mLibPublisherHandle) {
            Log.e(TAG, "sdk open failed!")
            return
        }
        Log.i(TAG, "publisherHandle=$mLibPublisherHandle")
        initialize_publisher(
            libPublisher,
            mLibPublisherHandle,
            videoWidth,
            videoHeight,
            mFps,
            mFps * 2
        )
        // The handle is given to the wrapper only after configuration, so empty() stays true until
        // setup is complete.
        stream_publisher_.set(libPublisher, mLibPublisherHandle)
    }

    /**
     * Stops only the push output and then calls try_release. stopRtspPublisher and stopRecordMp4
     * follow the same pattern.
     */
    private fun stopPush() {
        stream_publisher_.StopPublisher()
        stream_publisher_.try_release()
    }

    private fun startRtspPublisher() {
        Log.e(TAG, "startRtspPublisher*********************")
        //如果没有创建流对象,需要进行SDK的初始化设置
        InitAndSetConfig()
        // Clearing before adding leaves exactly one server, rtsp_handle_, attached to the stream
        // named stream1.
        stream_publisher_.SetRtspStreamName("stream1")
        stream_publisher_.ClearRtspStreamServer()
        stream_publisher_.AddRtspStreamServer(rtsp_handle_)
        val ret: Boolean = stream_publisher_.StartRtspStream()
        // On failure the wrapper is released and no layer thread is started.
        if (!ret) {
            stream_publisher_.try_release()
            Log.e(TAG, "调用发布rtsp流接口失败!")
            return
        }
        startLayerPostThread()
    }

    /**
     * The null guard keeps a single LayerPostThread no matter how many publish paths start.
     * Posting begins first, then the thread gets the current frame size, then text and picture
     * layers are enabled.
     */
    private fun startLayerPostThread() {
        if (null != layer_post_thread_) return
        layer_post_thread_ = LayerPostThread(context, publisher_array_)
        layer_post_thread_?.start_post()
        update_layer_post_video_size()
        layer_post_thread_?.enableText(true)
        layer_post_thread_?.enablePicture(true)
    }

    /**
     * Does nothing until the thread exists; otherwise it passes the latest player resolution.
     */
    private fun update_layer_post_video_size() {
        if (null == layer_post_thread_) return
        val video_width = videoWidth
        val video_height = videoHeight
        layer_post_thread_?.update_video_size(video_width, video_height)
    }

    private fun stopRtspPublisher() {
        stream_publisher_.StopRtspStream()
        stream_publisher_.try_release()
    }

    /**
     * Only acts when the server was marked running, the library exists and the handle is nonzero.
     * It stops the server before closing it.
     */
    private fun stopRtspService() {
        if (!isRTSPServiceRunning) return
        if (libPublisher == null) return
        if (0L == rtsp_handle_) return
        libPublisher?.StopRtspServer(rtsp_handle_)
        libPublisher?.CloseRtspServer(rtsp_handle_)
        rtsp_handle_ = 0
    }

    /**
     * Order: stop the player and the layer post thread, then the RTSP stream fed by the publisher,
     * then the server it was attached to, and only then uninitialise the RTSP server library.
     */
    private fun release() {
        stopPlay()
        layer_post_thread_?.stop_post()
        // Clearing the reference lets startLayerPostThread create a fresh thread later.
        layer_post_thread_ = null

        stopRtspPublisher()
        stopRtspService()
        libPublisher?.UnInitRtspServer()
        Log.e(TAG, "stopRtspService: ======================================")
    }

    /**
     * The base class is torn down first, then this fragment's publisher and server resources.
     */
    override fun onDestroy() {
        super.onDestroy()
        release()
    }

    /**
     * Every H.264 buffer goes to the listener. It is written to the AVI only while an AVI
     * recording is running and not paused.
     */
    override fun onH264Listener(buf: ByteArray, size: Int) {
        super.onH264Listener(buf, size)
        if (isAviRecording && isRecording && !isPauseRecording) recordingByAvi(buf, size)
        mFragmentListener?.getH264(buf, size)
    }

    //录制：保存地址
    override fun startRecordMp4(path: String, fileName: String): Boolean {
        Log.e(TAG, "recordByMp4: ----------------$path")
        // isRecording is also set by AVI recording, so an MP4 start is refused while either kind
        // of recording is active.
        if (isRecording) return false
        //如果流对象未创建,需要先创建流对象
        InitAndSetConfig()
        // Failures inside ConfigRecorderParam are only logged; StartRecorder is still attempted.
        ConfigRecorderParam(path)
        //开始录像
        if (!stream_publisher_.StartRecorder()) {
            stream_publisher_.try_release()
            Log.e(TAG, "Failed to start recorder.")
            return false
        }
        // Set only after the recorder has started. The stopRecord callback later renames the SDK's
        // file to this path.
        mRecordFile = File(path,fileName)

        isRecording = true
        Log.e(TAG, "recordByMp4: -----999999999999999----$path")

        return true
    }

    //设置录像配置
    fun ConfigRecorderParam(recDir: String) {
        if (null == libPublisher) return
        // An empty path or a missing library skips all recorder configuration.
        if (recDir.isEmpty()) return
        //创建文件存储目录
        val dirFile: File = File(recDir)
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        //设置文件存储目录
        val create_file_directory: Int = libPublisher!!.SmartPublisherCreateFileDirectory(recDir)
        // A nonzero result from the SDK directory call aborts before the wrapper's directory is
        // set.
        if (0 != create_file_directory) {
            Log.e(TAG, "Create record dir failed, path:$recDir")
            return
        }
        val ret: Boolean = stream_publisher_.SetRecorderDirectory(recDir)
        if (!ret) {
            Log.e(TAG, "Set record dir failed , path:$recDir")
            return
        }
        //设置单个录像文件的最大大小
        if (!stream_publisher_.SetRecorderFileMaxSize(6 * 1024)) Log.e(
            TAG,
            "SmartPublisherSetRecorderFileMaxSize failed."
        )

    }

    /**
     * Also clears isPauseRecording, so the next session starts unpaused.
     */
    override fun stopRecordMp4(): Boolean {
        if (!isRecording) return false
        stream_publisher_.StopRecorder()
        stream_publisher_.try_release()
        isRecording = false
        isPauseRecording = false
        return true
    }


    /**
     * Allowed only while recording and not paused. The flag changes only when the SDK accepts the
     * pause.
     */
    fun pauseRecordMp4():Boolean{
        if (!isRecording || isPauseRecording) return false
        if (stream_publisher_.PauseRecorder(true)){
            isPauseRecording = true
            return true
        }
        return false
    }

    /**
     * Allowed only while paused. The flag is cleared only when the SDK accepts the resume.
     */
    fun resumeRecordMp4():Boolean{
        if (!isRecording || !isPauseRecording) return false
        if (stream_publisher_.PauseRecorder(false)){
            isPauseRecording = false
            return true
        }
        return false
    }

    //写入avi录像,等到I帧后才开始写入
    private fun recordingByAvi(buf: ByteArray?, size: Int) {
        // While AVIUtil's write flag is false, buffers are dropped until DnUtil.isH264IFrame
        // matches. That frame is written and the flag is set, and every later buffer is written
        // unconditionally. The flag lives in the AVIUtil singleton and is not reset here.
        if (!isRecording) return
        if (!AVIUtil.getInstance().ismIsWriteData()) {
            if (DnUtil.isH264IFrame(buf, size)) {
                AVIUtil.getInstance().writeVideo(buf, size, 0)
                AVIUtil.getInstance().setmIsWriteData(true)
            }
        } else {
            AVIUtil.getInstance().writeVideo(buf, size, 0)
        }
    }

    /**
     * Only sets flags and mRecordFile and notifies the listener; onH264Listener does the actual
     * writing.
     */
    fun startRecordAvi(path: String, fileName: String) {
        isRecording = true
        isAviRecording = true
        mRecordFile = File(path, fileName)
        mFragmentListener?.startRecord(mRecordFile?.absolutePath)
    }

    /**
     * The listener is notified only if an AVI recording was active, then all recording flags are
     * cleared.
     */
    fun stopRecordAvi() {
        if (isAviRecording) {
            mFragmentListener?.stopRecord(mRecordFile?.absolutePath)
        }
        isRecording = false
        isAviRecording = false
        isPauseRecording = false
    }

    /**
     * Only gates the writes done in onH264Listener. isRecording stays true, so an MP4 start is
     * still refused.
     */
    fun pauseRecordAvi() {
        isPauseRecording = true
    }

    fun reRecordAvi() {
        isPauseRecording = false
    }

    /**
     * Empty override; a successful play start needs no extra work here.
     */
    override fun playStartSuccess() {

    }
}
