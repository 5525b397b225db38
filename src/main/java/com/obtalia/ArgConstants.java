/*
 * Static settings for a device and its stream: vendor id, ports, name, model, login, server
 * address, video size, frame rate, bit rate, audio flag and file paths.
 */
package com.obtalia;

public class ArgConstants {

	public final static int iVENDORID = 1009;
	public final static int iDEVPORT = 5800;
	public final static int iSRVPORT = 8300;
	public final static String sDEVNAME = "UMSP ANDROID SDK";
	public final static String sDEVMODEL = "IPDoor";
	public final static String sDEVIPADDR = "127.0.0.1";
	public final static String sUSERNAME = "admin";
	public final static String sPASSWORD = "admin";
	/**
	 * Read once when the class initialises, so setting the system property later has no effect;
	 * without the property the default host is used.
	 */
	public final static String sSRVADDR = System.getProperty("peek2.sSRVADDR", "app.umeye.cn");
	public final static String sVENDORFLAG = "um";

	public final static int iCHNUM = 1;
	public final static int iWIDTH = 640;
	public final static int iHEIGHT = 480;
	public final static int iFRAMERATE = 9;
	public final static int iBITRATE = 6000;
	public final static int iAUDIO = 1;
	public final static int iGOPIFRAME = 4;

	public static String assetsFilePath = "test.h264";
	public static String localFilePath = "sdcard/test_umsp.h264";
	public static String picturespath = "sdcard/Pictures/";
	public static String videopath = "sdcard/Video/";

}
