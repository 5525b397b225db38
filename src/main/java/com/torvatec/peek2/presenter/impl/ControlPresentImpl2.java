package com.torvatec.peek2.presenter.impl;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.Log;

import com.torvatec.peek2.ConstantEmum.DevConnConstant;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.model.PeekInfoLiveData;
import com.torvatec.peek2.model.peek5Data.DefaultInfoLiveData;
import com.torvatec.peek2.model.peek5Data.PeekDataInfo;
import com.torvatec.peek2.model.peek5Data.PeekDataInfoLiveData;
import com.torvatec.peek2.presenter.ControlPresenter;
import com.torvatec.peek2.presenter.peek5Control.BaseControlThread;
import com.torvatec.peek2.presenter.peek5Control.helper.CArgs;
import com.torvatec.peek2.presenter.peek5Control.helper.Peek5CommandCombine;
import com.torvatec.peek2.presenter.peek5Control.helper.Peek5ParseFather;
import com.torvatec.peek2.utils.ByteUtil;
import com.torvatec.peek2.utils.InternetUtil;
import com.torvatec.peek2.utils.NumberUtil;
import com.torvatec.socketlibrary.SocketSimpleUsage;
import com.torvatec.socketlibrary.impl.OnSocketUsageResultTcpListener;

import java.util.Arrays;
import java.util.List;

/**
 * Command link to the crawler's control board over TCP (DevConnConstant.base_socket_ip:port),
 * in the board's frames: commands built by Peek5CommandCombine, status frames cut into
 * sub-frames by Peek5ParseFather. The last kept command frame is sent again on every pass of
 * the send thread (200 ms); other commands are sent once. Each received sub-frame
 * [00, id, length, payload...] goes to parseResultBytes.
 */
public class ControlPresentImpl2 extends BaseControlThread implements ControlPresenter {
    private static final String TAG = "ControlPresentImpl2";

    // Sub-command ids: 1 motion [speed, CArgs action], 2 light [selector, power],
    // 3 switch [0 laser / 1 defog, on], 6 lens [action, 0].
    private static final int ID_ACTION = 1;
    private static final int ID_LIGHT = 2;
    private static final int ID_SWITCH = 3;
    private static final int ID_LENS = 6;

    private final Peek5CommandCombine mCombine = new Peek5CommandCombine();
    private final Peek5CommandCombine mOnceCombine = new Peek5CommandCombine();
    private final FrameParser mParser = new FrameParser();
    // Header only until a command is kept, so the board is polled from the start.
    private volatile byte[] mAllCommand = {(byte) 0xA7, 0x7A, 0x00, 0x04, 0x00, 0x00};
    private byte[] mBuffer = new byte[0];
    private volatile int mSpeed;
    private volatile SocketSimpleUsage mSocket;

    public ControlPresentImpl2() {
        SocketSimpleUsage socket = new SocketSimpleUsage(DevConnConstant.base_socket_ip, DevConnConstant.base_socket_port);
        socket.initTcp(67);
        socket.setOnSocketUsageResultListener(new OnSocketUsageResultTcpListener() {
            @Override
            public void udpConnSuccess() {
            }

            @Override
            public void tcpConnectSuccess() {
                DefaultInfoLiveData.Companion.setPadIp(InternetUtil.getWifiIp(BaseApplication.context()));
            }

            @Override
            public void tcpGetDataOutofTime() {
                setOnline(false);
            }

            @Override
            public void tcpSendDataException() {
                setOnline(false);
            }

            @Override
            public void tcpGetDatas(byte[] data) {
                onReceive(data);
            }
        });
        socket.connectSocket();
        mSocket = socket;
    }

    @Override
    public void sendCommand() {
        // The send thread starts in BaseControlThread's constructor, before this one has run.
        SocketSimpleUsage socket = mSocket;
        if (socket == null) return;
        onThreadGetAngle();
        socket.sendData(mAllCommand, false);
    }

    /**
     * Periodic hook of the send thread, called before each send.
     */
    protected void onThreadGetAngle() {
    }

    public void onResume() {
    }

    /**
     * One command [len + 1, id, args...]: len counts the id and the args. A kept command becomes
     * the frame repeated on every pass; any other is sent once.
     */
    protected void set_commands(String label, int id, int len, int[] args, boolean keep) {
        byte[] argBytes = new byte[args.length];
        for (int i = 0; i < args.length; i++) {
            argBytes[i] = (byte) args[i];
        }
        Peek5CommandCombine combine = keep ? mCombine : mOnceCombine;
        byte[] frame = combine.getCommandsAll(new byte[][]{combine.getSubCommands(id, len + 1, argBytes)});
        // Empty while the pad id (last part of the Wi-Fi address) is unknown.
        if (frame.length == 0) {
            Log.e(TAG, label + ": no pad id, not sent");
            return;
        }
        if (keep) {
            mAllCommand = frame;
        } else if (mSocket != null) {
            mSocket.sendData(frame, true);
        }
    }

    /**
     * Status sub-frames, laid out as on the Peek5 board (payload byte i is sub[3 + i], 16-bit
     * values high byte first): 0x01 p1 check flag, p2..3 air pressure in 0.1 bar; 0x03 p0..3
     * distance in m (float); 0x04 p9 pad id holding control; 0x05 p6..7 full and p8..9 remaining
     * battery capacity. The PeekInfoLiveData value is changed in place.
     */
    protected void parseResultBytes(byte[] sub) {
        PeekInfoLiveData.PeekData data = PeekInfoLiveData.Companion.getInstance().getValue();
        if (data == null || sub == null || sub.length < 3) return;
        PeekInfoLiveData.DeviceData device = data.getDeviceData();
        switch (sub[1]) {
            case 0x01:
                if (sub.length < 7) return;
                // 1: later frames end with a CRC, which Peek5ParseFather checks.
                PeekDataInfo info = PeekDataInfoLiveData.Companion.getInstance().getValue();
                if (info != null) info.setCheckNum(sub[4] & 0xFF);
                device.setEnvironmentNum(u16(sub, 5) / 10f);
                break;
            case 0x03:
                if (sub.length < 7) return;
                float distance = ByteUtil.bytes2Float(Arrays.copyOfRange(sub, 3, 7));
                device.setRangingSize(String.valueOf(NumberUtil.getDecimalDit(distance, 100)));
                break;
            case 0x04:
                if (sub.length < 13) return;
                device.setDevicePermission(sub[12] & 0xFF);
                break;
            case 0x05:
                if (sub.length < 13) return;
                int full = u16(sub, 9);
                if (full > 0) device.setDeviceBattery(Math.min(100, u16(sub, 11) * 100 / full));
                // The terminal's own battery, shown beside the device's.
                Intent battery = BaseApplication.context().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                if (battery != null) {
                    int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                    int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                    if (level >= 0 && scale > 0) device.setSystemBattery(level * 100f / scale);
                }
                break;
        }
    }

    private static int u16(byte[] b, int i) {
        return ((b[i] & 0xFF) << 8) | (b[i + 1] & 0xFF);
    }

    /**
     * Collects status frames 7A A7 LEN_hi LEN_lo ... ending at head + 2 + LEN.
     */
    private void onReceive(byte[] bytes) {
        byte[] buf = Arrays.copyOf(mBuffer, mBuffer.length + bytes.length);
        System.arraycopy(bytes, 0, buf, mBuffer.length, bytes.length);
        int start = 0;
        while (true) {
            int head = start;
            while (head + 1 < buf.length && !((buf[head] & 0xFF) == 0x7A && (buf[head + 1] & 0xFF) == 0xA7)) {
                head++;
            }
            start = head;
            if (head + 4 > buf.length) break;
            int length = u16(buf, head + 2);
            // LEN counts at least itself and the two bytes after it.
            if (length < 4) {
                start = head + 2;
                continue;
            }
            int end = head + 2 + length;
            if (end > buf.length) break;
            mParser.parseFrame(Arrays.copyOfRange(buf, head, end));
            start = end;
        }
        mBuffer = Arrays.copyOfRange(buf, start, buf.length);
    }

    private void setOnline(boolean online) {
        BaseApplication.context().setmControlOnline(online);
        PeekInfoLiveData.PeekData data = PeekInfoLiveData.Companion.getInstance().getValue();
        if (data != null) {
            data.setControlOnline(online);
            PeekInfoLiveData.Companion.getInstance().postValue(data);
        }
    }

    private class FrameParser extends Peek5ParseFather {
        void parseFrame(byte[] frame) {
            List<Integer> heads = getSubFrameHeadList(frame, 0);
            if (heads == null) return;
            for (int pos : heads) {
                int end = Math.min(pos + (frame[pos + 2] & 0xFF) + 3, frame.length);
                parseResultBytes(Arrays.copyOfRange(frame, pos, end));
            }
            setOnline(true);
        }
    }

    private void move(int action) {
        set_commands("动作", ID_ACTION, 3, new int[]{mSpeed, action}, true);
    }

    private void light(int selector, int power) {
        set_commands("灯光", ID_LIGHT, 3, new int[]{selector, power}, true);
    }

    private void lens(int action) {
        set_commands("镜头", ID_LENS, 3, new int[]{action, 0}, true);
    }

    @Override
    public void up() {
        move(CArgs.Action_Up);
    }

    @Override
    public void down() {
        move(CArgs.Action_Down);
    }

    @Override
    public void stop() {
        move(CArgs.Action_Stop);
        lens(0);
    }

    @Override
    public void autoHorizontal() {
        move(CArgs.Action_AutoHorizontal);
    }

    @Override
    public void moveSpeed(int level) {
        mSpeed = level;
    }

    @Override
    public void low_beam_open(int power) {
        light(1, power);
    }

    @Override
    public void low_beam_close() {
        light(1, 0);
    }

    @Override
    public void openMiddleLight(int power) {
        light(2, power);
    }

    @Override
    public void closeMiddleLight() {
        light(2, 0);
    }

    @Override
    public void high_beam_open(int power) {
        light(3, power);
    }

    @Override
    public void high_beam_close() {
        light(3, 0);
    }

    @Override
    public void isGetRanging(boolean open, boolean keep) {
        set_commands("测距", ID_SWITCH, 3, new int[]{0, open ? CArgs.Dev_Open : CArgs.Dev_Close}, keep);
    }

    @Override
    public void clearFog_on() {
        set_commands("除雾", ID_SWITCH, 3, new int[]{1, CArgs.Dev_Open}, true);
    }

    @Override
    public void clearFog_off() {
        set_commands("除雾", ID_SWITCH, 3, new int[]{1, CArgs.Dev_Close}, true);
    }

    // Lens actions: 0 stop, 1 zoom in (narrower), 2 zoom add, 3 focus sub, 4 focus add.
    @Override
    public void zoomIn() {
        lens(1);
    }

    @Override
    public void zoomAdd() {
        lens(2);
    }

    @Override
    public void focuseSub() {
        lens(3);
    }

    @Override
    public void focuseAdd() {
        lens(4);
    }

    @Override
    public void release() {
        super.release();
        if (mSocket != null) mSocket.stopConnect();
    }
}
