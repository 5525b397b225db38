/*
 * Mutable GPS fix holding latitude, longitude, altitude and satellite count, with a toString that
 * labels each field in Chinese.
 */
package com.torvatec.peek2.model.peek5Data

data class PeekGpsInfo(
        var latitude: Double, //纬度
        var longitude: Double, //经度
        var altitude: Double, //高程
        var satelliteCount: Int //卫星数
    ) {
    override fun toString(): String {
        return "定位信息(纬度=$latitude, 经度=$longitude, 高程=$altitude, 卫星数=$satelliteCount)"
    }
}
