/*
 * Maps the camera type number held in the shared CameraInfoLiveData to the RTSP addresses and
 * short name for that camera. The two URL properties read the LiveData on every access, so they
 * follow its current value. They return null when the value is unset or its type has no entry.
 */
package com.torvatec.peek2.utils.cameraCheckUtil

import com.torvatec.peek2.ConstantEmum.OutInterface
import com.torvatec.peek2.model.CameraInfoLiveData

class CameraPlayUtil {
    companion object {
        val ptzRtspUrl: String?
            get() {
                var url: String? = null
                val cameraType = CameraInfoLiveData.getInstance().value?.typeNum
                when (cameraType) {
                    0, 1, 5, 9 -> {
                        url = OutInterface.PTZ_RTSP_HH
                    }
                    3 -> {
                        url = OutInterface.PTZ_RTSP_JY
                    }
                    2 -> {
                        url = OutInterface.PTZ_RTSP_WWA
                    }
                }
                return url
            }

        /**
         * Unlike ptzRtspUrl, type 9 has no entry here, so it gets a main stream URL but null for
         * the sub stream.
         */
        val ptzSubRtspUrl: String?
            get() {
                var url: String? = null
                val cameraType = CameraInfoLiveData.getInstance().value?.typeNum
                when (cameraType) {
                    0, 1, 5 -> {
                        url = OutInterface.PTZ_RTSP_HH_SUB
                    }
                    3 -> {
                        url = OutInterface.PTZ_RTSP_JY_SUB
                    }
                    2 -> {
                        url = OutInterface.PTZ_RTSP_WWA_SUB
                    }
                }
                return url
            }

        /**
         * Takes the type number as an argument rather than from the LiveData. Type 4 and any value
         * outside 0 to 9 give "unknow".
         */
        fun getPtzName(camreaKind: Int): String {
            var result = "unknow"
            when (camreaKind) {
                0 -> result = "C_HK"
                1 -> result = "C_HH"
                2 -> result = "C_WWA"
                3 -> result = "C_JY"
                5 -> result = "C_AJ"
                6 -> result = "C_HSYK"
                7 -> result = "C_RS"
                8 -> result = "C_HXSX"
                9 -> result = "C_CHJZ"
            }
            return result
        }
    }

}
