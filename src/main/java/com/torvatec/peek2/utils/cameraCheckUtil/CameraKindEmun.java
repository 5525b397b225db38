/*
 * Integer codes for camera families, stored through CameraInfoLiveData.setTypeNum, where -1 means
 * no family has been detected yet.
 */
package com.torvatec.peek2.utils.cameraCheckUtil;

// 摄像机类型编号

public class CameraKindEmun {
    public static final int C_HK = 0;//海康
    public static final int C_HH = 1;
    public static final int C_WWA = 2;
    public static final int C_JY = 3;
    public static final int C_SH = 4;
    public static final int C_AJ = 5;
    public static final int C_HSYK = 6;
    public static final int C_RS = 7;
    public static final int C_HXSX = 8;
    public static final int C_CHJZ = 9;
}
