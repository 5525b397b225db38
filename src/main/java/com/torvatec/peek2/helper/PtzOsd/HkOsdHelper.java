/*
 * Builds the lists of OsdHkInfo text entries that the camera draws over its picture and sends them
 * through HkSetHelper, with content chosen by recording phase. In the first ten seconds of a
 * recording the header strings are sent. At other times the list holds the dev-state notice, the
 * titles, the extra text and a distance, GPS and zoom line. The BaseOsdHelper hooks use the
 * SharePreferenceUtils camera-OSD flag to choose between that camera layout and a player-mode list
 * that holds only a notice or a placeholder. setTimePlace stores mTimeInfo and mTongdaoInfo and
 * records the current distance/GPS state in mLastShow; the distance and coordinate setters then
 * call changeOsdColor, which resends the picture arguments only when that state flips. Each full
 * list goes to setAllZiFuDieJia with the log ID and channel number held by HkArgs.
 */
package com.torvatec.peek2.helper.PtzOsd;

import android.text.TextUtils;

import com.torvatec.peek2.R;
import com.torvatec.peek2.common.AppEngine;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.model.HkArgs;
import com.torvatec.peek2.model.OsdHkInfo;
import com.torvatec.peek2.model.rtk.GpsPoi;
import com.torvatec.peek2.utils.SharePreferenceUtils;
import com.torvatec.peek2.utils.ZimuOsdHepler;
import com.torvatec.peek2.utils.hkUtils.HkSetHelper;
import com.torvatec.peek2.utils.rtk.GpsParseUtil;
import com.torvatec.peek2.utils.rtk.JavaRtkUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HkOsdHelper extends BaseOsdHelper {
    /**
     * Distance/GPS state last sent by setTimePlace or changeOsdColor; comparing it with
     * getIsDistanceOrGpsShow keeps setHkPicArgsInThread from running on every distance or
     * coordinate update.
     */
    private boolean mLastShow;
    /**
     * Time entry passed to setHkPicArgsInThread; setTimePlace creates it and the header display
     * sets it to null.
     */
    private OsdHkInfo mTimeInfo;
    /**
     * Header entry built from the seventh header string; setTimePlace sets it back to null.
     */
    private OsdHkInfo mTongdaoInfo;

    @Override
    protected void showOsdInNoRecord() {
        //显示到根据摄像头
        showCameraOsdNormal();
    }

    @Override
    protected void showOsdInRecordAfter10s() {
        //一般显示
        if (!SharePreferenceUtils.getIsUseCameraOsd()) {
            // With camera OSD off, only the dev-state notice or a blank placeholder is sent.
            showOsdUsePlayerModel();
        } else {
            showCameraOsdNormal();
        }
    }

    @Override
    protected void initRecordStartAfter10sInit() {
        if (SharePreferenceUtils.getIsUseCameraOsd()) {
            setTimePlace();
            //重新显示 时间
            if (mTimeInfo != null) {
                // The time is shown (1) unless the setting hides it (0).
                int tempBoolean = SharePreferenceUtils.getIsDevNotShowTimeSet() ? 0 : 1;
                mTimeInfo.setShowStr(tempBoolean);
            }
        }
    }

    @Override
    protected void showOsdInRecordStartBefore10s() {
        //录制前10s 抬头显示
        if (SharePreferenceUtils.getIsUseCameraOsd()) {
            useCameraOsdAddFirstHead(mHeadStrArr);
        } else {
            // With camera OSD off, six empty entries replace whatever text the camera was showing.
            clearHkOsd();
        }
    }

    @Override
    protected void initRecordStartBefore10Init() {

        if (SharePreferenceUtils.getIsUseCameraOsd()) {
            if (!SharePreferenceUtils.getPtzCustomOsdColor()) {
                //删除 掉原有 的通道名称
                HkSetHelper.getInstance().setHkPicArgsInThread(null, null, (byte) 0, 0, 0);
            }
        }

    }

    private void clearHkOsd() {
        List<OsdHkInfo> osdHkInfos = new ArrayList<>();
        // Six entries, the same as the six-line limit of the header display.
        for (int i = 0; i < 6; i++) {
            osdHkInfos.add(new OsdHkInfo());
        }
        HkSetHelper.getInstance().setAllZiFuDieJia(osdHkInfos, HkArgs.getInstance().getM_iLogID(), HkArgs.getInstance().getM_iChanNum());
    }

    @Override
    public void setTimePlace() {

        // The device configuration is fetched on the first call and cached in
        // AppEngine.CAMERA_TYPE.
        if (AppEngine.CAMERA_TYPE == null) {
            AppEngine.CAMERA_TYPE = HkSetHelper.getInstance().getDeviceCfg();
        }
        int strSize = 1;
        int hk2507VideoResolution = SharePreferenceUtils.getHk2507VideoResolution();
        // Text size follows the stored resolution: 720 or 960 give 1, 1080 or 2000 give 3, and any
        // other value keeps the default of 1.
        if (hk2507VideoResolution == 720 || hk2507VideoResolution == 960) {
            strSize = 1;
        } else if (hk2507VideoResolution == 1080 || hk2507VideoResolution == 2000) {
            strSize = 3;
        }
        int tempBoolean = SharePreferenceUtils.getIsDevNotShowTimeSet() ? 0 : 1;

        // The time sits at (490, 544), the same y as the distance line.
        mTimeInfo = new OsdHkInfo("", tempBoolean, strSize, 490, 544);
        mTongdaoInfo = null;

        int isDistanceOrGpsShow = getIsDistanceOrGpsShow() ? 1 : 0;
        // Records the state being sent so changeOsdColor can detect the next change.
        mLastShow = isDistanceOrGpsShow == 1;
        // Without a custom colour, the colour is applied only while distance or GPS is showing.
        // With a custom colour the flag is forced to 1 and the colour is always applied.
        if (!SharePreferenceUtils.getPtzCustomOsdColor()) {
            if (getIsDistanceOrGpsShow()) {
                HkSetHelper.getInstance().setHkPicArgsInThread(mTongdaoInfo, mTimeInfo, (byte) 0, isDistanceOrGpsShow, SharePreferenceUtils.getOsdColorFirst());
                HkSetHelper.getInstance().setHkPicArgsInThread(mTongdaoInfo, mTimeInfo, (byte) 0, isDistanceOrGpsShow, SharePreferenceUtils.getOsdColorFirst());
            } else {
                HkSetHelper.getInstance().setHkPicArgsInThread(mTongdaoInfo, mTimeInfo, (byte) 0, isDistanceOrGpsShow, 0);
            }
        } else {
            HkSetHelper.getInstance().setHkPicArgsInThread(mTongdaoInfo, mTimeInfo, (byte) 0, 1, SharePreferenceUtils.getOsdColorFirst());
        }


    }

    /**
     * True once more than 11 s have passed since mStartRecordTime, and either the distance is set and
     * not "00.00" or one coordinate is positive.
     */
    private boolean getIsDistanceOrGpsShow() {
        return (System.currentTimeMillis() - mStartRecordTime > 11 * 1000 && (!TextUtils.isEmpty(mDistanceStr) && !mDistanceStr.equals("00.00")
                || mLatitude > 0 || mLontitude > 0));

    }

    @Override
    public void setmDistanceStr(String distanceStr) {
        // The value is stored first so changeOsdColor judges the new distance.
        super.setmDistanceStr(distanceStr);

        changeOsdColor();

    }

    private void changeOsdColor() {
        if (!SharePreferenceUtils.getIsUseCameraOsd()) {
            return;
        }
        // With a custom colour nothing is resent here. Example: mLastShow is false, 12 s into
        // recording, and the distance becomes "12.30"; the check turns true, flag 1 and the colour
        // are sent, and mLastShow becomes true. Later updates send nothing until the check turns
        // false again.
        if (!SharePreferenceUtils.getPtzCustomOsdColor()) {
            if (!getIsDistanceOrGpsShow() && mLastShow) {
                HkSetHelper.getInstance().setHkPicArgsInThread(mTongdaoInfo, mTimeInfo, (byte) 0, 0, 0);
                mLastShow = false;
            } else if (getIsDistanceOrGpsShow() && !mLastShow) {
                HkSetHelper.getInstance().setHkPicArgsInThread(mTongdaoInfo, mTimeInfo, (byte) 0, 1, SharePreferenceUtils.getOsdColorFirst());
                mLastShow = true;
            }
        }
    }


    @Override
    public void setmLatitude(double mLatitude) {
        super.setmLatitude(mLatitude);
        changeOsdColor();

    }

    @Override
    public void setmLontitude(double mLontitude) {
        super.setmLontitude(mLontitude);
        changeOsdColor();
    }


    /**
     * 将字符串显示在摄像头上头部
     */
    private void useCameraOsdAddFirstHead(String[] strings) {
        if (strings == null || strings.length == 0) {
            return;
        }
        //最多显示六行
        int count = 6;
        // At most six strings are used; extra ones are ignored.
        int min = Math.min(count, strings.length);
        List<OsdHkInfo> osdHkInfos = new ArrayList<>();

        int h = 32;
        for (int i = 0; i < min; i++) {
            if (TextUtils.isEmpty(strings[i]) || strings[i].equals("")) {
                continue;
            }
            // y comes from the array index, so a blank string leaves a gap: ["A", "", "C"] puts A
            // at 32 and C at 96.
            osdHkInfos.add(new OsdHkInfo(strings[i], 1, 32, (i + 1) * h));
        }
        String devState = null;
        // Only -3 and -1 map to a notice; any other value leaves devState null.
        switch (AppEngine.DEV_LEFT_TIME) {
            case -3:
                devState = BaseApplication.context().getString(R.string.devUnRegistNow);
                break;
            case -1:
                devState = BaseApplication.context().getString(R.string.devOutOfTime);
                break;
        }
        if (devState != null) {
            if (osdHkInfos.size() > 0) {
                // The notice replaces the text of the first header line instead of adding a row.
                osdHkInfos.get(0).setsString(devState);
            } else {
                osdHkInfos.add(new OsdHkInfo(devState, 1, 32, h * 1));
            }
        }
        // These two are kept for later setHkPicArgsInThread calls from changeOsdColor and are not
        // part of the list sent below.
        mTongdaoInfo = getHeadTongDaoInfo(strings);
        mTimeInfo = null;
        HkSetHelper.getInstance().setAllZiFuDieJia(osdHkInfos, HkArgs.getInstance().getM_iLogID(), HkArgs.getInstance().getM_iChanNum());
    }

    private OsdHkInfo getHeadTongDaoInfo(String[] headStrArr) {
        // Needs at least seven strings and uses index 6 at (32, 224); otherwise returns null.
        if (headStrArr != null && headStrArr.length >= 7) {
            OsdHkInfo osdHkInfo = new OsdHkInfo();
            osdHkInfo.setOsdX(32);
            osdHkInfo.setOsdY(224);
            osdHkInfo.setShowStr(1);
            osdHkInfo.setStrSize(1);
            osdHkInfo.setsString(headStrArr[6]);
            return osdHkInfo;
        }
        return null;
    }

    /**
     * 显示到播放模式
     */
    public void showOsdUsePlayerModel() {

        List<OsdHkInfo> osdHkInfos = new ArrayList<>();
        String devState = null;
        switch (AppEngine.DEV_LEFT_TIME) {
            case -3:
                devState = BaseApplication.context().getString(R.string.devUnRegistNow);
                break;
            case -1:
                devState = BaseApplication.context().getString(R.string.devOutOfTime);
                break;
        }
        if (devState != null) {
            OsdHkInfo osdHkInfo = new OsdHkInfo();
            osdHkInfo.setOsdX(192);
            osdHkInfo.setOsdY(256);
            osdHkInfo.setsString(devState);
            osdHkInfo.setShowStr(1);
            osdHkInfos.add(osdHkInfo);
        }
        //空白占位字符
        if (AppEngine.DEV_LEFT_TIME == -2 || AppEngine.DEV_LEFT_TIME >= 0) {
            OsdHkInfo osdHkInfo = new OsdHkInfo();
            osdHkInfo.setOsdX(192);
            osdHkInfo.setOsdY(256);
            osdHkInfo.setsString("    ");
            osdHkInfo.setShowStr(1);
            osdHkInfos.add(osdHkInfo);
            devState = "    ";
        }

        if (devState != null) {
            HkSetHelper.getInstance().setAllZiFuDieJia(osdHkInfos, HkArgs.getInstance().getM_iLogID(), HkArgs.getInstance().getM_iChanNum());
        }
    }

    private void showCameraOsdNormal() {
        List<OsdHkInfo> osdHkInfos = new ArrayList<>();

        String devState = null;
        switch (AppEngine.DEV_LEFT_TIME) {
            case -3:
                devState = BaseApplication.context().getString(R.string.devUnRegistNow);
                break;
            case -1:
                devState = BaseApplication.context().getString(R.string.devOutOfTime);
                break;
        }

        if (devState != null) {
            OsdHkInfo osdHkInfo = new OsdHkInfo();
            osdHkInfo.setOsdX(192);
            osdHkInfo.setOsdY(256);
            osdHkInfo.setsString(devState);
            osdHkInfo.setShowStr(1);
            osdHkInfos.add(osdHkInfo);
        }
        //显示摄像头距离 和经纬度
        String distateMsg = getDistantAndGpsMsg();

        addCameraTitleOsd(osdHkInfos);


        if (!isEmpty(mOtherOsd)) {
            OsdHkInfo osdHkInfo = new OsdHkInfo();
            osdHkInfo.setOsdX(32);
            // The extra text moves up to 522 when the distance line is not blank, so it sits above
            // that line at 544. A line made only of spaces counts as blank here.
            osdHkInfo.setOsdY(TextUtils.isEmpty(distateMsg.replaceAll(" ", "")) ? 544 : 522);
            osdHkInfo.setsString(mOtherOsd);
            osdHkInfo.setShowStr(1);
            osdHkInfos.add(osdHkInfo);
        }

        if (!isEmpty(distateMsg)) {
            OsdHkInfo osdHkInfo = new OsdHkInfo();
            osdHkInfo.setsString(distateMsg);
            osdHkInfo.setOsdX(32);
            osdHkInfo.setOsdY(544);
            osdHkInfo.setShowStr(1);
            // With six or more entries, the distance line is inserted at index 5 instead of
            // appended.
            if (osdHkInfos.size() >= 6) {
                osdHkInfos.add(5, osdHkInfo);
            } else {
                osdHkInfos.add(osdHkInfo);
            }
        }

        // The OSD count in the application context is reset to 0 on each normal display.
        BaseApplication.context().setmOsdCount(0);
        //列表为空时添加空白占位字符
        if (AppEngine.DEV_LEFT_TIME == -2 || AppEngine.DEV_LEFT_TIME >= 0) {
            // The placeholder is added only when nothing else went into the list.
            if (osdHkInfos.size() == 0) {

                OsdHkInfo osdHkInfo = new OsdHkInfo();
                osdHkInfo.setOsdX(192);
                osdHkInfo.setOsdY(256);
                osdHkInfo.setsString("    ");
                osdHkInfo.setShowStr(1);
                osdHkInfos.add(osdHkInfo);
            }
        }
        HkSetHelper.getInstance().setAllZiFuDieJia(osdHkInfos, HkArgs.getInstance().getM_iLogID(), HkArgs.getInstance().getM_iChanNum());
    }

    /**
     * Adds the non-empty titles at x 32, each only while the list holds fewer than four entries,
     * counting those already in it. row counts every non-empty title, even one dropped by the cap,
     * so y is 32, 64, 96 and 128 in title order. With a dev-state entry already present, titles 1
     * to 3 go in and title 4 is dropped.
     */
    private void addCameraTitleOsd(List<OsdHkInfo> osdHkInfos) {
        int row = 0;
        if (!isEmpty(mTitle1)) {
            OsdHkInfo osdHkInfo = new OsdHkInfo();
            osdHkInfo.setOsdX(32);
            osdHkInfo.setOsdY(32 * (row + 1));
            osdHkInfo.setsString(mTitle1);
            osdHkInfo.setShowStr(1);
            if (osdHkInfos.size() < 4) {
                osdHkInfos.add(osdHkInfo);
            }
            row += 1;
        }
        if (!isEmpty(mTitle2)) {
            OsdHkInfo osdHkInfo = new OsdHkInfo();
            osdHkInfo.setOsdX(32);
            osdHkInfo.setOsdY(32 * (row + 1));
            osdHkInfo.setsString(mTitle2);
            osdHkInfo.setShowStr(1);
            if (osdHkInfos.size() < 4) {
                osdHkInfos.add(osdHkInfo);
            }
            row += 1;
        }

        if (!isEmpty(mTitle3)) {
            OsdHkInfo osdHkInfo = new OsdHkInfo();
            osdHkInfo.setOsdX(32);
            osdHkInfo.setOsdY(32 * (row + 1));
            osdHkInfo.setsString(mTitle3);
            osdHkInfo.setShowStr(1);
            if (osdHkInfos.size() < 4) {
                osdHkInfos.add(osdHkInfo);
            }
            row += 1;
        }
        if (!isEmpty(mTitle4)) {
            OsdHkInfo osdHkInfo = new OsdHkInfo();
            osdHkInfo.setOsdX(32);
            osdHkInfo.setOsdY(32 * (row + 1));
            osdHkInfo.setsString(mTitle4);
            osdHkInfo.setShowStr(1);
            if (osdHkInfos.size() < 4) {
                osdHkInfos.add(osdHkInfo);
            }
        }
    }

    /**
     * Builds the bottom line from distance, coordinates and zoom, and sends the same distance and
     * GPS text to ZimuOsdHepler, or null for a part that is absent.
     */
    private String getDistantAndGpsMsg() {
        StringBuilder distanceGpsInfo = new StringBuilder();
        if (mDistanceStr == null || TextUtils.isEmpty(mDistanceStr)) {
            mDistanceStr = "00.00";
        }
        //显示摄像头距离 和经纬度
        if (!mDistanceStr.equals("00.00")) {
            // -1 marks a failed parse, which shows 0.00.
            float f = -1f;
            try {
                f = Float.valueOf(mDistanceStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (f != -1f) {
                // Two decimals are always produced, e.g. "12.3" becomes "12.30".
                DecimalFormat df = new DecimalFormat("0.00");

                String distance = df.format(f);
                try {

                    // Appends one zero when the text ends in a decimal point.
                    int i = distance.length() - distance.lastIndexOf(".");
                    if (i == 1) {
                        distance += "0";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                distanceGpsInfo.append(BaseApplication.context().getString(R.string.distance_e));
                distanceGpsInfo.append(distance);
                distanceGpsInfo.append("M ");
                ZimuOsdHepler.getInstance().setDistance(distance);
            } else {
                distanceGpsInfo.append(BaseApplication.context().getString(R.string.distance_e));
                distanceGpsInfo.append("0.00");
                distanceGpsInfo.append("M ");
                ZimuOsdHepler.getInstance().setDistance("0.00");
            }

        } else {
            ZimuOsdHepler.getInstance().setDistance(null);
        }
        if (mLatitude > 0 || mLontitude > 0) {

            boolean is84 = GpsParseUtil.is84Format();
            GpsPoi xy = JavaRtkUtils.getXY(mLatitude, mLontitude, 3);
            // Outside 84 format, the converted values are shown; mLatitude and mLontitude keep the
            // received numbers.
            double lon = mLontitude;
            double lat = mLatitude;
            if (!is84) {
                lon = xy.getLon();
                lat = xy.getLat();
            }
            // Only "float" and "dms" write coordinates. Any other format adds only the " format:"
            // suffix and leaves the GPS value in ZimuOsdHepler unchanged.
            switch (SharePreferenceUtils.getLocateFormat()) {
                case "float":
                    distanceGpsInfo.append(BaseApplication.context().getString(R.string.location_e));
                    distanceGpsInfo.append(lon);
                    distanceGpsInfo.append(",");
                    distanceGpsInfo.append(lat);
                    ZimuOsdHepler.getInstance().setGps(lon + "," + lat);
                    break;
                case "dms":
                    String[] dmsFromDDD = GpsParseUtil.getDmsFromDDD(lon, lat);
                    distanceGpsInfo.append(BaseApplication.context().getString(R.string.location_e));
                    distanceGpsInfo.append(dmsFromDDD[0]);
                    distanceGpsInfo.append(",");
                    distanceGpsInfo.append(dmsFromDDD[1]);
                    ZimuOsdHepler.getInstance().setGps(dmsFromDDD[0] + "," + dmsFromDDD[1]);
                    break;
            }
            distanceGpsInfo.append(" format:");
            distanceGpsInfo.append(SharePreferenceUtils.getLocateType());
        } else {
            ZimuOsdHepler.getInstance().setGps(null);
        }
        //显示当前zoom
        if (mCurrentZoom > 0 && SharePreferenceUtils.getIsShowCurrentZoom()) {
            if (mCurrentZoom <= 25) {
                distanceGpsInfo.append(BaseApplication.context().getString(R.string.zoom));
                distanceGpsInfo.append(":");
                distanceGpsInfo.append(mCurrentZoom);
                distanceGpsInfo.append("X");
            } else {
                // Above 25, the line shows 25X plus round(zoom / 25 * 1.33333). Zoom 50 gives 2.0
                // * 1.33333 = 2.67, shown as "25X 3X"; zoom 100 gives 5.33, shown as 5X.
                float v = (float) mCurrentZoom / 25f;
                int o = Math.round(v * 1.33333f);
                distanceGpsInfo.append(BaseApplication.context().getString(R.string.zoom));
                distanceGpsInfo.append(":");
                distanceGpsInfo.append("25");
                distanceGpsInfo.append("X");

                distanceGpsInfo.append(" ");
                distanceGpsInfo.append(o);
                distanceGpsInfo.append("X");

            }
        }
        return distanceGpsInfo.toString();
    }


    /**
     * True for null or ""; a string of spaces counts as not empty.
     */
    private boolean isEmpty(String text) {
        return TextUtils.isEmpty(text) || text.equals("");
    }
}
