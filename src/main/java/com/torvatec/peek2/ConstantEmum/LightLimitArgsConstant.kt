/*
 * Supplies the maximum level for each light (near, mid, far, mini), with one set for a big battery
 * and one for a small battery, exposed through read-only getters.
 */
package com.torvatec.peek2.ConstantEmum

class LightLimitArgsConstant {
    companion object{

        //近光灯
        private  val nearLightMaxBigBat = 60//大电池--60
        private  val midLightMaxBigBat = 80//大电池--80
        private  val farLightMaxBigBat = 100//大电池--100
        private  val miniLightMaxBigBat = 100//大电池---100

        /**
         * Small-battery limits are equal to or below the big-battery ones for every light: near 40
         * vs 60, mid 40 vs 80, far 60 vs 100, mini 100 in both.
         */
        private  val nearLightMaxSmallBat = 40//小电池--近光--40
        private  val midLightMaxSmallBat = 40//小电池---中光--40
        private  val farLightMaxSmallBat = 60//小电池---远光--60
        private  val miniLightMaxSmallBat = 100//小电池--MINI灯--100

        val NEAR_LightMax_BigBat : Int
            get() = nearLightMaxBigBat
        val MID_LightMax_BigBat : Int
            get() = midLightMaxBigBat
        val Far_LightMax_BigBat : Int
            get() = farLightMaxBigBat
        val Mini_LightMax_BigBat : Int
            get() = miniLightMaxBigBat

        val NEAR_LightMax_SmallBat : Int
            get() = nearLightMaxSmallBat
        val MID_LightMax_SmallBat : Int
            get() = midLightMaxSmallBat
        val Far_LightMax_SmallBat : Int
            get() = farLightMaxSmallBat
        val Mini_LightMax_SmallBat : Int
            get() = miniLightMaxSmallBat
    }
}
