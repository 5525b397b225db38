/*
 * Holds the latest position fix and a lockable copy of it in a single shared instance. While the
 * lock is off, each setGpsPosition also refreshes the locked copy. setPosLock freezes that copy,
 * but only while recording, and ending recording releases the lock. latStr and lonStr are separate
 * strings that callers set.
 */
package com.torvatec.peek2.utils.rtk;

public class RtkRecordUtil {

    private double mLat, mLon, mAlt;

    private String mGpsQuality;

    /**
     * Locked copy: it follows the live fix until mIsLock becomes true.
     */
    private double mLockLat, mLockLon;
    private String mLockGpsQuality;
    private boolean mIsLock;
    public double getmLockLat() {
        return mLockLat;
    }

    private boolean mIsRecording;


    public static RtkRecordUtil getInstance(){
        return INSTALL.rtkRecordUtil;
    }

    /**
     * Holder class: the instance is created on the first getInstance call, and JVM class
     * initialization makes that creation happen once.
     */
    private static class INSTALL{
        private static RtkRecordUtil rtkRecordUtil = new RtkRecordUtil();
    }


    public void setGpsPosition(double lat, double lon, double alt, String quality){
        this.mLat = lat;
        this.mLon = lon;
        this.mGpsQuality = quality;
        this.mAlt = alt;
        if(!mIsLock){
            mLockLat = lat;
            mLockLon = lon;
            mLockGpsQuality = quality;
        }

    }

    /**
     * This also overwrites mAlt, the live altitude, because there is no separate locked altitude,
     * and it turns the lock on.
     */
    public void setLockGpsPosition(double lat, double lon, double alt, String quality){
        this.mLockLat = lat;
        this.mLockLon = lon;
        this.mLockGpsQuality = quality;
        this.mAlt = alt;
        mIsLock = true;
    }

    public Double getmLockLon() {
        return mLockLon;
    }

    public boolean ismIsRecording() {
        return mIsRecording;
    }

    /**
     * Turning recording off always clears the lock, so the next setGpsPosition resumes updating
     * the locked copy.
     */
    public void setmIsRecording(boolean mIsRecording) {
        this.mIsRecording = mIsRecording;
        if(!mIsRecording){
            mIsLock = false;
        }
    }

    public boolean ismIsLock() {
        return mIsLock;
    }

    /**
     * 设定定位锁
     * @return 1 未录屏， 0 锁定成功
     */
    public int setPosLock(){
        if(!mIsRecording){
            return 1;
        }else {
            mIsLock = true;
            setLockGpsPosition(mLat, mLon, mAlt, mGpsQuality);
            return 0;
        }
    }

    public String getmLockGpsQuality() {
        return mLockGpsQuality;
    }

    public double getmLat() {
        return mLat;
    }

    public Double getmLon() {
        return mLon;
    }

    public String getmGpsQuality() {
        return mGpsQuality;
    }

    public double getmAlt() {
        return mAlt;
    }

    private String latStr, lonStr;

    public String getLatStr() {
        return latStr;
    }

    public void setLatStr(String latStr) {
        this.latStr = latStr;
    }

    public String getLonStr() {
        return lonStr;
    }

    public void setLonStr(String lonStr) {
        this.lonStr = lonStr;
    }
}
