/*
 * Maps a SIM signal count to one of six sim_ mipmap icon ids, from sim_0 to sim_5.
 */
package com.torvatec.peek2.utils.rtk

import com.torvatec.peek2.R

class RtkUtils {
    companion object {
        fun getSimState(simSignalCount: Int): Int {
            // The 99 check runs first, so 99 returns sim_0 instead of falling into the >=25
            // branch. Negative values match no branch and also end at sim_0. Worked trace: 12
            // gives sim_2, 13 gives sim_3 and 30 gives sim_5.
            if (simSignalCount == 0 || simSignalCount == 99) {
                return R.mipmap.sim_0
            }
            if (simSignalCount >= 1 && simSignalCount <= 6) {
                return R.mipmap.sim_1
            }
            if (simSignalCount in 7..<13) {
                return R.mipmap.sim_2
            }
            if (simSignalCount in 13..<19) {
                return R.mipmap.sim_3
            }
            if (simSignalCount in 19..<25) {
                return R.mipmap.sim_4
            }
            if (simSignalCount >= 25) {
                return R.mipmap.sim_5
            }
            return R.mipmap.sim_0
        }
    }
}
