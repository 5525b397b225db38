/*
 * Holds one shared LightCInfo for the app in a lazily created LiveData singleton, changed only
 * through these companion functions. Each setter reads the current value, changes that same object
 * in place and passes it back through postValue, so observers are called on the main thread and
 * several quick posts may arrive as one delivery. closeAllLight sends hardware commands through
 * ControlHelper before zeroing the levels. setTempLightPower fills lightTempInfo with capped
 * levels and sets temping, and reBackLightPower clears them again only while temping is true.
 */
package com.torvatec.peek2.model.lightControl

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.torvatec.peek2.common.Constants
import com.torvatec.peek2.helper.ControlHelper
import com.torvatec.peek2.utils.AppUtils
import com.torvatec.peek2.view.dialog.fatiguedDialog.FatiguedDialog

/**
 * 数据使用和刷新
 */
class LightContrlLiveData private constructor() : MutableLiveData<LightCInfo>(LightCInfo(false, false, false, LightStateInfo(0, 0, 0, 0),
        LightStateInfo(0, 0, 0, 0), 1.0f, 0, false, -1, false)) {
    companion object {
        @Volatile
        private var instance: LightContrlLiveData? = null
        /**
         * Double-checked creation under the companion lock; the constructor gives the first value.
         */
        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: LightContrlLiveData().also {
                    instance = it
                    try {
                        // Assigning value is a setValue call, which LiveData rejects off the main
                        // thread; the catch then keeps the identical value the constructor already
                        // gave, and instance is already published by this point.
                        instance?.value = LightCInfo(false, false, false, LightStateInfo(0, 0, 0, 0),
                            LightStateInfo(0, 0, 0, 0), 1.0f, 0, false, -1, false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        /**
         * As with every setter here, the field changes at once on the shared object, so any read
         * of value sees it immediately, while observers run only when the post reaches the main
         * thread.
         */
        fun setRecordState(state: Boolean) {
            Log.e("sdfslkfsdkfl", "setRecordState: " + state)
            val statusInfo = getInstance().value
            statusInfo?.recording = state
            getInstance().postValue(statusInfo)
        }
        fun setMidLight(power: Int){
            val statusInfo = getInstance().value
            statusInfo?.lightCurInfo?.midNumCur = power
            getInstance().postValue(statusInfo)
        }
        fun setLowLight(power: Int){
            val statusInfo = getInstance().value
            statusInfo?.lightCurInfo?.nearNumCur = power
            getInstance().postValue(statusInfo)
        }

        fun setFarLight(power: Int){
            val statusInfo = getInstance().value
            statusInfo?.lightCurInfo?.farNumCur = power
            getInstance().postValue(statusInfo)
        }

        fun setMiniLight(power: Int){
            val statusInfo = getInstance().value
            statusInfo?.lightCurInfo?.miniNumCur = power
            getInstance().postValue(statusInfo)
        }

        /**
         * Each ?. call is skipped when ControlHelper or its control is null, and the four stored
         * levels below are zeroed either way.
         */
        fun closeAllLight(){
            ControlHelper.getInstance()?.getControl()?.low_beam_close()
            ControlHelper.getInstance()?.getControl()?.closeMiddleLight()
            ControlHelper.getInstance()?.getControl()?.high_beam_close()
            ControlHelper.getInstance()?.getControl()?.isGetRanging(false, true)
            ControlHelper.getInstance()?.getControl()?.clearFog_off()

            val statusInfo = getInstance().value
            statusInfo?.lightCurInfo?.midNumCur = 0
            statusInfo?.lightCurInfo?.nearNumCur = 0
            statusInfo?.lightCurInfo?.farNumCur = 0
            statusInfo?.lightCurInfo?.miniNumCur = 0

            getInstance().postValue(statusInfo)
        }

        fun setTempLightPower(screenLightLow: Boolean){
            if (FatiguedDialog.mFatiguedStart){
                return
            }
            val statusInfo = getInstance().value
            // A recording session leaves everything unchanged, as does a started fatigue dialog
            // above.
            if (statusInfo?.recording!=true){
                statusInfo?.tempScreen = screenLightLow
                statusInfo?.temping = true
                // All four channels follow the same rule: keep the current level if it is at most
                // LightLimitMin and either the battery is big or super mode is off, otherwise
                // store LightLimitMin. A level above the limit is cut to the limit, and with super
                // mode on a small battery every channel becomes exactly LightLimitMin, even one
                // that was 0.
                if (((statusInfo?.lightCurInfo?.midNumCur ?: 0) <= Constants.LightLimitMin)&&
                    ((AppUtils.isBigBattery()||statusInfo?.lightSuperModel!=true))){
                    statusInfo?.lightTempInfo?.midNumCur =  statusInfo?.lightCurInfo?.midNumCur ?: 0
                }else{
                    statusInfo?.lightTempInfo?.midNumCur = Constants.LightLimitMin
                }
                if (((statusInfo?.lightCurInfo?.nearNumCur ?: 0) <= Constants.LightLimitMin)&&
                    ((AppUtils.isBigBattery()|| statusInfo?.lightSuperModel!=true))){
                    statusInfo?.lightTempInfo?.nearNumCur =  statusInfo?.lightCurInfo?.nearNumCur ?: 0
                }else{
                    statusInfo?.lightTempInfo?.nearNumCur = Constants.LightLimitMin
                }
                if (((statusInfo?.lightCurInfo?.farNumCur ?: 0) <= Constants.LightLimitMin)&&
                    ((AppUtils.isBigBattery()|| statusInfo?.lightSuperModel!=true))){
                    statusInfo?.lightTempInfo?.farNumCur =  statusInfo?.lightCurInfo?.farNumCur ?: 0
                }else{
                    statusInfo?.lightTempInfo?.farNumCur = Constants.LightLimitMin
                }
                if (((statusInfo?.lightCurInfo?.miniNumCur ?: 0) <= Constants.LightLimitMin)&&
                    ((AppUtils.isBigBattery()|| statusInfo?.lightSuperModel!=true))){
                    statusInfo?.lightTempInfo?.miniNumCur =  statusInfo?.lightCurInfo?.miniNumCur ?: 0
                }else{
                    statusInfo?.lightTempInfo?.miniNumCur = Constants.LightLimitMin
                }
                // The four checks above have already read the super-mode flag before it is cleared
                // here.
                if (AppUtils.isBigBattery()) {
                    //电池
                    statusInfo?.lightSuperModel = false
                }
                getInstance().postValue(statusInfo)
            }
        }

        /**
         * Undoes setTempLightPower: when temping is false nothing is posted; otherwise both flags
         * are cleared and all four temp levels go to 0, leaving lightCurInfo as it was.
         */
        fun reBackLightPower(){
            val statusInfo = getInstance().value
            if (statusInfo?.temping == true){
                statusInfo?.temping = false
                statusInfo?.tempScreen = false
                statusInfo?.lightTempInfo?.run {
                    midNumCur = 0
                    nearNumCur = 0
                    farNumCur = 0
                    miniNumCur = 0
                }
                getInstance().postValue(statusInfo)
            }
        }

        fun setCameraZoom(zoomNum: Float){
            val statusInfo = getInstance().value
            statusInfo?.cameraZoom = zoomNum
            getInstance().postValue(statusInfo)
        }

        fun setLightAutoModel(autoModel: Boolean){
            val statusInfo = getInstance().value
            statusInfo?.autoModel = autoModel
            getInstance().postValue(statusInfo)
        }

        fun setPipeSizeModel(pipeModel: Int){
            val statusInfo = getInstance().value
            statusInfo?.pipeSizeModel = pipeModel
            getInstance().postValue(statusInfo)
        }

        /**
         * 运行管道自动亮度模式
         */
        fun runAutoModelControl() {
            // Zoom falls back to 1.0 when no value is held, and a pipeSizeModel of -1 returns
            // before any level is touched.
            var zoomNum:Double = getInstance().value?.cameraZoom?.toDouble()?:1.0
            if (getInstance().value?.pipeSizeModel == -1){
                return
            }
            var high = 0
            var middle = 0
            var low =0
            var mini = 0
            // Any pipeSizeModel other than 1, 2 or 3 leaves all four results at 0, so every level
            // is written as 0.
            when (getInstance().value?.pipeSizeModel) {
                1 -> {
                    // Model 1 at zoom 16: the fourth root is 2, so mini and high are 410 / 2 - 155
                    // = 50, low is 4 * 52.57 - 32.5 = 177.78, truncated to 177, and middle is
                    // 0.151 * 256 + 19.739 = 58.39, truncated to 58.
                    mini = ((1 / Math.sqrt(Math.sqrt(zoomNum))) * 410 - 155).toInt()
                    low = (Math.sqrt(zoomNum) * 52.57+(-32.5)).toInt()
                    middle = (0.151 * zoomNum * zoomNum+19.739).toInt()
                    high = ((1 / Math.sqrt(Math.sqrt(zoomNum))) * 410 - 155).toInt()
                }
                2 -> {
                    mini = ((1 / Math.sqrt(Math.sqrt(zoomNum))) * 410 - 155).toInt()
                    // Model 2 at zoom 1: sqrt(1 / 16 * 4) is 0.5, so low is 40 + 38.785, truncated
                    // to 78, and middle is 0.161 + 35.739, truncated to 35.
                    low = (40+Math.sqrt(zoomNum/16*4) * 77.57).toInt()
                    middle = (0.161 * zoomNum * zoomNum+35.739).toInt()
                    high = ((1 / Math.sqrt(Math.sqrt(zoomNum))) * 410 - 155).toInt()
                }
                3 -> {
                    mini = ((1 / Math.sqrt(Math.sqrt(zoomNum))) * 410 - 155).toInt()
                    low = (160+Math.sqrt(zoomNum/20*4) * 77.57).toInt()
                    // Model 3 at zoom 31: 0.15 * 961 + 120.739 = 264.889, truncated to 264, and
                    // then clamped to 255 below.
                    middle = (0.15 * zoomNum * zoomNum+120.739).toInt()
                    high = ((1 / Math.sqrt(Math.sqrt(zoomNum))) * 410 - 155).toInt()
                }
            }
            // The clamps keep each level within 0..255; mini and high turn negative once the
            // fourth root of zoom passes 410 / 155, near zoom 49, and are then set to 0.
            if(mini > 255){
                mini = 255
            }
            if(low > 255){
                low = 255
            }
            if(middle > 255){
                middle = 255
            }
            if(high > 255){
                high = 255
            }
            if(mini < 0){
                mini = 0
            }
            if(low < 0){
                low = 0
            }
            if(middle < 0){
                middle = 0
            }
            if(high < 0){
                high = 0
            }
            // The results go straight into the held LightCInfo without postValue, so observers
            // hear of them only on a later post; mini goes to nearNumCur, low to midNumCur, middle
            // to farNumCur and high to miniNumCur.
            getInstance().value?.lightCurInfo?.nearNumCur = mini
            getInstance().value?.lightCurInfo?.midNumCur = low
            getInstance().value?.lightCurInfo?.farNumCur = middle
            getInstance().value?.lightCurInfo?.miniNumCur = high

        }
    }
}
