/*
 * Udp calls dataResult from its receive thread and udpConnSuccess from its connect thread.
 */
package com.torvatec.socketlibrary.impl;

public interface OnUdpResultListener {

    /**
     * 返回数据
     *
     * @param data
     */
    void dataResult(byte[] data);

    void sendDataException(Exception e);

    void udpConnSuccess();

}
