package com.torvatec.peek2.model.peek5Data

import androidx.lifecycle.MutableLiveData

class DefaultInfoLiveData private constructor() : MutableLiveData<DefaultInfo>() {

    companion object {
        @Volatile
        private var instance: DefaultInfoLiveData? = null

        fun getInstance(): DefaultInfoLiveData {
            return instance ?: synchronized(this) {
                instance ?: DefaultInfoLiveData().also {
                    instance = it
                    try {
                        // setValue throws off the main thread, so a first call from another thread
                        // still returns the instance but with no value.
                        instance?.value = DefaultInfo(0)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                }
            }
        }
    }
}
