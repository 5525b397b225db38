/*
 * Events a player fragment raises toward its host: recording start, end, breaks and resumes,
 * captured pictures, raw stream buffers, and playback success, failure or recovery. HkPlayFragment
 * raises only some of them, such as onRecordBegin, onGetingH264 and onPlaySuccess.
 */
package com.torvatec.peek2.view.fragments;

public interface OnRecordOrCaptureListener {
    void onRecordBegin(String recordSavePath);

    void onRecordDone();

    void onGetingH264(byte[] bytes, int size);

    void onCaptureDone(String savePicPath);
    void kanbanAdding();
    void kanbanAddFinish();

    /**
     * 产生断流时回调
     */
    void recordBroken();
    void recordResume(); // 录像断流后， 自动重新录像时回调该方法
    void recordContinue();

    void onPlayFail(int playMode);
    void onPlayResume();
    void onPlaySuccess();
    /**
     * 调取摄像头 开始视频转发功能
     */
    void reStartCamera();
}
