/*
 * Builds OsdText lists and sends them, together with a time entry and a tag ("headOsd" or
 * "normalOsd"), through JyPtzHelper.setOsd. During the first ten seconds of a recording the header
 * strings are stacked on the left with the time hidden. Otherwise the titles and extra text are
 * stacked, a dev-state notice is placed at (25, 50), and a distance and GPS line is right-aligned
 * at the top. Columns and x positions depend on the fullscreen setting.
 */
package com.torvatec.peek2.helper.PtzOsd;

import android.text.TextUtils;

import com.torvatec.peek2.R;
import com.torvatec.peek2.common.AppEngine;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.helper.JyPtzHelper;
import com.torvatec.peek2.model.OsdText;
import com.torvatec.peek2.utils.SharePreferenceUtils;
import com.torvatec.peek2.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class JyOsdHelper extends BaseOsdHelper {

    private final String TAG = getClass().getName();

    /**
     * Rows sit at y = 1 + (row + 1) * 6, which gives 7, 13 and 19 for the first three rows.
     */
    private int mHeadRowInterval = 6;
    private int mHeadTextSize = 32;
    /**
     * Position of the time whenever it is shown.
     */
    private int mTimeX = 93;
    private int mTimeY = 95;
    /**
     * The header list last built; it is cleared and replaced on each header display.
     */
    private List<OsdText> osdTexts;


    @Override
    protected void showOsdInNoRecord() {


        showNormalOsd();

    }

    @Override
    protected void showOsdInRecordAfter10s() {

        showNormalOsd();
    }

    @Override
    protected void initRecordStartAfter10sInit() {
        setTimePlace();

    }

    @Override
    protected void showOsdInRecordStartBefore10s() {
        //录制前10s 抬头显示
        if (osdTexts != null) {
            osdTexts.clear();
        }
        // addHeadStrsToList assigns osdTexts itself. mHeadStrArr must be non-null, since its
        // length is read directly.
        osdTexts = addHeadStrsToList(mHeadStrArr);
        // The time entry has state 0, so no time is drawn during the header.
        JyPtzHelper.getInstance().setOsd(osdTexts, null, new OsdText(null, 0, mTimeX, mTimeY, mHeadTextSize), "headOsd");
    }

    @Override
    protected void initRecordStartBefore10Init() {

    }

    private List<OsdText> addHeadStrsToList(String[] strings) {
        osdTexts = new ArrayList<>();
        int length = strings.length;
        int osdRowNum = 0;

        int h = mHeadTextSize;

        // Column 13 in fullscreen mode, 9 otherwise.
        int osdCol = SharePreferenceUtils.getFullscreenMode() ? 13 : 9;

        for (int i = 0; i < length; i++) {
            if (strings[i] == null || StringUtils.isStringEmpty(strings[i])) {
                continue;
            }
            OsdText osdText = new OsdText();
            osdText.setOsdX(osdCol);
            // osdRowNum counts only strings that were added, so blanks leave no gap: ["A", "",
            // "C"] puts A at 7 and C at 13. No row limit applies here.
            osdText.setOsdY(1 + (osdRowNum + 1) * mHeadRowInterval);
            osdText.setState(1);
            osdText.setTitle(strings[i]);
            osdText.setTextSize(h);
            osdRowNum++;
            osdTexts.add(osdText);
        }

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
            if (osdTexts.size() > 0) {
                // The notice replaces the first line's text; with no lines it is added at (32,
                // 32).
                osdTexts.get(0).setTitle(devState);
            } else {
                osdTexts.add(new OsdText(devState, 1, 32, 32, 32));
            }
        }


        return osdTexts;


    }


    @Override
    public void setTimePlace() {

    }


    public void showNormalOsd() {
        int h = mHeadTextSize;
        OsdText normalHHTimeInfo = getNormalHHTimeInfo();
        List<OsdText> normalOsdListHH = getNormalOsdListHH(h);


        StringBuilder distanceGpsInfo = new StringBuilder();
        //设备到期or 试用 提示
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
            normalOsdListHH.add(new OsdText(devState, 1, 25, 50, h));
        }

        // The distance is appended as received, with no formatting.
        if (!TextUtils.isEmpty(mDistanceStr) && !mDistanceStr.equals("")) {

            distanceGpsInfo.append(BaseApplication.context().getString(R.string.distance_e));
            distanceGpsInfo.append(mDistanceStr);
            distanceGpsInfo.append("M");
            int x = 3;
            x += (BaseApplication.context().getString(R.string.distance_e) + mDistanceStr + "M").length() * 2;
        }
        int x2 = 25;
        // Coordinates are shown only when both values are positive.
        if (mLatitude > 0 && mLontitude > 0) {
            distanceGpsInfo.append(" ");
            distanceGpsInfo.append(BaseApplication.context().getString(R.string.location_e));
            distanceGpsInfo.append(mLontitude);
            distanceGpsInfo.append(" ");
            distanceGpsInfo.append(mLatitude);
            x2 += (BaseApplication.context().getString(R.string.location_e) + mLontitude + " " + mLatitude).length() * 2;
        }


        String distateMsg = distanceGpsInfo.toString();

        if (!TextUtils.isEmpty(distateMsg) && !distateMsg.equals("")) {
            //根据字符串长度计算X轴位置，靠右显示
            int i = distateMsg.length() * (100 - h) / 100 * 2;
            int x;
            if (SharePreferenceUtils.getFullscreenMode()) {
                x = 94 - i;
            } else {
                x = 99 - i;
            }
            // The line is drawn at y 1, the top row.
            normalOsdListHH.add(new OsdText(distateMsg, 1, x, 1, h));
        }

        //列表为空时添加空白占位字符
        if (AppEngine.DEV_LEFT_TIME == -2 || AppEngine.DEV_LEFT_TIME >= 0) {
            if (normalOsdListHH.size() == 0) {
                normalOsdListHH.add(new OsdText("    ", 1, 25, 50, h));
            }
        }
        JyPtzHelper.getInstance().setOsd(normalOsdListHH, null, normalHHTimeInfo, "normalOsd");
    }

    /**
     * Stacks the non-empty titles 1 to 4, then mOtherOsd, at osdCol. Each y follows the count of
     * earlier entries, so positions are 7, 13, 19, 25 and 31 with no gaps.
     */
    private List<OsdText> getNormalOsdListHH(int h) {
        List<OsdText> normalOsdListHH = new ArrayList<>();
        int osdRow = 0;
        int osdCol = SharePreferenceUtils.getFullscreenMode() ? 13 : 9;

        if (!TextUtils.isEmpty(mTitle1) && !mTitle1.equals("")) {
            normalOsdListHH.add(new OsdText(mTitle1, 1, osdCol, 1 + ((osdRow + 1) * 6), h));
            osdRow++;
        }
        if (!TextUtils.isEmpty(mTitle2) && !mTitle2.equals("")) {
            normalOsdListHH.add(new OsdText(mTitle2, 1, osdCol, 1 + ((osdRow + 1) * 6), h));
            osdRow++;
        }

        if (!TextUtils.isEmpty(mTitle3) && !mTitle3.equals("")) {

            normalOsdListHH.add(new OsdText(mTitle3, 1, osdCol, 1 + ((osdRow + 1) * 6), h));
            osdRow++;
        }
        if (!TextUtils.isEmpty(mTitle4) && !mTitle4.equals("")) {
            normalOsdListHH.add(new OsdText(mTitle4, 1, osdCol, 1 + ((osdRow + 1) * 6), h));
            osdRow++;
        }

        if (!TextUtils.isEmpty(mOtherOsd) && !mOtherOsd.equals("")) {
            normalOsdListHH.add(new OsdText(mOtherOsd, 1, osdCol, 1 + ((osdRow + 1) * 6), h));
        }
        return normalOsdListHH;
    }

    private OsdText getNormalHHTimeInfo() {

        OsdText normalHHTimeInfo;
        // State 1 at (93, 95) unless the setting hides the time, in which case state 0 at (0, 0)
        // is sent.
        if (!SharePreferenceUtils.getIsDevNotShowTimeSet()) {
            normalHHTimeInfo = new OsdText(null, 1, mTimeX, mTimeY, mHeadTextSize);
        } else {
            normalHHTimeInfo = new OsdText(null, 0, 0, 0, mHeadTextSize);
            normalHHTimeInfo.setState(0);
        }
        return normalHHTimeInfo;
    }

}
