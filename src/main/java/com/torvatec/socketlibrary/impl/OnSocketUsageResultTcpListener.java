/*
 * Base for TCP users: both data callbacks do nothing by default, while subclasses must supply the
 * TCP callbacks and udpConnSuccess, which is left unimplemented here.
 */
package com.torvatec.socketlibrary.impl;

public abstract class OnSocketUsageResultTcpListener implements OnSocketUsageResultListener {
    @Override
    public void udpGetData(byte[] data) {

    }

    @Override
    public abstract void tcpConnectSuccess();

    @Override
    public abstract void tcpGetDataOutofTime();

    @Override
    public void tcpGetDatas(byte[] data) {

    }

    @Override
    public abstract void tcpSendDataException();
}
