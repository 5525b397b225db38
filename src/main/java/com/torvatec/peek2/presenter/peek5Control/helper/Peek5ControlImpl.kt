/*
 * Declares the operations a board controller implements, each taking integer arguments except
 * setKeepDefog and release.
 */
package com.torvatec.peek2.presenter.peek5Control.helper

interface Peek5ControlImpl {
    fun setLaserRang(power: Int)
    fun setLightMiniMinNum(power: Int)
    fun setClearFog(power: Int)
    fun lightMini(strength: Int)
    fun setFogClearTime(power: Int)
    fun setKeepDefog()
    fun setBiaoding(type: Int, state: Int)
    fun setAction(action: Int)
    fun setSpeed(i: Int)

    fun lightNear(strength: Int)
    fun lightMid(strength: Int)
    fun lightFar(strength: Int)
    fun uploadDev(arg: Int)

    fun release()
}
