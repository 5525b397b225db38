/*
 * Keeps one process-wide MutableLiveData of PeekDataInfo, built on first use by getInstance with
 * double-checked locking and seeded with a fixed default record, so every caller observes and
 * updates the same holder.
 */
package com.torvatec.peek2.model.peek5Data

import androidx.lifecycle.MutableLiveData

/**
 * The private constructor leaves getInstance as the only way to create the holder.
 */
class PeekDataInfoLiveData private constructor(seed: PeekDataInfo) : MutableLiveData<PeekDataInfo>(seed) {
    companion object {
        /**
         * Volatile lets the unlocked read in getInstance see an instance that another thread just
         * published, instead of a stale null.
         */
        @Volatile
        private var instance: PeekDataInfoLiveData? = null

        /**
         * Once the instance exists, the first check returns it without locking, so only the
         * earliest calls contend for the companion object's monitor.
         */
        fun getInstance() =
            instance ?: synchronized(this) {
                // The second check stops two threads that both passed the first from each creating
                // an instance.
                // Seeded through the constructor, which (unlike setValue) works on any thread
                instance ?: PeekDataInfoLiveData(
                        PeekDataInfo(
                            0f,
                            0f,
                            -10000f,
                            -10000f,
                            -10000f,
                            0f,
                            0f,
                            0f,
                            0,
                            -1,
                            0,
                            0,
                            BatteryInfo(0, 0, 0, 0, 0, -10000),
                            LightSetCurInfo(5, 0, 0, 0, 0),
                            PeekGasInfo(-1, -1, -1, -1, -1, false),
                            PeekGpsInfo(-10000.0, -10000.0, -10000.0, 0),
                            TempProtectStrategy(0, 0, 0, 0, 0, 0, 0, 0),
                            "0",
                            1,
                            false,
                            0,
                            0,
                            0,
                            0f,
                            "",
                            "",
                            false,
                            0
                        )
                ).also { instance = it }
            }
    }
}
