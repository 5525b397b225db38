/*
 * Blocking TCP client over java.net.Socket. socketConnect retries about once a second until it
 * connects or is stopped, then reports success. getData starts one background reader that passes
 * copies of each chunk of up to buffCount bytes to the listener. Sends write to a lazily opened
 * output stream, either directly or on a new thread per call. m_isFinish is the stop flag shared
 * by the connect loop, the reader loop and the send threads: stopConnect(false) closes everything
 * but allows a reconnect, while stopConnect(true) ends the client permanently.
 */
package com.torvatec.socketlibrary.base;

import android.util.Log;

import com.torvatec.socketlibrary.impl.OnTcpResultListener;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class Tcp {
    private static final String TAG = "Tcpyyyymmhh";
    private Socket m_socket;
    private String m_ip;
    private int m_port;
    private int buffCount;
    /**
     * Never reset once true; it ends connect retries, the reader loop and threaded sends that have
     * not started writing.
     */
    private boolean m_isFinish;
    private OnTcpResultListener listener;
    private InputStream socketReader;
    private OutputStream socketWriter;
    /**
     * Never cleared, so at most one reader thread exists per Tcp, reading from whichever
     * socketReader is current.
     */
    private boolean mIsReadThreadRuning;

    public void setOnTcpResultListener(OnTcpResultListener listener) {
        this.listener = listener;
    }

    public Tcp(String ip, int port, int buffCount) {
        m_ip = ip;
        m_port = port;
        this.buffCount = buffCount;
    }

    /**
     * Only replaces the fields; an open socket is untouched, and the new values apply at the next
     * connect.
     */
    public void initConnect(String ip, int port, int buffCount) {
        this.m_ip = ip;
        this.m_port = port;
        this.buffCount = buffCount;
    }

    /**
     * While one socketConnect is looping, any other call returns at once.
     */
    private boolean mIsConnRunning;

    public void socketConnect() {
        // A null ip or port 0 returns without connecting or calling back.
        if (m_ip == null || m_port == 0) {
            return;
        }
        if (mIsConnRunning) return;
        // Does nothing while a socket exists or after finish; the socket must first be closed by
        // stopConnect.
        if (m_socket == null && !m_isFinish) {
            Log.e(TAG, "run: 连接中" + m_ip + " threadId = " + Thread.currentThread().getId());
            mIsConnRunning = true;
            initSocket();
            // Each failed initSocket sleeps 1000 ms, so attempts repeat about once a second plus
            // connect time.
            while (true) {
                if (m_socket != null || m_isFinish) {
                    break;
                } else {
                    initSocket();
                }
            }
            if (m_socket != null) {
                Log.e(TAG, "run: tcp socket connect success!");
                // No success callback if the client was stopped during the connect.
                if (listener != null && !m_isFinish) listener.connectSocketSuccess();
            } else {
                Log.e(TAG, "run: tcp socket connect failed!");
            }
        }
        mIsConnRunning = false;
    }

    private void initSocket() {
        if (m_isFinish) return;
        try {
            // 连接遇到异常会抛出
            Log.e("tcpinit", m_ip + "\\:" + m_port + " initSocket: start");
            // This connect has no timeout of its own; the 2000 ms set below governs reads, so
            // getDataWork gets a SocketTimeoutException after 2 s without data.
            Socket socket = new Socket(m_ip, m_port);
            m_socket = socket;
            // Finish may be set while the blocking constructor runs, so the new socket is closed
            // rather than kept.
            if (m_isFinish) {
                socket.close();
                m_socket = null;
                return;
            }
            // 连接阻塞 需加入 至少2秒超时时间
            m_socket.setSoTimeout(2000);
            Log.e("tcpinit", "initSocket: end");
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, m_ip + "\\:" + m_port + " initSocket: tcp socket init failed!" + e.toString());
            // Clears any socket and pauses 1 s before the caller's loop retries.
            m_socket = null;
            sleep(1000);
        }
    }

    private void sleep(long time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            // An interrupt only ends the sleep early; Thread.sleep clears the interrupt flag when
            // it throws.
            e.printStackTrace();
        }
    }

    /**
     * Set after each successful write; only threaded sends wait on it.
     */
    private long lastSendTime;

    public void sendData(byte[] data) {
        // Direct sends take no lock and no 50 ms wait, so they can land between threaded sends.
        if (!isSendDataReady(data)) return;
        sendDataWork(data);
    }

    public void sendDataOnThread(final byte[] data) {
        // Null data or no socket is only logged; the listener is not told.
        if (!isSendDataReady(data)) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (m_isFinish) return;
                // Threaded sends take turns, so each one waits for the write before it.
                synchronized (Tcp.this) {
                    while (true) {
                        // Example: last write at t=1000, thread arrives at t=1020, sleeps 50 ms,
                        // checks at t=1070 (70 ≥ 50) and writes.
                        if (System.currentTimeMillis() - lastSendTime < 50) {
                            try {
                                Thread.sleep(50);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        } else {
                            break;
                        }
                    }
                    sendDataWork(data);
                }
            }
        }).start();
    }

    private boolean isSendDataReady(byte[] data) {
        if (data == null) {
            Log.e(TAG, "sendData: data is null");
            return false;
        }
        if (m_socket == null) {
            Log.e(TAG, "sendData: socket is null!");
            return false;
        }
        return true;
    }

    private void sendDataWork(byte[] data) {
        // closeAll nulls the writer, so the first send after each reconnect reopens it.
        if (socketWriter == null) initSocketWriter();
        if (socketWriter == null) {
            Log.e(TAG, "sendData: socketWriter init failed!");
            return;
        }
        //socket未关闭 不然抛异常
        try {
            socketWriter.write(data);
            lastSendTime = System.currentTimeMillis();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "sendDataWork: error:" + e.toString());
            // lastSendTime is not updated; in SocketSimpleUsage this callback triggers a
            // reconnect.
            if (listener != null) listener.sendDataException();
        }
    }

    private void initSocketWriter() {
        try {
            //socket未关闭 不然抛异常
            if (m_socket != null) {
                socketWriter = m_socket.getOutputStream();
                socketWriter.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void getData() {
        // After stopConnect nulls the reader, a new call reopens it on the current socket.
        if (socketReader != null) return;
        initSocketReader();
        if (socketReader != null) {
            startReaderThread();
        }
    }

    private void startReaderThread() {
        if (mIsReadThreadRuning) return;
        mIsReadThreadRuning = true;
        // 此线程 仅此一个
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Exits only on finish; while socketReader is null between reconnects, getDataWork
                // returns at once and the loop checks again.
                while (true) {
                    if (m_isFinish) break;
                    getDataWork();
                }
            }
        }).start();
    }

    private void getDataWork() {
        if (socketReader != null) {
            // Example: buffCount 1024 and a 10-byte read deliver a 10-byte copy; with buffCount 0
            // read returns 0 and nothing is delivered.
            byte[] buff = new byte[buffCount];
            try {
                int length = socketReader.read(buff);
                // A length of -1 (end of stream) is handled like a closed stream below.
                if (length < 0) throw new EOFException("end of stream");
                if (listener != null && length > 0) {
                    byte[] res = new byte[length];
                    System.arraycopy(buff, 0, res, 0, length);
                    listener.getDataResult(res);
                }
            } catch (SocketTimeoutException e) {
                if (listener != null) listener.getDataOutOfTime();
                sleep(50);
            } catch (IOException e) {
                e.printStackTrace();
                // Other I/O errors, including end of stream or a socket closed by closeAll, are
                // reported as timeouts with a 200 ms pause, so they count toward
                // SocketSimpleUsage's three-timeout reconnect.
                if (listener != null) listener.getDataOutOfTime();
                sleep(200);
            }
        }
    }

    private void initSocketReader() {
        //socket未关闭 不然抛异常
        try {
            if (m_socket != null) {
                socketReader = m_socket.getInputStream();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * After finish this is a no-op; with finish false it only closes.
     */
    public void stopConnect(boolean finish) {
        if (m_isFinish) return;
        if (finish) m_isFinish = true;
        closeAll();
    }

    /**
     * Closes reader, writer, then socket; if one close throws, the remaining references are
     * dropped without being closed.
     */
    private void closeAll() {
        try {
            if (socketReader != null) {
                socketReader.close();
                socketReader = null;
            }
            if (socketWriter != null) {
                socketWriter.close();
                socketWriter = null;
            }
            if (m_socket != null) {
                m_socket.close();
                m_socket = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            socketReader = null;
            socketWriter = null;
            m_socket = null;
            Log.e(TAG, "release: socket release error " + e.toString());
        }
    }
}
