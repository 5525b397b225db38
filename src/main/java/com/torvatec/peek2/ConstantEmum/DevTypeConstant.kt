/*
 * Exposes three fixed Wi-Fi SSID strings, one per device type, through read-only getters over
 * private constants.
 */
package com.torvatec.peek2.ConstantEmum

class DevTypeConstant {
    companion object {

        private  val peek5WifiSsid = "Peek5"
        private  val peek7WifiSsid = "Peek7"
        private  val peekMini2Ssid = "PeekMini"

        val peek5WifiSSID: String
            get() = peek5WifiSsid

        val peek7WifiSSID: String
            get() = peek7WifiSsid

        val peekMini2SSID: String
            get() = peekMini2Ssid

    }
}
