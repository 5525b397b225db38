package com.torvatec.peek2.utils;

import com.torvatec.socketlibrary.base.Udp;
import com.torvatec.socketlibrary.impl.OnUdpResultListener;

/**
 * A UDP link to one device, on the socket library's Udp. Replies and send errors arrive on
 * background threads.
 */
public class UdpSocketUtil {
    private Udp mUdp;
    private String mIp;
    private OnCommandResultListener mListener;

    public interface OnCommandResultListener {
        void result(byte[] bytes, String ip);

        void connectException(String e, String ip);
    }

    public void setOnCommandResultListener(OnCommandResultListener listener) {
        mListener = listener;
    }

    /**
     * Binds localPort and starts receiving datagrams of up to packetSize bytes from ip:remotePort.
     */
    public void socketLogin(String ip, int remotePort, int packetSize, int localPort) {
        mIp = ip;
        mUdp = new Udp(ip, remotePort, localPort, packetSize);
        mUdp.setOnUdpResultListener(new OnUdpResultListener() {
            @Override
            public void dataResult(byte[] data) {
                if (mListener != null) {
                    mListener.result(data, mIp);
                }
            }

            @Override
            public void sendDataException(Exception e) {
                if (mListener != null) {
                    mListener.connectException(e.toString(), mIp);
                }
            }

            @Override
            public void udpConnSuccess() {
            }
        });
        mUdp.socketConnect();
    }

    public void sendCommands(byte[] bytes) {
        if (mUdp != null) {
            mUdp.sendData(bytes);
        }
    }

    public void release() {
        if (mUdp != null) {
            mUdp.stopConnect();
        }
    }
}
