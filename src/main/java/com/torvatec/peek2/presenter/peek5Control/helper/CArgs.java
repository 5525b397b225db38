/*
 * Integer codes shared by control classes: open and close states for the device, and actions for
 * four directions, stop and two automatic moves.
 */
package com.torvatec.peek2.presenter.peek5Control.helper;

public class CArgs {

    public static int Dev_Open = 1;
    public static int Dev_Close = 0;

    public static int Action_Up = 1;
    public static int Action_Down = 2;
    public static int Action_Left = 3;
    public static int Action_Right = 4;
    public static int Action_AutoResetPos = 5; // 自动复位
    public static int Action_AutoHorizontal = 6; // 自动回平
    public static int Action_Stop = 0;
}
