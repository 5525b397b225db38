package com.torvatec.peek2.model

import androidx.lifecycle.MutableLiveData

class BiaoDingInfoLiveData private constructor() : MutableLiveData<BiaoDingInfo>() {

    companion object {
        //volatile 保证可见性和禁止指令重排序
        @Volatile
        private var instance: BiaoDingInfoLiveData? = null

        /**
         * LiveData setValue throws off the main thread, so a first call from a worker thread
         * leaves value null.
         */
        fun getInstance() = instance ?: synchronized(this) {
            instance ?: BiaoDingInfoLiveData().apply {
                instance = this
                try {
                    instance?.value = BiaoDingInfo(0,0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
