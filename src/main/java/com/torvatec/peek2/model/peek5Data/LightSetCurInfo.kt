/*
 * Holds five mutable light brightness values, and toString prints each with a Chinese label.
 */
package com.torvatec.peek2.model.peek5Data

data class LightSetCurInfo (
    var lightNearMin:Int,
    var lightNearCur:Int,
    var lightMidCur:Int,
    var lightFar1Cur:Int,
    var lightFar2Cur:Int
){
    override fun toString(): String {
        // Labels do not follow the field names: lightNearCur prints as the small light,
        // lightMidCur as the near light and lightFar1Cur as the middle light.
        return "灯光状态(近灯最小亮度=$lightNearMin, 小灯亮度=$lightNearCur, 近灯亮度=$lightMidCur, 中灯亮度=$lightFar1Cur, 远灯亮度=$lightFar2Cur)"
    }
}
