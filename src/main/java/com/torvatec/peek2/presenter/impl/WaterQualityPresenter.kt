/*
 * Polls a water-quality device over UDP and publishes the decoded readings into the shared
 * WaterQualityInfoLiveData. Construction opens the socket with a result listener, then starts a
 * thread that sends the fixed request bytes once a second. Each reply refreshes mStartTime, and
 * the listener reads turbidity, temperature, an nh value and a smoothed battery percentage from
 * fixed byte offsets. Polling ends when release() sets mIsStop, or when 30 seconds pass without a
 * reply or videoPlaySuccess() call after the first one.
 */
package com.torvatec.peek2.presenter.impl

import com.torvatec.peek2.model.WaterQualityInfoLiveData
import com.torvatec.peek2.utils.ByteUtil
import com.torvatec.peek2.utils.ThreadUtil
import com.torvatec.peek2.utils.UdpSocketUtil
import com.torvatec.peek2.utils.algorithm.MedianFilter

class WaterQualityPresenter {
    private val TAG = "WaterQualityPresenter"
    private var mSocket: UdpSocketUtil? = null
    /**
     * Stays -1 until the first reply or videoPlaySuccess(), and while it is -1 the polling thread
     * never times out.
     */
    private var mStartTime = -1L
    private var mIsStop = false

    private val mBaseCommand = byteArrayOf(
        0xA7.toByte(), 0x7A.toByte(), 0x00.toByte(), 0x30.toByte(), 0x00.toByte(), 0x02.toByte(), 0x00.toByte(), 0x00.toByte(),
        0x00.toByte(), 0x00.toByte(), 0x14.toByte(), 0x01.toByte(), 0x00.toByte(), 0x00.toByte(), 0x12.toByte(), 0xC0.toByte(),
        0x08.toByte(), 0x01.toByte(), 0x03.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x01.toByte(), 0x84.toByte(),
        0x0A.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x14.toByte(), 0x02.toByte(),
        0x00.toByte(), 0x00.toByte(), 0x25.toByte(), 0x80.toByte(), 0x08.toByte(), 0x01.toByte(), 0x03.toByte(), 0x00.toByte(),
        0x00.toByte(), 0x00.toByte(), 0x02.toByte(), 0xC4.toByte(), 0x0B.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(),
        0x00.toByte(), 0x00.toByte()
    )

    init {
        initSocket()
        initThread()
    }

    private fun initSocket() {
        android.util.Log.e(TAG, "initSocket: initSocket WaterQualityPresenter")
        mSocket = UdpSocketUtil()
        mSocket?.socketLogin(System.getProperty("peek2.WATERQUALITY_IP", "203.0.113.12"), 20108, 60, 20119)
        mSocket?.setOnCommandResultListener(object : UdpSocketUtil.OnCommandResultListener {
            private var medianFilterBat = MedianFilter<Int>(5, 0)
            override fun result(bytes: ByteArray?, ip: String?) {
                // Set before the length check, so even a null or short reply keeps the polling
                // thread alive.
                mStartTime = System.currentTimeMillis()
                android.util.Log.e(TAG, "sdfsdfresult: " + ByteUtil.bytes2HexString(bytes, bytes?.size ?: 0))
                if (bytes == null || bytes.size < 60) {
                    return
                }
                // Each value is a big-endian byte pair: 0x01, 0x2C gives 300, so tub becomes 30.0;
                // the temperature uses the same scale and is copied into both temperature fields.
                val tub = getHexFromHighAndLow(bytes[37].toInt() and 0xff, bytes[38].toInt() and 0xff) / 10f
                val temperature = getHexFromHighAndLow(bytes[35].toInt() and 0xff, bytes[36].toInt() and 0xff) / 10f
                // Scaled in hundredths, so 0x04, 0xD2 = 1234 gives 12.34; any result of 120 or
                // more is reported as 0.
                var nh = getHexFromHighAndLow(bytes[13].toInt() and 0xff, bytes[14].toInt() and 0xff) / 100f
                if (nh >= 120) {
                    nh = 0f
                }
                val batteryNum = getBatteryNum(bytes[54].toInt() and 0xff)
                android.util.Log.e(TAG, "result: " + (bytes[54].toInt() and 0xff))
                // Changes the current value in place and reposts it; if the LiveData holds no
                // value, the field writes are skipped and null is posted.
                val waterData = WaterQualityInfoLiveData.getInstance().value
                waterData?.nNhNum = nh
                waterData?.nNhTempNum = temperature
                waterData?.ntuNum = tub
                waterData?.ntuTempNum = temperature
                waterData?.online = true
                waterData?.batteryNum = batteryNum
                WaterQualityInfoLiveData.getInstance().postValue(waterData)
            }

            // Maps the filtered value linearly: 114 gives (114 - 108) / 12 * 100 = 50, anything at
            // or below 108 gives 0, and 120 or more is capped at 100.
            private fun getBatteryNum(toInt: Int): Int {
                medianFilterBat.addData(toInt)
                val max = 12
                val min = 108
                val buper = medianFilterBat.data - min
                val power = if (buper < 0) {
                    0f
                } else {
                    (buper.toFloat() / max) * 100
                }
                return if (power > 100) {
                    100
                } else {
                    power.toInt()
                }
            }


            private fun getHexFromHighAndLow4(hight4: Int, hight3: Int, hight2: Int, hight1: Int): Int {
                val hight = hight4.shl(24)
                val hight_ = hight3.shl(16)
                val hight_1 = hight2.shl(8)
                return hight or hight_ or hight_1 or hight1
            }

            override fun connectException(e: String?, ip: String?) {
            }

            // Callers mask both bytes with 0xff, so sign extension cannot set the upper bits.
            fun getHexFromHighAndLow(hight: Int, low: Int): Int {
                //一个高八位，一个低八位
                val hight_ = hight.shl(8)
                return hight_ or low
            }
        })
    }

    /**
     * Refreshes the same timestamp as a reply, so it also pushes back the 30-second cutoff.
     */
    fun videoPlaySuccess() {
        android.util.Log.e(TAG, "videoPlaySuccess: ------------")
        mStartTime = System.currentTimeMillis()
    }


    private fun initThread() {
        Thread {
            while (true) {
                if (mIsStop) {
                    break
                }
                mSocket?.sendCommands(mBaseCommand);
                ThreadUtil.sleep(1000L)
                // Checked after the sleep, so the thread stops within about a second of the
                // silence passing 30 seconds.
                if (mStartTime != -1L && System.currentTimeMillis() - mStartTime > 30000) {
                    android.util.Log.e(TAG, "initThread: break thread")
                    break
                }
            }
            // Every exit from the loop ends here, so the socket is released even when only the
            // timeout stopped polling.
            release()
        }.start()
    }

    fun release() {
        android.util.Log.e(TAG, "release: WaterQualityPresenter----")
        mIsStop = true
        mSocket?.release()
    }
}
