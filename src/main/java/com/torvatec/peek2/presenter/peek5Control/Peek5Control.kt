/*
 * Singleton that turns control calls into device command frames stored in the inherited
 * mAllCommand field. Every setter builds one sub-command with getSubCommands(group, 4, two payload
 * bytes), wraps it alone with getCommandsAll, and assigns the result, replacing the previous one.
 * Before building their command, the light setters skip a repeat of the last raw strength and
 * scale the strength by a limit chosen per light and per battery in getLightPowerAfterLimit.
 * Construction also hooks the light listener and forwards each BiaoDingInfoLiveData value to
 * setBiaoding.
 */
package com.torvatec.peek2.presenter.peek5Control

import android.util.Log

import androidx.lifecycle.ProcessLifecycleOwner

import com.torvatec.peek2.ConstantEmum.LightLimitArgsConstant
import com.torvatec.peek2.model.BiaoDingInfoLiveData
import com.torvatec.peek2.model.lightControl.LightContrlLiveData
import com.torvatec.peek2.model.peek5Data.PeekDataInfoLiveData
import com.torvatec.peek2.presenter.peek5Control.helper.LightControlHelp
import com.torvatec.peek2.presenter.peek5Control.helper.Peek5CommandCombine
import com.torvatec.peek2.presenter.peek5Control.helper.Peek5ControlFather
import com.torvatec.peek2.utils.AppUtils
import com.torvatec.peek2.utils.SharePreferenceUtils
import com.torvatec.peek2.view.dialog.fatiguedDialog.FatiguedDialog

class Peek5Control private constructor() : Peek5ControlFather() {
    /**
     * 单例模式
     */
    companion object {
        @Volatile
        private var instance: Peek5Control? = null
        /**
         * Double-checked locking: the volatile read avoids the lock once the instance exists, and
         * the second check inside synchronized stops two threads from each creating one.
         */
        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: Peek5Control().also { instance = it }
            }
    }

    /**
     * 0 means no speed was set, and then setAction falls back to getMoveSpeed().
     */
    private var actionSpeed: Int = 0
    private var commandCombine: Peek5CommandCombine = Peek5CommandCombine()
    /**
     * -1 lies outside the 0..0xff strength range, so the first request for each light is never
     * treated as a repeat.
     */
    private var mLastMiniLightNum: Int = -1
    private var mLastNearLightNum: Int = -1
    private var mLastMidLightNum: Int = -1
    private var mLastFarLightNum: Int = -1

    init {
        LightControlHelp().initLightListener()
        try {
            // LiveData.observe must run on the main thread, so if getInstance() is first called
            // elsewhere, the exception is caught and calibration changes are not forwarded.
            BiaoDingInfoLiveData.getInstance().observe(ProcessLifecycleOwner.get()) {
                Log.e(TAG, "biaoding: $it")
                setBiaoding(it.type, it.value)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        mLastMiniLightNum = -1
        mLastNearLightNum = -1
        mLastMidLightNum = -1
        mLastFarLightNum = -1
    }

    override fun setAction(arg: Int) {
        var speed = actionSpeed
        if (speed == 0) {
            speed = getMoveSpeed()
        }
        // Fatigue mode replaces both the set speed and the fallback speed with 100.
        if (FatiguedDialog.mFatiguedStart)
            speed = 100
        mAllCommand = commandCombine.getCommandsAll(
            arrayOf(
                commandCombine.getSubCommands(
                    1,
                    4,
                    byteArrayOf(speed.toByte(), arg.toByte()))
            )
        )
    }

    override fun setSpeed(speed: Int) {
        actionSpeed = speed
    }

    /**
     * @param strength 0xff为光强最大值
     * @param type 0 miniLight 1 近 2 中 others 远
     */
    private fun getLightPowerAfterLimit(strength: Int, type: Int): Int {
        var lightStrengthLimitArgs: Float = 1f
        val data = PeekDataInfoLiveData.getInstance().value
        // Test mode skips every limit and the super-mode check, so the raw strength goes out
        // unchanged; a null value falls through to the limited path.
        if (data != null && data.testModel) {
            //测试模式
            return strength
        } else {
            val bigBattery = AppUtils.isBigBattery()
            // The chosen constant is a percentage, and dividing by 100f turns it into a factor;
            // for example, 60 would give 0.6. Type 3 from lightFar matches no case and takes the
            // else branch.
            lightStrengthLimitArgs = when (type) {
                0 -> {//miniLight
                    if (bigBattery) {
                        LightLimitArgsConstant.Mini_LightMax_BigBat
                    } else {
                        LightLimitArgsConstant.Mini_LightMax_SmallBat
                    }
                }
                1 -> {//近
                    if (bigBattery) {
                        LightLimitArgsConstant.NEAR_LightMax_BigBat
                    } else {
                        LightLimitArgsConstant.NEAR_LightMax_SmallBat
                    }
                }
                2 -> {//中
                    if (bigBattery) {
                        LightLimitArgsConstant.MID_LightMax_BigBat
                    } else {
                        LightLimitArgsConstant.MID_LightMax_SmallBat
                    }
                }
                else -> {//远
                    if (bigBattery) {
                        LightLimitArgsConstant.Far_LightMax_BigBat
                    } else {
                        LightLimitArgsConstant.Far_LightMax_SmallBat
                    }

                }
            } / 100f
            //超级常亮模式下，所有灯光输出都是最大，如果是小电模式，这个不起作用
            val lightInfo = LightContrlLiveData.getInstance().value
            // Full output is forced only with the big battery; with the small battery, super mode
            // is ignored and the normal limit applies.
            if (lightInfo != null && lightInfo.lightSuperModel && bigBattery) {
                return 0xff
            }
            // Reduces to factor * strength, truncated toward zero: a factor of 0.6 and a strength
            // of 200 give about 120.
            return ((0xff * lightStrengthLimitArgs) * (strength / 0xff.toFloat())).toInt()
        }
    }

    override fun lightNear(strength: Int) {
        // The comparison uses the raw strength, not the limited power, so a change in battery,
        // test or super mode alone does not resend until the strength itself changes.
        if (mLastNearLightNum == strength) {
            return
        }
        mLastNearLightNum = strength
        val power = getLightPowerAfterLimit(strength, 1)
        // Group 2, channel byte 1; power.toByte() keeps the low eight bits, so 0..255 goes out as
        // the same bit pattern.
        mAllCommand = commandCombine.getCommandsAll(
            arrayOf(
                commandCombine.getSubCommands(
                    2,
                    4,
                    byteArrayOf(0x01.toByte(), power.toByte()))
            )
        )
    }

    override fun lightMid(strength: Int) {
        if (mLastMidLightNum == strength) {
            return
        }
        mLastMidLightNum = strength
        val power = getLightPowerAfterLimit(strength, 2)
        mAllCommand = commandCombine.getCommandsAll(
            arrayOf(
                commandCombine.getSubCommands(
                    2,
                    4,
                    byteArrayOf(0x02.toByte(), power.toByte()))
            )
        )
    }

    override fun lightFar(strength: Int) {
        if (mLastFarLightNum == strength) {
            return
        }
        mLastFarLightNum = strength
        // Type 3 takes the else limits in getLightPowerAfterLimit; channel byte 3 is used below.
        val power = getLightPowerAfterLimit(strength, 3)
        Log.e(TAG, "lightFar: $power")
        mAllCommand = commandCombine.getCommandsAll(
            arrayOf(
                commandCombine.getSubCommands(
                    2,
                    4,
                    byteArrayOf(0x03.toByte(), power.toByte()))
            )
        )

    }

    override fun lightMini(strength: Int) {
        if (mLastMiniLightNum == strength) {
            return
        }
        mLastMiniLightNum = strength
        // Type 0 selects the mini limits, and channel byte 0 is used below.
        val power = getLightPowerAfterLimit(strength, 0)
        mAllCommand = commandCombine.getCommandsAll(
            arrayOf(
                commandCombine.getSubCommands(
                    2,
                    4,
                    byteArrayOf(0x00.toByte(), power.toByte()))
            )
        )
    }

    override fun setLaserRang(arg: Int) {
        // Group 3, sub-command 0, sends the argument with no scaling or deduplication, as every
        // setter from here on does.
        mAllCommand = commandCombine.getCommandsAll(
            arrayOf(
                commandCombine.getSubCommands(
                    3,
                    4,
                    byteArrayOf(0x00.toByte(), arg.toByte()))
            )
        )
    }

    override fun setClearFog(arg: Int) {
        mAllCommand = commandCombine.getCommandsAll(
            arrayOf(
                commandCombine.getSubCommands(
                    3,
                    4,
                    byteArrayOf(0x01.toByte(), arg.toByte()))
            )
        )
    }

    override fun setKeepDefog() {
        val level = SharePreferenceUtils.getPtzDefogLevel()
        // The stored level is multiplied by ten, so level 3 sends 30; above 25 the product exceeds
        // a byte and toByte keeps only the low eight bits, so 26 (260) sends 4.
        val arg = level * 10
        mAllCommand = commandCombine.getCommandsAll(
            arrayOf(
                commandCombine.getSubCommands(
                    4,
                    4,
                    byteArrayOf(0x00.toByte(), arg.toByte()))
            )
        )
    }

    /**
     * Group 4 is shared with setKeepDefog (0) and setFogClearTime (2); this is sub-command 1.
     */
    override fun setLightMiniMinNum(power: Int) {
        mAllCommand = commandCombine.getCommandsAll(
            arrayOf(
                commandCombine.getSubCommands(
                    4,
                    4,
                    byteArrayOf(0x01.toByte(), power.toByte()))
            )
        )
    }

    override fun setFogClearTime(power: Int) {
        mAllCommand = commandCombine.getCommandsAll(
            arrayOf(
                commandCombine.getSubCommands(
                    4,
                    4,
                    byteArrayOf(0x02.toByte(), power.toByte()))
            )
        )
    }

    /**
     * Group 5 sends type and value straight through and also runs for every BiaoDingInfoLiveData
     * update observed in init.
     */
    override fun setBiaoding(type: Int, value: Int) {
        mAllCommand = commandCombine.getCommandsAll(
            arrayOf(
                commandCombine.getSubCommands(
                    5,
                    4,
                    byteArrayOf(type.toByte(), value.toByte()))
            )
        )
    }

    /**
     * Group 7 puts the value first and pads the second payload byte with zero.
     */
    override fun uploadDev(value: Int) {
        mAllCommand = commandCombine.getCommandsAll(
            arrayOf(
                commandCombine.getSubCommands(
                    7,
                    4,
                    byteArrayOf(value.toByte(), 0x00.toByte()))
            )
        )
    }
}
