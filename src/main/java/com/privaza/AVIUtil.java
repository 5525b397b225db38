/*
 * Wraps a native AVI writer behind a single lazily created instance. initF saves the start time
 * and output path before calling native init. writeVideoF passes the milliseconds elapsed since
 * initF as the frame timestamp. closeF clears the path so that native close runs only once per
 * initF.
 */
package com.privaza;

public class AVIUtil {
    static {
        System.loadLibrary("avilib");
    }
    public native int init(String fileName, int width, int height, int fps);
    public native int writeVideo(byte[] video, int len, int ts);
    public native int writeAudio(byte[] audio, int len);
    public native int close();


    private long mStartTime;
    private String recordPath;
    private boolean mIsWriteData;
    private boolean recordStartSet;


    public boolean isRecordStartSet() {
        return recordStartSet;
    }

    public void setRecordStartSet(boolean recordStartSet) {
        this.recordStartSet = recordStartSet;
    }

    public String getRecordPath() {
        return recordPath;
    }

    public boolean ismIsWriteData() {
        return mIsWriteData;
    }

    public void setmIsWriteData(boolean mIsWriteData) {
        this.mIsWriteData = mIsWriteData;
    }

    private AVIUtil() {
    }

    /**
     * Holder class: the instance is built when getInstance first touches it, so creation is lazy
     * and happens once.
     */
    private static class INSTANCE {
        private static AVIUtil aviUtil = new AVIUtil();

    }

    public static AVIUtil getInstance() {
        return INSTANCE.aviUtil;
    }

    public int initF(String fileName, int width, int height, int fps) {

        mStartTime = System.currentTimeMillis();
        recordPath = fileName;
        return init(fileName, width, height, fps);
    }

    public int writeVideoF(byte[] video, int len, int ts) {
        // The elapsed time is cast to int; for example, 2.5 s after initF gives 2500.
        int progressTime = (int) (System.currentTimeMillis() - mStartTime);
        return writeVideo(video, len, progressTime);
    }

    public int closeF() {
        mIsWriteData = false;
        // A second closeF, or one without initF, finds the path null and returns -1 without
        // calling native close.
        if (recordPath != null) {
            recordPath = null;
            return close();
        }
        return -1;
    }


}
