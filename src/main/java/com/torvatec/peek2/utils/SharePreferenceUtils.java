/*
 * Keeps the app's persistent settings for recording, on-screen text, camera control, positioning,
 * RTK correction, file numbering, Wi-Fi and display in the Android SharedPreferences store
 * returned by BaseApplication.getSharedPreferences(). Most settings have a static setter that
 * writes one value under a fixed key and a getter that reads it back, falling back to a hard-coded
 * default when the key has never been written. The class holds no values of its own beyond the key
 * strings, so every call goes straight to the store and any part of the app sees the same values.
 * A few getters do more than read: getHk2507VideoResolution replaces the stored number depending
 * on AppEngine.CAMERA_TYPE, getAutoFocusMode returns a constant, and getCloudOnlineModel asks
 * CloudConstant instead of the store.
 */
package com.torvatec.peek2.utils;

import com.ralvaro.cloudInfos.CloudConstant;
import com.torvatec.peek2.common.AppEngine;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.view.DefaultArgs;

/**
 * Each key must be read with the same type it was written with: the SharedPreferences getters
 * throw ClassCastException when the stored value has another type, so changing an int setting to a
 * string needs a new key string.
 */
public class SharePreferenceUtils {
    /**
     * Keys from here down to KEY_IS_SAVEHEADTOXML are bare literals with no class-name prefix, so
     * their stored key stays the same even if the class is renamed or moved.
     */
    private static final String RECORD_CAN_PAUSE = "RECORD_CAN_PAUSE";
    private static final String KEY_CAM_MODEL = "KEY_CAM_MODEL";
    private static final String KEY_OSD_COLORFIRST = "KEY_OSD_COLORFIRST";
    private static final String KEY_IS_SHOW_BANTOU_EDIT = "KEY_IS_SHOW_BANTOU_EDIT";
    private static final String KEY_LAST_RECORD_WELL_NUM = "KEY_LAST_RECORD_WELL_NUM";
    /**
     * The stored key is the full literal, including the suffix after the setting name; changing
     * the literal makes getIsAutoWrap fall back to false for values already saved.
     */
    private static final String KEY_PROJECT_AUTO_WRAP = "KEY_PROJECT_AUTO_WRAP_Change211104";
    private static final String KEY_PTZ_ZOOM_SPEEDLEVEL = "KEY_PTZ_ZOOM_SPEEDLEVEL";
    private static final String KEY_PTZ_OSD_COLOR_CUSTOM = "KEY_PTZ_OSD_COLOR_CUSTOM";
    private static final String KEY_PTZ_DEFOG_LEVEL = "KEY_PTZ_DEFOG_LEVEL";
    private static final String KEY_LIGHT_NEAR_MIN_POWER = "KEY_LIGHT_NEAR_MIN_POWER";
    private static final String KEY_PTZ_CONTRAST = "KEY_PTZ_CONTRAST";
    /**
     * The stored string differs from the constant's name; the literal is what lands in the store,
     * so it is the part that must stay unchanged.
     */
    private static final String KEY_GPS_IS_USE_RTK = "KEY_GPS_IS_USERTKDEVICE";
    private static final String KEY_GPS_LOCATE_FORMAT = "KEY_GPS_LOCATE_FORMAT";
    private static final String KEY_GPS_LOCATE_TYPE = "KEY_GPS_LOCATE_TYPE";
    private static final String KEY_IS_USE_GAS_SENSOR = "KEY_IS_USE_GAS_SENSOR";
    private static final String KEY_BANTOU_USECAMERAOSD = "KEY_BANTOU_USECAMERAOSD";
    private static final String KEY_BANTOU_AddLabel = "KEY_BANTOU_AddLabel";
    private static final String KEY_IS_SAVEHEADTOXML = "KEY_IS_SAVEHEADTOXML";
    /**
     * Keys built from getName() read "com.torvatec.peek2.utils.SharePreferenceUtils" followed directly
     * by the suffix, with no separator, e.g.
     * "com.torvatec.peek2.utils.SharePreferenceUtilsKEY_HK2507_VIDEO_RESOLUTION". Renaming or moving
     * this class changes all of these keys and drops every value saved under them.
     */
    public static final String KEY_HK2507_VIDEO_RESOLUTION = SharePreferenceUtils.class.getName() + "KEY_HK2507_VIDEO_RESOLUTION";
    public static final String KEY_HK_AUTO_PADTIMESET = SharePreferenceUtils.class.getName() + "KEY_HK_AUTO_PADTIMESET";
    /**
     * The key suffix reads without "NOT", while setIsDevNotShowTimeSet stores its isNotShowTime
     * argument here, so true under this key means the time is not shown.
     */
    private static final String KEY_OSD_IS_NOT_SHOW_TIME_ON_DEVICE = SharePreferenceUtils.class.getName() + "KEY_OSD_IS_SHOW_TIME_ON_DEVICE";

    public static final String KEY_RTK_ANTENNA = SharePreferenceUtils.class.getName() + "KEY_RTK_ANTENNA";
    public static final String KEY_RTK_IP = SharePreferenceUtils.class.getName() + "KEY_RTK_IP";
    public static final String KEY_RTK_PORT = SharePreferenceUtils.class.getName() + "KEY_RTK_PORT";
    public static final String KEY_RTK_USER = SharePreferenceUtils.class.getName() + "KEY_RTK_USER";
    public static final String KEY_RTK_PWD = SharePreferenceUtils.class.getName() + "KEY_RTK_PWD";
    public static final String KEY_RTK_MOUNT_POINTS = SharePreferenceUtils.class.getName() + "KEY_RTK_MOUNT_POINTS";

    public static final String KEY_RTK_MOUNT_POINT = SharePreferenceUtils.class.getName() + "KEY_RTK_MOUNT_POINT";

    public static final String KEY_PEEKLITE_THEME = SharePreferenceUtils.class.getName() + "KEY_PEEKLITE_THEME";

    public static final String KEY_LAST_GPS = SharePreferenceUtils.class.getName() + "KEY_LAST_GPS";
    /**
     * Holds the int written by setRecordFormat; getRecordPostfix turns it into the file extension.
     */
    private static String KEY_RECORD_FORMAT = SharePreferenceUtils.class.getName() + "KEY_RECORD_FORMAT";

    /**
     * 点位、测点、井数及文件名的设置
     */

    // 设置文件点名
    // the key CameraControlLifecycle reads the file-name mode under
    private static final String KEY_CHOOSE_DEFAULT_FILENAME_MODEL = "KEY_FILE_NAME_MODEL_MINESET";
    /**
     * Counters for video and picture file numbers; both read as 1 until something has been
     * written, and their setters use commit.
     */
    private static final String KEY_VIDEO_FILE_COUNT = "KEY_VIDEO_FILE_COUNT";
    private static final String KEY_PICTURE_FILE_COUNT = "KEY_PICTURE_FILE_COUNT";
    private static final String KEY_FillVIDEOShow = "KEY_FillVIDEOShow";

    /**
     * Unlike the other getName() keys, this suffix starts with an underscore, so the stored key
     * has one between the class name and the setting name.
     */
    private static final String KEY_NOTOUCH_TIME = SharePreferenceUtils.class.getName() + "_KEY_NOTOUCH_TIME";
    private static final String KEY_TIAOSHI_MODEL = SharePreferenceUtils.class.getName() + "KEY_TIAOSHI_MODEL";
    /**
     * Keys from here on mix fixed literal prefixes with getName() prefixes; only the getName()
     * ones change if the class is renamed or moved.
     */
    public static final String KEY_IS_AUTO_CONNECT_WIFI = "MhcForNsp3ctSharePreferenceUtils.KEY_IS_AUTO_CONNECT_WIFI";
    public static final String KEY_IS_REPEATER_WIFI = "SharePreferenceUtils.KEY_IS_REPEATER_WIFI";
    public static final String KEY_HKCAMERA_USE_YINGJIEMA = "SharePreferenceUtils.KEY_HKCAMERA_USE_YINGJIEMA";
    public static final String KEY_FILE_SAVE_TO_SDCARDOUT = SharePreferenceUtils.class.getName() + "MhcForNsp3ctFILE_IS_SAVE_SDCARD";
    public static final String KEY_FILE_AUTO_FOCUS_MODE = SharePreferenceUtils.class.getName() + "MhcForNsp3ctFILE_IS_AUTO_FOCUS_MODE";

    /**
     * 注释: Control remote control camera PTZ key value
     */
    public static final String KEY_PTZ_NET_CONTROL = SharePreferenceUtils.class.getName() + "MhcForNsp3ctKEY_PTZ_NET_CONTROL";

    /**
     * 注释: 获取可选择的播放器的index
     */
    private static final String KEY_CAM_PLAYChoose = SharePreferenceUtils.class.getName() + "MhcForNsp3ctKEY_CAM_PLAYChoose";

    /**
     * 注释: 描述存放OSD的模式
     */
    public static final String KEY_OSD_MODEL = SharePreferenceUtils.class.getName() + "MhcForNsp3ctKEY_OSD_MODEL";

    /**
     * 注释: 是否启用图像颜色调节
     */
    public static final String KEY_PICTURE_NET_CONTROL = SharePreferenceUtils.class.getName() + "MhcForNsp3ctKEY_PICTURE_NET_CONTROL";

    /**
     * 注释: 获取设备内部的亮度
     */
    public static final String KEY_SYSTEM_BRIGHTNESS = SharePreferenceUtils.class.getName() + "MhcForNsp3ctKEY_System_BrightnessSeekBar";

    /**
     * 注释: 获取设备内部的分辨率
     */
    public static final String KEY_RESOLUTION = SharePreferenceUtils.class.getName() + "MhcForNsp3ctKEY_RESOLUTION";

    /**
     * 注释: 获取大牛设备的硬件解码状态
     */
    public static final String KEY_DANIU_HARDWAREDECODING_SET = "SharePreferenceUtils" + "MhcForNsp3ctKEY_DANIU_HARDWAREDECODING_SET";
    /**
     * Literal key, so it stays the same if the class is renamed or moved.
     */
    public static final String KEY_IS_FULLSCREEN_MODE = "MhcForNsp3ctSharePreferenceUtils.KEY_IS_FULLSCREEN_MODE";


    public static final String KEY_IS_ShowCurrentZoom = "MhcForNsp3ctSharePreferenceUtils.KEY_IS_ShowCurrentZoom";
    /**
     * Camera recording format, MP4 or AVi
     * @param format 0:AVI, 1:mp4
     */
    public static void setRecordFormat(int format) {
        // apply() updates the in-memory values at once, so a getRecordFormat call right after sees
        // the new value, while the disk write happens in the background and no success result
        // comes back.
        BaseApplication.getSharedPreferences().edit().putInt(KEY_RECORD_FORMAT, format).apply();
    }

    public static int getRecordFormat() {
        // The fallback comes from DefaultArgs.Companion, so the default format is decided there
        // and not in this class.
        return BaseApplication.getSharedPreferences().getInt(KEY_RECORD_FORMAT, DefaultArgs.Companion.getRecordFormatDefault());
    }

    public static String getRecordPostfix() {
        // Only a stored 1 gives ".mp4"; 0 and any other number give ".avi", for example a stored 5
        // yields ".avi".
        return getRecordFormat() == 1 ? ".mp4" : ".avi";
    }

    public static void setCanRecordPause(boolean can) {
        BaseApplication.getSharedPreferences().edit().putBoolean(RECORD_CAN_PAUSE, can).apply();
    }

    public static boolean getCanRecordPause() {
        // Defaults to false, so recording pause stays off until setCanRecordPause(true) has been
        // called.
        return BaseApplication.getSharedPreferences().getBoolean(RECORD_CAN_PAUSE, false);
    }

    public static void setIsSaveHeadToXml(boolean isSave) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_IS_SAVEHEADTOXML, isSave).apply();
    }

    public static boolean getIsSaveHeadToXml() {
        return BaseApplication.getSharedPreferences().getBoolean(KEY_IS_SAVEHEADTOXML, false);
    }

    public static void setOsdColorFirst(int colorfirst) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_OSD_COLORFIRST, colorfirst).apply();
    }

    public static int getOsdColorFirst() {
        return BaseApplication.getSharedPreferences().getInt(KEY_OSD_COLORFIRST, 0);
    }

    public static void setCamModel(int cammodel) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_CAM_MODEL, cammodel).apply();
    }

    public static int getCamModel() {
        // Returns 2 when no camera model has been saved yet.
        return BaseApplication.getSharedPreferences().getInt(KEY_CAM_MODEL, 2);
    }

    public static void setIsShowBtEdit(boolean isShow) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_IS_SHOW_BANTOU_EDIT, isShow).apply();
    }

    public static boolean getIsShowBtEdit() {
        // Defaults to true, so the edit view is shown until it is switched off.
        return BaseApplication.getSharedPreferences().getBoolean(KEY_IS_SHOW_BANTOU_EDIT, true);
    }

    public static void setLastRecordWellNum(String lastRecordWellNum) {
        BaseApplication.getSharedPreferences().edit().putString(KEY_LAST_RECORD_WELL_NUM, lastRecordWellNum).apply();
    }

    public static String getLastRecordWellNum() {
        // Returns an empty string, not null, when no well number has been saved.
        return BaseApplication.getSharedPreferences().getString(KEY_LAST_RECORD_WELL_NUM, "");
    }

    // 文字是否需要自动换行
    public static void setAutoWrap(boolean isWrap) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_PROJECT_AUTO_WRAP, isWrap).apply();
    }


    public static boolean getIsAutoWrap() {
        return BaseApplication.getSharedPreferences().getBoolean(KEY_PROJECT_AUTO_WRAP, false);
    }

    public static void setPtzZoomSpeedLevel(int level) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_PTZ_ZOOM_SPEEDLEVEL, level).apply();
    }

    public static int getPtzZoomSpeedLevel() {
        // Zoom speed level defaults to 2 when unset.
        return BaseApplication.getSharedPreferences().getInt(KEY_PTZ_ZOOM_SPEEDLEVEL, 2);
    }

    public static void setPtzCustomOsdColor(boolean isCustomOsdColor) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_PTZ_OSD_COLOR_CUSTOM, isCustomOsdColor).apply();
    }

    public static boolean getPtzCustomOsdColor() {
        return BaseApplication.getSharedPreferences().getBoolean(KEY_PTZ_OSD_COLOR_CUSTOM, false);
    }

    public static void setPtzDefogLevel(int defogLevel) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_PTZ_DEFOG_LEVEL, defogLevel).apply();
    }

    public static int getPtzDefogLevel() {
        // Defog level defaults to 0 when unset.
        return BaseApplication.getSharedPreferences().getInt(KEY_PTZ_DEFOG_LEVEL, 0);
    }

    public static void setLightNearMinNum(int num) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_LIGHT_NEAR_MIN_POWER, num).apply();
    }

    public static int getLightNearMinNum() {
        // Returns 1 when no minimum light value has been saved.
        return BaseApplication.getSharedPreferences().getInt(KEY_LIGHT_NEAR_MIN_POWER, 1);
    }

    public static void setPtzContrastLevel(int level) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_PTZ_CONTRAST, level).apply();
    }

    public static int getPtzContrastLevel() {
        // Contrast level defaults to 3 when unset.
        return BaseApplication.getSharedPreferences().getInt(KEY_PTZ_CONTRAST, 3);
    }

    public static void setIsUseRtk(boolean isUseRtk) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_GPS_IS_USE_RTK, isUseRtk).apply();
    }

    public static boolean getIsUseRtk() {
        return BaseApplication.getSharedPreferences().getBoolean(KEY_GPS_IS_USE_RTK, false);
    }

    public static void setLocateFormat(String format) {
        BaseApplication.getSharedPreferences().edit().putString(KEY_GPS_LOCATE_FORMAT, format).apply();
    }

    public static String getLocateFormat() {
        // Returns the string "float" when no format has been saved; callers compare against the
        // exact text written by setLocateFormat.
        return BaseApplication.getSharedPreferences().getString(KEY_GPS_LOCATE_FORMAT, "float");
    }

    public static void setLocateType(String type) {
        BaseApplication.getSharedPreferences().edit().putString(KEY_GPS_LOCATE_TYPE, type).apply();
    }

    public static String getLocateType() {
        // Returns "WGS84" when no location type has been saved.
        return BaseApplication.getSharedPreferences().getString(KEY_GPS_LOCATE_TYPE, "WGS84");
    }

    public static void setIsUseGasSensor(boolean isUse) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_IS_USE_GAS_SENSOR, isUse).apply();
    }

    public static boolean getIsUseGasSensor() {
        return BaseApplication.getSharedPreferences().getBoolean(KEY_IS_USE_GAS_SENSOR, false);
    }

    public static boolean getIsUseCameraOsd() {
        // Defaults to true, unlike most boolean settings here, so camera OSD is used until turned
        // off.
        return BaseApplication.getSharedPreferences().getBoolean(KEY_BANTOU_USECAMERAOSD, true);
    }

    public static void setIsUseCameraOsd(boolean isUse) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_BANTOU_USECAMERAOSD, isUse).apply();
    }

    public static boolean getIsAddLabel() {
        return BaseApplication.getSharedPreferences().getBoolean(KEY_BANTOU_AddLabel, false);
    }

    public static void setIsAddLabel(boolean isAddLabel) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_BANTOU_AddLabel, isAddLabel).apply();
    }

    public static int getHk2507VideoResolution() {
            // Starts from the stored value, or 2000 when none exists; only the values 1080 and
            // 2000 are open to replacement below.
            int resolution = BaseApplication.getSharedPreferences().getInt(KEY_HK2507_VIDEO_RESOLUTION, 2000);
            if (resolution == 1080 || resolution == 2000) {
                // The "2006" test runs first, so a camera type containing both "2006" and "2507"
                // gives 720. Example: nothing stored and CAMERA_TYPE "X2006" gives 2000, then 720.
                if (AppEngine.CAMERA_TYPE != null && AppEngine.CAMERA_TYPE.contains("2006")) {
                    resolution = 720;
                } else if (AppEngine.CAMERA_TYPE != null && AppEngine.CAMERA_TYPE.contains("2507")) {
                    resolution = 1080;
                }
            }
        // A null CAMERA_TYPE, a type matching neither test, or any stored value other than 1080
        // and 2000 (e.g. 720 or 1440) comes back unchanged.
        return resolution;
    }

    public static void setHk2507VideoResolution(int hkVideoResolution) {
        // Stores the raw number, so a later getHk2507VideoResolution may return something else,
        // e.g. 2000 written here reads back as 720 on a "2006" camera.
        BaseApplication.getSharedPreferences().edit().putInt(KEY_HK2507_VIDEO_RESOLUTION, hkVideoResolution).apply();

    }

    public static boolean getHkAutoPadTimeSet() {
        // Defaults to true when unset.
        return BaseApplication.getSharedPreferences().getBoolean(KEY_HK_AUTO_PADTIMESET, true);
    }

    public static void setHkAutoPadTimeSet(boolean autoPadTimeSet) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_HK_AUTO_PADTIMESET, autoPadTimeSet).apply();
    }

    public static boolean getIsDevNotShowTimeSet() {
        // Defaults to false, so the time is shown on the device until the setting is written as
        // true.
        return BaseApplication.getSharedPreferences().getBoolean(KEY_OSD_IS_NOT_SHOW_TIME_ON_DEVICE, false);
    }

    public static void setIsDevNotShowTimeSet(boolean isNotShowTime) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_OSD_IS_NOT_SHOW_TIME_ON_DEVICE, isNotShowTime).apply();
    }

    public static float getRtkAntenna() {
        // Read with getFloat, so the value must have been written by setRtkAntenna's putFloat;
        // defaults to 0.
        return BaseApplication.getSharedPreferences().getFloat(KEY_RTK_ANTENNA, 0);
    }

    public static void setRtkAntenna(float antenna) {
        BaseApplication.getSharedPreferences().edit().putFloat(KEY_RTK_ANTENNA, antenna).apply();
    }

    public static String getRtkIp() {
        // RTK connection fields all default to an empty string; the port is kept as text, so
        // parsing it into a number is left to the caller.
        return BaseApplication.getSharedPreferences().getString(KEY_RTK_IP, "");
    }

    public static void setRtkIp(String ip) {
        BaseApplication.getSharedPreferences().edit().putString(KEY_RTK_IP, ip).apply();
    }

    public static String getRtkPort() {
        return BaseApplication.getSharedPreferences().getString(KEY_RTK_PORT, "");
    }

    public static void setRtkPort(String port) {
        BaseApplication.getSharedPreferences().edit().putString(KEY_RTK_PORT, port).apply();
    }

    public static String getRtkUser() {
        return BaseApplication.getSharedPreferences().getString(KEY_RTK_USER, "");
    }

    public static void setRtkUser(String user) {
        BaseApplication.getSharedPreferences().edit().putString(KEY_RTK_USER, user).apply();
    }

    public static String getRtkPwd() {
        return BaseApplication.getSharedPreferences().getString(KEY_RTK_PWD, "");
    }

    public static void setRtkPwd(String password) {
        BaseApplication.getSharedPreferences().edit().putString(KEY_RTK_PWD, password).apply();
    }

    public static String getRtkMountPoints() {
        // The whole mount-point list is kept as one string; its layout is whatever the caller
        // passed to setRtkMountPoints.
        return BaseApplication.getSharedPreferences().getString(KEY_RTK_MOUNT_POINTS, "");
    }

    public static void setRtkMountPoints(String mountPoints) {
        BaseApplication.getSharedPreferences().edit().putString(KEY_RTK_MOUNT_POINTS, mountPoints).apply();
    }

    public static String getRtkMountPoint() {
        // Holds the single selected mount point, separate from the list stored under
        // KEY_RTK_MOUNT_POINTS.
        return BaseApplication.getSharedPreferences().getString(KEY_RTK_MOUNT_POINT, "");
    }

    public static void setRtkMountPoint(String mountPoint) {
        BaseApplication.getSharedPreferences().edit().putString(KEY_RTK_MOUNT_POINT, mountPoint).apply();
    }

    public static int getPeekLiteTheme() {
        // Theme defaults to 1 when unset.
        return BaseApplication.getSharedPreferences().getInt(KEY_PEEKLITE_THEME, 1);
    }

    public static void setPeekLiteTheme(int theme) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_PEEKLITE_THEME, theme).apply();
    }

    public static String getLasGps() {
        // Returns an empty string when no position has been stored; the text format is whatever
        // setLastGps was given.
        return BaseApplication.getSharedPreferences().getString(KEY_LAST_GPS, "");
    }

    public static void setLastGps(String lastGps) {
        BaseApplication.getSharedPreferences().edit().putString(KEY_LAST_GPS, lastGps).apply();
    }
    /**
     * 注释: 设置文件名称的模式
     */
    public static void setFileNameModel(int model) {
        // commit() writes to disk on the calling thread and blocks until done; its boolean result
        // is dropped here, so a failed write is not reported.
        BaseApplication.getSharedPreferences().edit().putInt(KEY_CHOOSE_DEFAULT_FILENAME_MODEL, model).commit();
    }

    /**
     * 注释: 获取文件名称的模式(默认为0)
     */
    public static int getFileNameModel() {
        return BaseApplication.getSharedPreferences().getInt(KEY_CHOOSE_DEFAULT_FILENAME_MODEL, 0);
    }

    public static int getVideoFileNo() {
        // Returns 1 when no video number has been stored, so numbering starts at 1.
        return BaseApplication.getSharedPreferences().getInt(KEY_VIDEO_FILE_COUNT, 1);
    }

    public static int getPicFileNo() {
        // Returns 1 when no picture number has been stored.
        return BaseApplication.getSharedPreferences().getInt(KEY_PICTURE_FILE_COUNT, 1);
    }

    public static void setVideoFileNo(int value) {
        // Stores the value as given; incrementing is done by the caller, which reads with
        // getVideoFileNo and writes back here.
        BaseApplication.getSharedPreferences().edit().putInt(KEY_VIDEO_FILE_COUNT, value).commit();
    }

    public static void setPicFileNo(int value) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_PICTURE_FILE_COUNT, value).commit();
    }

    public static void setIsFillVideoShow(boolean isFill) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_FillVIDEOShow, isFill).commit();
    }

    public static boolean getIsFillVideoShow() {
        // Defaults to true, so video fills the view until switched off.
        return BaseApplication.getSharedPreferences().getBoolean(KEY_FillVIDEOShow, true);
    }

    public static void setNoTouchTime(int time) {
		// Negative times are clamped to 0 before storing; for example -500 is saved as 0, while 0
		// and positive values are saved as passed.
		if(time < 0){
			time = 0;
		}
        BaseApplication.getSharedPreferences().edit().putInt(KEY_NOTOUCH_TIME, time).commit();
    }

    public static int getNoTouchTime() {
        // Returns 20000 when no time has been stored.
        return BaseApplication.getSharedPreferences().getInt(KEY_NOTOUCH_TIME, 20000);
    }

    public static void setOpenTiaoshiModel(boolean isOpen) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_TIAOSHI_MODEL, isOpen).commit();
    }

    public static boolean getOpenTiaoshiModel() {
        return BaseApplication.getSharedPreferences().getBoolean(KEY_TIAOSHI_MODEL, false);
    }

    /**
     * 注释: 设置启动是否自动连接wifi
     */
    public static void setWifiAutoConn(boolean isAutoConn) {
        // Written with commit(), so the value is on disk before the method returns.
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_IS_AUTO_CONNECT_WIFI, isAutoConn).commit();
    }

    public static boolean getWifiAutoConn() {
        // Defaults to true, so Wi-Fi auto-connect is on until turned off.
        return BaseApplication.getSharedPreferences().getBoolean(KEY_IS_AUTO_CONNECT_WIFI, true);
    }

    /**
     * 注释: 设置是否开启repeater
     */
    public static void setIsWifiRepeater(boolean isRepeater) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_IS_REPEATER_WIFI, isRepeater).commit();
    }

    /**
     * 注释: 获取是否使用repeater
     */
    public static boolean getIsWifiRepeater() {
        // Defaults to false when unset.
        return BaseApplication.getSharedPreferences().getBoolean(KEY_IS_REPEATER_WIFI, false);
    }

    public static void setHkCameraUseYingJieMa(boolean isUseQRCode) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_HKCAMERA_USE_YINGJIEMA, isUseQRCode).commit();
    }

    public static boolean getHkCameraUseYingJieMa() {
        // Defaults to false when unset.
        return BaseApplication.getSharedPreferences().getBoolean(KEY_HKCAMERA_USE_YINGJIEMA, false);
    }

    /**
     * 注释: 是否保存文件到外部sd卡
     */
    public static void setSaveFileToOutSdCard(boolean isUse) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_FILE_SAVE_TO_SDCARDOUT, isUse).commit();
    }

    public static boolean getSaveFileToOutSdCard() {
        // Defaults to false, so files go to the default location until this is set.
        return BaseApplication.getSharedPreferences().getBoolean(KEY_FILE_SAVE_TO_SDCARDOUT, false);
    }

    public static void setAutoFocusMode(boolean isAutoFocus) {
        // Writes the value with commit(), but getAutoFocusMode does not read
        // KEY_FILE_AUTO_FOCUS_MODE.
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_FILE_AUTO_FOCUS_MODE, isAutoFocus).commit();
    }

    // 始终返回自动对焦，不读取已保存的值
    public static boolean getAutoFocusMode() {
        return true;
    }

    public static void setPtzNetControl(boolean isPtzNet) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_PTZ_NET_CONTROL, isPtzNet).commit();
    }

    public static boolean getPtzNetControl() {
        // Defaults to true when unset.
        return BaseApplication.getSharedPreferences().getBoolean(KEY_PTZ_NET_CONTROL, true);
    }

    public static void setPlayerChoose(int anInt) {
        // Uses apply() while most setters around it use commit(), so this write returns before
        // reaching disk; reads in the same process still see the new value at once.
        BaseApplication.getSharedPreferences().edit().putInt(KEY_CAM_PLAYChoose, anInt).apply();
    }

    public static int getPlayerChoose() {
        return BaseApplication.getSharedPreferences().getInt(KEY_CAM_PLAYChoose, 0);
    }

    /**
     * 注释: 获取OSD的模式
     */
    public static int getOsdModel() {
        // The OSD mode is stored as an int and defaults to 0.
        return BaseApplication.getSharedPreferences().getInt(KEY_OSD_MODEL, 0);
    }

    public static void setOsdModel(int osdModel) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_OSD_MODEL, osdModel).commit();
    }

    public static void setPictureControl(boolean isPicture) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_PICTURE_NET_CONTROL, isPicture).commit();
    }

    public static boolean getPictureControl() {
        // Defaults to false when unset.
        return BaseApplication.getSharedPreferences().getBoolean(KEY_PICTURE_NET_CONTROL, false);
    }

    public static void setBrightnessSeekBar(int anInt) {
        // Written with apply(), unlike the commit() used by setPictureControl just above.
        BaseApplication.getSharedPreferences().edit().putInt(KEY_SYSTEM_BRIGHTNESS, anInt).apply();
    }

    public static int getBrightnessSeekBar() {
        // Returns 204 when no brightness value has been stored.
        return BaseApplication.getSharedPreferences().getInt(KEY_SYSTEM_BRIGHTNESS, 204);
    }

    /**
     * 注释: 获取设备当前的分辨率
     */
    public static String getResolution() {
        // The default is the text "1920*1080", with an asterisk between the two numbers; any
        // parsing is done by the caller.
        return BaseApplication.getSharedPreferences().getString(KEY_RESOLUTION, "1920*1080");
    }

    public static void setResolution(String string) {
        BaseApplication.getSharedPreferences().edit().putString(KEY_RESOLUTION, string).apply();
    }

    public static void setDnHardwareDecodingState(boolean isHardwareDecoding) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_DANIU_HARDWAREDECODING_SET, isHardwareDecoding).apply();
    }

    public static boolean getDnHardwareDecodingState() {
        // Defaults to true, so hardware decoding is on until turned off.
        return BaseApplication.getSharedPreferences().getBoolean(KEY_DANIU_HARDWAREDECODING_SET, true);
    }


    public static void setFullscreenMode(boolean mode) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_IS_FULLSCREEN_MODE, mode).commit();
    }


    public static boolean getFullscreenMode() {
        // Defaults to true when unset.
        return BaseApplication.getSharedPreferences().getBoolean(KEY_IS_FULLSCREEN_MODE, true);
    }

    public static void setIsShowCurrentZoom(boolean b) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_IS_ShowCurrentZoom, b).commit();
    }

    public static boolean getIsShowCurrentZoom() {
        // Defaults to false when unset.
        return BaseApplication.getSharedPreferences().getBoolean(KEY_IS_ShowCurrentZoom, false);
    }

    /**
     * Online (cloud) mode is the cloud service switch of the cloud connection dialog.
     */
    public static boolean getCloudOnlineModel() {
        // Reads no key from the preference store and has no setter in this class; the value comes
        // only from CloudConstant.getIsOpenCloudServ().
        return CloudConstant.getIsOpenCloudServ();
    }

}
