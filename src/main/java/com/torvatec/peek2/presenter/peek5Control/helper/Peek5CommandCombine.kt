/*
 * Builds framed command packets for the control board from sub-commands. getSubCommands lays out
 * one sub-command as length, id, then arguments. getCommandsAll merges the new sub-commands with
 * those of the previous packet if it was built within 500 ms, and drops duplicates, keeping the
 * newest. commandCaculate then wraps the result in a header and a checksum. The last sub-command
 * list and build time are shared state, and the merge is synchronized on the class object.
 */
package com.torvatec.peek2.presenter.peek5Control.helper

import com.torvatec.peek2.model.peek5Data.DefaultInfoLiveData
import com.torvatec.peek2.utils.ByteUtil

class Peek5CommandCombine {
    private var mLastCommand = ArrayList<ByteArray>()
    private var mLastSendTime: Long = 0

    /**
     * commandLength counts the two leading bytes, so argsArr needs at least commandLength - 2
     * bytes; id 5 with length 4 and args {1,2} gives {4,5,1,2}.
     */
    fun getSubCommands(commandId: Int, commandLength: Int, argsArr: ByteArray): ByteArray {
        val bytes = ByteArray(commandLength)
        bytes[0] = commandLength.toByte()
        bytes[1] = commandId.toByte()
        for (i in 2 until commandLength) bytes[i] = argsArr[i-2]
        return bytes
    }

    fun getCommandsAll(subArrays: Array<ByteArray>): ByteArray {
        synchronized(Peek5CommandCombine::class.java) {
            val reList = java.util.ArrayList<ByteArray>()
            // Sub-commands from a packet built in the last 500 ms are prepended and cleared, so
            // the new packet carries them again.
            if (System.currentTimeMillis() - mLastSendTime <= 500) {
                if (mLastCommand.size > 0) {
                    reList.addAll(mLastCommand)
                    mLastCommand.clear()
                }
            }
            for (i in subArrays.indices) {
                reList.add(subArrays[i])
            }
            val temp = java.util.ArrayList<ByteArray>()
            // Walking newest first means the later of two duplicates is the one kept, and the
            // surviving list ends up in reverse order.
            for (subItem in reList.asReversed()) {
                if (!checkSameCommand(temp, subItem)) {
                    temp.add(subItem)
                }
            }
            return commandCaculate(temp)
        }
    }


    private fun checkSameCommand(reList: java.util.ArrayList<ByteArray>, subItem: ByteArray): Boolean {
            for (compareItem in reList) {
                val tempSubItem = ByteUtil.bytes2HexString(compareItem, compareItem.size)
                var deviceCommand = ByteUtil.bytes2HexString(subItem, subItem.size)
                // Duplicate means a kept entry starts with this item's length and id; for ids 2,
                // 3 and 4 also with its selector byte, so near and mid lights are both kept.
                deviceCommand = deviceCommand.substring(0, deviceCommand.indexOf(" ", 5))
                if (subItem[1].toInt() == 2 || subItem[1].toInt() == 3 || subItem[1].toInt() == 4) {
                    deviceCommand = ByteUtil.bytes2HexString(subItem, 3)
                }
                if (tempSubItem.startsWith(deviceCommand)) {
                    return true
                }
            }
            return false
    }

    private fun commandCaculate(subs: java.util.ArrayList<ByteArray>): ByteArray {
            // Six header bytes, plus every sub-command byte, plus one checksum byte; two 4-byte
            // sub-commands give 6 + 8 + 1 = 15.
            var fullCommandLength = 6
            val subCommandsTotalNum = subs.size
            for (i in 0 until subs.size) {
                fullCommandLength += subs[i].size
            }
            //verify 1
            fullCommandLength += 1
            val command = ByteArray(fullCommandLength)
            command[0] = 0xA7.toByte()
            command[1] = 0x7A.toByte()
            // Bytes 2 and 3 hold the total length minus 3, high byte first; for 15 that is 0x00,
            // 0x0C.
            command[2] = (fullCommandLength - 3 shr 8 and 0xFF).toByte()
            command[3] = (fullCommandLength - 3 and 0xFF).toByte()
            command[4] = subCommandsTotalNum.toByte()
            // Byte 5 is padIp cut to one byte. When that byte is 0, an empty array is returned and
            // the last-command state is left unchanged.
            command[5] = (DefaultInfoLiveData.getInstance().value?.padIp?:0).toByte()

            if ((command[5].toInt() and 0xff) == 0) {
                return ByteArray(0)
            }

            var index = 6
            for (i in 0 until subCommandsTotalNum) {
                val subItem = subs[i]
                for (itemIndex in subItem.indices) {
                    command[index] = subItem[itemIndex]
                    index++
                }
            }
            // The checksum is the low byte of the signed sum of every byte before it.
            var checkSum = 0
            for (i in 0 until fullCommandLength - 1) {
                checkSum += command[i].toInt()
            }
            // verify 2
            command[fullCommandLength - 1] = (checkSum and 0xff).toByte()
            // Recorded only for packets actually built; these feed the 500 ms merge in
            // getCommandsAll.
            mLastCommand = subs
            mLastSendTime = System.currentTimeMillis()
            return command
        }
}
