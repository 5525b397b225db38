/*
 * Keeps one process-wide LiveData holding a mutable snapshot of gas readings, device status and
 * location, with many fields starting at sentinels such as -1 or NaN. The companion's init builds
 * and posts a default instance when the companion loads, and getInstance returns it or creates one
 * under a lock.
 */
package com.torvatec.peek2.model

import androidx.lifecycle.MutableLiveData

class PeekInfoLiveData private constructor() :
    MutableLiveData<PeekInfoLiveData.PeekData>(PeekInfoLiveData.PeekData()) {
    data class PeekData(
        var gasSensor: GasSensor = GasSensor(),
        var deviceData: DeviceData = DeviceData(),
        var longitude: Location = Location(),
        var recordHasData: Int = -1,
        var isNotGetLocate: Boolean = false,
        var isControlOnline: Boolean = false,
        var rCodeStates: Int = -1
    )

    data class GasSensor(
        var isConnGas: Int = -1,
        var oxygen: Int = -1,
        var carbonMonoxide: Int = -1,
        var methane: Int = -1,
        var hydrogenSulfide: Int = -1,
        var carbonDioxide: Int = -1
    )


    data class DeviceData(
        var systemBattery: Float = 0f,
        var deviceBattery: Int = 0,
        var devicePermission: Int = -1,
        var multiplier: Int = 1,
        var rangingSize: String? = "",
        var angle: Float = 0f,
        var environmentNum: Float = Float.NaN,
        var rangingOffset: String? = "",
    )

    /**
     * The default longitude and latitude of -10000.00 lie outside valid coordinate ranges, so they
     * can mark an unset position.
     */
    data class Location(
        var isGetLocation: Boolean = false,
        var longitude: Double = -10000.00,
        var latitude: Double = -10000.00,
        var altitude: Double = 0.00,
        var placeName: String? = null,
    )

    companion object {
        /**
         * Volatile lets the unlocked first check see an instance published by another thread.
         */
        @Volatile
        private var instance: PeekInfoLiveData? = null

        fun getInstance(): PeekInfoLiveData {
            return instance ?: synchronized(this) {
                instance ?: PeekInfoLiveData().also {
                    instance = it
                    try {
                        // Setting value off the main thread makes LiveData throw, which is caught
                        // and printed here.
                        instance?.value = PeekData()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // The shared instance is created eagerly and seeded with default data
        init {
            val liveData = PeekInfoLiveData()
            instance = liveData
            val peekData = PeekData()
            // postValue works from any thread and delivers the value later on the main thread.
            liveData.postValue(peekData)
        }
    }
}
