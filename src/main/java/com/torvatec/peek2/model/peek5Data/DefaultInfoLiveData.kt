package com.torvatec.peek2.model.peek5Data

import androidx.lifecycle.MutableLiveData

class DefaultInfoLiveData private constructor() : MutableLiveData<DefaultInfo>(DefaultInfo(0)) {

    companion object {
        @Volatile
        private var instance: DefaultInfoLiveData? = null

        fun getInstance(): DefaultInfoLiveData {
            return instance ?: synchronized(this) {
                instance ?: DefaultInfoLiveData().also {
                    instance = it
                    try {
                        instance?.value = DefaultInfo(0)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                }
            }
        }

        /**
         * The pad id sent in every command frame is the last part of this tablet's Wi-Fi address
         * (x.x.x.160 gives 160), the id the board reports back as holding control (see
         * IpPermissionUtil). "0.0.0.0" gives 0, and no frame is sent.
         */
        fun setPadIp(wifiIp: String?) {
            val info = getInstance().value ?: DefaultInfo(0)
            info.padIp = wifiIp?.substringAfterLast('.')?.toIntOrNull() ?: 0
            getInstance().postValue(info)
        }
    }
}
