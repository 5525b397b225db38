/*
 * Holds one shared, observable set of resolution, hardcode and fullscreen modes, each starting at
 * the companion's 0 value, which marks a mode as unset. getInstance creates the single instance
 * lazily under a lock.
 */
package com.torvatec.peek2.model

import androidx.lifecycle.MutableLiveData

class MHCSettingLiveData private constructor() : MutableLiveData<MHCSettingLiveData.MHCSetMode>(MHCSettingLiveData.MHCSetMode()) {

    /**
     * Defaults read the companion vars each time an MHCSetMode is built. Reassigning
     * KE_RESOLUTION_MODE and the others therefore changes later defaults but leaves existing
     * objects as they are.
     */
    data class MHCSetMode(
        var RESOLUTION_MODE: Int =KE_RESOLUTION_MODE,//当前设置的分辨率模式，0为未设置
        var HARDCODE_MODE: Int = KE_HARDCODE_MODE,//当前设置的编码模式，0为未设置
        var FULLSCREEN:Int = KE_FULLSCREEN//当前设置的全屏模式，0为未设置
        )

    companion object {
        //volatile 保证可见性和禁止指令重排序
        @Volatile
        private var instance: MHCSettingLiveData? = null
        //分辨率模式
        var KE_RESOLUTION_MODE = 0
        var KE_RESOLUTION_SET = 1
        //编码模式
        var KE_HARDCODE_MODE = 0
        var KE_HARDCODE_SET = 1
        //全屏标志
        var KE_FULLSCREEN = 0
        var KE_FULLSCREEN_OFF = 1
        var KE_FULLSCREEN_ON  = 2

        fun getInstance() = instance ?: synchronized(this) {
            instance ?: MHCSettingLiveData().apply {
                instance = this
                try {
                    instance?.value = MHCSetMode()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
