/*
 * Callbacks a socket user gets for UDP connect and data, and for TCP events.
 */
package com.torvatec.socketlibrary.impl;

public interface OnSocketUsageResultListener {
    void udpConnSuccess();
    void udpGetData(byte[] data);
    void tcpConnectSuccess();
    void tcpGetDataOutofTime();
    void tcpGetDatas(byte[] data);
    void tcpSendDataException();
}
