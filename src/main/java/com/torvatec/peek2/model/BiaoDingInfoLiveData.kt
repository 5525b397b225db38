/*
 * Lazily creates one observable BiaoDingInfo holder for the process. The private constructor
 * limits access to getInstance, and the holder starts at type 0, value 0.
 */
package com.torvatec.peek2.model

import androidx.lifecycle.MutableLiveData

class BiaoDingInfoLiveData private constructor() : MutableLiveData<BiaoDingInfo>(BiaoDingInfo(0,0)) {

    companion object {
        //volatile 保证可见性和禁止指令重排序
        @Volatile
        private var instance: BiaoDingInfoLiveData? = null

        fun getInstance() = instance ?: synchronized(this) {
            instance ?: BiaoDingInfoLiveData().apply {
                instance = this
                try {
                    // setValue must run on the main thread. A first call from another thread
                    // throws here and is caught, leaving the constructor's initial
                    // BiaoDingInfo(0,0) in place.
                    instance?.value = BiaoDingInfo(0,0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
