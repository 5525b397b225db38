/*
 * Shared static settings. Apart from the final flag, each field is mutable, so any class can
 * change it at run time.
 */
package com.torvatec.peek2.common;

public class Constants {

    public static   final  boolean  M_IS_USE_SRT = false  ;

    public static   boolean isExitApp  ;



    public static int BatteryBigCap = 5000 ;


    public static boolean isShowing = false ;

    public static int peek5ZoomMax = 29;



    public static int ScreenLightNum = 200;
    public static int  LightLimitMin = 12;

    public static float PeekMiniLightPowLimit = 0.7f ;
}
