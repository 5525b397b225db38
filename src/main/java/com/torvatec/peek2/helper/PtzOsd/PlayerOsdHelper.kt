/*
 * Builds on-screen text for the local video layer: each show or init method fills a fresh queue of
 * DnOsdInfo entries (text, x, y, size, colours) and passes it to LayerBitmapHelper.addOsdTest.
 * Title lines stack down from the top, while a distance-and-position line and a time code share
 * the bottom row. setTimePlace instead switches off the text drawn by the camera itself, picking
 * the Hikvision or Jy PTZ path by the camera's typeNum. All text comes from the titles, head
 * strings, distance and position held in BaseOsdHelper.
 */
package com.torvatec.peek2.helper.PtzOsd

import android.text.TextUtils
import com.torvatec.peek2.helper.JyPtzHelper
import com.torvatec.peek2.model.CameraInfoLiveData
import com.torvatec.peek2.model.HkArgs
import com.torvatec.peek2.model.OsdHkInfo
import com.torvatec.peek2.model.OsdText
import com.torvatec.peek2.utils.hkUtils.HkSetHelper
import com.cylavik.data.DnOsdInfo
import com.cylavik.smartpublisher.LayerBitmapHelper
import com.cylavik.util.DnUtil
import java.util.concurrent.ConcurrentLinkedQueue

class PlayerOsdHelper : BaseOsdHelper() {
    private val TAG = "PlayerOsdHelper"

    override fun showOsdInRecordStartBefore10s() {

    }

    override fun showOsdInNoRecord() {
        val queue = ConcurrentLinkedQueue<DnOsdInfo>()
        val sbBom = StringBuilder()
        // If the distance is empty and no position qualifies, the bottom entry is still queued
        // with an empty string.
        if (!TextUtils.isEmpty(mDistanceStr)) {
            sbBom.append(mDistanceStr)
            sbBom.append("m")
        }
        // A position goes in only when both values are above zero, so any zero or negative
        // coordinate drops the whole pair; longitude is written before latitude.
        if (mLatitude > 0 && mLontitude > 0) {
            sbBom.append(" ")
            sbBom.append(mLontitude)
            sbBom.append(",")
            sbBom.append(mLatitude)
        }
        // Bottom-left entry at x 0, y 95; the time code below uses y 95 as well but starts at x
        // 75.
        queue.add(
            DnOsdInfo(
                sbBom.toString(),
                0,
                95,
                4f,
                1f,
                "#ffffff",
                "",
                "#000000",
                ""
            )
        )
        // DnUtil.TIME_CODE is passed as the text; the drawing side supplies what it renders.
        queue.add(
            DnOsdInfo(
                DnUtil.TIME_CODE,
                75,
                95,
                4f,
                1f,
                "#ffffff",
                "",
                "#000000",
                ""
            )
        )
        LayerBitmapHelper.getInstance().addOsdTest(queue)
    }

    override fun showOsdInRecordAfter10s() {
                        // Empty or null titles are skipped, so the lines that remain close up with
                        // no gaps.
                        val sArray = ArrayList<String?>()
                    if (!TextUtils.isEmpty(mTitle1)) {
                        sArray.add(mTitle1)
                    }
                    if (!TextUtils.isEmpty(mTitle2)) {
                        sArray.add(mTitle2)
                    }
                    if (!TextUtils.isEmpty(mTitle3)) {
                        sArray.add(mTitle3)
                    }
                    if (!TextUtils.isEmpty(mTitle4)) {
                        sArray.add(mTitle4)
                    }
                    val queue = ConcurrentLinkedQueue<DnOsdInfo>()
                    if (sArray.size > 0) {
                        // The first title sits at (100 * 0.02f).toInt() and each following one 5
                        // lower, giving y near 2, 7, 12 and 17 for four titles; toInt truncates
                        // rather than rounds.
                        var value = 0.02f
                        for (text in sArray) {
                            queue.add(
                                DnOsdInfo(
                                    text ?: "",
                                    0,
                                    (100 * value).toInt(),
                                    4f,
                                    1f,
                                    "#ffffff",
                                    "",
                                    "#000000",
                                    ""
                                )
                            )
                            value += 0.05f
                        }
                    }
                    // Same bottom line and time code as showOsdInNoRecord, added after the title
                    // lines.
                    val sbBom = StringBuilder()
                    if (!TextUtils.isEmpty(mDistanceStr)) {
                        sbBom.append(mDistanceStr)
                        sbBom.append("m")
                    }
                    if (mLatitude > 0 && mLontitude > 0) {
                        sbBom.append(" ")
                        sbBom.append(mLontitude)
                        sbBom.append(",")
                        sbBom.append(mLatitude)
                    }
                    queue.add(
                        DnOsdInfo(
                            sbBom.toString(),
                            0,
                            95,
                            4f,
                            1f,
                            "#ffffff",
                            "",
                            "#000000",
                            ""
                        )
                    )
                    queue.add(
                        DnOsdInfo(
                            DnUtil.TIME_CODE,
                            75,
                            95,
                            4f,
                            1f,
                            "#ffffff",
                            "",
                            "#000000",
                            ""
                        )
                    )
                    LayerBitmapHelper.getInstance().addOsdTest(queue)
    }

    override fun initRecordStartBefore10Init() {
        // Unlike showOsdInRecordAfter10s, every entry is kept: null entries become empty strings
        // and hold their slot, with no cap on the count. A null array queues nothing.
        val sArray = mHeadStrArr
        if (sArray != null) {
                        val queue = ConcurrentLinkedQueue<DnOsdInfo>()
                        var value = 0.02f
                        for (text in sArray) {
                            queue.add(
                                DnOsdInfo(
                                    text ?: "",
                                    0,
                                    (100 * value).toInt(),
                                    4f,
                                    1f,
                                    "#ffffff",
                                    "",
                                    "#000000",
                                    ""
                                )
                            )
                            value += 0.05f
                        }
                        LayerBitmapHelper.getInstance().addOsdTest(queue)
        }
    }

    override fun initRecordStartAfter10sInit() {

    }

    /**
     * Despite the name, this only turns off the camera's own text; nothing is set locally.
     */
    override fun setTimePlace() {
        //关闭osd
        clearCameraOsd()
    }

    private fun clearCameraOsd() {

        // A null value, or any type other than 0 or 3, leaves the camera untouched.
        val peekInden = CameraInfoLiveData.getInstance().value?.typeNum
        // type 0: Hikvision-based camera, type 3: Jy PTZ camera
        if (peekInden == 0) {
            val tmpOtherZiFu = ArrayList<OsdHkInfo>()
            // 0..5 yields six empty OsdHkInfo entries, which are sent as the full overlay set so
            // that every line is blanked.
            for (r in 0..5) {
                tmpOtherZiFu.add(OsdHkInfo())
            }
            HkSetHelper.getInstance().setAllZiFuDieJia(
                tmpOtherZiFu,
                HkArgs.getInstance().m_iLogID,
                HkArgs.getInstance().m_iChanNum
            )
            //清除通道的文字，不然一直显示
            HkSetHelper.getInstance().setTongDaoName(null, null)
        } else if (peekInden == 3) {
            // Only this OsdText's state is changed to 0; it is sent with an empty text list under
            // the "normalOsd" label.
            val osdText = OsdText(null, 0, 0, 0, 32)
            osdText.state = 0
            val textList = ArrayList<OsdText>()
            JyPtzHelper.getInstance().setOsd(textList, null, osdText, "normalOsd")
        }
    }


}
