/*
 * Integer codes 0 to 3 for choosing among CameraModel, PlayerModel, CustomModel and SrtModel.
 */
package com.torvatec.peek2.ConstantEmum;

public class OsdModelEmun {

    public  static final int CameraModel = 0;

    public static final  int PlayerModel = 1;

    public static final  int CustomModel = 2;

    public static final  int SrtModel = 3;
}
