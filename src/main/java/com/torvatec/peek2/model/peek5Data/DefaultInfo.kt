/*
 * Holds the single mutable pad id that DefaultInfoLiveData.setPadIp takes from the Wi-Fi address.
 */
package com.torvatec.peek2.model.peek5Data

data class DefaultInfo(
    var padIp:Int
)
