package com.torvatec.peek2.view.fragments;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.torvatec.peek2.helper.PlayerHelper;
import com.torvatec.peek2.utils.FileUtil;
import com.torvatec.peek2.utils.LogUtil;
import com.torvatec.peek2.utils.SharePreferenceUtils;
import com.privaza.AVIUtil;

import org.jalrinix.ui.PlayFragment;
import org.jalrinix.video.EasyPlayerClient3;

/**
 * 播放视频Fragment
 */
public class UseOsdPlayFragment extends PlayFragment implements OsdBaseFragment {
    private H264Listener h264Listener;
    private OnRecordOrCaptureListener onRecordOrCaptureListener;
    private boolean recordStartSet;
    private boolean mIsRecordPause;
    /**
     * Starts true, so the first AVI frames after start wait for a keyframe. Resume and a long
     * frame gap set it true again.
     */
    private boolean mLastRecordPauseSetState = true;
    private String mRecordPath;
    private boolean mIsPlaySuccess;
    private PlayerHelper.OnPlayStateListener mPlayStateListener;
    private long lasFrameGetTime;

    public static UseOsdPlayFragment newInstance(String param0, String param1, int mTransportMode, int mSendOption, ResultReceiver param3) {
        UseOsdPlayFragment fragment = new UseOsdPlayFragment();
        Bundle args = new Bundle();
        args.putString("rtspKey", param0);
        args.putString("param1", param1);
        args.putInt("ARG_TRANSPORT_MODE", mTransportMode);
        args.putInt("ARG_SEND_OPTION", mSendOption);
        args.putParcelable("param3", param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void setOnRecordOrCaptureListener(OnRecordOrCaptureListener listener) {
        this.onRecordOrCaptureListener = listener;
        // Clearing the listener also stops the render.
        if (listener == null && mStreamRender != null) {
            mStreamRender.stop();
        }
    }

    @Override
    public void captureDone(String path) {
        if (onRecordOrCaptureListener != null) {
            onRecordOrCaptureListener.onCaptureDone(path);
        }
    }

    @Override
    public void playErrorDone(int what) {
        if (onRecordOrCaptureListener != null) {
            onRecordOrCaptureListener.onPlayFail(what);
        }
    }

    @Override
    public void recordStartDone() {
        if (onRecordOrCaptureListener != null) {
            onRecordOrCaptureListener.onRecordBegin(mRecordPath);
        }
    }

    @Override
    public void recordEndDone() {
        if (onRecordOrCaptureListener != null) {
            onRecordOrCaptureListener.onRecordDone();
        }
    }

    @Override
    public void playSuccessDone() {
        mIsPlaySuccess = true;
        if (onRecordOrCaptureListener != null) {
            onRecordOrCaptureListener.onPlaySuccess();
        }
        if (mPlayStateListener != null) {
            mPlayStateListener.onMyPlayOkInitArg();
        }
    }

    @Override
    protected EasyPlayerClient3.OnH264DataListener setH264Listener() {
        return new H264Listener();
    }

    @Override
    public void stopRecord() {
        if (recordStartSet && (SharePreferenceUtils.getRecordPostfix().equals(".avi") || SharePreferenceUtils.getRecordPostfix().equals(".AVI"))) {
            AVIUtil.getInstance().closeF();
            AVIUtil.getInstance().setRecordStartSet(false);
        }
        if (null != mStreamRender) {
            if (mStreamRender.isRecording()) {
                mStreamRender.stopRecord();
                String resultStr = mRecordPath;
                if (resultStr != null) {
                    // The file is passed to FileUtil.updateSystemLibFile only when the render was
                    // actually recording and a path is known.
                    FileUtil.updateSystemLibFile(mRecordPath);
                }
            }
        }
        // The flags are reset even when nothing was recording.
        recordStartSet = false;
        mIsRecordPause = false;
        mLastRecordPauseSetState = false;
    }

    @Override
    public boolean getIsRecording() {
        return recordStartSet;
    }

    @Override
    public boolean isReocrdPause() {
        return mIsRecordPause;
    }

    private class H264Listener implements EasyPlayerClient3.OnH264DataListener {
        @Override
        public void h264Data(byte[] mData, int length) {
            // The format is read from preferences for every frame. Only ".avi" or ".AVI" selects
            // AVI writing, and any other spelling falls to the MP4 path.
            if (SharePreferenceUtils.getRecordPostfix().equals(".avi") || SharePreferenceUtils.getRecordPostfix().equals(".AVI")) {
                recordingByAvi(mData, length);
            }
            // Stall detection and listener forwarding run for every frame in both formats.
            listenCodeH264(mData, length);
        }
    }

    private void recordingByAvi(byte[] mData, int length) {
        if (recordStartSet && !mIsRecordPause) {
            // Direct writes happen only when no keyframe resync is pending and AVIUtil already
            // reports it is accepting data. Otherwise frames are dropped until isIFrame matches.
            if (!mLastRecordPauseSetState && AVIUtil.getInstance().ismIsWriteData()) {
                AVIUtil.getInstance().writeVideo(mData, length, 0);
            } else {
                // after a pause, writing resumes only at the next I frame
                if (isIFrame(mData, length)) {
                    AVIUtil.getInstance().writeVideo(mData, length, 0);
                    mLastRecordPauseSetState = false;
                    AVIUtil.getInstance().setmIsWriteData(true);
                }
            }
        }
    }

    private void listenCodeH264(byte[] mData, int length) {
        long nowTime = System.currentTimeMillis();
        long intervalTime = nowTime - lasFrameGetTime;
        // a gap of more than 8 s between frames triggers a camera restart
        if (intervalTime > 300 && lasFrameGetTime != 0) {
            if (intervalTime > 8 * 1000) {
                // After a long stall, the next AVI writes also wait for a keyframe, the same as
                // after a resume.
                mLastRecordPauseSetState = true;
                if (null != onRecordOrCaptureListener) {
                    onRecordOrCaptureListener.reStartCamera();
                }
            }
        }
        lasFrameGetTime = System.currentTimeMillis();
        if (onRecordOrCaptureListener != null) {
            onRecordOrCaptureListener.onGetingH264(mData, length);
        }
        if (null != onRecordOrCaptureListener) {
            onRecordOrCaptureListener.recordContinue();
        }
    }

    private boolean isIFrame(byte[] buffer, int length) {
        // Matches only a four-byte start code followed by an SPS NAL header, either 0x67 or 0x27.
        // A three-byte start code or a frame shorter than 5 bytes returns false.
        if (length >= 5 && (buffer[0] & 0xFF) == 0 && (buffer[1] & 0xFF) == 0 && (buffer[2] & 0xFF) == 0 && (buffer[3] & 0xFF) == 1 && (buffer[4] & 0xFF) == 0x67) {//67是sps数据，固定为I帧
            return true;
        }
        if (length >= 5 && (buffer[0] & 0xFF) == 0 && (buffer[1] & 0xFF) == 0 && (buffer[2] & 0xFF) == 0 && (buffer[3] & 0xFF) == 1 && (buffer[4] & 0xFF) == 0x27) {//27同为sps数据，固定为I帧
            return true;
        }
        return false;
    }

    @Override
    public boolean recordByMp4(String path, boolean isCheckedShow) {
        if (SharePreferenceUtils.getRecordPostfix().equals(".avi") || SharePreferenceUtils.getRecordPostfix().equals(".AVI")) {
            return recordByAvi(path);
        }
        // mRecordPath is updated before the play check, so a refused call still replaces it.
        mRecordPath = path;
        LogUtil.error("yyyyy 开始或结束录像！");
        // Recording is refused until playSuccessDone has run. Nothing in this class clears the
        // flag again.
        if (!mIsPlaySuccess) {
            LogUtil.error("录像失败！ mIsPlaySuccess = " + mIsPlaySuccess);
            return false;
        }
        // A non-null path starts recording and a null path stops it.
        if (path != null) {
            if (path == null) {
                LogUtil.error("录像错误，路径未空！！！");
                return false;
            }
            if (mStreamRender != null) {
                mStreamRender.startRecord(path);
            }
            mIsRecordPause = false;
            recordStartSet = true;
            LogUtil.log("hh开始录像！");
            return true;
        } else {
            if (null != mStreamRender) {
                if (mStreamRender.isRecording()) {
                    mStreamRender.stopRecord();
                }
            }
            recordStartSet = false;
            mIsRecordPause = false;
            mLastRecordPauseSetState = false;
            LogUtil.log("hh结束录像！");
            return false;
        }
    }

    @Override
    public void recordPauseByMp4() {
        if (SharePreferenceUtils.getRecordPostfix().equals(".avi") || SharePreferenceUtils.getRecordPostfix().equals(".AVI")) {
            recordPauseByAvi();
            return;
        }
        if (mStreamRender != null && tvSupportPhone != null) {
            // The render pause runs 500 ms later on the view's handler, but mIsRecordPause is set
            // at once. The runnable reads mStreamRender when it runs.
            tvSupportPhone.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != mStreamRender) {
                        mStreamRender.pauseRecord();
                    }
                }
            }, 500);
        }
        mIsRecordPause = true;

    }

    @Override
    public void recordResumeByMp4() {
        if (SharePreferenceUtils.getRecordPostfix().equals(".avi") || SharePreferenceUtils.getRecordPostfix().equals(".AVI")) {
            recordResumeByAvi();
            return;
        }
        if (null != mStreamRender && tvSupportPhone != null) {
            tvSupportPhone.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != mStreamRender) {
                        mStreamRender.resumeRecord();
                    }
                }
            }, 500);
        }
        // Resume arms the keyframe wait even in MP4 mode, where only recordingByAvi reads it.
        mLastRecordPauseSetState = true;
        recordStartSet = true;
        mIsRecordPause = false;

    }

    public boolean recordByAvi(String path) {
        mRecordPath = path;
        LogUtil.error("yyyyy 开始或结束录像！");
        if (!mIsPlaySuccess) {
            LogUtil.error("录像失败！ mIsPlaySuccess = " + mIsPlaySuccess);
            return false;
        }
        if (path != null) {
            if (path == null) {
                LogUtil.error("明远录像错误，路径未空！！！");
                return false;
            }
            // String.replace changes every occurrence, for example "/a/x.mp4" becomes "/a/x.avi".
            // mRecordPath keeps the original name, while onRecordBegin gets the renamed path.
            if (path.contains(".mp4")){
                path = path.replace(".mp4", ".avi");
            } else if (path.contains(".MP4")) {
                path = path.replace(".MP4", ".avi");
            }
            // If any of width, height or fps is 0, recording falls back to 1920x1080 at 25 fps.
            if (mWidth != 0 && mHeight != 0 && mFps != 0) {
                AVIUtil.getInstance().initF(path, mWidth, mHeight, mFps);
            } else {
                AVIUtil.getInstance().initF(path, 1920, 1080, 25);
            }
            AVIUtil.getInstance().setRecordStartSet(true);
            mIsRecordPause = false;
            recordStartSet = true;
            if (onRecordOrCaptureListener != null) {
                onRecordOrCaptureListener.onRecordBegin(path);
            }
            return true;
        } else {
            recordStartSet = false;
            mLastRecordPauseSetState = false;
            mIsRecordPause = false;
            // The file is closed before AVIUtil's start flag is cleared.
            AVIUtil.getInstance().closeF();
            AVIUtil.getInstance().setRecordStartSet(false);
            if (onRecordOrCaptureListener != null) {
                onRecordOrCaptureListener.onRecordDone();
            }
            return false;
        }
    }

    @Override
    public void recordPauseByAvi() {
        mIsRecordPause = true;
    }

    @Override
    public void recordResumeByAvi() {
        mLastRecordPauseSetState = true;
        recordStartSet = true;
        mIsRecordPause = false;
    }

    @Override
    public boolean isRecordStartSet() {
        return recordStartSet;
    }

    @Override
    public void setRecordStartSet(boolean recordStartSet) {
        this.recordStartSet = recordStartSet;
    }

    @Override
    public void setOnPlayStateListener(PlayerHelper.OnPlayStateListener onPlayStateListener) {
        this.mPlayStateListener = onPlayStateListener;
    }

    @Override
    public void setFullscreen(boolean isFullScreen) {
        if (isFullScreen) {
            enterFullscreen();
        } else {
            quiteFullscreen();
        }
    }

    public void release() {
        super.onDestroy();
        onDestroy();
    }

    public void resetSize() {
        if (mSurfaceView != null && flMainContainer != null) {
            flMainContainer.post(new Runnable() {
                @Override
                public void run() {
                    // The size is applied after layout, and nothing changes while the container
                    // still measures 0.
                    if (flMainContainer.getWidth() == 0 || flMainContainer.getHeight() == 0) return;
                    ViewGroup.LayoutParams layoutParams = mSurfaceView.getLayoutParams();
                    layoutParams.width = flMainContainer.getWidth();
                    layoutParams.height = flMainContainer.getHeight();
                    mSurfaceView.setLayoutParams(layoutParams);
                }
            });
        }
    }
}
