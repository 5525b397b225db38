/*
 * Common contract a host uses to drive a player fragment whatever its implementation: switch full
 * screen, start, pause and resume MP4 or AVI recordings, take pictures, query recording state and
 * register playback and record listeners. getFragment hands the host the Fragment behind the
 * interface.
 */
package com.torvatec.peek2.view.fragments;

import androidx.fragment.app.Fragment;

import com.torvatec.peek2.helper.PlayerHelper;

public interface OsdBaseFragment {
    /**
     * @param fullscreen True = fullScreen, false = smallScreen
     */
    void setFullscreen(boolean fullscreen);


    boolean isRecordStartSet();

    void setRecordStartSet(boolean recordStartSet);

    boolean isReocrdPause();

    void setOnPlayStateListener(PlayerHelper.OnPlayStateListener listener);

    void setOnRecordOrCaptureListener(OnRecordOrCaptureListener listener);

    void stopRecord();

    void takePicture(String folderPath);

    boolean getIsRecording();


    boolean recordByMp4(String folderPath, boolean start);



    void recordPauseByMp4();
    void recordResumeByMp4();

    void recordPauseByAvi();
    void recordResumeByAvi();

    Fragment getFragment();

}
