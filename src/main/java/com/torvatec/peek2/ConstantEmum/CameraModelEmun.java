/*
 * Integer codes 0 through 4 for camera working modes, from sportModel to boxCulvertModel.
 */
package com.torvatec.peek2.ConstantEmum;

public class CameraModelEmun {

    public static final int sportModel = 0;

    public static final int fieldModel = 1;

    public static final int smallPipelineModel= 2;

    public static final int bigPipelineModel = 3;

    public static final int  boxCulvertModel = 4;

}
