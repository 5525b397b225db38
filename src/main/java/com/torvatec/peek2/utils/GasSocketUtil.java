/*
 * Keeps a TCP connection to one device, sends command bytes through a single worker thread and
 * parses reply frames on a background reader thread. The device host comes from a system property
 * and the port is fixed. The constructor starts everything. getReader() finds no socket and
 * launches a SocketConnThread, which pings the host until it answers and then connects. read()
 * starts a thread that reads one byte at a time, builds frames that begin with 0xA0, and passes
 * each frame whose checksum matches to OnDataReaderListener. The socket, its two streams and the
 * flags isNotFinish, isResetSocket and isJustConnect are shared by all these threads without
 * locking, and several of them may drop the socket and call reConnSocket(). release() clears
 * isNotFinish so every loop ends.
 */
package com.torvatec.peek2.utils;

import com.torvatec.peek2.utils.singleThreadUtil.FinalizableDelegatedExecutorService;
import com.torvatec.peek2.utils.singleThreadUtil.RunnablePriority;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 气体检测socket类
 */
public class GasSocketUtil {
    /**
     * Receives each complete frame whose checksum matches, on the reader thread, as raw bytes
     * including the 0xA0 header and the checksum byte.
     */
    public OnDataReaderListener dataReaderListener;
    private Socket socket = null;
    /**
     * Host of the device, taken from the peek2.GAS_SENSOR_IP system property with a built-in
     * default; resetSocket() both pings and connects to it.
     */
    private final String GAS_SENSOR_IP = System.getProperty("peek2.GAS_SENSOR_IP", "203.0.113.12");
    private final int GAS_SENSOR_PORT = 20108;
    private InputStream socketReader = null;
    private OutputStream socketWriter = null;
    /**
     * Bytes of the frame being assembled, each stored as 0..255; it stays empty until a 0xA0 byte
     * arrives, so bytes before a header are skipped.
     */
    private ArrayList<Integer> backList;

    /**
     * Payload length read from the third byte of the current frame; the frame is complete once
     * backList holds backArgLength + 3 bytes.
     */
    private Integer backArgLength;
    /**
     * isNotFinish keeps the reader, reconnect and ping loops alive until release(); isResetSocket
     * marks that a reconnect thread was already started; isJustConnect lets a read timeout tear
     * the connection down only once per successful connect.
     */
    private boolean isNotFinish, isJustConnect, isResetSocket;
    private byte[] backByte;
    /**
     * One worker thread whose queue is a PriorityBlockingQueue, so queued commands are taken in
     * the order RunnablePriority compares them, one at a time.
     */
    public ExecutorService singleThreadExecutor;
    private SocketConnThread mSocketConn;

    public GasSocketUtil() {
        // The order matters: the executor and isNotFinish must be set before getReader() starts
        // the reconnect thread and read() starts the reader thread.
        singleThreadExecutor = new FinalizableDelegatedExecutorService(
                new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<>()));
        initSocket();
        getReader();
        read();
    }

    /**
     * Set when a connect attempt starts and on every byte received; getReader uses it to judge a
     * reconnect as stalled after 10 s of silence.
     */
    private long mSocketConnTime;

    private void sleep(int time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Recreates the executor if release() shut it down and sets isNotFinish again; the reader
     * thread that read() started has already exited by then, so read() must also be called before
     * frames arrive again.
     */
    public void initSocket() {
        if (singleThreadExecutor == null || singleThreadExecutor.isShutdown()) {
            singleThreadExecutor = new FinalizableDelegatedExecutorService(
                    new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<>()));
        }
        isNotFinish = true;
    }


    /**
     * Writes the bytes directly on the calling thread, normally the executor's worker. When there
     * is no connected socket the command is logged and dropped, not queued for later.
     */
    public void sendcmd(byte[] data, String details) {
        if (socket == null || !socket.isConnected()) {
            LogUtil.error("气体检测：数据:发送", details + "命令失败：sendcmd: socket is null");
            return;
        }
        if (socketWriter == null) {
            try {
                socketWriter = socket.getOutputStream();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (socketWriter == null) {
            LogUtil.error("气体检测：数据:socketWriter == null", details);
            return;
        }

        try {
            socketWriter.write(data);
            socketWriter.flush();
        } catch (IOException e) {
            // A failed write with the socket still open is treated as a dead connection: the
            // socket and streams are dropped and a new connect thread is started, so the next
            // command can go out once it succeeds.
            if (socket != null && !socket.isClosed()) {
                LogUtil.error("气体检测：数据:socketService is already closed!  ", details);
                socket = null;
                try {
                    if (socketReader != null) {
                        socketReader.close();
                    }
                    if (socketWriter != null) {
                        socketWriter.close();
                    }
                } catch (IOException el) {
                    el.printStackTrace();
                }
                socketReader = null;
                socketWriter = null;
                reConnSocket();
            }
            e.printStackTrace();
        }
    }

    private long current_time;

    /**
     * Queues one command on the executor when the socket is connected. While disconnected, the
     * command is discarded and this call only drives reconnection.
     */
    public void getReader(byte[] data, int piority, String details, int startOrBreak) {
        if (socket == null || !socket.isConnected()) {
            if (!isNotFinish) return;
            // The first call made while disconnected starts the connect thread, and isResetSocket
            // stops later calls from starting more. The check is repeated inside the lock so that
            // two callers racing here start only one thread.
            if (!isResetSocket) {
                synchronized (this) {
                    if (!isResetSocket) {
                        LogUtil.error("气体检测：开启socket重连线程！");
                        if (isNotFinish) {
                            reConnSocket();
                        }
                        isResetSocket = true;
                    }
                }
            } else {
                // If a reconnect was already started but nothing has connected or been received
                // for over 10 s, a fresh connect thread replaces it. Example: last byte at t=0 and
                // a call at t=12000 restart it and set the time to 12000, so the next forced
                // restart comes only after t=22000.
                if (mSocketConnTime != 0
                        && (System.currentTimeMillis() - mSocketConnTime) > 10000) {
                    LogUtil.error("气体检测：" + "socket 重连超时：reConn");
                    mSocketConnTime = System.currentTimeMillis();
                    reConnSocket();
                }
            }
            LogUtil.error("气体检测：socket 发送  socket is null");
            return;
        }
        if (socketReader == null) {
            try {
                socketReader = socket.getInputStream();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (socketReader == null) {
            return;
        }

        if (socket != null) {
            if (singleThreadExecutor != null && !singleThreadExecutor.isShutdown()) {
                singleThreadExecutor.execute(new RunnablePriority(piority) {
                    @Override
                    public void run() {
                        sendcmd(data, details);
                        // The sleeps hold the single worker thread after each write, so the next
                        // queued command waits at least 1000 ms. It waits 1020 ms when
                        // startOrBreak is 1, and 50 ms more when the details contain the stop
                        // text.
                        sleep(1000);
                        if (startOrBreak == 1) {
                            sleep(20);
                        }
                        if (details.contains("气体检测：停止")) {
                            sleep(50);
                        }

                        current_time = System.currentTimeMillis();
                    }
                });
            } else {
                LogUtil.error("气体检测：singleThreadExecutor || shutdown", "");
            }
        }
    }

    /**
     * Same reconnection handling as the command variant without sending anything; it also opens
     * the input stream when a socket is already connected, and the constructor uses it to start
     * the first connect.
     */
    public void getReader() {
        if (socket == null || !socket.isConnected()) {
            if (!isNotFinish) return;
            if (!isResetSocket) {
                synchronized (this) {
                    if (!isResetSocket) {
                        LogUtil.error("气体检测：开启socket重连线程！");
                        if (isNotFinish) {
                            reConnSocket();
                        }
                        isResetSocket = true;
                    }
                }
            } else {
                if (mSocketConnTime != 0
                        && (System.currentTimeMillis() - mSocketConnTime) > 10000) {
                    LogUtil.error("气体检测：" + "socket 重连超时：reConn");
                    mSocketConnTime = System.currentTimeMillis();
                    reConnSocket();
                }
            }
            LogUtil.error("气体检测：socket 发送  socket is null");
            return;
        }
        if (socketReader == null) {
            try {
                socketReader = socket.getInputStream();
            } catch (IOException e) {
                e.printStackTrace();
                if (stateChangeListener != null) {
                    stateChangeListener.onConnStateChange(false);
                }
            }
        }
    }

    public void setOnDataReaderListener(OnDataReaderListener listener) {
        dataReaderListener = listener;
    }

    public interface OnDataReaderListener {
        void result(byte[] data);
    }

    /**
     * Starts the one reader thread and resets the frame buffer. Each call starts another thread
     * sharing the same buffer, so it is called once per isNotFinish cycle.
     */
    public void read() {
        backList = new ArrayList<>();
        backByte = new byte[1];
        isNotFinish = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                LogUtil.log("气体检测：开启socket读取线程！socket = " + socket);
                while (isNotFinish) {
                    // Idles in 50 ms steps while a connect thread is still working, rather than
                    // failing on null streams.
                    if (socket == null || socketReader == null) {
                        sleep(50);
                        continue;
                    }
                    try {
                        // End of stream means the device closed the connection; raising
                        // SocketTimeoutException sends it down the same close-and-reconnect path
                        // as a read timeout.
                        if (socketReader.read(backByte) < 0) {
                            throw new SocketTimeoutException("end of stream");
                        }
                        mSocketConnTime = System.currentTimeMillis();
                        if (backList.size() == 0) {
                            if ((backByte[0] & 0xff) == 0xA0) {
                                backList.add(backByte[0] & 0xff);
                            }
                        } else {
                            backList.add(backByte[0] & 0xff);
                        }
                        // Frame layout is 0xA0, a second byte, a length byte L, L - 1 more bytes,
                        // then a checksum, which is L + 3 bytes in all.
                        if (backList.size() == 3) {
                            //找到长度
                            backArgLength = backList.get(2);
                        }

                        if (backList.size() > 3) {
                            //backArgLength + 结尾的和 + 开头帧头
                            if (backList.size() >= (backArgLength + 3)) {
                                //str列表完成收集
                                int all = 0;
                                // Example: A0 01 02 10 B3 has L = 2 and completes at 5 bytes; the
                                // first four sum to 0xA0+0x01+0x02+0x10 = 0xB3, which matches the
                                // last byte, so the frame is delivered.
                                for (int i = 0; i < backList.size() - 1; i++) {
                                    all += backList.get(i);
                                }
                                if (all % 0x100 == backList.get(backList.size() - 1)) {
                                    byte[] dataByte = new byte[backList.size()];
                                    for (int i = 0; i < backList.size(); i++) {
                                        dataByte[i] = (byte) (int) backList.get(i);
                                    }
                                    if (dataReaderListener != null) {
                                        dataReaderListener.result(dataByte);
                                    } else {
                                        LogUtil.error("气体检测：数据校验：listener监听为null");
                                    }
                                }
                                // The buffer is cleared whether or not the checksum matched, so a
                                // corrupt frame is discarded silently and the next 0xA0 starts a
                                // new one.
                                backList.clear();
                                backArgLength = 0;
                            }
                        }
                    } catch (SocketTimeoutException e) {
                        LogUtil.error("气体检测： socket连接超时：" + e.toString());
                        // Only the first timeout after a connect closes the socket and streams;
                        // later ones skip the close until resetSocket() succeeds and clears
                        // isJustConnect, but each timeout still restarts the connect thread.
                        if (!isJustConnect) {
                            isJustConnect = true;
                            if (socket != null) {
                                try {
                                    socket.close();
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                            socket = null;

                            try {
                                if (socketReader != null) {
                                    socketReader.close();
                                }
                                if (socketWriter != null) {
                                    socketWriter.close();
                                }
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                            socketReader = null;
                            socketWriter = null;
                        }
                        reConnSocket();
                    } catch (IOException e) {
                        e.printStackTrace();
                        LogUtil.error("气体检测：socket read error: " + e.toString());
                        if (stateChangeListener != null) {
                            stateChangeListener.onConnStateChange(false);
                        }
                        sleep(2000);
                    }
                }
            }
        }).start();
    }

    /**
     * Asks any running connect thread to stop and starts a new one, under a class-level lock so
     * two callers cannot both replace mSocketConn. The old thread only sees its flag between
     * attempts, so it may finish its current attempt first.
     */
    public void reConnSocket() {
        synchronized (SocketUtilNew.class) {
            if (mSocketConn != null) {
                mSocketConn.exitThread();
            }
            mSocketConn = new SocketConnThread();
            mSocketConn.start();
        }
    }

    private class SocketConnThread extends Thread {
        private boolean isExit;

        public void exitThread() {
            isExit = true;
        }

        @Override
        public void run() {
            super.run();
            // Repeats full connect attempts until one succeeds, this thread is replaced, or
            // release() clears isNotFinish.
            while (!isExit && (socket == null || !socket.isConnected())) {
                if (!isNotFinish) {
                    break;
                }
                LogUtil.error("气体检测：" + "socket is reConnecting!!!" + " threadID = " + Thread.currentThread().getId());
                resetSocket();
            }
            LogUtil.error("气体检测：" + "socket is reConnecting!!!" + " **--finish--** threadID = " + Thread.currentThread().getId() + " \n  isExit = " + isExit + "  socket = " + socket + "  isNofinish = " + isNotFinish);
            if (stateChangeListener != null) {
                // Reports the result once: false when no socket was made or the thread was
                // replaced, true otherwise.
                if (socket == null || isExit) {
                    stateChangeListener.onConnStateChange(false);
                } else {
                    stateChangeListener.onConnStateChange(true);
                }
            }
        }

        /**
         * One attempt: it closes any old connection, waits until the host answers a ping, then
         * connects and opens both streams. Every failure is caught here and reported as
         * disconnected, so run() simply tries again.
         */
        public void resetSocket() {
            if (!isNotFinish) {
                return;
            }
            try {
                if (socket != null) {
                    socket.close();
                    if (stateChangeListener != null) {
                        stateChangeListener.onConnStateChange(false);
                    }
                }
                socket = null;
                try {
                    if (socketReader != null) {
                        socketReader.close();
                    }
                    if (socketWriter != null) {
                        socketWriter.close();
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                socketReader = null;
                socketWriter = null;
                boolean isPing = false;
                // Treats a return of 0 from pingHost as reachable and polls every 2 s; the loop
                // also ends when release() clears isNotFinish, so shutdown is not blocked by an
                // unreachable host.
                while (!isPing && isNotFinish) {
                    if (PingUtil.pingHost(GAS_SENSOR_IP) == 0) {
                        isPing = true;
                    } else {
                        isPing = false;
                    }
                    LogUtil.log("气体检测：检查ip是否联通： " + isPing + " this = " + Thread.currentThread().getId());
                    sleep(2000);
                    if (isPing) {
                        break;
                    }
                    if (socketReader != null) {
                        break;
                    }
                }
                if (!isNotFinish) {
                    return;
                }

                LogUtil.log("气体检测：数据:socket连接:  开始连接..... this = " + Thread.currentThread().getId());
                LogHelper.printLog("气体检测：" + "start socket connect!");
                // Stamped before connecting so getReader's 10 s stall check measures from this
                // attempt.
                mSocketConnTime = System.currentTimeMillis();
                socket = new Socket();
                socket.setSoTimeout(5000);
                socket.connect(new InetSocketAddress(InetAddress.getByName(GAS_SENSOR_IP), GAS_SENSOR_PORT));

                socket.setKeepAlive(true);

                LogUtil.log("气体检测：数据socket连接：" + socket.isConnected());

                socketWriter = socket.getOutputStream();
                socketReader = socket.getInputStream();

                // The longer read timeout is what lets the reader thread notice a silent device.
                socket.setSoTimeout(6000);
                if (socket == null || socketWriter == null) {
                    socket = null;
                } else {
                    LogHelper.printLog("气体检测：" + "socket connect success!");
                    LogUtil.log("气体检测：数据:socket连接:  连接成功!", "");
                    // Clearing both flags lets the next loss of connection start a fresh reconnect
                    // and lets the reader close the socket again on its next timeout.
                    isResetSocket = false;
                    isJustConnect = false;
                }
            } catch (UnknownHostException e) {
                LogHelper.printLog("气体检测：" + "socket connect fail!" + " e = " + e.toString());
                e.printStackTrace();
                if (stateChangeListener != null) {
                    stateChangeListener.onConnStateChange(false);
                }
            } catch (SocketTimeoutException e) {
                LogHelper.printLog("气体检测：" + " socket connect fail!" + " e = " + e.toString());
                LogUtil.error("气体检测： socket连接超时：" + e.toString());
                socket = null;
                if (stateChangeListener != null) {
                    stateChangeListener.onConnStateChange(false);
                }
            } catch (IOException e) {
                LogHelper.printLog("气体检测：" + " socket connect fail!" + " e = " + e.toString());
                e.printStackTrace();
                if (stateChangeListener != null) {
                    stateChangeListener.onConnStateChange(false);
                }
            } catch (Exception e) {
                LogHelper.printLog("气体检测：" + " socket connect fail!" + " e = " + e.toString());
                LogUtil.error("气体检测：其他错误");
                if (stateChangeListener != null) {
                    stateChangeListener.onConnStateChange(false);
                }
                socket = null;
            }
            // A short pause after a failed attempt stops run() from retrying in a tight loop.
            if (socket == null) {
                try {
                    sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Clearing isNotFinish first makes the reader, connect and ping loops stop at their next
     * check. The executor is shut down and the listener notified only when a socket exists at this
     * point.
     */
    public void release() {
        isNotFinish = false;
        if (socket != null) {
            try {
                singleThreadExecutor.shutdownNow();
                if (socket != null) {
                    // Shutting down input and output before close ends any read the reader thread
                    // is blocked in, so it sees isNotFinish as false and exits.
                    socket.shutdownInput();
                    socket.shutdownOutput();
                    socket.close();
                }
                socket = null;
                try {
                    if (socketReader != null) {
                        socketReader.close();
                    }
                    if (socketWriter != null) {
                        socketWriter.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                socketReader = null;
                socketWriter = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (stateChangeListener != null) {
                stateChangeListener.onConnStateChange(false);
            }
        }
        LogUtil.log("气体检测：数据:socket断开连接: Socket已经释放内存！", "");
    }

    /**
     * Told of connection changes from the connect, reader and release paths, so calls arrive on
     * several different threads.
     */
    OnConnStateChangeListener stateChangeListener;

    public interface OnConnStateChangeListener {
        void onConnStateChange(boolean conState);
    }

    public void setOnConnStateChangeListener(OnConnStateChangeListener listener) {
        stateChangeListener = listener;
    }
}
