/*
 * Runs a background loop that posts a latitude, longitude, token and id form to the server's
 * upgisdata.do endpoint, and reports each outcome by broadcasting one reused Intent with an
 * integer flag. Uploads run only after setCanUploadGis or setCanUploadGisCheckOut marks a device
 * connected; otherwise each pass broadcasts flag 6 and waits. parseGson turns replies into flag 0
 * on success, or 2 or 4 after repeated failures; I/O errors lead to 3, and 70 s without success to
 * 5. setLocationMap changes the posted values for later requests, and setThreadBreak ends the
 * loop.
 */
package com.ralvaro.utils;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ralvaro.cloudInfos.CloudConstant;
import com.ralvaro.cloudInfos.GisInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 上传当前位置的线程
 */
public class UploadLocationThread extends Thread {

    private Map<String, String> map;
    private String url;
    private Context mContext;
    private long mLastUploadOkTime;
    private OkHttpHelper okHttpHelper;
    /**
     * Other threads write this and the loop reads it, hence volatile.
     */
    private volatile boolean isBreak;
    private final int waitTime = 3000;
    private final String KEY_LATITUDE = "latitude";
    private final String KEY_LONTITUDE = "longitude";
    private final String KEY_UUID = "onlineid";
    private Intent mConnIntent;
    // 记录最后一次上传时间
    private long mTimeLastUpload;
    private volatile boolean isConnectDevice;
    /**
     * One counter is shared by I/O errors, unparseable replies and non-zero codes. The 8th failure
     * since the last reset fires that failure's flag and restarts the count, and a success sets it
     * back to 0.
     */
    private int httpErrorCount;

    public UploadLocationThread(Context mContext) {
        this.mContext = mContext;
    }

    public UploadLocationThread(Context mContext, double x, double y,
                                String uuid, String server, String serverPort, String token) {
        MyLog.log("创建位置上传thread： UploadLocationThread = " + this);
        this.mContext = mContext;
        mConnIntent = new Intent(CloudConstant.ACTION_CLOUD_SERVICE_CONNECT_STATE);
        url = "http://" + server;
        if (serverPort != null && serverPort.length() > 0) {
            url += ":" + serverPort;
        }
        url += "/bmw/app/upgisdata.do";
        map = new HashMap<String, String>();
        map.put(KEY_LATITUDE, String.valueOf(x));
        map.put(KEY_LONTITUDE, String.valueOf(y));
        map.put("token", token);
        map.put(KEY_UUID, uuid);
        okHttpHelper = OkHttpHelper.getInstance();
    }

    public void setLocationMap(double x, double y, String onlineId, String token) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        map.put(KEY_LATITUDE, String.valueOf(x));
        map.put(KEY_LONTITUDE, String.valueOf(y));
        map.put(KEY_UUID, onlineId);
        map.put("token", token);
    }

    public void setThreadBreak() {
        this.isBreak = true;
        MyLog.log("位置上传线程中止！" + this);
    }

    @Override
    public void run() {
        super.run();
        while (!isBreak) {
            if (isConnectDevice) {
                if (System.currentTimeMillis() - mLastUploadOkTime >= waitTime) {
                    try {
                        // Locking on the class allows at most one upload in flight across all
                        // instances of this thread.
                        synchronized (UploadLocationThread.class) {
                            parseGson(okHttpHelper.post(url, map));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        MyLog.error("上传 " +
                                "okHttp send Location false! error : " + e.toString());
                        if (++httpErrorCount >= 8) {
                            httpErrorCount = 0;
                            sendGisBrocastToMain(3);
                        }
                    }
                    // This is set after every attempt, failed or not, so attempts are spaced at
                    // least waitTime (3 s) apart.
                    mLastUploadOkTime = System.currentTimeMillis();
                    // mTimeLastUpload stays 0 until a success or a disconnected pass sets it. Once
                    // it is set, 70,000 ms without a success raises flag 5 on every later attempt.
                    if (mTimeLastUpload != 0
                            && System.currentTimeMillis() - mTimeLastUpload >= 70 * 1000) {
                        sendGisBrocastToMain(5);
                    }
                }
            } else {
                // Restarting this clock while disconnected keeps the 70 s no-success check from
                // firing as soon as uploads resume.
                mTimeLastUpload = System.currentTimeMillis();
                MyLog.error("拒绝上传gis，无视频！isConnectDevice = " + isConnectDevice + " this = " + this);
                sendGisBrocastToMain(6);
                myWait(waitTime);
            }
        }
        MyLog.log("gis上传线程结束！！！" + this);
    }

    /***
     * 分段休眠，线程中止时可提前结束
     */
    private void myWait(int millis) {
        // The wait sleeps in 50 ms slices, so setThreadBreak ends it within about 50 ms; an
        // interrupt is logged and the wait carries on.
        long currentTimeMillis = System.currentTimeMillis();
        while (System.currentTimeMillis() - currentTimeMillis < millis) {
            try {
                Thread.sleep(50);
                if (isBreak) {
                    return;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                MyLog.error("位置 exception e: " + e.toString());
            }
        }
    }


    private void parseGson(String result) {
        Gson gson = new Gson();
        GisInfo gsonValue;
        try {
            gsonValue = gson.fromJson(result, GisInfo.class);
        } catch (JsonParseException e) {
            // Malformed JSON is handled like an empty reply, since both leave a null result.
            gsonValue = null;
        }
        if (gsonValue == null) {
            MyLog.error("上传位置失败，返回值为空：" + result);
            MyLog.log("上传位置返回值：" + result + "  this = " + this + " " +
                    " break = " + isBreak);
            if (++httpErrorCount >= 8) {
                httpErrorCount = 0;
                sendGisBrocastToMain(4);
            }
        } else {
            if (gsonValue.getCode() != 0) {
                MyLog.error("上传 位置数据响应失败！" + map.get(KEY_UUID));
                MyLog.log("上传位置返回值：" + result + "  this = " + this + " " +
                        " break = " + isBreak);
                if (++httpErrorCount >= 8) {
                    httpErrorCount = 0;
                    sendGisBrocastToMain(2);
                }
                // A failed reply that carries ul_online_time also triggers a logout broadcast with
                // that value's getTime().
                if (gsonValue.getData() != null
                        && gsonValue.getData().getUl_online_time() != null) {
                    sendBrocastLogout(gsonValue.getData().getUl_online_time().getTime());
                }
            }else {
                httpErrorCount = 0;
                sendGisBrocastToMain(0);
                mTimeLastUpload = System.currentTimeMillis();
            }
        }
    }

    private void sendBrocastLogout(long lineTime) {
        mConnIntent.putExtra(
                CloudConstant.KEY_ACCOUNT_DOWN_LINE_NOW, lineTime);
        mContext.sendBroadcast(mConnIntent);
        // The extra is removed after sending because the same Intent object is reused, so later
        // broadcasts don't carry a stale logout time.
        mConnIntent.removeExtra(CloudConstant.KEY_ACCOUNT_DOWN_LINE_NOW);
    }

    private void sendGisBrocastToMain(int flag) {
        mConnIntent.putExtra(CloudConstant.KEY_IS_CLOUD_SERVICE_UPLOAD_DATA_SUCCESS, flag);
        mContext.sendBroadcast(mConnIntent);
        // Removing the flag keeps it from riding along on the next broadcast of the shared Intent.
        mConnIntent.removeExtra(CloudConstant.KEY_IS_CLOUD_SERVICE_UPLOAD_DATA_SUCCESS);
    }


    private void printMapValue(Map<String, String> map) {
        MyLog.log("url " +
                " = " + url);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            MyLog.log(entry.getKey() + " = " + entry.getValue());
        }
    }

    /***
     * 正在播放，才需要判定，是否停止上传
     */
    public void setCanUploadGis(boolean canUpload) {
        MyLog.log("设置视频是否正在播放：canUpload = " + canUpload);
        this.isConnectDevice = canUpload;
        // Zeroing the last-attempt time makes the next pass upload at once instead of waiting out
        // the 3 s.
        mLastUploadOkTime = 0;
    }

    /***
     * 正在播放，才需要判定，是否停止上传
     */
    public void setCanUploadGisCheckOut() {
        // The timer resets only on a change from disconnected to connected, so repeated calls
        // don't force extra immediate uploads.
        if (!isConnectDevice) {
            this.isConnectDevice = true;
            mLastUploadOkTime = 0;
        }
    }
}
