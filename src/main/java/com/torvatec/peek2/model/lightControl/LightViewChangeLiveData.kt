/*
 * A third lazily created LiveData singleton holding a LightStateInfo that starts at all zeros; it
 * has no setters of its own, so callers update it through setValue or postValue on getInstance().
 */
package com.torvatec.peek2.model.lightControl

import androidx.lifecycle.MutableLiveData

/**
 * 灯光状态设置的model
 */
class LightViewChangeLiveData private constructor() : MutableLiveData<LightStateInfo>(LightStateInfo(0, 0, 0, 0)){
    companion object {
        @Volatile
        private var instance: LightViewChangeLiveData? = null
        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: LightViewChangeLiveData().also {
                    instance = it
                    try {
                        instance?.value = LightStateInfo(0, 0, 0, 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
    }
}
