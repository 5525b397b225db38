/*
 * Holds app-wide state as public static fields that other code reads and writes directly: device
 * ID and info, version, remaining time, video size, camera type and date, GPS time, position and
 * quality, zoom, Wi-Fi SSID and flags such as pause.
 */
package com.torvatec.peek2.common;

import com.torvatec.peek2.model.DevInfo;
import com.torvatec.peek2.model.DevVersionInfo;

public class AppEngine {

    //序列号
    public static String DevUid;

    public static int VIDEO_WIDTH, VIDEO_HEIGHT;

    public static int CAMERA_SOFT_DATE;
    //摄像头类型
    public static String CAMERA_TYPE;
    //GPS时间
    public static long GPS_TIME;

    public static float jyZoomNum = 1.00f;

    //纬度和经度
    public static double mLat, mLon;

    public static boolean isBanTouShow;
    public static DevInfo DEV_INFO = new DevInfo();
    public static DevVersionInfo devVersionInfo;
    public static int DEV_LEFT_TIME = -4;//设备使用的剩余时间

    public static String wifi_SSID = null;
    //巡航是否暂停.
    public static boolean isPause = true;

    public static boolean isAddKanban=false;
    public static String mGpsQuality;
}
