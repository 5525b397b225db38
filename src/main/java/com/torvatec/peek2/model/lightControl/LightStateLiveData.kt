/*
 * Keeps one shared LightStateInfo in a lazily created LiveData singleton, with all four levels
 * starting at 0. Each setter changes one channel of the current object in place and posts that
 * object. Any read of value sees the change at once, while observers are called on the main thread
 * and may get a single delivery for several quick posts.
 */
package com.torvatec.peek2.model.lightControl

import androidx.lifecycle.MutableLiveData

/**
 * 灯光状态设置的model 用来设置 灯重新设置变化的记录
 */
class LightStateLiveData private constructor() : MutableLiveData<LightStateInfo>(LightStateInfo(0, 0, 0, 0)){
    companion object {
        @Volatile
        private var instance: LightStateLiveData? = null
        private const val TAG = "LightStateLiveData"
        /**
         * Same lazy creation as LightContrlLiveData.
         */
        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: LightStateLiveData().also {
                    instance = it
                    try {
                        instance?.value = LightStateInfo(0, 0, 0, 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        // 设置近光状态
        fun setLowLightState(power: Int){
            // The four setters differ only in the field they write; because they all change the
            // same object, two setters posted close together both show up in whichever value is
            // delivered.
            val lightStateInfo = getInstance().value
            lightStateInfo?.nearNumCur = power
            getInstance().postValue(lightStateInfo)

        }
        // 设置中光状态
        fun setMidLightState(power: Int){
            val lightStateInfo = getInstance().value
            lightStateInfo?.midNumCur = power
            getInstance().postValue(lightStateInfo)

        }

        // 设置远光状态
        fun setFarLightState(power: Int){
            val lightStateInfo = getInstance().value
            lightStateInfo?.farNumCur = power
            getInstance().postValue(lightStateInfo)

        }

        // 设置后远光状态
        fun setMiniLightState(power: Int){
            val lightStateInfo = getInstance().value
            lightStateInfo?.miniNumCur = power
            getInstance().postValue(lightStateInfo)

        }
    }
}
