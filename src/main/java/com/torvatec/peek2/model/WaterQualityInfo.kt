/*
 * Holds one water-quality reading, with every field defaulting to zero or false.
 */
package com.torvatec.peek2.model

data class WaterQualityInfo(
    var online : Boolean = false,
    var nNhNum : Float = 0.0f,
    var nNhTempNum : Float = 0.0f,
    var ntuNum : Float = 0.0f,
    var ntuTempNum : Float = 0.0f,
    var batteryNum : Int = 0,
) {
    override fun toString(): String {
        // The temperature shown is ntuTempNum; online and nNhTempNum are left out of the text.
        return "氨氮浓度：${nNhNum} mg/L, 浊度：${ntuNum} NTU, 水温:${ntuTempNum}℃, 电量:${batteryNum} %"
    }
}
