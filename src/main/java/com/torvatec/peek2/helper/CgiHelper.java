/*
 * Builds HTTP requests for the PTZ device at OutInterface.PTZ_IP, each with a Basic Authorization
 * header made from OutInterface's account and password, and hands most of them to one of two
 * background worker threads. Zoom, focus and stop commands go through sendCommandByOkhttp, which
 * throttles them and drops repeats before queueing them on the 100 ms worker. Preset saving runs
 * on the 50 ms worker; preset deletion, time setting, the device-info fetch and the focus trigger
 * use the 100 ms worker. Each worker runs its queued tasks in order, one per cycle, and refuses a
 * task whose key is already pending. The workers exist only when the constructor gets true, and
 * both stop once release sets the shared isStop flag; OSD settings are posted directly on the
 * calling thread.
 */
package com.torvatec.peek2.helper;

import android.text.TextUtils;
import android.util.Log;

import com.torvatec.peek2.ConstantEmum.OutInterface;
import com.torvatec.peek2.model.OsdText;
import com.torvatec.peek2.utils.HttpHelper;
import com.torvatec.peek2.utils.ThreadUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Credentials;

public class CgiHelper {
    /**
     * Worker that runs one queued task every 100 ms; it stays null unless the constructor got
     * true, so methods that queue on it need that.
     */
    private MyHttpThread myHttpThread;
    /**
     * Worker that runs one queued task every 50 ms; it is used only by setPresetNum.
     */
    private MyHttpShortThread myHttpShortThread;
    /**
     * Time of the last command sendCommandByOkhttp accepted, used for its 100 ms throttle.
     */
    private long lastSendCommandTime;
    /**
     * Read by both worker loops on their own threads, hence volatile; once true it is never reset,
     * so the workers cannot be restarted.
     */
    private volatile boolean isStop;
    /**
     * Built lazily by sendOsdShowByPost and then reused, so the credentials captured on its first
     * call stay in use.
     */
    private Map<String, String> mapHead;
    /**
     * Last command URL accepted by sendCommandByOkhttp; an identical next command is dropped.
     */
    private String lastCommangUrl;

    /**
     * When isShowSetting is false no worker starts, and only sendOsdShowByPost and
     * setDayNightColor can be called without a null worker.
     */
    public CgiHelper(boolean isShowSetting) {
        httpHelper = new HttpHelper();
        if (isShowSetting){
            //开启线程，顺序执行云台控制，发送数据
            if (myHttpThread == null) {
                myHttpThread = new MyHttpThread();
                myHttpThread.start();
            }
            if (myHttpShortThread == null) {
                myHttpShortThread = new MyHttpShortThread();
                myHttpShortThread.start();
            }
        }
    }

    private HttpHelper httpHelper;
    private final String TAG = CgiHelper.class.getSimpleName();

    /**
     * Only sets the flag: each worker leaves its loop at its next check, and any tasks still
     * queued are never run.
     */
    public void release() {
        Log.e(TAG, "cgi release!!!!!!!");
        isStop = true;
    }

    /**
     * Posts the full OSD form in one request on the calling thread: the time block, the multiple
     * block and five text slots, with any null block or slot sent as disabled.
     */
    public void sendOsdShowByPost(List<OsdText> texts, OsdText type, OsdText time) throws UnsupportedEncodingException {
        String url = "http://" + OutInterface.PTZ_IP + "/form/OSDSet";
        // Header map is cached on the field, so later calls skip rebuilding it.
        if (mapHead == null) {
            mapHead = new HashMap<>();
            String authorization = Credentials.basic(OutInterface.VideoAccount, OutInterface.VideoPassword);
            mapHead.put("Authorization", authorization);
        }
        Map<String, String> mapParam = new HashMap<>();
        if (time == null) {
            mapParam.put("DTimeOSDEnable", "0");
        } else {
            mapParam.put("DTimeOSDEnable", String.valueOf(time.getState()));
            mapParam.put("DTimeOSDSize", String.valueOf(time.getTextSize()));
            mapParam.put("DTimeOSDX", String.valueOf(time.getOsdX()));
            mapParam.put("DTimeOSDY", String.valueOf(time.getOsdY()));
        }
        if (type == null) {
            mapParam.put("MultipleOSDEnable", "0");
        } else {
            mapParam.put("MultipleOSDEnable", String.valueOf(type.getState()));
            mapParam.put("MultipleOSDSize", String.valueOf(type.getTextSize()));
            mapParam.put("MultipleOSDX", String.valueOf(type.getOsdX()));
            mapParam.put("MultipleOSDY", String.valueOf(type.getOsdY()));
        }
        if (texts == null) {
            mapParam.put("Text1OSDEnable", "0");
            mapParam.put("Text2OSDEnable", "0");
            mapParam.put("Text3OSDEnable", "0");
            mapParam.put("Text4OSDEnable", "0");
            mapParam.put("Text5OSDEnable", "0");
        } else {
            // Always fills exactly five slots: list entries beyond the fifth are ignored, and
            // missing entries only get their Enable key set to 0, with no position, string or
            // size.
            for (int i = 0; i < 5; i++) {
                if (i < texts.size()) {
                    mapParam.put("Text" + (i + 1) + "OSDEnable", String.valueOf(texts.get(i).getState()));
                    mapParam.put("Text" + (i + 1) + "OSDX", String.valueOf(texts.get(i).getOsdX()));
                    mapParam.put("Text" + (i + 1) + "OSDY", String.valueOf(texts.get(i).getOsdY()));
                    String osdStr = texts.get(i).getTitle();
                    if (!TextUtils.isEmpty(osdStr)) {
                        //判断长度不能超过64
                        while (osdStr.getBytes("gb2312").length > 64) {
                            osdStr = osdStr.substring(0, osdStr.length() - 1);
                        }
                    }
                    // A null title is sent as an empty string; an empty title skips the trimming
                    // loop above.
                    mapParam.put("OSD" + (i + 1) + "Str", osdStr == null ? "" : osdStr);
                    mapParam.put("OSD" + (i + 1) + "Size", String.valueOf(texts.get(i).getTextSize()));
                } else {
                    mapParam.put("Text" + (i + 1) + "OSDEnable", "0");
                }
            }
        }
        httpHelper.sendRequestByPost(url, mapHead, mapParam);
    }

    //用okhttp发送cgi命令控制摄像头
    private void sendCommandByOkhttp(String url) {
        //url为空不给发送
        if (url == null) {
            return;
        }
        //非停止命令，100毫秒内只允许发送一次
        if (!url.contains("command=0") && System.currentTimeMillis() - lastSendCommandTime < 100) {
            return;
        }
        //命令同上一次命令一样时不发送
        if (url.equals(lastCommangUrl)) {
            return;
        }
        // A command reaching here passed three checks: the URL is not null; it is a stop command
        // or at least 100 ms have passed since the last accepted one; and it differs from
        // lastCommangUrl. The stop command bypasses only the throttle, so a second stop right
        // after a first is still dropped as a repeat.
        lastSendCommandTime = System.currentTimeMillis();
        //记录上次的命令，缩小命令不记录
        if (!("http://" + OutInterface.PTZ_IP + "/form/setPTZCfg?command=14&ZFSpeed=0&PTSpeed=0&panSpeed=6&tiltSpeed=6").equals(url)) {
            lastCommangUrl = url;
        }
        // The URL is the queue key, so the same command already waiting on the worker is not added
        // again.
        myHttpThread.addRunnable(() -> {
            String authorization = Credentials.basic(OutInterface.VideoAccount, OutInterface.VideoPassword);
            Map<String, String> mapHead = new HashMap<>();
            mapHead.put("Authorization", authorization);
            String result = httpHelper.sendRequest(url, mapHead);
            Log.e(TAG, "yyyyyyy result = " + result);
            // A null result gets exactly one more attempt after 50 ms, and the second result is
            // only logged.
            if (result == null) {          //第一次获取超时再次重新获取
                ThreadUtil.sleep(50);
                Log.e(TAG, "yyyyyyy 第2次执行Cgi的url: " + url);
                result = httpHelper.sendRequest(url, mapHead);
                Log.e(TAG, "yyyyyyy result = " + result);
            }
        }, url);
    }

    /**
     * Preset position the 50 ms worker last began saving; it is set when the task runs, not when
     * it is queued.
     */
    private int lastPresetNum  = -1;
//    74~77
    public void setPresetNum(final int position) {
        // Only positions 74 to 77 are skipped when equal to the last saved one; every other
        // position is always queued.
        if (position == 74 || position == 75 || position == 76 || position == 77) {
            if (position == lastPresetNum) {
                return;
            }
        }
        // This string is only the queue key; it has the position appended, so different positions
        // queue separately while the same position cannot be queued twice before it runs.
        final String requestUrl = "http://" + OutInterface.PTZ_IP + "/form/presetSet?_=1534295964253" + position;
        myHttpShortThread.addRunnable(() -> {
            lastPresetNum = position;
            // Runs the day/night request with its own retries on this worker thread before the
            // preset is saved.
            setDayNightColor();
            String authorization = Credentials.basic(OutInterface.VideoAccount, OutInterface.VideoPassword);
            Map<String, String> map = new HashMap<>();
            map.put("Authorization", authorization);
            Map<String, String> mapPost = new HashMap<>();
            mapPost.put("existFlag", "1");
            mapPost.put("flag", "4");
            mapPost.put("language", "cn");
            mapPost.put("presetName", "");
            // The device takes a zero-based preset number, so position 1 is sent as 0.
            mapPost.put("presetNum", String.valueOf(position - 1));
            String url = "http://" + OutInterface.PTZ_IP + "/form/presetSet?_=1534295964253";
            String result = sendCommand_Preset(url, map, mapPost);
            // Tries at most four times in all: after the first failure, each retry counts up, and
            // the third retry breaks before sleeping, so at most two 500 ms pauses occur.
            int count = 0;
            //设置预置点失败重新设置
            while (result == null) {
                result = sendCommand_Preset(url, map, mapPost);
                count++;
                if (count >= 3) break;
                ThreadUtil.sleep(500);
            }
        }, requestUrl);
    }
    /**
     * Queued on the 100 ms worker with a position-specific key, so repeated deletes of one
     * position collapse while pending.
     */
    public void deletePresetNum(final int position) {
        //直接删除
        final String requestUrl = "http://" + OutInterface.PTZ_IP + "/form/presetSet?_=1546481484543" + position;
        myHttpThread.addRunnable(() -> {
            String authorization = Credentials.basic(OutInterface.VideoAccount, OutInterface.VideoPassword);
            Map<String, String> mapHead = new HashMap<>();
            mapHead.put("Authorization", authorization);
            Map<String, String> mapPost = new HashMap<>();
            mapPost.put("existFlag", "0");
            mapPost.put("flag", "5");
            mapPost.put("language", "cn");
            mapPost.put("presetName", "");
            mapPost.put("presetNum", String.valueOf(position - 1));
            String url = "http://" + OutInterface.PTZ_IP + "/form/presetSet?_=1546481484543";
            String result = sendCommand_Preset(url, mapHead, mapPost);
            // Same limit as in setPresetNum, up to four attempts, but with 100 ms pauses.
            int count = 0;
            while (result == null) {
                result = sendCommand_Preset(url, mapHead, mapPost);
                count++;
                if (count >= 3) break;
                ThreadUtil.sleep(100);
            }
            // Runs whether or not the delete succeeded, and queues a zoom-out through the throttle
            // and repeat checks onto this same worker; the worker holds its lock only around queue
            // access, so adding from inside a task works.
            ptzZoom(0);
        }, requestUrl);
    }
    /**
     * Runs on the calling thread, not on a worker; setPresetNum calls it from the 50 ms worker.
     */
    public void setDayNightColor() {
        String strUrl_DayNight = "http://" + OutInterface.PTZ_IP + "/cgi/camera_set?Channel=1&Group=ExposureInfo&ICRSwitch=2";
        String authorization = Credentials.basic(OutInterface.VideoAccount, OutInterface.VideoPassword);
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", authorization);
        try {
            String result = httpHelper.Get(strUrl_DayNight, map);
            int count = 0;
            // Up to four GET attempts with 100 ms pauses; an IOException ends the retries at once
            // and is only printed.
            while (result == null) {
                result = httpHelper.Get(strUrl_DayNight, map);
                count++;
                if (count >= 3) return;
                ThreadUtil.sleep(100);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    //发送云台预置点位置的cgi命令
    private String sendCommand_Preset(String url, Map<String, String> mapHead, Map<String, String> mapParam) {
        // A null return means either an IOException or a null result from the post, and callers
        // retry on both.
        try {
            String result = httpHelper.post(url, mapParam, mapHead);
            Log.e(TAG, "sendCommand_Preset: result = " + result);
            return result;
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG,"sendCommand_Preset error: " + e.toString());
        }
        return null;
    }
    //云台的console控制命令
    //放大缩小
    public void ptzZoom(int flag) {
        // Any flag other than 1, including 0 as deletePresetNum passes, selects command 14, the
        // zoom-out URL that sendCommandByOkhttp does not record.
        String url = "";
        if (flag == 1) {
            url = "http://" + OutInterface.PTZ_IP + "/form/setPTZCfg?command=13&ZFSpeed=0&PTSpeed=0&panSpeed=6&tiltSpeed=6";  //放大
        } else {
            url = "http://" + OutInterface.PTZ_IP + "/form/setPTZCfg?command=14&ZFSpeed=0&PTSpeed=0&panSpeed=6&tiltSpeed=6";     //缩小
        }
        sendCommandByOkhttp(url);
    }
    //聚焦，聚焦放大和聚焦缩小
    public void ptzFocuse(int flag) {
        // Any flag other than 1 selects command 11.
        String url = "";
        if (flag == 1) {
            url = "http://" + OutInterface.PTZ_IP + "/form/setPTZCfg?command=12&ZFSpeed=0&PTSpeed=0&panSpeed=6&tiltSpeed=6";     //聚焦放大
        } else {
            url = "http://" + OutInterface.PTZ_IP + "/form/setPTZCfg?command=11&ZFSpeed=0&PTSpeed=0&panSpeed=6&tiltSpeed=6";     //聚焦缩小
        }
        sendCommandByOkhttp(url);
    }
    //点击停止
    public void ptzStop() {
        // Command 0 is the only one sendCommandByOkhttp lets through its 100 ms throttle.
        String url = "http://" + OutInterface.PTZ_IP + "/form/setPTZCfg?command=0&ZFSpeed=0&PTSpeed=0&panSpeed=6&tiltSpeed=6";         //点击停止发送停止命令
        sendCommandByOkhttp(url);
    }
    //获取设备信息，失败时重试
    public void ptzSetImgContrast(int value){
        String strUrl_DeviceInfo = "http://" + OutInterface.PTZ_IP + "/cgi/sys_get?Group=DeviceInfo";
        // Queued on the 100 ms worker; the result is only logged, and the retries follow the same
        // four-attempt pattern as setDayNightColor.
        myHttpThread.addRunnable(new Runnable() {
            @Override
            public void run() {
                String authorization = Credentials.basic(OutInterface.VideoAccount, OutInterface.VideoPassword);
                Map<String, String> map = new HashMap<>();
                map.put("Authorization", authorization);
                try {
                    String result = httpHelper.Get(strUrl_DeviceInfo, map);
                    Log.e(TAG, "asdsfsdfdsfsfs  result = " + result);
                    int count = 0;
                    while (result == null) {
                        result = httpHelper.Get(strUrl_DeviceInfo, map);
                        Log.e(TAG, "asdsfsdfdsfsfs  result = " + result);
                        count++;
                        if (count >= 3) return;
                        ThreadUtil.sleep(100);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, strUrl_DeviceInfo);
    }

    /**
     * The time value is appended to the URL unchanged, and the URL is the queue key, so the same
     * time value cannot be queued twice before it runs.
     */
    public void setCameraTime(long time) {
        String url_setTime = "http://" + OutInterface.PTZ_IP + "/form/CameraTimeSet?flag=2&Tzone=26&localtime=" + time;
        myHttpThread.addRunnable(() -> {
            Map<String, String> mapHead = new HashMap<>();
            String authorization = Credentials.basic(OutInterface.VideoAccount, OutInterface.VideoPassword);
            mapHead.put("Authorization", authorization);
            String result = httpHelper.sendRequest(url_setTime, mapHead);
            int count = 0;
            // Retries once a second until success, release or the limit: the log shows count
            // before it is incremented, and the loop breaks after the attempt made with count at
            // 10, giving twelve attempts in all.
            while (result == null) {
                result = httpHelper.sendRequest(url_setTime, mapHead);
                Log.e(TAG, "第" + count + "次获取云台控制返回：" + result + " url = " + url_setTime);
                if (result != null) break;
                if (isStop) break;
                if (count >= 10) break;
                count++;
                ThreadUtil.sleep(1000);
            }
        }, url_setTime);
    }


    //按顺序执行命令的线程，每100毫秒执行一条，相同url的命令未执行前不重复添加
    private class MyHttpThread extends Thread {
        /**
         * Each key maps to at most one pending task, and keyList keeps the keys in the order they
         * were added so the oldest runs first.
         */
        private Map<String, Runnable> runnableMap = new HashMap<>();
        private List<String> keyList = new ArrayList<>();

        /**
         * A second add with a key that is still pending, or still running, is ignored rather than
         * replacing the first task.
         */
        public synchronized void addRunnable(Runnable runnable, String url) {
            if (!runnableMap.containsKey(url)) {
                runnableMap.put(url, runnable);
                keyList.add(url);
            }
        }

        @Override
        public void run() {
            super.run();
            // Only the queue reads and writes are synchronized; the task runs without the lock, so
            // other threads can keep adding tasks during a slow request.
            while (!isStop) {
                try {
                    String key = null;
                    Runnable runnable = null;
                    boolean hasTask;
                    synchronized (this) {
                        hasTask = runnableMap.size() != 0;
                        if (hasTask) {
                            key = keyList.get(0);
                            runnable = runnableMap.get(key);
                        }
                    }
                    if (hasTask) {
                        try {
                            if (runnable != null) {
                                runnable.run();
                            }
                        } finally {
                            synchronized (this) {
                                // Removing the task only after it runs, in finally, keeps its key
                                // blocked until it finishes and still frees the key when the task
                                // throws.
                                runnableMap.remove(key);
                                keyList.remove(0);
                            }
                        }
                    }
                    // At most one task starts per 100 ms cycle, plus the time the task itself
                    // takes.
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    //按顺序执行命令的线程，每50毫秒执行一条，相同url的命令未执行前不重复添加
    private class MyHttpShortThread extends Thread {
        /**
         * Same keyed queue as in MyHttpThread, but owned by this 50 ms worker.
         */
        private Map<String, Runnable> runnableMap = new HashMap<>();
        private List<String> keyList = new ArrayList<>();

        public synchronized void addRunnable(Runnable runnable, String url) {
            if (!runnableMap.containsKey(url)) {
                runnableMap.put(url, runnable);
                keyList.add(url);
            }
        }
        @Override
        public void run() {
            super.run();
            // Same loop as MyHttpThread, differing only in the 50 ms pause between tasks.
            while (!isStop) {
                try {
                    String key = null;
                    Runnable runnable = null;
                    boolean hasTask;
                    synchronized (this) {
                        hasTask = runnableMap.size() != 0;
                        if (hasTask) {
                            key = keyList.get(0);
                            runnable = runnableMap.get(key);
                        }
                    }
                    if (hasTask) {
                        try {
                            if (runnable != null) {
                                runnable.run();
                            }
                        } finally {
                            synchronized (this) {
                                runnableMap.remove(key);
                                keyList.remove(0);
                            }
                        }
                    }
                    Thread.sleep(50);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Queued on the 100 ms worker with the URL as key, so repeated calls collapse while one is
     * pending.
     */
    public void ptzChjzAutoFocuse() {
        //摄像机一次调焦
        String url_focuse = "http://" + OutInterface.PTZ_IP + "/cgi/ptz_set?Channel=1&Group=PTZCtrlInfo&FocusTrigger=1";
        myHttpThread.addRunnable(new Runnable() {
            @Override
            public void run() {
                String authorization = Credentials.basic(OutInterface.VideoAccount, OutInterface.VideoPassword);
                Map<String, String> map = new HashMap<>();
                map.put("Authorization", authorization);
                try {
                    // One GET with no retry; its result is ignored and an IOException is only
                    // printed.
                    httpHelper.Get(url_focuse, map);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, url_focuse);
    }
}
