/*
 * Sends overlay text to the camera through WwaPtzHelper instead of drawing it locally. The init
 * and showOsdNowForSomeCamera methods empty the shared osdTexts list, refill it with head strings
 * or titles, and post it; showOsdInNoRecord posts one clearing message after a recording.
 * setTimePlace pushes the current clock to the camera.
 */
package com.torvatec.peek2.helper.PtzOsd

import android.text.TextUtils
import com.torvatec.peek2.R
import com.torvatec.peek2.common.AppEngine
import com.torvatec.peek2.common.BaseApplication
import com.torvatec.peek2.model.OsdText
import com.torvatec.peek2.utils.StringUtils

class WwaOsdHelper : BaseOsdHelper() {
    private val TAG = "WwaOsdHelper"

    private var osdTexts: ArrayList<OsdText>? = null
    /**
     * Starts true, so the first showOsdInNoRecord call also sends a clear;
     * initRecordStartBefore10Init sets it again.
     */
    private var mHasRecord: Boolean = true

    private var mLocationStr = ""

    private var mLastDistance = ""
    private var mLastLocation = ""


    override fun initRecordStartBefore10Init() {
        mHasRecord = true

        // The same list object is reused and posted, so it is emptied first, or created on first
        // use.
        osdTexts?.clear()
        if (osdTexts == null) {
            osdTexts = ArrayList<OsdText>()
        }

        addHeadStrsToList(mHeadStrArr)

        WwaPtzHelper.getInstance().sendOsdShowByPost2(osdTexts, null)
    }

    override fun initRecordStartAfter10sInit() {
        osdTexts?.clear()
        if (osdTexts == null) {
            osdTexts = ArrayList<OsdText>()
        }
        getNormalOsdList()

        WwaPtzHelper.getInstance().sendOsdShowByPost2(osdTexts, null)
    }

    override fun setTimePlace() {
        WwaPtzHelper.getInstance().setTime(System.currentTimeMillis())
    }

    override fun showOsdInRecordAfter10s() {
    }

    override fun showOsdInRecordStartBefore10s() {
    }

    override fun showOsdNowForSomeCamera() {
        osdTexts?.clear()
        if (osdTexts == null) {
            osdTexts = ArrayList<OsdText>()
        }

        getNormalOsdList()

        WwaPtzHelper.getInstance().sendOsdShowByPost2(osdTexts, null)
    }

    override fun showOsdInNoRecord() {
        // Sends the empty-list clear only once after each recording start, not on every call.
        if (mHasRecord) {
            WwaPtzHelper.getInstance().sendOsdShowByPost2(ArrayList<OsdText>(), OsdText("", 1, 0, 0, 0))
            mHasRecord = false
        }
    }


    private fun getNormalOsdList() {
        // mPos counts only the lines already added, so y runs 5, 10, 15 and so on with no gaps for
        // missing titles; mOtherOsd always goes last.
        var mPos = 0
        if (!TextUtils.isEmpty(mTitle1) && mTitle1 != "") {
            osdTexts?.add(OsdText(mTitle1, 1, 3, (mPos + 1) * 5, 0))
            mPos++
        }
        if (!TextUtils.isEmpty(mTitle2) && mTitle2 != "") {
            osdTexts?.add(OsdText(mTitle2, 1, 3, (mPos + 1) * 5, 0))
            mPos++
        }

        if (!TextUtils.isEmpty(mTitle3) && mTitle3 != "") {
            osdTexts?.add(OsdText(mTitle3, 1, 3, (mPos + 1) * 5, 0))
            mPos++
        }
        if (!TextUtils.isEmpty(mTitle4) && mTitle4 != "") {
            osdTexts?.add(OsdText(mTitle4, 1, 3, (mPos + 1) * 5, 0))
            mPos++
        }

        if (!TextUtils.isEmpty(mOtherOsd) && mOtherOsd != "") {
            osdTexts?.add(OsdText(mOtherOsd, 1, 3, (mPos + 1) * 5, 0))
        }
    }

    private fun addHeadStrsToList(sArray: Array<String?>) {
        var length = sArray.size
        // At most the first six head strings are considered.
        if (length > 6) {
            length = 6;
        }
        var value = 0
        for (i in 0 until length) {
            if (sArray[i] == null || StringUtils.isStringEmpty(sArray[i])) {
                continue
            }
            val osd = OsdText()
            osd.osdX = 3
            // value counts only non-empty entries, so y is 5, 10, 15 and so on even when some
            // entries are skipped.
            osd.setOsdY((value + 1) * 5)
            osd.state = 1
            osd.title = sArray[i]
            osd.textSize = 0

            value++
            osdTexts?.add(osd)
        }

        // Unregistered or expired devices show a notice in the first line
        if (AppEngine.DEV_LEFT_TIME != null) {
            val leftTime = AppEngine.DEV_LEFT_TIME
            var pstr: String? = null
            // Only -3 and -1 produce a notice; any other value adds nothing.
            if (leftTime == -3) {
                pstr = BaseApplication.context().getString(R.string.devUnRegistNow)
            } else if (leftTime == -1) {
                pstr = BaseApplication.context().getString(R.string.devOutOfTime)
            }
            if (pstr != null) {
                // The notice replaces the title of the first entry, keeping its x 3, y 5 position;
                // if the list is empty it is added at x 0, y 0.
                if ((osdTexts?.size ?: 0) > 0) {

                    osdTexts!![0].title = pstr
                } else {
                    osdTexts?.add(OsdText(pstr, 1, 0, 0, 0))
                }
            }
        }
        return
    }
}
