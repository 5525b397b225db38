/*
 * Drives live view of the front camera. startPlayer logs in to the device through a
 * CameraCheckThread, and its callback uses the reported camera type and stored settings to choose
 * one of three paths: attach an HkPlayFragment, only log in through HCNetSdkLoginImpl, or attach a
 * UseOsdPlayFragment that pulls the PTZ RTSP URL. Both fragment kinds use the same container. The
 * capture, record and pause calls go to whichever of mHkFragmentFront or mFragmentFront is set.
 * h264Resume serves as a frame heartbeat that keeps rescheduling videoReConnRunn; that runnable
 * either pauses an active recording or removes the view and logs in again, and a later heartbeat
 * resumes the paused recording.
 */
package com.torvatec.peek2.helper;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torvatec.peek2.ConstantEmum.OutInterface;
import com.torvatec.peek2.R;
import com.torvatec.peek2.common.AppEngine;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.model.CameraInfoLiveData;
import com.torvatec.peek2.presenter.impl.HCNetSdkLoginImpl;
import com.torvatec.peek2.utils.CamMainStaticControl;
import com.torvatec.peek2.utils.InternetUtil;
import com.torvatec.peek2.utils.IpPermissionUtil;
import com.torvatec.peek2.utils.SharePreferenceUtils;
import com.torvatec.peek2.utils.cameraCheckUtil.CameraCheckThread;
import com.torvatec.peek2.utils.cameraCheckUtil.CameraPlayUtil;
import com.torvatec.peek2.view.fragments.DaPlayPullFragmentHelper;
import com.torvatec.peek2.view.fragments.HkPlayFragment;
import com.torvatec.peek2.view.fragments.OnRecordOrCaptureListener;
import com.torvatec.peek2.view.fragments.OsdBaseFragment;
import com.torvatec.peek2.view.fragments.UseOsdPlayFragment;
import com.alratia.cjy.JyCgiUtil;

public class PlayerHelper {

    /**
     * Built from the runtime class name, so a subclass logs under its own name.
     */
    private final String    TAG                     = getClass().getName();

    private FragmentManager mFragmentManager;
    private OsdBaseFragment mFragmentFront;
    private HkPlayFragment mHkFragmentFront;

    private Handler mHandler;
    private OnRecordOrCaptureListener onRecordOrCaptureListener;

    private boolean isRestartFrontFragment;
    /**
     * Time in milliseconds of the last heartbeat that rescheduled the reconnect; it starts at 0,
     * so the first h264Resume always reschedules.
     */
    private long                 mLastRememberCodeTime;
    /**
     * Set by videoReConnRunn when it pauses a recording instead of restarting the view, and
     * cleared by the next h264Resume after that recording is resumed.
     */
    private boolean              mIsRecordInterrupt;
    /**
     * Recording flag that restartFrontFragment saves before it removes the view;
     * initEasyFrontFragemnt hands it to the new fragment through setRecordStartSet.
     */
    private boolean              mLastRecordState;

    /**
     * Created in startPlayer and then released and reused by restartFrontFragment, so startPlayer
     * must run before any reconnect fires.
     */
    private CameraCheckThread cameraCheckHelper;

    /**
     * The listener may be null, because each direct call on it is guarded; h264Resume uses the
     * handler without a check, so a handler is needed for the heartbeat.
     */
    public PlayerHelper(FragmentManager fragmentManager, Handler handler, OnRecordOrCaptureListener onRecordOrCaptureListener) {
        mFragmentManager            = fragmentManager;
        mHandler                    = handler;
        this.onRecordOrCaptureListener  = onRecordOrCaptureListener;

    }

    /**
     * Only starts the login. All view setup happens later in the cameraCheck callback, where
     * fragment attachment is posted to mHandler rather than done inline.
     */
    public void startPlayer() {

        cameraCheckHelper = new CameraCheckThread(new CameraCheckThread.OnCameraCheckListener() {
            @Override
            public void cameraCheck(int cameraType) {
                Log.e(TAG, "cameraCheck: "+cameraType );
                switch (cameraType) {
                    case 0:
                        // The Hk fragment is used only when both the OSD model and the player
                        // choice are 0, and the break then skips the delayed stream setup below;
                        // an .mp4 or .Mp4 record postfix also turns record pause off.
                        if (SharePreferenceUtils.getOsdModel() == 0
                                && SharePreferenceUtils.getPlayerChoose() == 0){

                                if (mHandler != null) {
                                    mHandler.post(() -> initHkFrontFragment());
                                }
                                if (SharePreferenceUtils.getRecordPostfix().equals(".mp4")
                                        || SharePreferenceUtils.getRecordPostfix().equals(".Mp4")){
                                    SharePreferenceUtils.setCanRecordPause(false);
                                }
                                break;

                        }else {
                            // With any other settings the device is only logged in, and the
                            // picture comes from the delayed branch below.
                            onlyLoginHk();
                        }


                        if (null != mHandler) {
                            // After 2000 ms, if the IP permission check passes, the stored
                            // resolution is sent to the camera through the CGI helper; otherwise
                            // the OSD fragment is attached instead.
                            mHandler.postDelayed(()->{
                                if (
                                        IpPermissionUtil.Companion.checkPermissions(
                                                BaseApplication.context()
                                        )
                                ) {
                                    JyCgiUtil.Companion.getInstance().setAVStream(
                                            SharePreferenceUtils.getResolution(),
                                            BaseApplication.getAppHandler()
                                    );
                                } else {
                                    initEasyFrontFragemnt();
                                }
                            },2000);
                        }
                        break;
                    // Type 3 runs the same delayed setup as the fallback path of type 0, without
                    // the Hk login first.
                    case 3:

                        if (null != mHandler) {
                            mHandler.postDelayed(()->{
                                if (
                                        IpPermissionUtil.Companion.checkPermissions(BaseApplication.context())
                                ) {
                                    JyCgiUtil.Companion.getInstance().setAVStream(
                                            SharePreferenceUtils.getResolution(),
                                            BaseApplication.getAppHandler()
                                    );
                                } else {
                                    initEasyFrontFragemnt();
                                }
                            },2000);
                        }
                        break;
                    case 1:
                    case 2:
                        if (mHandler!=null){
                            // Types 1 and 2 attach the OSD fragment right away and also store
                            // false under KEY_IS_OPEN_RECORD_KANBAN.
                            mHandler.post(()->initEasyFrontFragemnt());
                        }
                        BaseApplication.getSharedPreferences().edit().putBoolean("KEY_IS_OPEN_RECORD_KANBAN",false).apply();
                        break;
                    default:
                        break;

                }
            }
        });

        cameraCheckHelper.loginDevice();
    }


    private HCNetSdkLoginImpl mHcNetSdkLoginPresenter = null;
    /**
     * Releases any earlier presenter before creating a new one, so this field holds one login at a
     * time; the listener callbacks are empty, so only the connection is kept and no frames are
     * handled here.
     */
    private void onlyLoginHk(){
        if (mHcNetSdkLoginPresenter != null) {
            mHcNetSdkLoginPresenter.release();
        }
        mHcNetSdkLoginPresenter = new HCNetSdkLoginImpl(BaseApplication.context(),null, new HCNetSdkLoginImpl.OnHKLoginListener() {
            @Override
            public void previewOk() {

            }

            @Override
            public void receiveData(byte[] buffer,int len) {

            }
        });
        mHcNetSdkLoginPresenter.connectDevice();


    }

    /**
     * Writes the decoder choice to the default preferences, builds a result receiver, and replaces
     * whatever sits in the front container with a new UseOsdPlayFragment for the PTZ RTSP URL. It
     * then wires the listeners and restores the recording flag and the fullscreen mode.
     */
    public void initEasyFrontFragemnt() {

        SharedPreferences sp0 = PreferenceManager.getDefaultSharedPreferences(
                BaseApplication.context());
        SharedPreferences.Editor editor0 = sp0.edit();

        // The value is the inverse of the hardware decoding setting, so hardware decoding on
        // stores false; one manufacturer with a matching model prefix is always switched to the
        // software codec.
        editor0.putBoolean("use-sw-codec", !SharePreferenceUtils.getDnHardwareDecodingState());
        if ("samsung".equals(Build.MANUFACTURER)
                && Build.MODEL.startsWith("SM-X2")) {
            editor0.putBoolean("use-sw-codec", true);
        }

        editor0.apply();
        editor0.commit();

        // The no-argument Handler binds to the calling thread's Looper, so this method must run on
        // a thread that has one. Codes -1 and 1 do nothing. Code 2 pings PTZ_IP on MAIN_EXECUTOR
        // and reports onPlaySuccess only when the ping status is 0.
        ResultReceiver      resultReceiver      = new ResultReceiver(
                new Handler()
                ) {
                    @Override
                    protected void onReceiveResult(int resultCode, Bundle bundle) {
                        super.onReceiveResult(resultCode, bundle);
                        switch (resultCode) {
                            case -1:

                                break;
                            case 1:

                                break;
                            case 2:

                                BaseApplication.MAIN_EXECUTOR.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        int status = InternetUtil.pingHost(OutInterface.PTZ_IP);
                                        if (status == 0){
                                            if (onRecordOrCaptureListener!=null){
                                                onRecordOrCaptureListener.onPlaySuccess();
                                            }
                                        }
                                    }
                                });


                                break;
                        }

                    }
                };
        mFragmentFront = UseOsdPlayFragment.newInstance("free", CameraPlayUtil.Companion.getPtzRtspUrl(), 1, 0, resultReceiver);

        Fragment    fragment;
        // The removal commits at once so the container is empty before the add; the
        // AllowingStateLoss variants still run after the host's state has been saved.
        fragment    = mFragmentManager.findFragmentById(R.id.fl_frontCameraFragementContainer);
        if (null != fragment) {
            mFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
        mFragmentManager.beginTransaction().add(R.id.fl_frontCameraFragementContainer, mFragmentFront.getFragment()).commitNowAllowingStateLoss();

        mFragmentFront.setOnRecordOrCaptureListener(onRecordOrCaptureListener);
        mFragmentFront.setOnPlayStateListener(onPlayStateListener);
        // Carries a recording that was active before restartFrontFragment over to the new
        // fragment.
        mFragmentFront.setRecordStartSet(mLastRecordState);

        setFullscreen(SharePreferenceUtils.getFullscreenMode());

    }

    private void initPullRtspFragment(String uri, ResultReceiver resultReceiver){
        DaPlayPullFragmentHelper pullFragmentHelper = new DaPlayPullFragmentHelper(uri,true,false,0,25,100);
        mFragmentManager.beginTransaction().add(R.id.flRtspServ, pullFragmentHelper.getFragment()).commitNowAllowingStateLoss();

        mFragmentFront = UseOsdPlayFragment.newInstance("free", "rtsp://127.0.0.1:28554/stream1", 1, 0, resultReceiver);
    }

    /**
     * Logs out the previous Hk fragment before replacing it, then removes whatever held the front
     * container so the new fragment is its only occupant.
     */
    private void initHkFrontFragment() {

        Log.e(TAG, "initHkFrontFragment: ------------------" );
        if (mHkFragmentFront != null){
            mHkFragmentFront.logout();
        }
        Fragment    fragment;
        mHkFragmentFront =new HkPlayFragment();

        mHkFragmentFront.setOnRecordOrCaptureListener(onRecordOrCaptureListener);
        fragment    = mFragmentManager.findFragmentById(R.id.fl_frontCameraFragementContainer);
        if (null != fragment) {
            mFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
        mFragmentManager.beginTransaction().add(R.id.fl_frontCameraFragementContainer, mHkFragmentFront).commitNowAllowingStateLoss();

    }

    private long mCurrentH264Time;

    /**
     * Runs only when no heartbeat has pushed it back for 15 s, and the OSD fragment takes priority
     * over the Hk one. If a recording is active, the OSD path pauses both the AVI and the MP4
     * recording and the Hk path only sets the flag, so the view is kept for h264Resume to resume;
     * otherwise the view is restarted. Every path that finds a fragment reports onPlayFail(-222).
     */
    public Runnable videoReConnRunn = new Runnable() {
        @Override
        public void run() {
            if (!(mFragmentFront == null)) {
                if (mFragmentFront.getIsRecording()) {
                    mIsRecordInterrupt = true;
                    mFragmentFront.recordPauseByAvi();
                    mFragmentFront.recordPauseByMp4();
                } else {
                    restartFrontFragment();
                }

                if (null != onRecordOrCaptureListener) onRecordOrCaptureListener.onPlayFail(-222);
            }else if (!(mHkFragmentFront == null)){
                if (mHkFragmentFront.ismIsRecording()) {
                    mIsRecordInterrupt = true;
                } else {
                    restartFrontFragment();
                }
                if (null != onRecordOrCaptureListener) onRecordOrCaptureListener.onPlayFail(-222);

            }
        }
    };

    /**
     * 如果有录像，则停止录像
     */
    public void release() {

        // The OSD recording is stopped, and the PTZ helper is stopped, disconnected and released
        // on MAIN_EXECUTOR, only when the current camera type is 3; the Hk recording is stopped
        // only for type 0, and the login presenter is released whenever it exists.
        if (mFragmentFront != null
                && CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum()== 3) {
            mFragmentFront.recordByMp4(null,false);

            BaseApplication.MAIN_EXECUTOR.execute(() -> {
                JyPtzHelper.getInstance().ptzStop();
                JyPtzHelper.getInstance().connOut();
                JyPtzHelper.getInstance().release();
            });
        }
        if (mHkFragmentFront != null && CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum()== 0)
            mHkFragmentFront.stopRecord();
        if (mHcNetSdkLoginPresenter!=null)
            mHcNetSdkLoginPresenter.release();
    }

    public void capture(String fileName) {
        // The Hk fragment is used only for camera type 0; otherwise the OSD fragment takes the
        // picture, and nothing happens when neither fragment exists.
        if (mHkFragmentFront != null && CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum()== 0) {
            mHkFragmentFront.takePicture(fileName);
        }else if (mFragmentFront != null) {
            mFragmentFront.takePicture(fileName);
        }
    }

    /**
     * Whenever the Hk fragment is set it receives the bare name, whatever the camera type. The OSD
     * path appends the configured postfix, so "clip" with ".mp4" becomes "clip.mp4", and a null
     * name is passed on as null.
     */
    public void record(String fileName, boolean engineRecord, String recordType) {
        if (mHkFragmentFront != null) {
            mHkFragmentFront.onRecordOrStop(fileName,engineRecord,recordType);
        }else {
            if (mFragmentFront != null) {
                String recordFileName = null;
                if (mHkFragmentFront!=null){
                    mHkFragmentFront = null;
                }
                if (fileName != null) recordFileName = fileName + SharePreferenceUtils.getRecordPostfix();
                mFragmentFront.recordByMp4(recordFileName,false);
            }
        }

    }

    /**
     * Affects only the OSD fragment and sets the shared AppEngine.isPause flag before pausing;
     * recordResume reverses both.
     */
    public void recordPause() {
        if (mFragmentFront != null) {
            AppEngine.isPause = true;
            mFragmentFront.recordPauseByMp4();
        }
    }

    public void recordResume() {
        if (mFragmentFront != null) {
            AppEngine.isPause = false;
            mFragmentFront.recordResumeByMp4();
        }

    }

    /**
     * Each call marks a frame as received; the reconnect is rescheduled at most once per 5000 ms,
     * and an interrupted recording is resumed here.
     */
    public void h264Resume() {
        // 1, 记录心跳更新时间
        mCurrentH264Time = System.currentTimeMillis();

        // 2, 长时间拿不到帧, 会触发重连
        if (System.currentTimeMillis() - mLastRememberCodeTime >= 5000) {
            // Example: heartbeats at 0 and 3000 ms reschedule only once, so the reconnect fires at
            // 15000 ms unless a heartbeat at or after 5000 ms moves it to that time plus 15000.
            mLastRememberCodeTime = System.currentTimeMillis();
            mHandler.removeCallbacks(videoReConnRunn);
            mHandler.postDelayed(videoReConnRunn, 15000); // 15 s 得不到画面则执行 videoReConnRunn
        }
        // 3, 恢复录像
        if (mIsRecordInterrupt) {
            if (mFragmentFront != null) {
                // Both formats are resumed, matching the pause in videoReConnRunn; for the Hk
                // fragment nothing is resumed here, and only the flag is cleared and onPlayResume
                // is reported.
                synchronized (mFragmentFront) {
                    mFragmentFront.recordResumeByAvi();
                    mFragmentFront.recordResumeByMp4();
                }
            }
            mIsRecordInterrupt = false;
            if (null != onRecordOrCaptureListener) onRecordOrCaptureListener.onPlayResume();
        }
    }

    /**
     * Saves the recording flag of the fragment present, checking the OSD one first, and removes
     * that fragment. It then releases the device check and logs in again, so cameraCheck chooses
     * and attaches a new view.
     */
    private void restartFrontFragment() {

        mLastRecordState = false;
        if (mFragmentFront != null) {
            mLastRecordState = mFragmentFront.isRecordStartSet();
            removeFrontCamera();
        } else {
            if (mHkFragmentFront != null){
                mLastRecordState = mHkFragmentFront.ismIsRecording();
                removeFrontCamera();
            }
        }
        cameraCheckHelper.release();
        cameraCheckHelper.loginDevice();
        isRestartFrontFragment = true;
    }



    private void removeFrontCamera() {
        // Only a fragment that is still added is removed; exceptions from the commit are logged
        // and swallowed so the restart carries on.
        if (null != mFragmentFront && null != mFragmentFront.getFragment() && mFragmentFront.getFragment().isAdded()) {
            try {
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                transaction.remove(mFragmentFront.getFragment());
                transaction.commitNowAllowingStateLoss();
            } catch (Exception e) {
                Log.e(TAG, "remove back camera fragment error:" + e.toString());
            }
        }else if (null!=mHkFragmentFront && mHkFragmentFront.isAdded()){
            try {
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                transaction.remove(mHkFragmentFront);
                transaction.commitNowAllowingStateLoss();
            } catch (Exception e) {
                Log.e(TAG, "remove back camera fragment error:" + e.toString());
            }
        }
    }

    public void setFullscreen(boolean bFull) {
        // Has an effect only on the OSD fragment; nothing changes while only the Hk fragment is
        // shown.
        if (mFragmentFront != null) mFragmentFront.setFullscreen(bFull);
    }

    private OnPlayStateListener         onPlayStateListener;
    /**
     * Passed to the OSD fragment in initEasyFrontFragemnt, where the shown code registers it with
     * setOnPlayStateListener.
     */
    public interface OnPlayStateListener {
        void onMyPlayOkInitArg();
    }


    {
        // The instance initializer runs before the constructor body, so the listener exists before
        // any fragment is made. Types 1 and 3 do their setup only while
        // BaseApplication.mIsFirstStart is true and clear it right away. Type 1 zooms on the
        // calling thread and resets the camera time on the executor; type 3 sets the clock if auto
        // time is enabled and then zooms out, both on the executor.
        onPlayStateListener         = new OnPlayStateListener() {
            @Override
            public void onMyPlayOkInitArg() {
                int     cameraType;
                cameraType  = CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum();

                switch (cameraType) {
                    case 1:
                        if (!BaseApplication.mIsFirstStart) break;
                        BaseApplication.mIsFirstStart   = false;

                        CamMainStaticControl.getInstance().setCamZoomSub1();
                        BaseApplication.MAIN_EXECUTOR.execute(new Runnable() {
                            @Override
                            public void run() {
                                CamMainStaticControl.getInstance().resetCameraTime();
                            }
                        });
                        break;
                    case 3:
                        if (!BaseApplication.mIsFirstStart) break;
                        BaseApplication.mIsFirstStart   = false;
                        BaseApplication.MAIN_EXECUTOR.submit(() -> {
                            if (SharePreferenceUtils.getHkAutoPadTimeSet()) {
                                JyPtzHelper.getInstance().setTime(System.currentTimeMillis(), true);
                            }
                            JyPtzHelper.getInstance().zoomOut();
                        });
                        break;
                }
            }
        };
    }

}
