/*
 * Sends and receives UDP datagrams between a socket bound to a fixed local port and one remote
 * host. socketConnect runs on its own thread: it creates and binds the socket, aims a reusable
 * send packet at m_ip:m_port, starts one background receive loop if none runs, then reports
 * udpConnSuccess. While the socket or send packet is missing, the send methods drop data and
 * request a throttled reconnect. A send failure or a 6 s receive timeout closes the socket so that
 * a later attempt reopens it. The receive loop hands each datagram's bytes to the listener until
 * stopConnect ends it.
 */
package com.torvatec.socketlibrary.base;

import android.util.Log;

import com.torvatec.socketlibrary.impl.OnUdpResultListener;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class Udp {
    private static final String TAG = "Udp";
    private OnUdpResultListener listener;
    /**
     * True means no receive loop is wanted; socketConnect starts the loop only while this is true
     * and sets it to false, and the loop runs until it becomes true again.
     */
    private volatile boolean m_isFinish = true;
    private DatagramSocket socket;
    private DatagramPacket datagramPacket;
    /**
     * This receive buffer is also the loop's identity: a loop ends once this field no longer holds
     * the packet it started with, as after stopConnect nulls it.
     */
    private volatile DatagramPacket datagramPacketRead;
    private String m_ip;
    private int m_port;
    private int m_packetSize;
    private int m_myPort;
    /**
     * Spaces reconnect requests 3 s apart on the send paths and 10 s apart in the receive loop;
     * its starting value of 0 lets the first request through.
     */
    private long lastInitSocketTime;

    public Udp(String m_ip, int m_port, int m_myPort, int m_packetSize) {
        this.m_ip = m_ip;
        this.m_port = m_port;
        this.m_packetSize = m_packetSize;
        this.m_myPort = m_myPort;
    }

    public void setOnUdpResultListener(OnUdpResultListener m_listener) {
        this.listener = m_listener;
    }

    /**
     * Setting this true makes the loop exit once its current receive returns, which can take up to
     * 6 s; setting it false before socketConnect stops that call from starting a loop.
     */
    public void setM_isFinish(boolean m_isFinish) {
        this.m_isFinish = m_isFinish;
    }


    /**
     * Changes only the stored target: the send packet takes the new address at the next
     * socketConnect, and the new size applies only after stopConnect lets the receive buffer be
     * recreated.
     */
    public void initConnect(String ip, int port, int packetSize) {
        this.m_ip = ip;
        this.m_port = port;
        this.m_packetSize = packetSize;
    }

    public void socketConnect() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mIsSocketInit = true;
                Log.e(TAG, "socketConnect: udp socketConnect! m_ip = " + m_ip + " m_port = " + m_port + " socket = " + socket);
                if (m_ip == null || m_port == 0) {

                    Log.e(TAG, "socketConnect: args is null");
                    return;
                }

                synchronized (Udp.this) {
                    try {
                        Log.d(TAG, "socketConnect: udp socket连接中");
                        if (socket == null) {
                            // The socket is created unbound so that address reuse is switched on
                            // before bind. The 6000 ms timeout makes an idle receive throw
                            // SocketTimeoutException, which the loop treats as a lost link.
                            socket = new DatagramSocket(null);
                            socket.setReuseAddress(true);
                            socket.setSoTimeout(6000);
                            socket.bind(new InetSocketAddress(m_myPort));
                            socket.setReceiveBufferSize(4 * 1024);
                        }
                    } catch (SocketException e) {
                        e.printStackTrace();
                        Log.e(TAG, "connect error: " + e.toString());
                        if (socket != null) {
                            socket.close();
                            socket = null;
                        }
                        return;
                    }
                }

                if (datagramPacket == null) {
                    try {
                        InetAddress address = InetAddress.getByName(m_ip);
                        datagramPacket = new DatagramPacket(new byte[1], 1, address, m_port);
                    } catch (UnknownHostException e) {
                        e.printStackTrace();
                        Log.e(TAG, "connect sendError: " + e.toString());
                        // No packet to send with: no success is reported, and the next send tries
                        // again.
                        return;
                    }
                } else {
                    // Re-resolves the host so that a target set through initConnect takes effect;
                    // if that fails, the old address stays and success is still reported.
                    try {
                        InetAddress address = InetAddress.getByName(m_ip);
                        datagramPacket.setAddress(address);
                        datagramPacket.setPort(m_port);
                    } catch (UnknownHostException e) {
                        e.printStackTrace();
                        Log.e(TAG, "connect readError: " + e.toString());
                    }
                }
                // The flag is cleared before getData so the new loop's while condition holds; when
                // a loop already runs, as on a reconnect from inside it, no second loop starts.
                if (m_isFinish) {
                    m_isFinish = false;
                    getData();
                }
                if (listener != null) {
                    listener.udpConnSuccess();
                }
            }
        }).start();
    }

    /**
     * Sends on the caller's thread. While the socket or packet is missing, the data is dropped
     * rather than queued, and a reconnect is requested at most once per 3000 ms: calls at t=0 and
     * t=1 s both lose their data, and only the first reconnects.
     */
    public void sendData(byte[] data) {
        if (socket == null || datagramPacket == null) {
            Log.e(TAG, "sendDataOnThread: not init socket first!");
            if (System.currentTimeMillis() - lastInitSocketTime >= 3000) {
                socketConnect();
                lastInitSocketTime = System.currentTimeMillis();
            }
            return;
        } else {
            sendDataWork(data);
        }

    }

    public void sendDataOnThread(final byte[] data) {
        if (socket == null || datagramPacket == null) {
            Log.e(TAG, "sendDataOnThread: not init socket first!");
            if (System.currentTimeMillis() - lastInitSocketTime >= 3000) {
                socketConnect();
                lastInitSocketTime = System.currentTimeMillis();
            }
            return;
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    sendDataWork(data);
                }
            }).start();
        }

    }

    private void sendDataWork(byte[] data) {
        if (data == null || data.length == 0) {
            return;
        }
        try {
            // The send packet is shared, so its data, its length and the send must stay under one
            // lock, or two senders could pair one's data with the other's length.
            synchronized (this) {
                datagramPacket.setData(data);
                datagramPacket.setLength(data.length);
                socket.send(datagramPacket);
            }
            mIsSocketInit = false;
        } catch (Exception e) {
            e.printStackTrace();
            if (socket != null) {
                socket.close();
                socket = null;
            }
        }
    }

    private boolean mIsSocketInit;

    private void getData() {
        if (datagramPacketRead != null) {
            return;
        }
        initDAtagramPacketReader();
        Log.d(TAG, "getData: udp getdata starting !");
        if (datagramPacketRead == null) {
            return;
        }
        final DatagramPacket reader = datagramPacketRead;
        new Thread(new Runnable() {

            @Override
            public void run() {
                while (!m_isFinish && reader == datagramPacketRead) {
                    if (socket == null || datagramPacketRead == null) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        Log.e(TAG, "run: receive  socket is null--------");
                        if (System.currentTimeMillis() - lastInitSocketTime >= 10 * 1000) {
                            socketConnect();
                            lastInitSocketTime = System.currentTimeMillis();
                        }
                    } else {
                        try {
                            socket.receive(datagramPacketRead);
                            final long time1 = System.currentTimeMillis();
                            byte[] buffer = datagramPacketRead.getData();
                            int length = datagramPacketRead.getLength();
                            if (length > 0) {
                                // The bytes are copied out because the next receive reuses the
                                // same buffer; a zero-length datagram is skipped.
                                byte[] bResult = new byte[length];
                                if (length <= buffer.length) {
                                    for (int i = 0; i < length; i++) {
                                        bResult[i] = buffer[i];
                                    }
                                }

                                if (listener != null) {
                                    listener.dataResult(bResult);
                                }
                            }
                        } catch (SocketTimeoutException e1) {
                            // A timeout drops the socket and the send packet, waits 3 s, then
                            // requests a reconnect if 10 s have passed. With a connect at t=0 and
                            // a timeout at t=6 s, the check at t=9 s fails, and the null-socket
                            // branch reconnects at t=10 s. Because m_isFinish stays false, that
                            // reconnect starts no second loop, and this loop picks up the new
                            // socket.
                            Log.e(TAG, m_ip + "run: read data SocketTimeoutException :" + e1.toString());
                            e1.printStackTrace();
                            if (socket != null && !socket.isClosed()) {
                                socket.disconnect();
                                socket.close();
                                socket = null;
                                datagramPacket = null;
                                try {
                                    Thread.sleep(3000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                if (System.currentTimeMillis() - lastInitSocketTime >= 10 * 1000) {
                                    socketConnect();
                                    lastInitSocketTime = System.currentTimeMillis();
                                }
                                Log.e(TAG, "run: reconnSocket finish");
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "run: read data error :" + e.toString());
                            e.printStackTrace();
                        }
                    }
                }
                Log.e(TAG, "run: finish udp ------------ " + m_ip);
            }
        }).start();
    }

    /**
     * The buffer is m_packetSize bytes, or 1200 when that is 0; DatagramPacket cuts longer
     * datagrams to the buffer length.
     */
    private void initDAtagramPacketReader() {
        if (datagramPacketRead == null) {
            int length = 1200;
            if (m_packetSize != 0) {
                length = m_packetSize;
            }
            byte[] bRead = new byte[length];
            datagramPacketRead = new DatagramPacket(bRead, bRead.length);

        }
    }

    /**
     * Strips trailing zero bytes and keeps the rest reversed, so the list's last element is
     * data[0] and the fourth from the end is data[3]. If data[0] is 0x7e and enough bytes remain,
     * the first data[3] + 5 bytes are returned; otherwise null. For {0x7e, a, b, 2, c, d, e, f, 0,
     * 0} with non-zero letters, eight bytes remain, 7 fit, and the first seven return. All-zero or
     * empty input makes the get call throw IndexOutOfBoundsException.
     */
    private byte[] getRealByteResult(byte[] data) {

        int start = 0;
        List<Byte> bResult = new ArrayList<>();
        for (int i = data.length - 1; i >= 0; i--) {
            if (start == 1) {
                bResult.add(data[i]);
            }
            if (start == 0) {
                if (data[i] != 0x00) {
                    start = 1;
                    bResult.add(data[i]);
                }
            }

        }

        if ((bResult.get(bResult.size() - 1) & 0xff) == 0x7e) {
            int indexLength = 0;
            if (bResult.size() > 4) {
                indexLength = (bResult.get(bResult.size() - 4) & 0xff);
            }
            if (bResult.size() >= indexLength + 5) {
                byte[] bResultReal = new byte[indexLength + 5];
                for (int i = 0; i < indexLength + 5; i++) {
                    bResultReal[i] = bResult.get(bResult.size() - 1 - i);
                }
                return bResultReal;
            }
        }
        return null;
    }

    /**
     * The cleared receive buffer and the finish flag fail the loop's checks, and closing the
     * socket wakes a blocked receive. A later send reopens the socket, and a later socketConnect
     * starts a fresh loop.
     */
    public void stopConnect() {
        this.m_isFinish = true;
        datagramPacketRead = null;
        datagramPacket = null;
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }
}
