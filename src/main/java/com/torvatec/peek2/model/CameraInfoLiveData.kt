/*
 * Keeps one shared, observable record of the camera's type, serial, video size and zoom limits.
 * getInstance builds it lazily under a lock. Each setter reads the singleton's current CameraInfo,
 * changes that same object in place and re-posts it so observers are told.
 */
package com.torvatec.peek2.model

import androidx.lifecycle.MutableLiveData

class CameraInfoLiveData private constructor() : MutableLiveData<CameraInfoLiveData.CameraInfo>(CameraInfoLiveData.CameraInfo()) {

    data class CameraInfo(
            var typeName: String = "",
            var typeNum: Int = -1,
            var width: Int = 0,        //图像宽度
            var height: Int = 0,       //图像高度
            var maxZoomOptical: Int = 25,  //光学变焦
            var maxZoomDigtital: Int = 1,	//数字变焦
            var cTypeName:String = "",
            var cSn: String = "",

    )

    companion object {
        //volatile 保证可见性和禁止指令重排序
        @Volatile
        private var instance: CameraInfoLiveData? = null

        fun getInstance() = instance ?: synchronized(this) {
            instance ?: CameraInfoLiveData().apply {
                instance = this
                try {
                    instance?.value = CameraInfo()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun setTypeName(name: String) {
        // This reads through instance rather than this, so it does nothing until getInstance has
        // run. postValue delivers on the main thread later. Because the same object is re-posted,
        // two setters called before delivery fold into one update that shows both changes.
        val value = instance?.value
        value?.typeName = name
        instance?.postValue(value)
    }

    fun setTypeNum(num: Int) {
        val value = instance?.value
        value?.typeNum = num
        instance?.postValue(value)
    }

    fun setVideoWH(width: Int, height: Int) {
        val value = instance?.value
        value?.width = width
        value?.height = height
        instance?.postValue(value)
    }

    fun setMaxZoomMax(maxZoomOp: Int, maxZoomDi: Int) {
        val value = instance?.value
        value?.maxZoomOptical = maxZoomOp
        value?.maxZoomDigtital = maxZoomDi
        instance?.postValue(value)
    }

    fun setCameraTypeName(cTypeName: String,  cSn: String){
        val value = instance?.value
        value?.cTypeName = cTypeName
        value?.cSn = cSn
        instance?.postValue(value)
    }


    fun getCameraPixel(): Int {
        // The result is frame width times height, or 0 while either is unknown. For example, 1920
        // by 1080 gives 2073600.
        return (getInstance().value?.width?:0) * (getInstance().value?.height?:0)
    }

}
