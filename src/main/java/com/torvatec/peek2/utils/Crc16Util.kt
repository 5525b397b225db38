/*
 * Computes a 16-bit CRC over a byte array with a 256-entry table that the companion init fills
 * once from the reflected polynomial 0xA001. The running value starts at 0xFFFF and gets no final
 * XOR.
 */
package com.torvatec.peek2.utils

class Crc16Util {
    companion object {
        private val POLYNOMIAL = 0xA001 // -> 1010 0000 0000 0001
        private val crcTable = IntArray(256)

        init {
            for (i in 0..255) {
                var crc = i
                for (j in 0..7) {
                    crc = if ((crc and 0x01) != 0) {
                        (crc ushr 1) xor POLYNOMIAL
                    } else {
                        crc ushr 1
                    }
                }
                crcTable[i] = crc
            }
        }

        fun calculate(data: ByteArray): Int {
            var crc = 0xFFFF // 初始值
            for (byte in data) {
                // The low byte of crc, XORed with the input byte, picks the table entry.
                // byte.toInt() sign-extends, so the and 0xFF keeps the index in 0..255.
                crc = (crc ushr 8) xor crcTable[(crc xor byte.toInt()) and 0xFF]
                // The mask keeps the running value within 16 bits.
                crc = crc and 0xFFFF // 确保结果是16位
            }
            return crc
        }
    }
}
