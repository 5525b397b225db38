package com.torvatec.peek2.utils.hkUtils;

import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_DEVICECFG_V40;
import com.hikvision.netsdk.NET_DVR_TIME;
import com.hikvision.netsdk.NET_DVR_XML_CONFIG_INPUT;
import com.hikvision.netsdk.NET_DVR_XML_CONFIG_OUTPUT;
import com.torvatec.peek2.model.HkArgs;
import com.torvatec.peek2.model.OsdHkInfo;
import com.torvatec.peek2.utils.LogUtil;

import java.nio.charset.StandardCharsets;

/**
 * Camera settings of the logged-in Hikvision camera (the session in HkArgs). Image settings go
 * through the SDK's ISAPI pass-through; each setter returns false while there is no login or when
 * the camera refuses.
 */
public class HkUtils {

    /**
     * The camera's clock, or null without a login or when it cannot be read.
     */
    public static NET_DVR_TIME getTime() {
        HkArgs args = HkArgs.getInstance();
        NET_DVR_TIME time = HkSetHelper.getTime(args.getM_iLogID(), args.getM_iChanNum());
        // HkSetHelper hands back the untouched (all zero) object when the read fails.
        return time == null || time.dwYear == 0 ? null : time;
    }

    /**
     * Sets the camera's clock. With checkTime, a camera clock on the same day and hour and less
     * than 10 minutes off is left as it is.
     */
    public static boolean setTime(int year, int month, int day, int hour, int minute, int second, boolean checkTime) {
        if (checkTime) {
            NET_DVR_TIME time = getTime();
            if (time != null && time.dwYear == year && time.dwMonth == month && time.dwDay == day && time.dwHour == hour
                    && Math.abs(time.dwMinute - minute) < 10) {
                return true;
            }
        }
        HkArgs args = HkArgs.getInstance();
        return HkSetHelper.setTime(args.getM_iLogID(), args.getM_iChanNum(), year, month, day, hour, minute, second);
    }

    /**
     * The device type name (e.g. "DS-2ZMN2006"), or null when it cannot be read.
     */
    public static String getDeviceCfg(int logId, int channel) {
        NET_DVR_DEVICECFG_V40 cfg = new NET_DVR_DEVICECFG_V40();
        if (!HCNetSDK.getInstance().NET_DVR_GetDVRConfig(logId, HCNetSDK.NET_DVR_GET_DEVICECFG_V40, channel, cfg)) {
            return null;
        }
        int length = 0;
        while (length < cfg.byDevTypeName.length && cfg.byDevTypeName[length] != 0) {
            length++;
        }
        return new String(cfg.byDevTypeName, 0, length, StandardCharsets.US_ASCII);
    }

    /**
     * Shows the channel name (hidden when empty) and the time OSD (when showTime).
     */
    public static void setTongDaoName(String name, boolean showTime) {
        OsdHkInfo channelName = name == null || name.isEmpty() ? null : new OsdHkInfo(name, 1, 32, 224);
        OsdHkInfo time = new OsdHkInfo("", showTime ? 1 : 0, 1, 490, 544);
        HkSetHelper.getInstance().setTongDaoName(channelName, time);
    }

    /**
     * Automatic exposure: the camera's AE mode number with its gain and shutter limits, as the
     * brightness presets of HkSetHelper.setCamModel pass them.
     */
    public static boolean setAeModeCfg(int mode, int gainLimit, int shutterLimit) {
        return putIsapi("/ISAPI/Image/channels/1/AEMode", "<AEMode><mode>" + mode + "</mode><gainLimit>" + gainLimit
                + "</gainLimit><shutterLimit>" + shutterLimit + "</shutterLimit></AEMode>");
    }

    /**
     * Digital zoom on top of the optical zoom.
     */
    public static boolean setDigtitalZoomMax(boolean open) {
        return putIsapi("/ISAPI/Image/channels/1/digitalZoom", "<DigitalZoom><enabled>" + open + "</enabled></DigitalZoom>");
    }

    /**
     * Wide dynamic range.
     */
    public static boolean setKuanDongTai(boolean open) {
        return putIsapi("/ISAPI/Image/channels/1/WDR", "<WDR><mode>" + (open ? "open" : "close") + "</mode></WDR>");
    }

    /**
     * Day mode (true) or night mode (false) of the IR-cut filter.
     */
    public static boolean setDayNight(boolean day) {
        return putIsapi("/ISAPI/Image/channels/1/IrcutFilter", "<IrcutFilter><IrcutFilterType>" + (day ? "day" : "night") + "</IrcutFilterType></IrcutFilter>");
    }

    /**
     * Starts (true) or ends (false) the lens initialisation.
     */
    public static boolean setLensInit(boolean start) {
        return putIsapi("/ISAPI/Image/channels/1/lensInitialization", "<LensInitialization><enabled>" + start + "</enabled></LensInitialization>");
    }

    /**
     * Moves the zoom to an absolute position in tenths (10 = 1x).
     */
    public static boolean setZoomByNum(int zoom) {
        return putIsapi("/ISAPI/PTZCtrl/channels/1/absolute", "<PTZData><AbsoluteHigh><absoluteZoom>" + zoom + "</absoluteZoom></AbsoluteHigh></PTZData>");
    }

    private static boolean putIsapi(String url, String xml) {
        int logId = HkArgs.getInstance().getM_iLogID();
        if (logId < 0) {
            return false;
        }
        NET_DVR_XML_CONFIG_INPUT input = new NET_DVR_XML_CONFIG_INPUT();
        byte[] request = ("PUT " + url).getBytes(StandardCharsets.UTF_8);
        System.arraycopy(request, 0, input.lpRequestUrl, 0, request.length);
        input.dwRequestUrlLen = request.length;
        byte[] body = xml.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(body, 0, input.lpInBuffer, 0, body.length);
        input.dwInBufferSize = body.length;
        input.dwRecvTimeOut = 2000;
        boolean success = HCNetSDK.getInstance().NET_DVR_STDXMLConfig(logId, input, new NET_DVR_XML_CONFIG_OUTPUT());
        if (!success) {
            LogUtil.error("Hk " + url + " failed, error " + HCNetSDK.getInstance().NET_DVR_GetLastError());
        }
        return success;
    }
}
