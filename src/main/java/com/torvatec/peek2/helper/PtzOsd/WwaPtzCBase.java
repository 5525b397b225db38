/*
 * Drives a pan-tilt-zoom camera over UDP by building fixed-layout command byte arrays and pushing
 * them onto a shared deque, which one background thread drains every 200 ms. The constructor first
 * creates the socket and its listener, then starts that thread, so the public methods only
 * enqueue. The listener's UDP callback records the time of each reply. The thread compares that
 * time with its last send to pace new commands and to resend the last one when no reply follows.
 * Subclasses supply udpConnFirstSuccess, which the callback runs on the first reply after start
 * and again after a send exception.
 */
package com.torvatec.peek2.helper.PtzOsd;

import android.util.Log;

import com.torvatec.peek2.ConstantEmum.OutInterface;
import com.torvatec.peek2.utils.ByteUtil;
import com.torvatec.socketlibrary.SocketSimpleUsage;
import com.torvatec.socketlibrary.impl.OnSocketUsageResultListener;

import java.util.Calendar;
import java.util.concurrent.ConcurrentLinkedDeque;

public abstract class WwaPtzCBase {
    protected final String TAG = "WwaPtzHelper";
    /**
     * Ten-byte prefix of the multi-line OSD text packets built by a subclass.
     */
    protected final byte[] headBytes = {0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x11, (byte) 0xa8, 0x1, (byte) 0xa4};
    protected byte[] secondHeadBytes = {1, 0x06, 0x40, 0x04, 1, 1, 0, 0, 0, 0, 0, 0};//第一个字节为号码，第二个字节为长度，第四个为字体大小
    protected final byte[] commandClearOsd = {0, 0, 0, 0, 0, 0, 17, (byte) 168, 1, (byte) 164, 0, 6, 32, 0, 0, 1, 0, 0, 0, 0, 0, 0};
    protected final byte[] commandTimeAndTitleHead = {0, 0, 0, 0, 0, 0, 17, (byte) 144, 0, 0x60};
    protected final byte[] commandGetDeviceInfo = {0, 0, 0, 0, 0, 0, 17, 1, 0};
    /**
     * Single template that the zoom and focus methods change in place: index 10 takes the action
     * code, the second-to-last byte the start/stop flag and the last byte the speed. Each caller
     * queues a clone, so later edits don't alter packets already queued.
     */
    protected final byte[] commandPtzControls = {0, 0, 0, 0, 0, 0, 34, 49, 0, 3, 12, 1, 4};//12  01 04最后一个字节移动速度0~8
    /**
     * Pending packets. The send thread polls from the head and pushes a deferred packet back onto
     * the head, so order is kept.
     */
    protected ConcurrentLinkedDeque<byte[]> comQueue = new ConcurrentLinkedDeque<>();
    protected SocketSimpleUsage socketSimpleUsage;
    private final String sIp = OutInterface.PTZ_IP;
    private final int sPort = 8100;
    /**
     * True until the first UDP reply, and set back to true after a send exception, so
     * udpConnFirstSuccess runs again on the next reply.
     */
    private boolean mIsFirstConn = true;
    /**
     * Wall-clock milliseconds of the last send and the last reply; a send counts as answered only
     * when mGetDataTime is strictly later than mSendDataTime.
     */
    private long mSendDataTime = 0, mGetDataTime = 0;
    /**
     * Number of times in a row the same packet, compared as a hex string, has been polled; used to
     * drop long runs of duplicates.
     */
    private int mSameCommandCount;
    private String mLastCommandStr;
    /**
     * Last packet actually sent; it is resent while a reply is awaited.
     */
    private byte[] mLastCommand;
    /**
     * Set by release; the send loop checks it once per pass and then exits.
     */
    protected boolean mIsStop;

    public WwaPtzCBase() {
        initData();
        initSendThread();
    }

    /**
     * Creates the socket only when none exists, so calls from checkTcpConnect do nothing while a
     * socket is live.
     */
    private void initData() {
        final String ip = sIp;
        final int port = sPort;
        if (socketSimpleUsage == null) {
            socketSimpleUsage = new SocketSimpleUsage(ip, port);
            socketSimpleUsage.setOnSocketUsageResultListener(new OnSocketUsageResultListener() {
                @Override
                public void tcpGetDatas(byte[] bytes) {
                }

                @Override
                public void tcpSendDataException() {
                    mIsFirstConn = true;
                }

                @Override
                public void udpGetData(byte[] bytes) {

                    Log.e(TAG, "==================================================udpGetData: " + ByteUtil.bytes2HexString(bytes, bytes.length));
                    // Any reply, whatever its content, counts as the answer to the last send.
                    mGetDataTime = System.currentTimeMillis();
                    if (mIsFirstConn) {
                        udpConnFirstSuccess();
                        mIsFirstConn = false;
                    }
                }

                @Override
                public void tcpConnectSuccess() {
                }

                @Override
                public void tcpGetDataOutofTime() {
                }

                @Override
                public void udpConnSuccess() {
                }
            });
            socketSimpleUsage.initUdp(30, 20308);
            socketSimpleUsage.connectSocket();
            Log.e(TAG, "initData: ***********************" + ip);
        }
    }

    public abstract void udpConnFirstSuccess();

    /**
     * Re-creates the socket if release cleared it; every command method calls this before
     * enqueuing.
     */
    protected void checkTcpConnect() {
        if (socketSimpleUsage == null) {
            initData();
        }
    }

    /**
     * Queues a zoom packet with action code 11; isStart true writes 1 to the start/stop byte and
     * false writes 0. A speed outside 0..8 is ignored and the speed already in the shared template
     * is reused, e.g. zoomOut(true, 9) after zoomIn(true, 5) sends speed 5.
     */
    public void zoomOut(boolean isStart, int speed) {
        checkTcpConnect();
        commandPtzControls[10] = 11;
        if (speed >= 0 && speed <= 8) {
            commandPtzControls[commandPtzControls.length - 1] = (byte) speed;
        }
        if (!isStart) {
            commandPtzControls[commandPtzControls.length - 2] = 0;
        } else {
            commandPtzControls[commandPtzControls.length - 2] = 1;
        }
        comQueue.add(commandPtzControls.clone());
    }

    /**
     * Same as zoomOut, with action code 12.
     */
    public void zoomIn(boolean isStart, int speed) {
        checkTcpConnect();
        commandPtzControls[10] = 12;
        if (speed >= 0 && speed <= 8) {
            commandPtzControls[commandPtzControls.length - 1] = (byte) speed;
        }
        if (!isStart) {
            commandPtzControls[commandPtzControls.length - 2] = 0;
        } else {
            commandPtzControls[commandPtzControls.length - 2] = 1;
        }
        comQueue.add(commandPtzControls.clone());
    }


    /**
     * Same layout as zoomOut, with action code 13.
     */
    public void focuseOut(boolean isStart, int speed) {
        checkTcpConnect();
        commandPtzControls[10] = 13;
        if (speed >= 0 && speed <= 8) {
            commandPtzControls[commandPtzControls.length - 1] = (byte) speed;
        }
        if (!isStart) {
            commandPtzControls[commandPtzControls.length - 2] = 0;//12  01 04
        } else {
            commandPtzControls[commandPtzControls.length - 2] = 1;//12  01 04
        }
        comQueue.add(commandPtzControls.clone());
    }

    /**
     * Same layout as zoomOut, with action code 14.
     */
    public void focuseIn(boolean isStart, int speed) {
        checkTcpConnect();
        commandPtzControls[10] = 14;
        if (speed >= 0 && speed <= 8) {
            commandPtzControls[commandPtzControls.length - 1] = (byte) speed;
        }
        if (!isStart) {
            commandPtzControls[commandPtzControls.length - 2] = 0;
        } else {
            commandPtzControls[commandPtzControls.length - 2] = 1;
        }
        comQueue.add(commandPtzControls.clone());
    }

    /**
     * Splits the time into fields in the default time zone and packs them seconds first.
     * Calendar.MONTH is zero-based, hence the +1, and the year is stored as years since 1900. Each
     * value is cast to a byte, keeping its low 8 bits.
     */
    public void setTime(long time) {
        checkTcpConnect();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int year = calendar.get(Calendar.YEAR);
        int month1 = calendar.get(Calendar.MONTH);
        int month = month1 + 1;
        int date = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int mins = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        calendar.get(Calendar.MILLISECOND);
        byte[] commandSetTime = new byte[]{
                0, 0, 0, 0, 0, 0, 17, (byte) 137, 0, 0x06, (byte) second, (byte) mins, (byte) hour, (byte) date, (byte) month, (byte) (year - 1900)
        };
        comQueue.add(commandSetTime);
    }

    /**
     * The preset number is cast to a byte, so values above 255 wrap, e.g. 256 becomes 0. Index 10
     * holds 8 here, 9 for delete and 39 for call.
     */
    public void setPresetNum(int n) {
        checkTcpConnect();
        byte[] command = {0, 0, 0, 0, 0, 0, 34, 50, 0, 2, 8, (byte) n};
        comQueue.add(command);
    }

    public void deletePresetNum(int n) {
        checkTcpConnect();
        byte[] command = {0, 0, 0, 0, 0, 0, 34, 50, 0, 2, 9, (byte) n};
        comQueue.add(command);
    }

    public void callPresetNum(int n, boolean normal) {
        checkTcpConnect();
        byte[] command = {0, 0, 0, 0, 0, 0, 34, 50, 0, 2, 39, (byte) n};
        comQueue.add(command);
    }

    /**
     * One consumer loop. Each pass polls at most one packet, then sends or defers it, runs the
     * reply watchdog and sleeps 200 ms. The queue therefore drains at no more than about five
     * packets per second.
     */
    private void initSendThread() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (!mIsStop) {
                    byte[] command = null;

                    if (comQueue.size() > 0) {
                        command = comQueue.poll();
                        // Empty arrays are discarded without being sent.
                        if (command != null && command.length <= 0) {
                            command = null;
                        }
                    }

                    if (command != null) {
                        String commandStr = ByteUtil.bytes2HexString(command, command.length);
                        // The first copy of a packet sets the count to 0 and each identical
                        // follower adds one. Up to four identical packets in a row pass the check
                        // below, and further copies are dropped until a different packet arrives.
                        if (commandStr.equals(mLastCommandStr)) {
                            mSameCommandCount++;
                        } else {
                            mSameCommandCount = 0;
                            mLastCommandStr = commandStr;
                        }
                        if (mSameCommandCount <= 3) {
                            Log.e(TAG, "sfsfsfsfs ***run: " + commandStr);
                            // A new command is sent only before the first send or after a reply
                            // newer than the last send. Otherwise the polled command goes back to
                            // the head of the queue, uncounted, and the last command is resent
                            // after 200 ms.
                            if (mSendDataTime == 0 || mGetDataTime > mSendDataTime) {
                            Log.e(TAG, "run: 指令接收到返回值" + mSendDataTime + "  " + mGetDataTime + " " + (mGetDataTime - mSendDataTime));
                            socketSimpleUsage.sendData(command, false);
                            mSendDataTime = System.currentTimeMillis();
                            mLastCommand = command;
                            } else {
                                // 上一条指令尚未收到回传，重发上一条指令
                                Log.e(TAG, "run: */==================+++++++++++++ \n" + ByteUtil.bytes2HexString(mLastCommand, mLastCommand.length));
                                try {
                                    Thread.sleep(200);
                                } catch (InterruptedException e) {
                                }
                                if (mLastCommand != null) {
                                    socketSimpleUsage.sendData(mLastCommand, false);
                                }
                                comQueue.addFirst(command);
                                mSameCommandCount--;
                            }
                        }
                        // Caps the counter so a long run of duplicates cannot overflow it.
                        if (mSameCommandCount > 100) mSameCommandCount = 100;
                    }
                    // Watchdog: once a send has gone unanswered for 1000 ms or more, the last
                    // packet is resent on every pass until a reply arrives.
                    if (mSendDataTime > mGetDataTime) {
                        if (System.currentTimeMillis() - mSendDataTime >= 1000) {
                            Log.e(TAG, "run: 超过1秒钟未接收到回传值");
                            // Copies the field into a local, so a release that nulls it between
                            // the null check and the send does not affect this pass.
                            SocketSimpleUsage socket = socketSimpleUsage;
                            if (mLastCommand != null && socket != null) {
                                socket.sendData(mLastCommand, false);
                            }
                        }
                    }
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Stops the send loop after its current pass and closes the connection; a later command call
     * re-creates the socket through checkTcpConnect.
     */
    public void release() {
        mIsStop = true;
        if (socketSimpleUsage != null) {
            socketSimpleUsage.stopConnect();
            socketSimpleUsage = null;
        }
    }
}
