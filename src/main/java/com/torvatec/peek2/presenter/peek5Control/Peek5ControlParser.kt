/*
 * Reassembles control frames from a stream of byte chunks and decodes them into the PeekDataInfo
 * held by PeekDataInfoLiveData. parseF keeps the incoming chunks as hex text. When a chunk
 * containing the head marker arrives, it hands the previously buffered frame to parse. parse
 * locates the frame head and the sub-frame heads through the parent class and dispatches each
 * sub-frame to parseSubFrame by its order byte. It then marks the control link online and reposts
 * the mutated object, so a frame is decoded only after the next frame's head has arrived.
 */
package com.torvatec.peek2.presenter.peek5Control

import com.torvatec.peek2.common.BaseApplication
import com.torvatec.peek2.model.peek5Data.PeekDataInfo
import com.torvatec.peek2.model.peek5Data.PeekDataInfoLiveData
import com.torvatec.peek2.presenter.peek5Control.helper.Peek5ParseFather
import com.torvatec.peek2.utils.ByteUtil
import com.torvatec.peek2.utils.NumberUtil

/**
 * Keeps one pending frame between calls, so it is stateful and expects its chunks one at a time
 * and in arrival order.
 */
class Peek5ControlParser : Peek5ParseFather() {
    private val TAG = "Peek5ControlParser"
    /**
     * Hex text of the frame being collected; empty means no head chunk has been seen yet, so stray
     * chunks are discarded.
     */
    private var mRebackData = ""

    /**
     * Entry point for each received chunk; servIp is passed through to parse, which requires it to
     * be non-null.
     */
    fun parseF(bytes: ByteArray?, servIp: String?) {
        if (bytes == null) {
            return
        }

        // The !! throws if the hex helper returns null, so that helper must always yield text for
        // a non-null array.
        val backData = ByteUtil.bytes2HexString(bytes, bytes.size)!!


        // A chunk with the head marker both closes the buffered frame and starts the next one; the
        // whole chunk, including any bytes before the marker, becomes the start of the new buffer.
        if (backData.contains("7A A7")) {
            if (mRebackData.isEmpty()) {
                mRebackData = backData
                return
            }

            // 遇到新帧头时解析之前缓存的完整一帧
            val intactFrame = ByteUtil.getByteFromHexStr(mRebackData)

            // The buffer is replaced before parsing, so the old frame's bytes are already copied
            // into intactFrame and a failure inside parse cannot leave stale text behind.
            mRebackData = backData

            parse(intactFrame, servIp)


        } else if (mRebackData.isEmpty()) {
            //头都没有就不要了
            return
        } else {
            // Continuation chunks are appended with a single space so the joined text stays one
            // space-separated hex string for getByteFromHexStr.
            mRebackData += " $backData"
        }
    }




    /**
     * 传入的字符串应该是完整一针，不应该存在多余数据，不应该少数据
     */
    private fun parse(data: ByteArray?, ip: String?) {

        // ip!! below throws on a null ip, but only after this empty check has passed.
        if (data == null || data.isEmpty()) {
            return
        }
        //获取大帧帧头位置 0为第一个字节
        val headPos = getFrameHeadPosition(data, ip!!)

        // A missing head drops the entire frame without touching the shared state or the online
        // flag.
        if (headPos == -1) {
            log("获取帧头失败！")
            return
        }


        //获取各子帧位置 0为第一个字节，目前只做5个子帧的解析
        val subFramePosList = getSubFrameHeadList(data, headPos )

        // Either no sub-frames or a null list drops the frame the same way.
        if (subFramePosList == null || subFramePosList.size == 0) {
            log("获取子帧位置失败----")
            return
        }



        // The current LiveData object is changed in place and then posted again.
        val lastObj = PeekDataInfoLiveData.getInstance().value

        subFramePosList.forEach {
            // Each sub-frame starts with its head byte, then an order byte at +1 and a length byte
            // at +2; parseSubFrame is given the index of the length byte, so its payload begins at
            // position + 1.
            val subHeadPos = it.toInt()
            val subFrameLength = data[subHeadPos + 2].toUByte().toInt() and 0xFF
            val frameOrder = data[subHeadPos + 1].toUByte().toInt() and 0xFF
            // Sub-frames are written into the same object in list order, so if an order repeats,
            // the later sub-frame's values win.
            parseSubFrame(ip, subHeadPos + 2, subFrameLength, frameOrder, data,lastObj)
        }

        // When LiveData has no value yet, every field write is skipped through ?. and null is
        // posted back.
        if (lastObj != null) {
            lastObj.connState = true
        }
        // The online flag is set for any frame that reached this point, even when lastObj is null.
        BaseApplication.context().setmControlOnline(true)

        if (lastObj != null) {
            lastObj.backCommand = ByteUtil.bytes2HexString(data, data.size)
        }

        // postValue is used because this parser may run off the main thread; observers see the
        // same instance again, now mutated.
        PeekDataInfoLiveData.getInstance().postValue(lastObj)
    }


    /**
     * 解析子帧
     */
    private fun parseSubFrame(ip: String, position: Int, subframeLength: Int, frameOrder: Int, data: ByteArray, peek5Info: PeekDataInfo?) {

        // Order bytes other than 0x01 to 0x05 are ignored without any logging.
        when (frameOrder) {

             /**
             * 第1帧，0x01 设备类型；校验；气体；主板温度；版本号；电机电流；光驱板驱动温度
             */
            0x01 ->{
                // Bounds are checked against the end of this sub-frame's payload. Each check only
                // guarantees that the highest index read next exists.
                val subEnd = minOf(data.size, position + 1 + subframeLength)
                // subEnd is exclusive. With a length byte of 10, subEnd is position + 11, so
                // indices up to position + 10 can be read and this check passes.
                if (subEnd <= position + 10) {//长度超了
                    return
                }

                //设备类型
                val devType = data[position + 1].toUByte().toInt() and 0xFF
                //校验
                val checkNum = data[position + 2].toUByte().toInt() and 0xFF

                //气体
                val gas = getHexFromHighAndLow(data[position + 3].toUByte().toInt() and 0xFF, data[position + 4].toUByte().toInt() and 0xFF)
                //主板温度
                val mainBoardTemp = getHexFromHighAndLow(data[position + 5].toUByte().toInt() and 0xFF, data[position + 6].toUByte().toInt() and 0xFF)

                //版本号，低位不足4位时补0
                val versionHigh = getHexFromHighAndLow(data[position + 7].toUByte().toInt() and 0xFF, data[position + 8].toUByte().toInt() and 0xFF).toString()
                // Each byte is read as unsigned 0..255, so 0xF0 becomes 240 rather than -16.
                val versionLow = getHexFromHighAndLow(data[position + 9].toUByte().toInt() and 0xFF, data[position + 10].toUByte().toInt() and 0xFF).toString()
                // The low part is zero-padded to four digits. For example, high 2 and low 105 give
                // "2" + "0105" = "20105", and low 23 gives "20023".
                val version = versionHigh + versionLow.padStart(4, '0')

                peek5Info?.devType = devType
                peek5Info?.checkNum = checkNum
                // Gas and board temperature are divided by 10 before rounding. A raw value of 253
                // gives 25.3, which is then passed to getDecimalDit with 10.
                peek5Info?.gasNum = NumberUtil.getDecimalDit(gas / 10.0f, 10)
                peek5Info?.mainBoardTemp = NumberUtil.getDecimalDit(mainBoardTemp / 10.0f, 10)
                peek5Info?.version = version

                // Fields decoded so far are already stored, so a short sub-frame still updates the
                // basic readings even if the motor currents are missing.
                if (subEnd <= position + 14) {//长度超了
                    return
                }

                //电机电流
                val motorPitchElect = getHexFromHighAndLow(data[position + 11].toUByte().toInt() and 0xFF, data[position + 12].toUByte().toInt() and 0xFF)
                val motorRollElect = getHexFromHighAndLow(data[position + 13].toUByte().toInt() and 0xFF, data[position + 14].toUByte().toInt() and 0xFF)

                peek5Info?.motorPitchElect = motorPitchElect
                peek5Info?.motorRollElect = motorRollElect

                if (subEnd <= position + 16) {//长度超了
                    return
                }

                //光驱板驱动温度
                val lightDrivesTemp = getHexFromHighAndLow(data[position + 15].toUByte().toInt() and 0xFF, data[position + 16].toUByte().toInt() and 0xFF) / 10.0f
                peek5Info?.lightDrivesTemp = lightDrivesTemp

            }

            /**
             * 第2帧，0x02 倾角数据（原始数据和处理后的数据）
             */
            0x02 ->{
                // Unlike 0x01, this case and the following cases check against the whole frame
                // length, not the sub-frame length byte.
                if (data.size <= position + 6) {//长度超了
                    return
                }
                // 俯仰角
                var pitchAngle = -getHexFromHighAndLow(data[position + 1].toInt(), data[position + 2].toUByte().toInt() and 0xFF)
                // 横滚角
                var rollAngle = getHexFromHighAndLow(data[position + 3].toInt(), data[position + 4].toUByte().toInt() and 0xFF)
                // 相机姿态角
                val poseAngle = getHexFromHighAndLow(data[position + 5].toInt(), data[position + 6].toUByte().toInt() and 0xFF)

                // The raw source values are stored before any clamping below.
                peek5Info?.pitchSourceNum = pitchAngle / 10.0f
                peek5Info?.rollSourceNum = rollAngle / 10.0f


                //处理一下超出范围的角度
                if (rollAngle >= 1200) {
                    // Roll is limited to ±1200 in tenths of a degree. For example, 1350 becomes
                    // 1200 and is stored as 120.0.
                    rollAngle = 1200
                }
                if (rollAngle <= -1200) {
                    rollAngle = -1200
                }

                if (pitchAngle >= 1600) {
                    pitchAngle = 1600
                }
                if (pitchAngle <= -1600) {
                    pitchAngle = 1600
                }


                // Only pitch values within -1598..1598 update pitchAngle; anything else leaves the
                // previous value in place.
                if (pitchAngle in -1598..1598) {
                    var degree = pitchAngle / 10.0f
                    // For pitchAngle -265: -26.5 / 5.3 = -5, plus 10 gives 5, and the stored value
                    // is the negated getDecimalDit(5.0, 10).
                    degree /= 5.3f
                    degree += 10
                    val p = -NumberUtil.getDecimalDit(degree, 10)
                    peek5Info?.pitchAngle = p
                }
                peek5Info?.rollAngle =NumberUtil.getDecimalDit((rollAngle/10.0f), 10)
                // The pose angle is not clamped; it is only divided by 10 and rounded.
                peek5Info?.poseAngle = NumberUtil.getDecimalDit((poseAngle/10.0f),10)

            }

             /**
             * 00 03 第3帧，0x03 距离
             */
            0x03 ->{
                if (data.size <= position + 4) {//长度超了
                    return
                }
                //距离测量值，float类型
                val bytes = byteArrayOf(data[position + 1], data[position + 2], data[position + 3], data[position + 4])
                // The four payload bytes are decoded by ByteUtil.bytes2Float, whose byte order
                // determines how the distance is read.
                val distance = ByteUtil.bytes2Float(bytes)

                peek5Info?.rangeNum = NumberUtil.getDecimalDit(distance, 100)

            }

             /**
             * 00 04 第4帧，0x04 激光&除雾；近，中，远灯亮度；控制板Ip；温度保护策略
             */
            0x04 ->{
                // The first group needs payload bytes 1..10; the temperature-protection group is
                // parsed only when bytes up to position + 18 exist as well.
                if (data.size <= position + 10) {//长度超了
                    return
                }

                //激光开关
                val laserSwitch = data[position + 1].toUByte().toInt() and 0xFF
                //热除雾
                val mistTheSwitch = data[position + 2].toUByte().toInt() and 0xFF
                //热除雾时间
                val mistTheTime = data[position + 3].toUByte().toInt() and 0xFF
                //热除雾保持百分比
                val mistTheKeepNum = data[position + 4].toUByte().toInt() and 0xFF


                val lightNear = data[position + 5].toUByte().toInt() and 0xFF
                val lightNearCur = data[position + 6].toUByte().toInt() and 0xFF
                val lightMidCur = data[position + 7].toUByte().toInt() and 0xFF
                val lightFar1Cur = data[position + 8].toUByte().toInt() and 0xFF
                val lightFar2Cur = data[position + 9].toUByte().toInt() and 0xFF

                val curControlIP = data[position + 10].toUByte().toInt() and 0xFF


                // The light and protection sub-objects are written through ?., so if either is
                // null, its fields are skipped without any error.
                peek5Info?.laserSwith = laserSwitch
                peek5Info?.defogSwitch = mistTheSwitch
                peek5Info?.defogTime = mistTheTime
                peek5Info?.defogKeepNum = mistTheKeepNum

                peek5Info?.lightSetCurInfo?.lightNearMin = lightNear
                peek5Info?.lightSetCurInfo?.lightNearCur = lightNearCur
                peek5Info?.lightSetCurInfo?.lightMidCur = lightMidCur
                peek5Info?.lightSetCurInfo?.lightFar1Cur = lightFar1Cur
                peek5Info?.lightSetCurInfo?.lightFar2Cur = lightFar2Cur
                peek5Info?.controlIp = curControlIP

                //光驱板驱动参数
                if (data.size <= position + 18) {//长度超了
                    return
                }

                val protectTemp1 = data[position + 11].toUByte().toInt() and 0xFF
                val protectDownPercent1 = data[position + 12].toUByte().toInt() and 0xFF

                val protectTemp2 = data[position + 13].toUByte().toInt() and 0xFF
                val protectDownPercent2 = data[position + 14].toUByte().toInt() and 0xFF

                val protectTemp3 = data[position + 15].toUByte().toInt() and 0xFF
                val protectDownPercent3 = data[position + 16].toUByte().toInt() and 0xFF

                val protectTemp4 = data[position + 17].toUByte().toInt() and 0xFF
                val protectDownPercent4 = data[position + 18].toUByte().toInt() and 0xFF


                peek5Info?.tempProtectStrategyInfo?.temp1 = protectTemp1
                peek5Info?.tempProtectStrategyInfo?.lightDownRate1 = protectDownPercent1
                peek5Info?.tempProtectStrategyInfo?.temp2 = protectTemp2
                peek5Info?.tempProtectStrategyInfo?.lightDownRate2 = protectDownPercent2
                peek5Info?.tempProtectStrategyInfo?.temp3 = protectTemp3
                peek5Info?.tempProtectStrategyInfo?.lightDownRate3 = protectDownPercent3
                peek5Info?.tempProtectStrategyInfo?.temp4 = protectTemp4
                peek5Info?.tempProtectStrategyInfo?.lightDownRate4 = protectDownPercent4

            }


             /**
             * 00 05 第5帧，0x05 控制电池信息
             */
            0x05 ->{
                // All twelve payload bytes must be present. Five 16-bit values come from the byte
                // pairs 1-2 through 9-10, and the battery count comes from byte 11.
                if (data.size <= position + 11) {//长度超了
                    return
                }

                //电池电压
                peek5Info?.batteryInfo?.voltage =  getHexFromHighAndLow(data[position + 1].toUByte().toInt() and 0xFF, data[position + 2].toUByte().toInt() and 0xFF)

                //电池电量
                peek5Info?.batteryInfo?.electric = getHexFromHighAndLow(data[position + 3].toUByte().toInt() and 0xFF, data[position + 4].toUByte().toInt() and 0xFF)

                //设计容量值
                peek5Info?.batteryInfo?.designCapacity =  getHexFromHighAndLow(data[position + 5].toUByte().toInt() and 0xFF, data[position + 6].toUByte().toInt() and 0xFF)

                //满电容量
                peek5Info?.batteryInfo?.fullCapacity =  getHexFromHighAndLow(data[position + 7].toUByte().toInt() and 0xFF, data[position + 8].toUByte().toInt() and 0xFF)

                //剩余容量
                peek5Info?.batteryInfo?.residualCapacity =  getHexFromHighAndLow(data[position + 9].toUByte().toInt() and 0xFF, data[position + 10].toUByte().toInt() and 0xFF)

                //电池个数
                peek5Info?.batteryInfo?.batteryNum = data[position + 11].toUByte().toInt() and 0xFF

            }
        }

    }


}
