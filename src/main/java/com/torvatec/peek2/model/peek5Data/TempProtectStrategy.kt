/*
 * Mutable set of four temperature thresholds, each paired with a light-down rate; toString prints
 * every threshold with ℃ and its rate with %.
 */
package com.torvatec.peek2.model.peek5Data

data class TempProtectStrategy(
    var temp1: Int,
    var lightDownRate1: Int,
    var temp2: Int,
    var lightDownRate2: Int,
    var temp3: Int,
    var lightDownRate3: Int,
    var temp4: Int,
    var lightDownRate4: Int
) {
    override fun toString(): String {
        return "温度保护策略(阈值1=$temp1℃,$lightDownRate1%, 阈值2=$temp2℃, $lightDownRate2%, 阈值3=$temp3℃, $lightDownRate3%, 阈值4=$temp4℃,$lightDownRate4%)"
    }
}
