/*
 * Base for UDP users: all four TCP callbacks do nothing, so subclasses supply only udpGetData and
 * udpConnSuccess, which is left unimplemented here.
 */
package com.torvatec.socketlibrary.impl;

public abstract class OnSocketUsageResultUdpListener implements OnSocketUsageResultListener {
    @Override
    public abstract void udpGetData(byte[] data);

    @Override
    public void tcpConnectSuccess() {

    }

    @Override
    public void tcpGetDataOutofTime() {

    }

    @Override
    public void tcpGetDatas(byte[] data) {

    }

    @Override
    public void tcpSendDataException() {

    }
}
