/*
 * Exposes the native methods of the jy library through a lazily created singleton, plus
 * initCamera, which starts the camera link on a background executor. The library is loaded in the
 * class's static initializer, so it is present before any native method can run. initCamera works
 * through JyPtzHelper rather than through these native methods.
 */
package com.alratia.cjy;

import com.torvatec.peek2.ConstantEmum.OutInterface;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.helper.JyPtzHelper;

import java.util.Calendar;

/**
 * <pre>
 *     desc   : 云台 SDK 的 JNI 封装
 * </pre>
 */
public class JySDK {
    private JySDK() {
    }

    public static JySDK getInstance() {
        return INSTANCE.instance;
    }

    public void initCamera() {
        BaseApplication.MAIN_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // Only a result of exactly -1 skips the connection. Any other value, negative or
                // not, goes on to connect to fixed port 30001 with the configured address and
                // credentials.
                if(JyPtzHelper.getInstance().init()!=-1){
                    JyPtzHelper.getInstance().connIn(OutInterface.PTZ_IP,30001,OutInterface.VideoAccount,OutInterface.VideoPassword);
                }

                //设置系统时间
                Calendar instance = Calendar.getInstance();
                // This step runs whether or not init returned -1. It passes the current epoch
                // milliseconds with the flag true.
                long timeInMillis = instance.getTimeInMillis();
                JyPtzHelper.getInstance().setTime(timeInMillis, true);
            }
        });
    }

    static {
        System.loadLibrary("jy");
    }

    /**
     * 连接断开回调
     */
    public interface OnConnListener {
        void sdk_disconn_cb(int conn_id);
    }


    public native int init();

    public native void quit();

    public native int conn(String server_addr, int server_port, String client_id, String client_ps, OnConnListener sdk_disconn_cb);

    public native void connClose(int conn_id);

    public native int getConnSta(int conn_id);

    public native JyTimeInfo getDevTime(int conn_id);

    public native int setDevTime(int conn_id, int year, int month, int day, int hour, int minute, int second);

    public native int setOsd(int conn_id, String osdInfo);

    public native String getOsd(int conn_id);

    public native int ptzOpen(int conn_id);

    public native int ptzClose(int conn_id);

    public native int ptzZoomIn(int conn_id, int ptz_act_speed, int ptz_end_time);

    public native int ptzZoomOut(int conn_id, int ptz_act_speed, int ptz_end_time);

    public native int ptzStop(int conn_id, int ptz_break_act);

    public native int ptzAutoFocus(int conn_id, int ptz_act_speed);

    public native int ptzFocuseNear(int conn_id, int ptz_act_speed);

    public native int ptzFocuseFar(int conn_id, int ptz_act_speed);

    public native int ptzPresetCall(int conn_id, int preset_id, int preset_call_speed);


    /**
     * The JVM initializes this holder, and so builds the one instance, on the first getInstance
     * call, with no explicit locking.
     */
    private static class INSTANCE {
        private static JySDK instance = new JySDK();
    }
}
