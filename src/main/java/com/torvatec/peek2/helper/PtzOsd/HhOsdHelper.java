/*
 * Builds text overlays for one camera type and posts them, together with a time entry, through
 * CgiHelper.sendOsdShowByPost on each pass of the base loop. For the first 11 seconds of a
 * recording it shows the header strings given to startRecord. At all other times, showOsdNormal
 * shows up to five title rows, a device-status tip, a distance and location line, and a time entry
 * whose state follows a stored preference. Rows stack down the left edge in 5-unit steps, counting
 * only non-empty entries. When AppEngine.DEV_LEFT_TIME is -3 or -1, both modes add a localized
 * status message.
 */
package com.torvatec.peek2.helper.PtzOsd;

import android.text.TextUtils;

import com.torvatec.peek2.R;
import com.torvatec.peek2.common.AppEngine;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.helper.CgiHelper;
import com.torvatec.peek2.model.OsdText;
import com.torvatec.peek2.utils.SharePreferenceUtils;
import com.torvatec.peek2.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Hh摄像头Osd控制逻辑
 */
public class HhOsdHelper extends BaseOsdHelper {

    private final String TAG = getClass().getName();
    /**
     * Vertical step between header rows; with 5 the rows sit at y 5, 10, 15 and so on.
     */
    private int mHeadRowInterval = 5;
    private int mHeadTextSize = 4;
    private List<OsdText> osdTexts;
    /**
     * Position passed to every time entry, in both the header and the normal display.
     */
    private int mTimeX = 93;
    private int mTimeY = 95;
    private CgiHelper cgiHelper = new CgiHelper(false);

    /**
     * Left empty, so the base loop's one-time call does nothing for this camera.
     */
    @Override
    public void setTimePlace() {

    }

    @Override
    protected void initRecordStartAfter10sInit() {

    }

    @Override
    protected void initRecordStartBefore10Init() {

    }

    @Override
    protected void showOsdInNoRecord() {
        showOsdNormal();
    }

    @Override
    protected void showOsdInRecordAfter10s() {
        showOsdNormal();
    }

    @Override
    protected void showOsdInRecordStartBefore10s() {
        // Rebuilt from scratch on every pass of the base loop, so earlier entries never carry
        // over.
        if (osdTexts != null) {
            osdTexts.clear();
        }
        osdTexts = new ArrayList<>();
        addHeadStrsToList(mHeadStrArr);
        try {
            // The time entry is always built with state 0 here, as getNormalHHTimeInfo does when
            // the preference hides the time.
            cgiHelper.sendOsdShowByPost(osdTexts, null, new OsdText(null, 0, mTimeX, mTimeY, mHeadTextSize));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void addHeadStrsToList(String[] headStrs) {
        OsdText osdInfo;
        // headStrs must be non-null, since its length is read without a check.
        int len = headStrs.length;
        int index = 0;
        int textSize = mHeadTextSize;
        for (int i = 0; i < len; i++) {
            String headText = headStrs[i];
            if (headText == null) {
                continue;
            }
            if (StringUtils.isStringEmpty(headText)) {
                continue;
            }
            osdInfo = new OsdText();
            osdInfo.setOsdX(3);
            // index counts only entries that were added, so {"A", null, "B"} puts A at y 5 and B
            // at y 10 with no gap.
            osdInfo.setOsdY((index + 1) * mHeadRowInterval);
            osdInfo.setState(1);
            osdInfo.setTitle(headStrs[i]);
            osdInfo.setTextSize(textSize);
            index++;
            osdTexts.add(osdInfo);
        }
        String leftTimeTip = null;
        // -3: 设备未注册, -1: 设备已过期
        if (AppEngine.DEV_LEFT_TIME == -3) {
            leftTimeTip = BaseApplication.context().getString(R.string.devUnRegistNow);
        } else if (AppEngine.DEV_LEFT_TIME == -1) {
            leftTimeTip = BaseApplication.context().getString(R.string.devOutOfTime);
        }
        if (leftTimeTip != null) {
            // The status tip replaces the first header row's text rather than adding a row; with
            // no header rows it becomes a standalone entry.
            if (osdTexts.size() > 0) {
                osdTexts.get(0).setTitle(leftTimeTip);
            } else {
                osdTexts.add(new OsdText(leftTimeTip, 1, 32, 32, 32));
            }
        }
    }

    public void showOsdNormal() {
        OsdText osdInfo = null;
        OsdText timeOsd = null;
        int textSize = mHeadTextSize;
        timeOsd = getNormalHHTimeInfo();
        List<OsdText> osdTexts = getNormalOsdListHH(textSize);
        String leftTimeTip = null;
        StringBuilder builder = new StringBuilder();
        // -3: 设备未注册, -1: 设备已过期
        if (AppEngine.DEV_LEFT_TIME == -3) {
            leftTimeTip = BaseApplication.context().getString(R.string.devUnRegistNow);
        } else if (AppEngine.DEV_LEFT_TIME == -1) {
            leftTimeTip = BaseApplication.context().getString(R.string.devOutOfTime);
        }
        // Placed at x 25, y 50, apart from the title rows at x 3.
        if (leftTimeTip != null) {
            osdInfo = new OsdText(leftTimeTip, 1, 25, 50, textSize);
            osdTexts.add(osdInfo);
        }

        if (!TextUtils.isEmpty(mDistanceStr) && !mDistanceStr.equals("")) {
            builder.append(BaseApplication.context().getString(R.string.distance_e)).append(mDistanceStr).append("M");
        }

        // Both values must be positive, so zero or negative coordinates omit the location.
        // Example: distance "12", longitude 120.2, latitude 30.1 give "<distance label>12M
        // <location label>120.2,30.1".
        if (mLatitude > 0 && mLontitude > 0) {
            builder.append(" ").append(BaseApplication.context().getString(R.string.location_e)).append(mLontitude).append(",").append(mLatitude);
        }

        String otherInfo = builder.toString();
        if (!TextUtils.isEmpty(otherInfo) && !otherInfo.equals("")) {
            // The distance and location share one row at x 2, y 95.
            osdInfo = new OsdText(otherInfo, 1, 2, 95, textSize);
            osdTexts.add(osdInfo);
        }

        // With no other rows and no status tip, a blank entry is sent. DEV_LEFT_TIME values
        // outside -3, -2, -1 and 0 and above send an empty list instead.
        if ((AppEngine.DEV_LEFT_TIME == -2 || AppEngine.DEV_LEFT_TIME >= 0) && osdTexts.size() == 0) {
            osdTexts.add(new OsdText("    ", 1, 25, 50, textSize));
        }

        try {
            if (cgiHelper != null) {
                cgiHelper.sendOsdShowByPost(osdTexts, null, timeOsd);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private List<OsdText> getNormalOsdListHH(int textSize) {
        List<OsdText> osdTexts = new ArrayList<>();
        int y = 0;
        // y counts rows already added, so skipped titles leave no gap: title 1 empty and titles 2
        // and 3 set put them at y 5 and 10.
        if (!TextUtils.isEmpty(mTitle1) && !mTitle1.equals("")) {
            OsdText osdInfo = new OsdText(mTitle1, 1, 3, (y + 1) * 5, textSize);
            osdTexts.add(osdInfo);
            y++;
        }


        if (!TextUtils.isEmpty(mTitle2) && !mTitle2.equals("")) {
            OsdText osdInfo = new OsdText(mTitle2, 1, 3, (y + 1) * 5, textSize);
            osdTexts.add(osdInfo);
            y++;
        }

        if (!TextUtils.isEmpty(mTitle3) && !mTitle3.equals("")) {
            OsdText osdInfo = new OsdText(mTitle3, 1, 3, (y + 1) * 5, textSize);
            osdTexts.add(osdInfo);
            y++;
        }


        if (!TextUtils.isEmpty(mTitle4) && !mTitle4.equals("")) {
            OsdText osdInfo = new OsdText(mTitle4, 1, 3, (y + 1) * 5, textSize);
            osdTexts.add(osdInfo);
            y++;
        }


        if (!TextUtils.isEmpty(mOtherOsd) && !mOtherOsd.equals("")) {
            OsdText osdInfo = new OsdText(mOtherOsd, 1, 3, (y + 1) * 5, textSize);
            osdTexts.add(osdInfo);
        }

        return osdTexts;
    }


    private OsdText getNormalHHTimeInfo() {
        // The stored preference picks state 0 for the time entry when true and 1 otherwise.
        return SharePreferenceUtils.getIsDevNotShowTimeSet() ? new OsdText(null,
                0, mTimeX, mTimeY, mHeadTextSize) :
                new OsdText(null, 1, mTimeX, mTimeY, mHeadTextSize);
    }
}
