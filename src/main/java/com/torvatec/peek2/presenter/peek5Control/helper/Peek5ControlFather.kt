/*
 * Base for board controllers that owns a TCP link through SocketSimpleUsage to the board address
 * on port 50001. The socket is created and connected during construction. Received bytes go to
 * Peek5ControlParser, and a connect success stores the pad's Wi-Fi IP in DefaultInfoLiveData. Send
 * exceptions or read timeouts mark the board offline. sendCommand records the hex of mAllCommand
 * in PeekDataInfoLiveData and then sends it, while release stops the connection.
 */
package com.torvatec.peek2.presenter.peek5Control.helper

import android.util.Log
import com.torvatec.peek2.common.BaseApplication
import com.torvatec.peek2.model.lightControl.LightCInfo
import com.torvatec.peek2.model.lightControl.LightContrlLiveData
import com.torvatec.peek2.model.peek5Data.DefaultInfoLiveData
import com.torvatec.peek2.model.peek5Data.PeekDataInfoLiveData
import com.torvatec.peek2.presenter.peek5Control.BaseControlThread
import com.torvatec.peek2.presenter.peek5Control.Peek5ControlParser
import com.torvatec.peek2.utils.ByteUtil
import com.torvatec.peek2.utils.InternetUtil
import com.torvatec.socketlibrary.SocketSimpleUsage
import com.torvatec.socketlibrary.impl.OnSocketUsageResultListener

abstract class Peek5ControlFather : Peek5ControlImpl, BaseControlThread() {
    val TAG = "Peek5ControlFather"
    // the control board (first-commit address; the system property points tests at a stand-in)
    private val BOARD_IP = System.getProperty("peek2.base_socket_ip", "203.0.113.1")
    /**
     * sendCommand sends whatever array this holds and skips it only when empty.
     */
    var mAllCommand = byteArrayOf(0xA7.toByte(), 0x7A.toByte(), 0x00.toByte(), 0x04.toByte(), 0x00.toByte(), 0x00.toByte())

    // 解析回调的不同类，
    private var parse: Peek5ControlParser? = Peek5ControlParser()
    private var mSocketSimple: SocketSimpleUsage? = null

    /**
     * Runs in this base constructor, so the connection attempt starts before any subclass
     * initializers run.
     */
    init {
        initUdpSocket()
    }

    override fun release() {
        super.release()
        mSocketSimple?.stopConnect()
    }

    private fun initUdpSocket() {
        mSocketSimple = SocketSimpleUsage(BOARD_IP, 50001)
        mSocketSimple?.run {
            initTcp(67)
            setOnSocketUsageResultListener(object : OnSocketUsageResultListener {
                override fun tcpConnectSuccess() {
                    Log.e(TAG, "tcpConnectSuccess: ")
                    DefaultInfoLiveData.setPadIp(InternetUtil.getWifiIp(BaseApplication.context()))
                }

                override fun tcpSendDataException() {
                    Log.e(TAG, "tcpSendDataException: ")
                    connOutChange()
                }

                override fun tcpGetDataOutofTime() {
                    Log.e(TAG, "tcpGetDataOutofTime: ")
                    connOutChange()
                }

                override fun tcpGetDatas(bytes: ByteArray?) {
                    parse?.parseF(bytes, BOARD_IP)
                }

                override fun udpConnSuccess() {}
                override fun udpGetData(bytes: ByteArray?) {}
            })
            connectSocket()
        }
    }

    /**
     * Clears connState on the current data object if there is one, marks the application control
     * offline, and uses postValue so it works from socket threads.
     */
    private fun connOutChange() {
        var dataInfo = PeekDataInfoLiveData.getInstance().value
        if (dataInfo != null){
            dataInfo.connState = false
        }
        BaseApplication.context().setmControlOnline(false)
        PeekDataInfoLiveData.getInstance().postValue(dataInfo)
    }

    override fun sendCommand() {
        if (mAllCommand.isNotEmpty()) {
            saveSendCommand()
            mSocketSimple?.sendData(mAllCommand, false)
        }
    }


    /**
     * Stores the outgoing packet as hex on the current data object and posts it so observers can
     * display the last command.
     */
    private fun saveSendCommand() {
        val dataInfo = PeekDataInfoLiveData.getInstance().value
        if (dataInfo !=null ){
            dataInfo.sendCommand = ByteUtil.bytes2HexString(mAllCommand, mAllCommand.size)
        }
        PeekDataInfoLiveData.getInstance().postValue(dataInfo)
    }


    /**
     * Maps cameraZoom to a 0–100 speed: zoom 1 gives 100, zoom 9 gives 100 - 20 = 80, and zoom 41
     * or more gives 0. It requires LightContrlLiveData to hold a LightCInfo.
     */
    fun getMoveSpeed(): Int {
            var temp = ((LightContrlLiveData.getInstance().value as LightCInfo).cameraZoom * 2.5f - 2.5f).toInt()
            var moveSpeed = 100 - temp
            if (moveSpeed < 0){
                moveSpeed = 0
            }
            if (moveSpeed > 100) moveSpeed = 100
            return moveSpeed
    }


}
