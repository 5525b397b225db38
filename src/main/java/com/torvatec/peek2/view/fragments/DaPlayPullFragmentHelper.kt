/*
 * Wraps a DnPullPlayFragment that pulls and plays the stream at url, and exposes it through the
 * OsdBaseFragment record, capture and fragment methods. The constructor attaches one play listener
 * that forwards play, capture, record and H.264 events to the OnRecordOrCaptureListener, so events
 * arriving before setOnRecordOrCaptureListener is called are dropped. Download-speed callbacks
 * double as a heartbeat that requests a camera restart after a long gap. Record and capture calls
 * go straight to the play fragment.
 */
package com.torvatec.peek2.view.fragments

import android.util.Log

import androidx.fragment.app.Fragment

import com.torvatec.peek2.helper.PlayerHelper
import com.cylavik.DnPullPlayFragment
import com.cylavik.interface_.OnFragmentPlayListener

import java.io.File

class DaPlayPullFragmentHelper(
    url: String,
    openRtspServ: Boolean,
    needH264: Boolean,
    rtspPort: Int,
    fps: Int,
    bufTime: Int
) : OsdBaseFragment {
    /**
     * Created once in init and returned by getFragment so the host can attach it; every call here
     * does nothing when it is null.
     */
    var playFragment: DnPullPlayFragment? = null
    private var mListener: OnRecordOrCaptureListener? = null


    /**
     * Wall-clock time of the previous downloadSpeed callback; 0 means none has arrived yet, so the
     * first callback never counts as a timeout.
     */
    private var lasFrameGetTime: Long = 0 //超时判断

    init {
        playFragment =
            DnPullPlayFragment(
                url, false, true, false, bufTime, true,
                hwRenderModel2 = false,
                useOpengl22 = true,
                vEncodeType = 1,
                openPullServ = openRtspServ,
                rtspPullPort = rtspPort,
                needH264Code = needH264,
                fps = fps
            )

        playFragment?.apply {
            setOnFragmentListener(object : OnFragmentPlayListener {

                override fun onClick() {

                }

                override fun playFailed(nError: Int) {
                    mListener?.onPlayFail(nError)
                }

                // A reported video resolution is taken as the sign that playback has started.
                override fun getVideoResolution(width: Int, height: Int) {
                    mListener?.onPlaySuccess()
                }

                override fun capture(jpgFilePath: String?) {
                    mListener?.onCaptureDone(jpgFilePath)
                }

                override fun startRecord(Path: String?) {
                    mListener?.onRecordBegin(Path)
                }

                override fun stopRecord(Path: String?) {
                    mListener?.onRecordDone()
                }

                override fun connState(nConnStatus: Int) {
                }

                override fun downloadSpeed(nKbps: Long) {
                    // Example: callbacks at 1000 ms and then 10000 ms give a gap of 9000 > 8000,
                    // so reStartCamera is requested; a stall is only noticed when the next
                    // callback arrives.
                    val time = System.currentTimeMillis() - lasFrameGetTime
                    if (lasFrameGetTime != 0L && time > 8000) {
                        mListener?.reStartCamera()
                    }
                    lasFrameGetTime = System.currentTimeMillis()
                }

                override fun errorCode(nErrorCode: Long) {
                }

                override fun getH264(buffer: ByteArray, length: Int) {
                    mListener?.onGetingH264(buffer, length)
                }

            })
        }

    }

    override fun setOnRecordOrCaptureListener(listener: OnRecordOrCaptureListener) {
        mListener = listener
    }

    override fun takePicture(path: String) {
        playFragment?.capture(path)
    }

    /**
     * A null path stops MP4 recording; otherwise the path is split into parent directory and file
     * name, e.g. /sdcard/rec/a.mp4 gives /sdcard/rec and a.mp4. A path with no parent directory
     * throws at the !! before recording starts, and the result is true in every other case.
     */
    override fun recordByMp4(path: String?,isReback: Boolean): Boolean {
        Log.e("recordByMp4", "recordByMp4: +++++++++++++++++++++" )
        if (path == null) {
            playFragment?.stopRecordMp4()
        } else {
            val rootDir = File(path).parentFile!!.absolutePath
            val namePre = path.substring(path.lastIndexOf("/") + 1)
            playFragment?.startRecordMp4(rootDir, namePre)

        }
        Log.e("recordByMp4", "recordByMp4: ++++++++++++--------------+" )
        return true
    }

    override fun recordResumeByMp4() {

    }

    override fun recordPauseByMp4() {

    }

    override fun isReocrdPause(): Boolean {
        return playFragment?.isPauseRecording ?: false
    }

    fun recordByAvi(path: String) {
        val rootDir = File(path).parentFile!!.absolutePath
        val namePre = path.substring(path.lastIndexOf("/") + 1)
        playFragment?.startRecordAvi(rootDir, namePre)
    }

    override fun recordResumeByAvi() {

    }

    override fun recordPauseByAvi() {

    }

    /**
     * Stops both formats, so it ends a recording whether recordByMp4 or recordByAvi started it.
     */
    override fun stopRecord() {
        playFragment?.stopRecordMp4()
        playFragment?.stopRecordAvi()
    }

    override fun getIsRecording(): Boolean {


        return playFragment?.isRecording ?: false
    }

    override fun isRecordStartSet(): Boolean {
        return playFragment?.isRecording ?: false
    }

    override fun setRecordStartSet(set: Boolean) {
    }

    override fun setFullscreen(setFullscreen: Boolean) {
    }

    override fun getFragment(): Fragment? {
        return playFragment
    }
    override fun setOnPlayStateListener(onPlayStateListener: PlayerHelper.OnPlayStateListener?) {
    }
}
