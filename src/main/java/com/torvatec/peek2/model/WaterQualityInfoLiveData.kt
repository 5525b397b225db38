/*
 * Keeps one shared observable holder of the latest water-quality reading, created on the first
 * getInstance call.
 */
package com.torvatec.peek2.model

import androidx.lifecycle.MutableLiveData

class WaterQualityInfoLiveData private constructor() : MutableLiveData<WaterQualityInfo>(WaterQualityInfo(false, 0.0f, 0.0f, 0.0f, 0.0f, 0)) {

    companion object {

        @Volatile
        private var instance: WaterQualityInfoLiveData? = null

        fun getInstance(): WaterQualityInfoLiveData {
            if (instance == null) {
                synchronized(this) {
                    // Checked again under the lock, so two threads that both saw null create only
                    // one instance.
                    if (instance == null) {
                        instance = WaterQualityInfoLiveData()

                        //初始化值
                        try {
                            // setValue throws when called off the main thread; the catch then
                            // keeps the constructor's initial reading.
                            instance?.value = WaterQualityInfo(false, 0.0f, 0.0f, 0.0f, 0.0f, 0)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            return instance!!
        }
    }
}
