/*
 * Wraps a camera SDK as one shared PTZ controller. init starts a worker thread and the SDK, and
 * connIn stores a connection handle in mHandle. Every PTZ command first passes judgeSdkInit and
 * judgePtzOpen, which can re-run init, reconnect and open PTZ on their own. Preset calls and OSD
 * updates are queued on the worker thread with retries, while zoom-focus mode goes over HTTP:
 * setZoomFocus debounces on the main-thread Handler, sendFocusRequest sends it with OkHttp and
 * parseResponse notifies the listener. mHandle, mIsSdkInit, mIsPtzOpen and lastFocusMode are
 * shared by all these paths, and only connIn is synchronized.
 */
package com.torvatec.peek2.helper;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.torvatec.peek2.ConstantEmum.OutInterface;
import com.torvatec.peek2.model.OsdText;
import com.torvatec.peek2.utils.MyThread;
import com.torvatec.peek2.utils.ThreadUtil;
import com.alratia.cjy.JyOsdSetInfo3;
import com.alratia.cjy.JySDK;
import com.alratia.cjy.JyTimeInfo;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class JyPtzHelper implements PtzImpl {

    private String TAG = "JyPtzHelper";

    private static final int REQUEST_INTERVAL = 100; // 请求间隔时间（毫秒）
    private Runnable delayedRequestRunnable;

    /**
     * Holder class: the JVM creates the instance once, when getInstance first touches this class.
     */
    private static class INSTANCE {

        private static JyPtzHelper instance = new JyPtzHelper();
    }

    private MyThread myThread;
    private boolean mIsSdkInit;
    private boolean mIsPtzOpen;
    /**
     * -1 means never connected and 0 means closed or dropped (set by connOut and the disconnect
     * callback). Any positive value is a live handle, and judgePtzOpen reconnects for either
     * non-positive value.
     */
    private int mHandle = -1;
    private JySDK jySDK;
    String url = "http://" + OutInterface.PTZ_IP + "/cgi-bin/ptz.cgi?userName=admin&password=PASSWORD_PLACEHOLDER&action=%20getPosition&cameraID=1";
    /**
     * The URL ends at "focusMode=", so sendFocusRequest appends the mode digit, e.g. mode 2 gives
     * "...focusMode=2".
     */
    String setZoomFocusUrl = "http://" + OutInterface.PTZ_IP + "/cgi-bin/sensor.cgi?userName=admin&password=PASSWORD_PLACEHOLDER&action=set&type=zoomFocus&focusMode=";
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * -1 means no mode pending or confirmed; failed requests reset it to -1 so the same mode can
     * be sent again.
     */
    private int lastFocusMode = -1;

    private JyPtzHelper() {
        jySDK = JySDK.getInstance();
    }

    /**
     * Returns 0 when the SDK was just initialized, 1 when it already was, and -1 when jySDK.init
     * returns nonzero. The worker thread is created only once and is started even if the SDK init
     * then fails.
     */
    @Override
    public int init() {
        if (myThread == null) {
            myThread = new MyThread();
            try {
                myThread.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!mIsSdkInit) {
            int ret = jySDK.init();
            if (ret != 0) {
                mIsSdkInit = false;
                return -1;
            }
            mIsSdkInit = true;
        } else {
            return 1;
        }
        return 0;
    }

    /**
     * Clearing the flag makes the next judgeSdkInit call init again; mHandle and mIsPtzOpen keep
     * their values.
     */
    @Override
    public int quit() {
        jySDK.quit();
        mIsSdkInit = false;
        return 0;
    }

    // 连接
    @Override
    public synchronized int connIn(String ip, int port, String user, String pwd) {
        if (!judgeSdkInit()) {
            return -1;
        }
        // Cleared first so the next PTZ command calls ptzOpen on the new handle.
        mIsPtzOpen = false;
        // Only a live handle is closed; 0 and -1 have nothing to close.
        if (mHandle != 0 && mHandle != -1) {
            connOut();
        }
        mHandle = jySDK.conn(ip, port, user, pwd, new JySDK.OnConnListener() {
            @Override
            public void sdk_disconn_cb(int mhandle) {
                Log.e("JyPlayer", "sdk_disconn_cb  mhandle = " + mhandle);
                // Setting 0 here makes the next judgePtzOpen reconnect before sending a command.
                mHandle = 0;
            }
        });
        Log.e("JyPlayer", "jySDK conn  mhandle = " + mHandle);
        // The SDK reports a failed connection as handle 0.
        if (mHandle == 0) {
            return -1;
        }
        return 0;
    }

    @Override
    public int getConnStatus() {
        if (!judgeSdkInit()) {
            return -1;
        }
        // mHandle is passed as it is, even when it is 0 or -1.
        return jySDK.getConnSta(mHandle);
    }


    // 注销连接
    @Override
    public int connOut() {
        if (!judgeSdkInit()) {
            return -1;
        }
        // Only 0 is rejected here; connIn never calls this with -1.
        if (mHandle == 0) {
            return -1;
        }
        if (mIsPtzOpen) {
            jySDK.ptzClose(mHandle);
            Log.e("JyPlayer", "ptzClose  mhandle = " + mHandle);
        }
        mIsPtzOpen = false;
        jySDK.connClose(mHandle);
        Log.e("JyPlayer", "connClose  mhandle = " + mHandle);
        mHandle = 0;
        return 0;
    }

    public int getLastFocusMode(){
        return lastFocusMode;
    }

    /**
     * Called with lastFocusMode once a focus reply body contains "OK".
     */
    public interface ZoomFocusOnClick {
        void zoomFocus(int mode);
    }

    private ZoomFocusOnClick zoomFocusOnClick;

    public void setZoomFocusOnClick(ZoomFocusOnClick zoomFocusOnClick) {
        this.zoomFocusOnClick = zoomFocusOnClick;
    }

    // zoom设置，延迟发送请求
    public void setZoomFocus(int focusMode) {
        // Accepted modes are 0, 1 and 2 only.
        if (focusMode < 0 || focusMode > 2) {
            Log.e(TAG, "Invalid focusMode value: " + focusMode + ". Must be between 0-2.");
            return;
        }
        // lastFocusMode is updated at once, before any reply arrives. A second call with the same
        // mode therefore does nothing unless the earlier request failed.
        if(lastFocusMode!=focusMode){
            lastFocusMode = focusMode;
            // 取消之前的延迟任务
            if (delayedRequestRunnable != null) {
                handler.removeCallbacks(delayedRequestRunnable);
            }
            delayedRequestRunnable = () -> sendFocusRequest(lastFocusMode);
            handler.postDelayed(delayedRequestRunnable, REQUEST_INTERVAL);
        }else{
            Log.e(TAG, "Invalid focusMode value: " + focusMode + ". focusMode == lastFocusMode.");
        }


    }

    private void sendFocusRequest(int focusMode) {
        String fullUrl = setZoomFocusUrl + focusMode;
        Log.d(TAG, "Sending focus request: focusMode=" + focusMode);

        Request request = new Request.Builder()
                .url(fullUrl)
                .get()
                .build();

        // OkHttp runs these callbacks on its own threads, so the listener is called off the main
        // thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "Request failed: " + e.getMessage());
                // Reset only when no newer mode has been set meanwhile, so an old failure does not
                // clear a newer pending mode.
                if (lastFocusMode == focusMode) lastFocusMode = -1;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // try-with-resources closes the body on every path, including the early return.
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful()) {
                        Log.e(TAG, "Request failed. Code: " + response.code());
                        if (lastFocusMode == focusMode) lastFocusMode = -1;
                        return;
                    }

                    String responseStr = responseBody.string();
                    Log.i(TAG, "Response received: " + responseStr);

                    parseResponse(responseStr);
                }
            }
        });
    }

    // 将响应体转换成map
    public HashMap<String, String> parseResponse(String responseStr) {
        // The result map is not used by sendFocusRequest.
        HashMap<String, String> map = new HashMap<>(); // 存储解析后的键值对
        Log.i(TAG, "zoom parseResponse = " + responseStr);
        Log.i(TAG, "zoom response = " + responseStr);
        if (zoomFocusOnClick != null) {
            if (responseStr.contains("OK")) {
                // Passes lastFocusMode, which may be newer than the mode this reply answers.
                zoomFocusOnClick.zoomFocus(lastFocusMode);
            }
        }
        String[] lines = responseStr.split("\n"); // 按行拆分
        for (String line : lines) {
            // Only lines with exactly one "=" are kept: "a=b" is stored, while "a=b=c" and lines
            // without "=" are skipped. A repeated key keeps the last value.
            String[] keyValue = line.split("="); // 按等号拆分
            if (keyValue.length == 2) {
                Log.i(TAG, "map:" + keyValue[0] + " = " + keyValue[1]);
                map.put(keyValue[0], keyValue[1]); // 存入 HashMap
            }
        }
        return map;
    }

    // 放大
    @Override
    public int zoomIn() {
        if (!judgeSdkInit()) {
            return -1;
        }
        // This check can connect and open PTZ as side effects before the zoom command runs.
        if (!judgePtzOpen()) {
            Log.e("JyPlayer", "jingyang open ptz failed!");
            return -1;
        }
        return jySDK.ptzZoomIn(mHandle, 1, 32);
    }

    // 缩小
    @Override
    public int zoomOut() {
        if (!judgeSdkInit()) {
            return -1;
        }
        if (!judgePtzOpen()) {
            return -1;
        }
        return jySDK.ptzZoomOut(mHandle, 1, 32);
    }


    //聚焦后焦
    @Override
    public int focusNear() {
        if (!judgeSdkInit()) {
            return -1;
        }
        if (!judgePtzOpen()) {
            return -1;
        }
        return jySDK.ptzFocuseNear(mHandle, 1);
    }

    //焦前焦
    @Override
    public int focusFar() {
        if (!judgeSdkInit()) {
            return -1;
        }
        if (!judgePtzOpen()) {
            return -1;
        }
        return jySDK.ptzFocuseFar(mHandle, 1);
    }

    //自动聚焦
    @Override
    public int ptzAutoFocus() {
        if (!judgeSdkInit()) {
            return -1;
        }
        if (!judgePtzOpen()) {
            return -1;
        }
        return jySDK.ptzAutoFocus(mHandle, 1);
    }

    //停止
    @Override
    public int ptzStop() {
        if (!judgeSdkInit()) {
            return -1;
        }
        if (!judgePtzOpen()) {
            return -1;
        }
        return jySDK.ptzStop(mHandle, 1);
    }

    //跳预置
    @Override
    public int ptzPresetCall(final int preset) {
        if (!judgeSdkInit()) {
            return -1;
        }
        if (!judgePtzOpen()) {
            return -1;
        }
        // With no worker thread (before init or after release) nothing is queued, yet 0 is still
        // returned.
        if (myThread != null) {
            myThread.addRunnable(new Runnable() {
                @Override
                public void run() {
                    // The preset call is retried at most four times, 100 ms apart, like setOsd.
                    // Tasks queued on myThread after it wait until then.
                    int ret = jySDK.ptzPresetCall(mHandle, 1, preset);
                    for (int i = 0; ret != 0 && i < 4; i++) {
                        ret = jySDK.ptzPresetCall(mHandle, 1, preset);
                        ThreadUtil.sleep(100L);
                    }
                }
            }, "ptzPresetCall" + preset);
        }

        // 0 only means the call was queued, not that the camera moved.
        return 0;
    }

    @Override
    public int setOsd(final List<OsdText> osdTexts, OsdText osdText, final OsdText timeOsd, String actionName) {
        if (!judgeSdkInit()) {
            return -1;
        }
        // Runs on the caller's thread and rewrites the caller's OsdText titles in place. Listed
        // ASCII symbols become full-width forms, so "a<b" becomes "a＜b". "×" becomes "x" and "/"
        // becomes "-".
        for (OsdText text : osdTexts) {
            String newText = text.getTitle().replaceAll("<", "＜").replaceAll(">", "＞")
                    .replaceAll("\\+", "＋").replaceAll("=", "＝").replaceAll("!", "！")
                    .replaceAll(",", "，").replaceAll("×", "x").replaceAll("/", "-")
                    .replaceAll("'", "‘");
            text.setTitle(newText);
        }

        if (myThread != null) {
            myThread.addRunnable(new Runnable() {
                @Override
                public void run() {
                    // Built on the worker thread, so it reads the titles and sizes as they are
                    // when the task runs.
                    JyOsdSetInfo3 jyOsdInfo3 = changeOsdTextToJyInfo(osdTexts, timeOsd);
                    Gson gson = new Gson();

                    String value = gson.toJson(jyOsdInfo3);
                    // An identical JSON payload is skipped unless the last first attempt returned
                    // -1. lastResult holds only the first attempt's result: if that returned 5 and
                    // a retry succeeded, the next identical payload is still skipped.
                    if (lastValue11.equals(value) && lastResult != -1) {
                        return;
                    }
                    lastValue11 = value;
                    Log.v("yyyyyyyyyyyyyyyy", "run: " + value);
                    int result = JySDK.getInstance().setOsd(mHandle, value);
                    Log.v("yyyyyyyyyyyyyyyy", "result: " + result);
                    lastResult = result;
                    for (int i = 0; result != 0 && i < 4; i++) {
                        result = JySDK.getInstance().setOsd(mHandle, value);
                        ThreadUtil.sleep(100L);
                    }
                }
            }, actionName);
        }

        return 0;

    }

    /**
     * Used only by setOsd's queued tasks, which run one after another on the worker thread.
     */
    private String lastValue11 = "";
    private int lastResult = -1;

    /**
     * Fills a fresh JyOsdSetInfo3 on each call, so canvases not touched here keep the values that
     * class starts with.
     */
    private JyOsdSetInfo3 changeOsdTextToJyInfo(List<OsdText> osdTexts, OsdText timeOsd) {
        JyOsdSetInfo3 jyOsdInfo3 = new JyOsdSetInfo3();
        if (timeOsd != null) {
            // The time overlay only gets its size and enable flag here; its position and text are
            // left as JyOsdSetInfo3 builds them.
            // JyOsdSetInfo3 puts the time canvas last.
            List<JyOsdSetInfo3.OSDUserParamBean.CanvasProperListBean> canvases = jyOsdInfo3.getOSDUserParam().getCanvasProperList();
            JyOsdSetInfo3.OSDUserParamBean.CanvasProperListBean canvasProper = canvases.get(canvases.size() - 1);
            canvasProper.setFrontWidth(timeOsd.getTextSize());
            canvasProper.setFrontHeight(timeOsd.getTextSize());

            JyOsdSetInfo3.OSDUserParamBean.CanvasProperListBean.OSDInfoListBean osdInfoListBean = canvasProper.getOSDInfoList().get(0);
            osdInfoListBean.setEnableFlag(timeOsd.getState() != 0);
        }

        // osdTexts may have at most as many entries as the canvas list, otherwise get(i) throws.
        if (osdTexts != null && osdTexts.size() > 0) {
            // Text i goes to canvas i (areas 2 to 8).
            for (int i = 0; i < osdTexts.size(); ) {
                OsdText text = osdTexts.get(i);
                String info = text.getTitle();
                // The loop header has no increment, so this i++ is the only thing that advances it.
                JyOsdSetInfo3.OSDUserParamBean.CanvasProperListBean canvasProper = jyOsdInfo3.getOSDUserParam().getCanvasProperList().get(i++);
                canvasProper.setFrontWidth(text.getTextSize());
                canvasProper.setFrontHeight(text.getTextSize());

                JyOsdSetInfo3.OSDUserParamBean.CanvasProperListBean.OSDInfoListBean osdInfoListBean = canvasProper.getOSDInfoList().get(0);
                // A state of 0 hides the text; any other value shows it.
                osdInfoListBean.setEnableFlag(text.getState() != 0);

                // Each text's X and Y become its canvas's top-left corner.
                canvasProper.getAreaParam().setTopX(text.getOsdX());
                canvasProper.getAreaParam().setTopY(text.getOsdY());

                JyOsdSetInfo3.OSDUserParamBean.CanvasProperListBean.OSDInfoListBean osdInfoBean = canvasProper.getOSDInfoList().get(0);
                osdInfoBean.setInfo(info);
            }
        }

        return jyOsdInfo3;
    }


    // 校时
    @Override
    public int setTime(long millis, boolean checkTime) {
        if (!judgeSdkInit()) {
            return -1;
        }
        // Calendar uses the device's default time zone; MONTH counts from 0, hence the +1 below.
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(millis);
        int year = ca.get(Calendar.YEAR);
        int month = ca.get(Calendar.MONTH) + 1;
        int day = ca.get(Calendar.DAY_OF_MONTH);
        int hour = ca.get(Calendar.HOUR_OF_DAY);
        int min = ca.get(Calendar.MINUTE);
        int sec = ca.get(Calendar.SECOND);
        int ms = ca.get(Calendar.MILLISECOND);
        // With checkTime set, the device clock is rewritten only when it differs enough. If
        // getDevTime returns null, the time is always set.
        if (checkTime) {
            JyTimeInfo devTime = JySDK.getInstance().getDevTime(mHandle);
            if (devTime != null) {
                boolean sameYear = devTime.getYear() == year;
                boolean sameMon = devTime.getMon() == month;
                boolean sameDay = devTime.getDay() == day;
                boolean sameHour = devTime.getHour() == hour;
                // Minutes may differ by up to 9 within the same hour: device 10:05 against local
                // 10:12 gives 7, so nothing is sent. 10:58 against 11:02 differs in hour, so the
                // time is set.
                boolean deltaMin = Math.abs(devTime.getMin() - min) < 10;
                if (sameYear && sameMon && sameDay && sameHour && deltaMin) {
                    return 0;
                }
            }
        }
        // Seconds are sent but never compared, and milliseconds are not sent.
        return JySDK.getInstance().setDevTime(mHandle, year, month, day, hour, min, sec);
    }

    /**
     * Does not check SDK init or the handle, and returns null when the SDK gives no time. Fields
     * are not padded, so 7 minutes prints as "7", not "07".
     */
    public String getTime() {
        JyTimeInfo devTime = JySDK.getInstance().getDevTime(mHandle);
        if (devTime != null) {
            return (int) devTime.getYear() + "-" + (int) devTime.getMon() + "-" + (int) devTime.getDay() + " " + (int) devTime.getHour() + ":" + (int) devTime.getMin() + ":" + (int) devTime.getSec() + "";
        }
        return null;
    }


    private boolean judgeSdkInit() {
        if (mIsSdkInit) {
            return true;
        }
        // Only a return of 0 counts as initialized. init returns 1 only when the flag is already
        // set, and that case returns true above.
        return init() == 0;
    }

    private boolean judgePtzOpen() {
        // Reconnects on port 30001 with the OutInterface account. connIn's return value is not
        // checked here.
        if (mHandle <= 0) {
            getInstance().connIn(OutInterface.PTZ_IP, 30001, OutInterface.VideoAccount, OutInterface.VideoPassword);
        }

        // mIsPtzOpen caches a successful ptzOpen; connIn and connOut clear it.
        if (!mIsPtzOpen) {
            Log.e("JyPlayer", "ptzOpen  mhandle = " + mHandle);
            int ptzRet = jySDK.ptzOpen(mHandle);
            if (ptzRet != 0) {
                return false;
            }
            mIsPtzOpen = true;
        }
        return true;
    }

    /**
     * Stops the worker thread only; SDK state and the connection are left open. A later init
     * creates a new thread.
     */
    public void release() {
        if (myThread != null) {
            myThread.release();
            myThread = null;
        }
    }

    public static JyPtzHelper getInstance() {
        return INSTANCE.instance;
    }

}
