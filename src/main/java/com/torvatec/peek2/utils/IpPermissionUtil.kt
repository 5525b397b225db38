/*
 * Grants permission when the last part of the Wi-Fi IPv4 address equals the devicePermission held
 * in PeekInfoLiveData, with -1 used when that value is missing.
 */
package com.torvatec.peek2.utils

import android.content.Context
import com.torvatec.peek2.model.PeekInfoLiveData

class IpPermissionUtil {

    companion object {
        fun ipIdisWifiId(wifiIp: String, permissionId: Int): Boolean {
            // IP最后一段作为id，例：x.x.x.160 -> id=160
            val list = wifiIp.split(".")
            // Any address that does not split into exactly four parts, or whose last part isn't
            // numeric, gives false.
            if (list.size != 4) return false
            val ipId = list[3].toIntOrNull() ?: return false
            return ipId == permissionId
        }

        fun checkPermissions(context: Context): Boolean {
            val wifiIp = InternetUtil.getWifiIp(context)
            val permissionId = PeekInfoLiveData.getInstance().value?.deviceData?.devicePermission ?: -1
            return ipIdisWifiId(wifiIp!!, permissionId)
        }
    }

}
