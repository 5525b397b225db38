/*
 * Plays a stream through DnBaseFragment and relays player events to mFragmentListener. It can also
 * copy raw H.264 frames into an AVI file through the AVIUtil singleton. Three flags, isRecording,
 * isAviRecording and isPauseRecording, decide whether each frame is written, and the start, stop,
 * pause and resume methods only flip them and notify the listener. AVI writing begins at the first
 * I-frame, and finished recordings reported by the player are renamed to mRecordFile.
 */
package com.cylavik

import android.util.Log
import com.cylavik.interface_.OnFragmentPlayListener
import com.cylavik.interface_.OnPlayStateListener
import com.cylavik.util.DnUtil
import com.privaza.AVIUtil
import java.io.File

class DnPlayOnlyFragment (
    var rtspUrl2: String, var isHardDecoder2: Boolean, var isFastStart2: Boolean,
    var isLowLatency2: Boolean, var pBuffer2: Int, var isMute2: Boolean,
    var hwRenderModel2: Boolean,var useOpengl22: Boolean,var usefullScreen:Boolean) : DnBaseFragment(rtspUrl2, isHardDecoder2,
        isFastStart2, isLowLatency2, pBuffer2, isMute2, hwRenderModel2, useOpengl22,usefullScreen) {


    override fun playStartSuccess() {

    }

    override fun onH264Listener(buffer: ByteArray, width: Int) {
        super.onH264Listener(buffer, width)
        // A frame is written only while both recording flags are set and recording is not paused,
        // and it is passed on to the listener in every case.
        if(isAviRecording
            && isRecording
            && !isPauseRecording){
            // width is passed through as the size argument.
            recordingByAvi(buffer, width);
        }
        mFragmentListener?.getH264(buffer, width)
    }
    private fun recordingByAvi(buf: ByteArray, size: Int) {
        if (!isRecording) {
            return
        }

        // Until a first I-frame has been written, other frames are dropped so the file starts with
        // a decodable frame. After that every frame is written.
        if (!AVIUtil.getInstance().ismIsWriteData()) {
            if (DnUtil.isH264IFrame(buf, size)) {
                AVIUtil.getInstance().writeVideo(buf, size, 0);
                AVIUtil.getInstance().setmIsWriteData(true);
            }
        } else {
            AVIUtil.getInstance().writeVideo(buf, size, 0);
        }
    }
    fun startRecordAvi(filePath: String, fileName: String) {
        isRecording = true
        isAviRecording = true
        // The target path is kept so later stop callbacks can report it and rename the file to it.
        mRecordFile = File(filePath, fileName)
        mFragmentListener?.startRecord(mRecordFile?.absolutePath)
    }

    fun stopRecordAvi() {
        isRecording = false
        isAviRecording = false
        isPauseRecording = false
        mFragmentListener?.stopRecord(mRecordFile?.absolutePath)
    }

    fun pauseRecordAvi() {
        isPauseRecording = true
    }

    fun reRecordAvi() {
        isPauseRecording = false
    }
    override fun onDestroy() {
        super.onDestroy()
        stopPlay()
    }

    /**
     * The getter builds a new listener object on each access.
     */
    override val playStateListener: OnPlayStateListener get() {
        return object :OnPlayStateListener{
            override fun connState(connCode: Int) {
                mFragmentListener?.connState(connCode)
            }

            override fun playFailed(state: Int) {
                mFragmentListener?.playFailed(state)
            }

            override fun getVideoResolution(width: Int, height: Int) {
                // Stores the size on the fragment before forwarding it.
                this@DnPlayOnlyFragment.videoWidth = width
                this@DnPlayOnlyFragment.videoHeight = height
                mFragmentListener?.getVideoResolution(width, height)
            }

            override fun capture(path: String?) {
                Log.e(TAG, "capture: ${path}", )
                mFragmentListener?.capture(path)
            }

            override fun startRecord(path: String?) {
                Log.e(TAG, "startRecord: ${path}", )
                // Reports mRecordFile's path instead of the path the player gave.
                mFragmentListener?.startRecord(mRecordFile?.absolutePath)
            }

            override fun stopRecord(path: String?) {
                Log.e(TAG, "stopRecord: ${path}", )
                if (mRecordFile != null) {
                    // Moves the player's file to mRecordFile's path and passes that path to
                    // updateSystemLibFile. The Elvis fallbacks keep the player's path if
                    // mRecordFile reads null.
                    DnUtil.renameFile(path, mRecordFile?.absolutePath ?: path)
                    DnUtil.updateSystemLibFile(mRecordFile?.absolutePath ?: path, context)
                }
                mFragmentListener?.stopRecord(mRecordFile?.absolutePath)
            }

            override fun downloadSpeed(speed: Long) {
                mFragmentListener?.downloadSpeed(speed)
            }

            override fun errorCode(code: Long) {
                mFragmentListener?.errorCode(code)
            }
        }
    }
}
