/*
 * Exposes a read-only default record format value of 1 through a companion getter.
 */
package com.torvatec.peek2.view

class DefaultArgs {
    companion object{
        //录像格式
        private const val RecordFormatDefault: Int = 1
        val recordFormatDefault: Int
            get() = RecordFormatDefault
    }
}
