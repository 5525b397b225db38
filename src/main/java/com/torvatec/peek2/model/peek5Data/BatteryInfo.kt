package com.torvatec.peek2.model.peek5Data

/**
 * 电池信息
 * @property voltage Int        电压
 * @property electric Int       电流
 * @property designCapacity Int 设计容量
 * @property fullCapacity Int   满容量
 * @property residualCapacity Int 剩余容量
 * @property batteryNum Int      百分比
 */
data class BatteryInfo(
    var voltage :Int ,     //电压
    var electric:Int,           //电流
    var designCapacity:Int,      //设计容量
    var fullCapacity:Int,        //满充电容量
    var residualCapacity:Int,    //剩余容量
    var batteryNum:Int          //百分比
){
    /**
     * Replaces the generated toString so logs show Chinese labels; equals and hashCode stay
     * generated.
     */
    override fun toString(): String {
        return "电池信息(电压=$voltage, 电流=$electric, 设计容量=$designCapacity, 满容量=$fullCapacity, 剩余容量=$residualCapacity, 百分比=$batteryNum)"
    }
}
