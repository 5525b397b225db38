/*
 * Callbacks from a TCP connection: connected, read timed out, data received, send failed.
 */
package com.torvatec.socketlibrary.impl;

public interface OnTcpResultListener {
    void connectSocketSuccess();

    void getDataOutOfTime();

    /**
     * 获取完整数据包
     *
     * @param data
     */
    void getDataResult(byte[] data);

    void sendDataException();

}
