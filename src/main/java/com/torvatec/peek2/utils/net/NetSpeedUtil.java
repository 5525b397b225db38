/*
 * Estimates how fast this app is receiving data. Each getSpeed call reads the app's total received
 * kilobytes, divides the growth since the previous call by the elapsed milliseconds, and keeps the
 * total and the time as the baseline for the next call.
 */
package com.torvatec.peek2.utils.net;

import android.net.TrafficStats;

import com.torvatec.peek2.common.BaseApplication;

public class NetSpeedUtil {
    private long mLastGetSpeedTime;
    private long mLastGetRxTime;
    private long mLastTotalRxByte;
    private long mLastSpeed;

    public long getSpeed(){
        long curTotalRxByte = getAppTotalRxByte();
        long curTime = System.currentTimeMillis();

        // The first call has no baseline, so it returns the stored speed, which starts at 0.
        // Example: 512 KB more over 2000 ms gives 512 * 1000 / 2000 = 256 KB/s. If two calls fall
        // in the same millisecond, the divisor is the current time itself rather than zero.
        if(mLastGetRxTime !=0) {
            // KB * 1000 / ms = KB/s
            mLastSpeed = ( curTotalRxByte - mLastTotalRxByte) * 1000
                    / (curTime == mLastGetRxTime ? curTime: (curTime - mLastGetRxTime));
        }
        mLastGetRxTime = curTime;
        mLastTotalRxByte = curTotalRxByte;
        mLastGetSpeedTime = System.currentTimeMillis();
        return mLastSpeed;
    }

    /**
     * 获取应用接收的总流量（KB）
     */
    private long getAppTotalRxByte() {
        // Returns 0 when the platform reports the per-UID count as unsupported. Otherwise the
        // integer division by 1024 drops any partial kilobyte.
        return TrafficStats
                .getUidRxBytes(BaseApplication.context().getApplicationInfo().uid)==TrafficStats.UNSUPPORTED
                ?0
                :(TrafficStats.getUidRxBytes(BaseApplication.context().getApplicationInfo().uid)/1024);//转为KB
    }


}
