/*
 * Base for parsers of frames received from the board. getFrameHeadPosition finds the last 0x7A
 * 0xA7 header pair and checks that enough bytes follow it. getSubFrameHeadList then reads the
 * two-byte length after that head and walks the sub-frames. When PeekDataInfoLiveData's checkNum
 * is 1, it also verifies a CRC that follows them. Callers feed the first result into the second,
 * and failure shows as -1 or null respectively.
 */
package com.torvatec.peek2.presenter.peek5Control.helper

import android.util.Log
import com.torvatec.peek2.model.peek5Data.PeekDataInfoLiveData
import com.torvatec.peek2.utils.AppUtils

abstract class Peek5ParseFather {
    private val TAG = "Peek5ParseFather"
    private val HEAD_FIRST = 0x7A
    private val HEAD_SECOND = 0xA7

    /**
     * 返回各子帧头的位置列表，数据不完整、校验失败或没有子帧时返回 null
     * @return
     */
    protected fun getSubFrameHeadList(bytes: ByteArray, frameHeadPosition: Int): List<Int>? {
        var endPosition = 0
        // The length is big-endian in the two bytes after the head and counts from there, so the
        // frame ends at head + 2 + length.
        val frameLength = getHexFromHighAndLow(bytes[frameHeadPosition + 2].toInt() and 0xff, bytes[frameHeadPosition + 3].toInt() and 0xff)

        endPosition = frameHeadPosition + 2 + frameLength
        if (bytes.size < endPosition) {
            log("Control parse control result data fail! error: data length is not enough2!!! frameHeadPosition = $frameHeadPosition frameLength = $frameLength endPosition = $endPosition byteSize = ${bytes.size}")
            return null
        }
        var mTempSubFrameHeadList: ArrayList<Int>? = null
        // Sub-frames start at head + 6. Each one's length is its third byte and covers what
        // follows its three-byte prefix, so a length of 5 moves the walk on by 8.
        var subPosition: Int = frameHeadPosition + 2 + 4
        while (subPosition < endPosition) {
            if (subPosition + 2 >= bytes.size) {
                break
            }
            val subLength: Int = bytes[subPosition + 2].toInt() and 0xff
            // A zero length ends the walk; if no sub-frame was collected, the method returns null.
            if (subPosition + 2 >= endPosition || subLength == 0) {
                break
            }
            if (mTempSubFrameHeadList == null) {
                mTempSubFrameHeadList = ArrayList<Int>()
            }
            mTempSubFrameHeadList.add(subPosition)
            subPosition += subLength + 3
        }

        // 开启校验时，子帧之后的两个字节为 crc 值
        val dataInfo = PeekDataInfoLiveData.getInstance().value
        if (dataInfo != null && dataInfo.checkNum == 1) {
            if (subPosition + 1 >= bytes.size) {
                return null
            }
            // The expected CRC is read big-endian from the two bytes where the walk stopped.
            if (!checkCommand(bytes, frameHeadPosition, ((bytes[subPosition].toInt() and 0xff) shl 8) or (bytes[subPosition + 1].toInt() and 0xff))) {
                Log.e(TAG, "getSubFrameHeadList: crc校验不通过")
                return null
            }
        }

        if (mTempSubFrameHeadList == null) {
            return null
        }
        if (mTempSubFrameHeadList.size == 0) {
            log("Control parse control result data interrupt! error: subframe is zero! ")
            return null
        }
        return mTempSubFrameHeadList
    }

    /**
     *  crc校验
     * @param subPosition 数据帧头的位置
     * @param subLength 接收到的 crc 值
     */
    private fun checkCommand(bytes: ByteArray, subPosition: Int, subLength: Int): Boolean {
        // CRC-16 with reflected polynomial 0xA001 and initial value 0xFFFF, the Modbus form. It
        // covers bytes from the head up to, but not including, the buffer's last two bytes, so it
        // matches only when the CRC sits at the very end of the buffer.
        var crc = 0xffff // init remainder
        val polynomial = 0xA001
        var i = subPosition
        val len = bytes.size - 2
        while (i < len) {
            crc = crc xor (bytes[i].toInt() and 0xff) // xor previous remainder w/ ith byte of data
            for (j in 0..7) {

                if (crc and 0x01 != 0) { // if CRC is odd, reverse bitwise & XOR polynomial
                    crc = crc shr 1 xor polynomial
                } else { // else CRC is even, right-shift
                    crc = crc shr 1
                }
            }
            i++
        }

        return subLength == crc
    }

    /**
     * 获取数据帧头的位置
     *
     * @param bytes 接收到的数据
     * @param ip 数据来源地址
     * @return
     */
    protected fun getFrameHeadPosition(bytes: ByteArray, ip: String): Int {
        // Scanning continues to the end, so with several header pairs the last one wins.
        var frameHeadPosition = -1
        for (i in bytes.indices) {
            if (bytes[i].toInt() and 0xff == HEAD_FIRST && i + 1 < bytes.size && bytes[i + 1].toInt() and 0xff == HEAD_SECOND) {
                frameHeadPosition = i
            }
        }
        if (frameHeadPosition == -1) {
            log("Control parse control result data fail! error:can't found frameHead!!!")
            val builder = StringBuilder()
            for (j in bytes.indices) {
                builder.append((bytes[j].toInt() and 0xff).toString(16)).append("  ")
            }
            log("$ip  $builder")
            return -1
        }

        //数据长度不够
        if (bytes.size <= frameHeadPosition + 5) {
            log("Control parse control result data fail! error: data length is not enough!!! framePosition = $frameHeadPosition bytesSize = ${bytes.size}")
            return -1
        }
        return frameHeadPosition
    }

    /**
     * Logs only in debug builds.
     */
    protected fun log(msg: String) {
        if (AppUtils.isApkInDebug()) {
            Log.e(TAG, "log: $msg")
        }
    }

    /**
     * Joins two byte values high byte first; 0x01 and 0x2C give 300.
     */
    protected fun getHexFromHighAndLow(heightHex: Int, lowHex: Int): Int {
        return heightHex shl 8 or lowHex
    }

}
