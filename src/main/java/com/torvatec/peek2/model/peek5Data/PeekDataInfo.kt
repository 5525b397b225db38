/*
 * Holds one snapshot of a device's readings and control state: raw and computed tilt angles, laser
 * range, pressure, temperatures, defog settings, motor currents, several nested info objects and
 * the command strings sent and received. toString turns the snapshot into a labelled multi-line
 * debug text. equals and hashCode are written out by hand over every constructor property, with
 * float fields compared by bit pattern so that both methods agree with each other.
 */
package com.torvatec.peek2.model.peek5Data

/**
 * Every property is a var, so changing any field of an instance already stored in a HashSet or
 * used as a HashMap key changes its hash and can make it unfindable.
 */
data class PeekDataInfo(
    var pitchSourceNum: Float,//水平仪原始值1
    var rollSourceNum: Float,//水平仪原始值2
    var pitchAngle: Float,//俯仰计算角度
    var rollAngle: Float,//航滚计算角度
    var poseAngle: Float,//姿态角度,
    var rangeNum: Float,//激光测距
    var gasNum: Float,//气压
    var mainBoardTemp: Float,//主板温度
    var defogKeepNum: Int,//持续除雾占空比
    var defogTime: Int,//单次除雾时长
    var laserSwith: Int,//激光开关
    var defogSwitch: Int,//除雾开关
    var batteryInfo: BatteryInfo,//电池信息
    var lightSetCurInfo: LightSetCurInfo,//灯光设置
    var peekGasInfo: PeekGasInfo,//气体信息
    var gpsInfo: PeekGpsInfo,//gps信息
    var tempProtectStrategyInfo: TempProtectStrategy,//温度保护策略
    var version: String,//版本号
    var devType: Int,//设备类型
    var connState:Boolean,//连接状态
    var controlIp: Int,//控制单元Ip
    var motorPitchElect: Int,//俯仰电流
    var motorRollElect: Int,//航滚动电流
    var lightDrivesTemp: Float,//航灯光驱动温度
    var sendCommand: String,//发送的控制指令
    var backCommand: String,// 返回的控制指令
    var testModel: Boolean,//是否在调试模式
    var checkNum :Int//校验值
) {
    /**
     * Builds a multi-line, Chinese-labelled text starting with the sent and received commands.
     * peekGasInfo and testModel are not printed, though both take part in equals.
     */
    override fun toString(): String {
        // The nested battery, temperature-protection, light and GPS objects are inserted through
        // their own toString, each after a blank line.
        return "发送指令：$sendCommand\n\n接收指令：$backCommand\n\n " +
                "俯仰原始值=$pitchSourceNum, 横滚原始值=$rollSourceNum " +
                "\n 俯仰计算角度=$pitchAngle, 横滚计算角度=$rollAngle, 姿态角度=$poseAngle, " +
                " \n 激光测距=$rangeNum, 气压=$gasNum, 主板温度=$mainBoardTemp," +
                "\n 持续除雾占空比=$defogKeepNum, 单次除雾时长=$defogTime, 激光开关=$laserSwith, 除雾开关=$defogSwitch," +
                "\n 版本号='$version', 设备类型=$devType,校验标志：$checkNum, 连接状态=$connState,控制ip = $controlIp)" +
                "\n 俯仰电流=$motorPitchElect, 横滚电流 = $motorRollElect ,灯光驱动温度= $lightDrivesTemp" +
                "\n\n $batteryInfo, " +
                "\n\n $tempProtectStrategyInfo" +
                "\n\n $lightSetCurInfo, " +
                "\n\n $gpsInfo"
    }

    /**
     * Two instances are equal only when all 28 constructor properties match. The method returns
     * false at the first field that differs, checking them in declaration order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PeekDataInfo) return false

        // Float.compare is used instead of == so that NaN equals NaN and 0.0f differs from -0.0f.
        // This matches Float.hashCode, which keeps equal objects producing equal hashes.
        if (java.lang.Float.compare(pitchSourceNum, other.pitchSourceNum) != 0) return false
        if (java.lang.Float.compare(rollSourceNum, other.rollSourceNum) != 0) return false
        if (java.lang.Float.compare(pitchAngle, other.pitchAngle) != 0) return false
        if (java.lang.Float.compare(rollAngle, other.rollAngle) != 0) return false
        if (java.lang.Float.compare(poseAngle, other.poseAngle) != 0) return false
        if (java.lang.Float.compare(rangeNum, other.rangeNum) != 0) return false
        if (java.lang.Float.compare(gasNum, other.gasNum) != 0) return false
        if (java.lang.Float.compare(mainBoardTemp, other.mainBoardTemp) != 0) return false
        if (defogKeepNum != other.defogKeepNum) return false
        if (defogTime != other.defogTime) return false
        if (laserSwith != other.laserSwith) return false
        if (defogSwitch != other.defogSwitch) return false
        // The nested objects are compared through their own equals, so this result depends on how
        // those classes define equality.
        if (batteryInfo != other.batteryInfo) return false
        if (lightSetCurInfo != other.lightSetCurInfo) return false
        if (peekGasInfo != other.peekGasInfo) return false
        if (gpsInfo != other.gpsInfo) return false
        if (tempProtectStrategyInfo != other.tempProtectStrategyInfo) return false
        if (version != other.version) return false
        if (devType != other.devType) return false
        if (connState != other.connState) return false
        if (controlIp != other.controlIp) return false
        if (motorPitchElect != other.motorPitchElect) return false
        if (motorRollElect != other.motorRollElect) return false
        if (java.lang.Float.compare(lightDrivesTemp, other.lightDrivesTemp) != 0) return false
        if (sendCommand != other.sendCommand) return false
        if (backCommand != other.backCommand) return false
        if (testModel != other.testModel) return false
        if (checkNum != other.checkNum) return false

        return true
    }

    /**
     * Combines the same 28 fields as equals, in the same order, with the usual
     * multiply-by-31-then-add scheme.
     */
    override fun hashCode(): Int {
        var result = pitchSourceNum.hashCode()
        result = 31 * result + rollSourceNum.hashCode()
        result = 31 * result + pitchAngle.hashCode()
        result = 31 * result + rollAngle.hashCode()
        result = 31 * result + poseAngle.hashCode()
        result = 31 * result + rangeNum.hashCode()
        result = 31 * result + gasNum.hashCode()
        result = 31 * result + mainBoardTemp.hashCode()
        result = 31 * result + defogKeepNum
        result = 31 * result + defogTime
        result = 31 * result + laserSwith
        result = 31 * result + defogSwitch
        result = 31 * result + batteryInfo.hashCode()
        result = 31 * result + lightSetCurInfo.hashCode()
        result = 31 * result + peekGasInfo.hashCode()
        result = 31 * result + gpsInfo.hashCode()
        result = 31 * result + tempProtectStrategyInfo.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + devType
        // Booleans count as 1 or 0. For example, a running result of 10 becomes 31 * 10 + 1 = 311
        // when connState is true.
        result = 31 * result + (if (connState) 1 else 0)
        result = 31 * result + controlIp
        result = 31 * result + motorPitchElect
        result = 31 * result + motorRollElect
        result = 31 * result + lightDrivesTemp.hashCode()
        result = 31 * result + sendCommand.hashCode()
        result = 31 * result + backCommand.hashCode()
        result = 31 * result + (if (testModel) 1 else 0)
        // The Int arithmetic may overflow and wrap silently. Only equal hashes for equal objects
        // are needed, not unique ones.
        result = 31 * result + checkNum
        return result
    }

}
