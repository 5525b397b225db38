/*
 * Puts one transport, either a Tcp or a Udp client, behind a single facade. The choice is made
 * once by initTcp or initUdp, and connectSocket, sendData and stopConnect then dispatch on
 * m_chooseTcpOrUdp; before any init they only log and return. Transport callbacks go first to the
 * optional OnSocketUsageResultListener, then to protected no-op hooks that subclasses can
 * override. The TCP side reconnects by itself after a send failure or after three consecutive read
 * timeouts. The expected call order is init, then connectSocket, then sendData, and stopConnect at
 * the end.
 */
package com.torvatec.socketlibrary;

import android.util.Log;

import com.torvatec.socketlibrary.base.Tcp;
import com.torvatec.socketlibrary.base.Udp;
import com.torvatec.socketlibrary.impl.OnSocketUsageResultListener;
import com.torvatec.socketlibrary.impl.OnTcpResultListener;
import com.torvatec.socketlibrary.impl.OnUdpResultListener;

public class SocketSimpleUsage {
    private static final String TAG = "SocketSimpleUsageyyyymmhh";
    private int m_chooseTcpOrUdp;
    private Tcp m_tcp;
    private Udp m_udp;
    private String m_ip;
    private int m_port;
    /**
     * Static, so every instance adds its read timeouts to the same counter.
     */
    private static int m_tcpOutTimeCount;
    private OnSocketUsageResultListener listener;

    public void setOnSocketUsageResultListener(OnSocketUsageResultListener listener) {
        this.listener = listener;
    }

    public int getM_chooseTcpOrUdp() {
        return m_chooseTcpOrUdp;
    }

    /**
     * Setting -1 lets init run again, while setting 0 or 1 without init leaves m_tcp/m_udp null,
     * so the dispatch methods return on their null checks.
     */
    public void setM_chooseTcpOrUdp(int m_chooseTcpOrUdp) {
        this.m_chooseTcpOrUdp = m_chooseTcpOrUdp;
    }

    public SocketSimpleUsage(String ip, int port) {
        this.m_ip = ip;
        this.m_port = port;
        m_chooseTcpOrUdp = -1;
    }

    // m_chooseTcpOrUdp: -1 = not initialised, 0 = tcp, 1 = udp
    public void initTcp(int buffcount) {
        // Any second init, of either kind, is refused, so an instance wraps at most one transport.
        if (m_chooseTcpOrUdp != -1) {
            Log.e(TAG, "initTcp: failed, already init socket! choose = " + m_chooseTcpOrUdp);
            return;
        }
        m_chooseTcpOrUdp = 0;
        m_tcp = new Tcp(m_ip, m_port, buffcount);
        m_tcp.setOnTcpResultListener(new OnTcpResultListener() {
            @Override
            public void connectSocketSuccess() {
                if (listener != null) listener.tcpConnectSuccess();
                // Reading starts only once connected; after a reconnect this reopens the input
                // stream, and the existing reader thread keeps running.
                m_tcp.getData();
                m_tcpOutTimeCount = 0;
                onTcpConnectSuccess();
            }

            @Override
            public void sendDataException() {
                if (listener != null) listener.tcpSendDataException();
                // stopConnect(false) closes the socket but leaves Tcp reusable; socketConnect then
                // blocks the sending thread until it reconnects or is stopped.
                m_tcp.stopConnect(false);
                m_tcp.socketConnect();
                Log.e(TAG, "sendDataException: connSocket1  sendDataException");
                onTcpSendDataException();
            }

            @Override
            public void getDataResult(byte[] res) {
                // Any received data resets the consecutive-timeout count.
                m_tcpOutTimeCount = 0;
                if (listener != null) listener.tcpGetDatas(res);
                onTcpGetData(res);
            }

            @Override
            public void getDataOutOfTime() {
                if (listener != null) listener.tcpGetDataOutofTime();
                // Each read timeout (2000 ms socket timeout plus a short pause) counts; the third
                // one in a row resets to 0 and reconnects on the reader thread, so about 6 s of
                // silence forces a reconnect.
                m_tcpOutTimeCount++;
                if (m_tcpOutTimeCount >= 3) {
                    Log.e(TAG, "getDataOutOfTime: " + m_tcpOutTimeCount);
                    m_tcpOutTimeCount = 0;
                    m_tcp.stopConnect(false);
                    m_tcp.socketConnect();
                    Log.e(TAG, "sendDataException: connSocket2  getDataOutOfTime " + m_tcpOutTimeCount);
                }
                onTcpGetDataOutOfTime();
            }
        });
    }

    public void initUdp(int receiveBuffSize, int sendBuffSize) {
        if (m_chooseTcpOrUdp != -1) {
            Log.e(TAG, "initTcp: failed, already init socket! choose = " + m_chooseTcpOrUdp);
            return;
        }


        // A negative receive size is clamped to 0; the send size is passed on unchecked.
        if (receiveBuffSize < 0) {
            Log.e(TAG, "initUdp: packetSize is failed: " + receiveBuffSize);
            receiveBuffSize = 0;
        }
        m_chooseTcpOrUdp = 1;
        m_udp = new Udp(m_ip, m_port, sendBuffSize, receiveBuffSize);
        m_udp.setOnUdpResultListener(new OnUdpResultListener() {
            @Override
            public void dataResult(byte[] data) {
                if (listener != null) listener.udpGetData(data);
                onUdpGetData(data);
            }

            @Override
            public void sendDataException(Exception e) {
                Log.e(TAG, "sendDataException: udp send exception!");
                // UDP send failures reach the listener through tcpSendDataException, then the UDP
                // socket is stopped and connected again; no subclass hook runs.
                if (listener != null) listener.tcpSendDataException();
                m_udp.stopConnect();
                m_udp.socketConnect();
            }

            @Override
            public void udpConnSuccess() {
                if (listener != null) listener.udpConnSuccess();
            }
        });
    }

    public void connectSocket() {
        if (m_chooseTcpOrUdp == -1) {
            Log.e(TAG, "connectSocket failed , miss init socket!");
            return;
        }
        // Any value other than -1 and 0 takes the UDP path.
        if (m_chooseTcpOrUdp == 0) connectTcp();
        else connectUdp();
    }

    private void connectUdp() {
        if (m_udp == null) return;
        m_udp.socketConnect();
    }

    private void connectTcp() {
        if (m_tcp == null) return;
        // Tcp.socketConnect loops until it connects or is stopped, so it runs on its own thread;
        // UDP connect is called on the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                m_tcp.socketConnect();
            }
        }).start();
        Log.e(TAG, "sendDataException: connSocket3  connectTcpInit");
    }

    /**
     * With sendOnThread true, TCP sends each run on a new thread and are spaced at least 50 ms
     * apart; with false they write on the caller's thread.
     */
    public void sendData(byte[] data, boolean sendOnThread) {
        if (m_chooseTcpOrUdp == -1) {
            Log.e(TAG, "sendData: miss init socket!");
            return;
        }
        if (m_chooseTcpOrUdp == 0) sendDataOnTcp(data, sendOnThread);
        else sendDataOnUdp(data, sendOnThread);
    }

    private void sendDataOnUdp(byte[] data, boolean sendOnThread) {
        if (m_udp == null) return;
        if (sendOnThread) {
            m_udp.sendDataOnThread(data);
        } else {
            m_udp.sendData(data);
        }
    }

    private void sendDataOnTcp(byte[] data, boolean sendOnThread) {
        if (m_tcp == null) return;
        if (sendOnThread) {
            m_tcp.sendDataOnThread(data);
        } else {
            m_tcp.sendData(data);
        }
    }

    public void stopConnect() {
        if (m_chooseTcpOrUdp == -1) {
            Log.e(TAG, "stopConnect: miss socket init!");
            return;
        }
        if (m_chooseTcpOrUdp == 0) stopTcp();
        else stopUdp();
    }

    private void stopUdp() {
        if (m_udp == null) return;
        m_udp.stopConnect();
    }

    private void stopTcp() {
        if (m_tcp == null) return;
        // Marks the Tcp finished, so its connect retries, reader thread and pending threaded sends
        // end and it cannot reconnect; the init choice stays, so this instance cannot be
        // reinitialised.
        m_tcp.stopConnect(true);
    }

    /**
     * Hooks are empty here and run after the listener has been notified.
     */
    protected void onTcpConnectSuccess() {

    }

    protected void onTcpSendDataException() {

    }

    protected void onTcpGetDataOutOfTime() {

    }

    protected void onTcpGetData(byte[] res) {

    }


    protected void onUdpGetData(byte[] data) {

    }
}
