/*
 * Runs on its own thread to get the phone onto one of the device's Wi-Fi networks, main or relay
 * as chosen at construction. run does nothing if already connected; otherwise it waits for the
 * shared HkArgs isWifiConnectRunning flag to clear. connectWifi then loops: it sets the flag,
 * scans, drops the current network, tries matching scan results through findConn and rechecks the
 * link. The loop ends on a connection or after release(), and it clears the flag on exit.
 */
package com.torvatec.peek2.utils

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.util.Log
import com.torvatec.peek2.model.HkArgs
import java.util.Locale

class WifiAutoThread(context: Context, isRelay: Boolean) : Thread() {
    private val TAG = "WifiAutoThread"

    private var mContext: Context
    private var mIsRelay = false

    private var wifiAdmin: WifiAdmin? = null

    /**
     * Set by release(). Every loop and sleepAtSecond reads it, so a stop takes effect at the next
     * check, not at once.
     */
    private var isFinish: Boolean = false

    init {
        mContext = context
        mIsRelay = isRelay
        wifiAdmin = WifiAdmin(mContext)
    }

    companion object {
        val WIFI_NAME_MAIN =
            arrayOf("Peek2S_AP", "Peek2S_Plus_AP", "Peek5_AP", "Peek7_AP", "PeekMini", "MHC_", "RIFTEYE25_")
        val WIFI_NAME_RELAY = arrayOf(
            "Peek2S_Relay_AP", "Peek2S_Plus_Relay", "Peek5_Relay_AP",
            "Peek7_Relay_AP", "PeekMini_Relay", "MHC_REAPEATER_", "RIFTEYE25_REAPEATER_"
        )
        /**
         * Positions line up with both name arrays, because findConn uses the position of the
         * matching name as the index here. Reordering one array without the others changes which
         * password is tried.
         */
        private val WIFI_PASSWORD_DEFAULT = arrayOf(
            "<wifi-password-1>",
            "<wifi-password-1>",
            "<wifi-password-2>",
            "<wifi-password-3>",
            "<wifi-password-4>", "<wifi-password-5>", "<wifi-password-5>"
        )
    }

    fun release() {
        isFinish = true
    }

    override fun run() {
        super.run()
        // The shared flag lets only one connect loop run at a time: another thread waits here,
        // polling once a second, until the running one clears it.
        if (!isWifiAlreadyConnect(wifiAdmin)) {
            while (HkArgs.getInstance().isWifiConnectRunning) {
                sleepAtSecond(1)
            }
            connectWifi(wifiAdmin)
        }
    }

    private fun connectWifi(wifiAdmin: WifiAdmin?) {
        Log.e(TAG, "connectWifi: start conn")
        if (SharePreferenceUtils.getWifiAutoConn() && wifiAdmin != null) {
            wifiAdmin.openWifi()
        }
        var resudeTryAgain = 0
        while (!isWifiAlreadyConnect(wifiAdmin) && !isFinish) {
            Log.e(TAG, "connectWifi:  start" + Thread.currentThread().id)
            // Set on every pass and cleared only after the loop, so other instances keep waiting
            // in run while this one works.
            HkArgs.getInstance().isWifiConnectRunning = true
            if (SharePreferenceUtils.getWifiAutoConn() && wifiAdmin != null) {
                wifiAdmin.openWifi()
            }
            val ssid = wifiAdmin?.ssid
            // An unknown SSID gives the adapter three seconds before the scan, and this wait does
            // not watch isFinish.
            if (ssid == null || ssid.contains("unknow")) {
                ThreadUtil.sleep(3000L)
                wifiAdmin?.ssid
            }
            if (isFinish) {//finish
                Log.e(
                    TAG,
                    "connectWifi: break one--------------- " + Thread.currentThread().id
                )
                break
            }
            wifiAdmin?.startScan()
            val scanWifiList = wifiAdmin?.wifiList
            var isFind = false
            if (scanWifiList != null && scanWifiList.size > 0) {
                // The current network is dropped before candidates are tried. If a device network
                // still counts as connected afterwards, there is nothing left to do.
                wifiAdmin?.disconnectWifi(wifiAdmin.networkId)
                if (isWifiAlreadyConnect(wifiAdmin)) {
                    Log.e(
                        TAG,
                        "connectWifi: break Two--------------- " + Thread.currentThread().id
                    )
                    break
                }
                for (scanResult in scanWifiList) {
                    val jydr = if (mIsRelay) WIFI_NAME_RELAY else WIFI_NAME_MAIN
                    // Only the device's networks are counted and tried; in main mode a relay, whose
                    // name begins with a main name, is not one of them.
                    val name = scanResult.SSID ?: ""
                    if (jydr.none { name.contains(it, true) } || !mIsRelay && WIFI_NAME_RELAY.any { name.contains(it, true) }) continue
                    // every few attempts drop the saved configuration so it is recreated
                    if (resudeTryAgain >= 3) {
                        wifiAdmin?.removeConfig(scanResult.SSID.replace("\"", ""))
                        resudeTryAgain = 0
                    }
                    resudeTryAgain++
                    isFind = findConn(scanResult, jydr)
                    if (isFind) {
                        break
                    }
                }
            } else {
                Log.e(TAG, "--scan wifi is null ")
            }
            // A found candidate gets one more second to associate before the connection check.
            if (isFind) {
                sleepAtSecond(1)
            }
            if (isWifiAlreadyConnect(wifiAdmin)) {
                //已经连接上
                Log.e(
                    TAG,
                    "connectWifi: break three--------------- " + Thread.currentThread().id
                )
                break
            }
            sleepAtSecond(2)
        }
        HkArgs.getInstance().isWifiConnectRunning = false
    }

    /**
     * Returns true once a fragment from wifiNameList is found in the SSID, without waiting for the
     * link; the first match in array order wins. Example: in relay mode an SSID containing
     * peek5_relay_ap matches position 2, so WIFI_PASSWORD_DEFAULT[2] is used.
     */
    private fun findConn(scanResult: ScanResult, wifiNameList: Array<String>): Boolean {
        var isFind = false
        scanResult.SSID?.let {
            var index = 0
            for (_wifiName_ in wifiNameList) {
                val wifiName = _wifiName_.lowercase(Locale.getDefault())
                val wifiResult = it.lowercase(Locale.getDefault())
                Log.d(TAG, "findConn: $wifiName  $wifiResult")
                if (wifiResult.contains(wifiName)) {
                    Log.d(TAG, "try connect: " + scanResult.SSID)
                    if (wifiAdmin != null) {
                        wifiAdmin?.addNetwork(
                            wifiAdmin?.CreateWifiInfo(
                                scanResult.SSID.replace("\"", ""),
                                WIFI_PASSWORD_DEFAULT[index],
                                3
                            )
                        )
                    }
                    isFind = true
                    sleepAtSecond(1)
                    break
                }
                index++
            }
        }
        return isFind
    }


    /**
     * True as soon as WifiUtil.isWifiConnectPing accepts any name from the active list. Main mode
     * checks only main names, and relay mode only relay names.
     */
    private fun isWifiAlreadyConnect(wifiAdmin: WifiAdmin?): Boolean {
        val wifiNames = if (mIsRelay) WIFI_NAME_RELAY else WIFI_NAME_MAIN
        for (i in wifiNames.indices) {
            if (WifiUtil.isWifiConnectPing(wifiAdmin, wifiNames[i], null))
                return true
        }
        return false
    }

    /**
     * Sleeps one second at a time, so release() ends the wait after at most one step. Zero or
     * negative values return at once.
     */
    private fun sleepAtSecond(second: Int) {
        var i = 0
        while (i < second && !isFinish) {
            sleep(1000)
            i++
        }
    }
}
