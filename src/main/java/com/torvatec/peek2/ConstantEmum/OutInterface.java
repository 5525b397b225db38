/*
 * Shared static settings for the video login, port, PTZ address, storage folder names and RTSP
 * stream URLs. The URLs are concatenated from these settings once, when the class initializes.
 */
package com.torvatec.peek2.ConstantEmum;

public class OutInterface {
    public static String VideoAccount="admin";
    public static String VideoPassword="your_password";
    public static int HkVideoPort=8000;
    /**
     * PTZ_IP is read once from the system property peek2.PTZ_IP, with a fixed fallback. Because
     * the URL constants below embed it during class initialization, reassigning PTZ_IP later
     * leaves them unchanged.
     */
    public static String PTZ_IP=System.getProperty("peek2.PTZ_IP", "203.0.113.64");
    /**
     * Not final: PathInterface.resetNsp3ctPath overwrites this field, while the default layout
     * keeps this value.
     */
    public static String DELETE_TEMP_PATHNAME = "/peek2s_data/.DeleteTemp/";
    public static final String DepositionData_PATH_NAME = "DepositionData/";
    public static final String RECORD_PATH_NAME = "Videos/";
    public static final String CAPTURE_PATH_NAME = "Pictures/";

    /**
     * Only this URL reads VideoAccount and VideoPassword; the other URLs carry the account as
     * literal text. Changing either field after class load reaches none of them.
     */
    public static final String PTZ_RTSP_HH = "rtsp://" + VideoAccount + ":" + VideoPassword + "@" + PTZ_IP + ":554/1/h264major";

    public static final String PTZ_RTSP_JY = "rtsp://admin:your_password@" + PTZ_IP + ":554/snl/live/1/1";

    public static final String PTZ_RTSP_HH_SUB = "rtsp://admin:your_password@" + PTZ_IP + ":554/1/h264minor";

    public static final String PTZ_RTSP_JY_SUB = "rtsp://admin:your_password@" + PTZ_IP + ":554/snl/live/1/2";
    public static final String Ptz_RTSP_HK_SUB = "rtsp://admin:your_password@" + PTZ_IP + ":554/ch1/sub/av_stream";

    public static final String PTZ_RTSP_WWA = "rtsp://admin:your_password@" + PTZ_IP + ":554/ch1/main/av_stream";
    public static final String PTZ_RTSP_WWA_SUB = "rtsp://admin:your_password@" + PTZ_IP + ":554/ch1/sub/av_stream";
}
