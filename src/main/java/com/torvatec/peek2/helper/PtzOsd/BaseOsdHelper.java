/*
 * Runs a background loop that refreshes a camera's on-screen display and leaves what to draw to
 * subclasses. The constructor starts a thread that calls setTimePlace once. It then repeats until
 * release, picking a hook from mStartRecordTime: one for the first 11 seconds after startRecord,
 * one for later in the recording, and one while the time is -1. Each recording phase also has an
 * init hook that runs once per recording. The setters store location, distance, zoom, address and
 * title text for subclasses to read.
 */
package com.torvatec.peek2.helper.PtzOsd;

import com.torvatec.peek2.utils.ThreadUtil;

/**
 * Osd 共用方法抽取
 */
public abstract class BaseOsdHelper {
    /** 当时录像的首部标题信息 */
    protected String[] mHeadStrArr = new String[0];
    /**
     * Volatile so the loop thread sees release; the loop exits at its next check, after finishing
     * the current pass and pause.
     */
    protected volatile boolean mIsStop = false;

    protected double mLontitude;
    protected double mLatitude;
    /** 移动距离 */
    protected String mDistanceStr;
    /** 当前zoom效果 */
    protected int mCurrentZoom;
    protected String mAddrNameStr;
    /** 是否在录像 */
    protected boolean mIsRecording;
    /** 录像开始时间 */
    protected long mStartRecordTime = -1;

    /**
     * Set once the matching init hook has run, so each runs once per recording; stopRecord clears
     * both.
     */
    protected boolean mRecordStartBefore10Init = false;
    protected boolean mRecordStartAfter10Init = false;


    protected String mTitle1;
    protected String mTitle2;
    protected String mTitle3;
    protected String mTitle4;
    protected String mOtherOsd;

    public BaseOsdHelper() {
        initThread();
    }

    private void initThread() {
        new Thread(() -> {
            setTimePlace();
            while (!mIsStop) {
                // Read once so both tests see the same value if startRecord or stopRecord runs
                // meanwhile. At -1 the difference far exceeds 11000, so the idle case reaches the
                // last branch.
                long startRecordTime = mStartRecordTime;
                // Example: started at T, a pass at T+5000 gives 5000 and lands here; at T+12000 it
                // takes the next branch.
                if (System.currentTimeMillis() - startRecordTime <= 11 * 1000) {
                    if (!mRecordStartBefore10Init) {
                        initRecordStartBefore10Init();
                        mRecordStartBefore10Init = true;
                    }
                    showOsdInRecordStartBefore10s();
                } else if (startRecordTime != -1) {
                    if (!mRecordStartAfter10Init) {
                        initRecordStartAfter10sInit();
                        mRecordStartAfter10Init = true;
                    }
                    showOsdInRecordAfter10s();
                } else {
                    showOsdInNoRecord();
                }
                ThreadUtil.sleep(800L);
            }
        }).start();
    }

    protected abstract void initRecordStartAfter10sInit();

    protected abstract void initRecordStartBefore10Init();

    protected abstract void showOsdInNoRecord();

    protected abstract void showOsdInRecordAfter10s();

    protected abstract void showOsdInRecordStartBefore10s();

    public abstract void setTimePlace();

    /**
     * 某些摄像头独有的osd显示
     */
    public void showOsdNowForSomeCamera() {

    }

    /**
     * The loop switches to the early-recording branch on its next pass; headStrArr is the header
     * text subclasses show then.
     */
    public void startRecord(String[] headStrArr) {
        mStartRecordTime = System.currentTimeMillis();
        mHeadStrArr = headStrArr;
        mIsRecording = true;
    }

    /**
     * Clearing the flags lets the next recording rerun both init hooks, and -1 returns the loop to
     * the idle branch.
     */
    public void stopRecord() {
        mTitle1 = null;
        mTitle2 = null;
        mTitle3 = null;
        mTitle4 = null;
        mOtherOsd = null;

        mIsRecording = false;
        mRecordStartAfter10Init = mRecordStartBefore10Init = false;
        mStartRecordTime = -1;
    }

    public void release() {
        mIsStop = true;
    }

    public void setmLontitude(double mLontitude) {
        this.mLontitude = mLontitude;
    }

    public void setmLatitude(double mLatitude) {
        this.mLatitude = mLatitude;
    }

    public void setmDistanceStr(String mDistanceStr) {
        this.mDistanceStr = mDistanceStr;
    }

    public void setCurrentZoom(int currentZoom) {
        this.mCurrentZoom = currentZoom;
    }

    /**
     * Applied only for exactly five entries, as titles 1 to 4 then the other text; null or any
     * other length changes nothing.
     */
    public void setAllSimpleOsdContent(String[] allSimpleOsdContent) {
        if (allSimpleOsdContent != null && allSimpleOsdContent.length == 5) {
            setmTitle1(allSimpleOsdContent[0]);
            setmTitle2(allSimpleOsdContent[1]);
            setmTitle3(allSimpleOsdContent[2]);
            setmTitle4(allSimpleOsdContent[3]);
            setmOtherOsd(allSimpleOsdContent[4]);
        }
    }

    public void setmAddrNameStr(String addrNameStr) {
        this.mAddrNameStr = addrNameStr;
    }

    public String getmAddrNameStr() {
        return mAddrNameStr;
    }

    public void setmTitle1(String mTitle1) {
        this.mTitle1 = mTitle1;
    }

    public void setmTitle2(String mTitle2) {
        this.mTitle2 = mTitle2;
    }

    public void setmTitle3(String mTitle3) {
        this.mTitle3 = mTitle3;
    }

    public void setmTitle4(String mTitle4) {
        this.mTitle4 = mTitle4;
    }

    public String getmTitle1() {
        return mTitle1;
    }

    public String getmTitle2() {
        return mTitle2;
    }

    public String getmTitle3() {
        return mTitle3;
    }

    public String getmTitle4() {
        return mTitle4;
    }

    public String getmOtherOsd() {
        return mOtherOsd;
    }

    public void setmOtherOsd(String mOtherOsd) {
        this.mOtherOsd = mOtherOsd;
    }
}
