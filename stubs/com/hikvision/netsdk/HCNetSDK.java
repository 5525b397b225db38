// Stands in for the Hikvision HCNetSDK entry point (com.hikvision.netsdk.HCNetSDK): logins, configs, preview handles.
package com.hikvision.netsdk;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * A login succeeds only when something accepts a TCP connection at the given address and port.
 * Each device (address:port) keeps the configs set on it, so a later get, also from a later
 * login, returns them; its clock runs on from the time last set. A preview connects to the device
 * again and hands every chunk it sends to the data callbacks as stream data (PTZ commands go back
 * on that connection); nothing is drawn, so
 * a captured picture is the blank preview at the preview surface's size.
 */
public class HCNetSDK {
    public static final int NET_DVR_GET_TIMECFG = 118;
    public static final int NET_DVR_SET_TIMECFG = 119;
    public static final int NET_DVR_GET_SHOWSTRING_V30 = 1030;
    public static final int NET_DVR_SET_SHOWSTRING_V30 = 1031;
    public static final int NET_DVR_GET_COMPRESSCFG_V30 = 1040;
    public static final int NET_DVR_SET_COMPRESSCFG_V30 = 1041;
    public static final int NET_DVR_GET_DEVICECFG_V40 = 1100;
    public static final int NET_DVR_GET_CCDPARAMCFG_EX = 3368;
    public static final int NET_DVR_SET_CCDPARAMCFG_EX = 3369;
    private static final int NET_DVR_GET_USERCFG_V30 = 1006;

    private static final int ERR_NOINIT = 3;
    private static final int ERR_CONNECT = 7;
    private static final int ERR_ORDER = 12;
    private static final int ERR_PARAMETER = 17;
    private static final int ERR_NOSUPPORT = 23;
    private static final int ERR_USERNOTEXIST = 47;
    private static final int CONNECT_TIMEOUT_MS = 1000;
    private static final int NET_DVR_STREAMDATA = 2;
    public static final int NET_DVR_STD_VIDEODATA = 4;

    /** Get command -> the command whose stored struct it returns (its own, or its get pair). */
    private static final Map<Integer, Integer> STORE_KEY = new HashMap<>();

    static {
        STORE_KEY.put(NET_DVR_GET_USERCFG_V30, NET_DVR_GET_USERCFG_V30);
        STORE_KEY.put(NET_DVR_GET_DEVICECFG_V40, NET_DVR_GET_DEVICECFG_V40);
        STORE_KEY.put(NET_DVR_GET_SHOWSTRING_V30, NET_DVR_GET_SHOWSTRING_V30);
        STORE_KEY.put(NET_DVR_SET_SHOWSTRING_V30, NET_DVR_GET_SHOWSTRING_V30);
        STORE_KEY.put(NET_DVR_GET_COMPRESSCFG_V30, NET_DVR_GET_COMPRESSCFG_V30);
        STORE_KEY.put(NET_DVR_SET_COMPRESSCFG_V30, NET_DVR_GET_COMPRESSCFG_V30);
        STORE_KEY.put(NET_DVR_GET_CCDPARAMCFG_EX, NET_DVR_GET_CCDPARAMCFG_EX);
        STORE_KEY.put(NET_DVR_SET_CCDPARAMCFG_EX, NET_DVR_GET_CCDPARAMCFG_EX);
    }

    private static final HCNetSDK INSTANCE = new HCNetSDK();

    private static class Device {
        final String ip;
        final int port;
        final Map<Integer, Object> configs = new HashMap<>();
        long clockOffsetMs;

        Device(String ip, int port) {
            this.ip = ip;
            this.port = port;
        }
    }

    private static class Preview {
        final int userId;
        final NET_DVR_PREVIEWINFO info;
        final RealPlayCallBack playCallBack;
        volatile RealDataCallBack realDataCallBack;
        volatile StdDataCallBack stdDataCallBack;
        volatile Socket socket;
        volatile boolean stopped;

        Preview(int userId, NET_DVR_PREVIEWINFO info, RealPlayCallBack playCallBack) {
            this.userId = userId;
            this.info = info;
            this.playCallBack = playCallBack;
        }
    }

    private final Map<String, Device> devices = new HashMap<>();
    private final Map<Integer, Device> logins = new HashMap<>();
    private final Map<Integer, Preview> previews = new HashMap<>();
    private boolean initialised;
    private int nextUserId;
    private int nextPlayId;
    private int lastError;

    public static HCNetSDK getInstance() {
        return INSTANCE;
    }

    public synchronized boolean NET_DVR_Init() {
        initialised = true;
        return ok();
    }

    /**
     * No log file is written and the arguments are ignored, unlike the real SDK, which writes its
     * log into logDir.
     */
    public synchronized boolean NET_DVR_SetLogToFile(int logLevel, String logDir, boolean autoDel) {
        return initialised ? ok() : fail(ERR_NOINIT);
    }

    /**
     * User name and password are ignored, so any address with an open TCP port logs in, unlike the
     * real SDK, which authenticates the user and fails on wrong credentials.
     */
    public int NET_DVR_Login_V30(String ip, int port, String user, String password, NET_DVR_DEVICEINFO_V30 deviceInfo) {
        synchronized (this) {
            if (!initialised) return failId(ERR_NOINIT);
        }
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT_MS);
        } catch (IOException | IllegalArgumentException e) {
            synchronized (this) {
                return failId(ERR_CONNECT);
            }
        }
        synchronized (this) {
            String address = ip + ":" + port;
            Device device = devices.get(address);
            if (device == null) {
                device = new Device(ip, port);
                devices.put(address, device);
            }
            int userId = nextUserId++;
            logins.put(userId, device);
            if (deviceInfo != null) {
                // The channel counts are fixed here at one channel starting at 1, whereas the real
                // SDK reports the device's own channel layout.
                deviceInfo.byChanNum = 1;
                deviceInfo.byStartChan = 1;
            }
            ok();
            return userId;
        }
    }

    public synchronized boolean NET_DVR_Logout_V30(int userId) {
        if (logins.remove(userId) == null) return fail(ERR_USERNOTEXIST);
        for (Integer playId : previews.keySet().toArray(new Integer[0])) {
            if (previews.get(playId).userId == userId) NET_DVR_StopRealPlay(playId);
        }
        return ok();
    }

    public synchronized int NET_DVR_GetLastError() {
        return lastError;
    }

    public synchronized boolean NET_DVR_GetDVRConfig(int userId, int command, int channel, Object outBuffer) {
        Device device = logins.get(userId);
        if (device == null) return fail(ERR_USERNOTEXIST);
        if (command == NET_DVR_GET_TIMECFG && outBuffer instanceof NET_DVR_TIME) {
            // The time comes from the phone's clock plus the offset last set, not from the device
            // as in the real SDK.
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(System.currentTimeMillis() + device.clockOffsetMs);
            NET_DVR_TIME time = (NET_DVR_TIME) outBuffer;
            time.dwYear = c.get(Calendar.YEAR);
            time.dwMonth = c.get(Calendar.MONTH) + 1;
            time.dwDay = c.get(Calendar.DAY_OF_MONTH);
            time.dwHour = c.get(Calendar.HOUR_OF_DAY);
            time.dwMinute = c.get(Calendar.MINUTE);
            time.dwSecond = c.get(Calendar.SECOND);
            return ok();
        }
        Integer key = STORE_KEY.get(command);
        if (key == null || key != command) return fail(ERR_NOSUPPORT);
        if (outBuffer == null) return fail(ERR_PARAMETER);
        // With nothing stored for this device, the buffer is left untouched and the call still
        // succeeds, whereas the real SDK fills it from the device.
        Object stored = device.configs.get(key);
        if (stored != null) {
            if (stored.getClass() != outBuffer.getClass()) return fail(ERR_PARAMETER);
            copy(stored, outBuffer);
        }
        return ok();
    }

    public synchronized boolean NET_DVR_SetDVRConfig(int userId, int command, int channel, Object inBuffer) {
        Device device = logins.get(userId);
        if (device == null) return fail(ERR_USERNOTEXIST);
        if (command == NET_DVR_SET_TIMECFG && inBuffer instanceof NET_DVR_TIME) {
            NET_DVR_TIME time = (NET_DVR_TIME) inBuffer;
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(time.dwYear, time.dwMonth - 1, time.dwDay, time.dwHour, time.dwMinute, time.dwSecond);
            device.clockOffsetMs = c.getTimeInMillis() - System.currentTimeMillis();
            return ok();
        }
        Integer key = STORE_KEY.get(command);
        if (key == null || key == command) return fail(ERR_NOSUPPORT);
        if (inBuffer == null) return fail(ERR_PARAMETER);
        try {
            Object kept = inBuffer.getClass().getConstructor().newInstance();
            copy(inBuffer, kept);
            device.configs.put(key, kept);
        } catch (ReflectiveOperationException e) {
            return fail(ERR_PARAMETER);
        }
        return ok();
    }

    public synchronized boolean NET_DVR_STDXMLConfig(int userId, NET_DVR_XML_CONFIG_INPUT input, NET_DVR_XML_CONFIG_OUTPUT output) {
        if (!logins.containsKey(userId)) return fail(ERR_USERNOTEXIST);
        // The XML request is not sent and the output is never filled, unlike the real SDK, which
        // carries the request to the device.
        return input == null ? fail(ERR_PARAMETER) : ok();
    }

    public synchronized boolean NET_DVR_MakeKeyFrame(int userId, int channel) {
        // No key frame is requested from the device, unlike the real SDK.
        return logins.containsKey(userId) ? ok() : fail(ERR_USERNOTEXIST);
    }

    public synchronized int NET_DVR_RealPlay_V40(int userId, NET_DVR_PREVIEWINFO previewInfo, RealPlayCallBack callBack) {
        Device device = logins.get(userId);
        if (device == null) return failId(ERR_USERNOTEXIST);
        if (previewInfo == null) return failId(ERR_PARAMETER);
        int playId = nextPlayId++;
        Preview preview = new Preview(userId, previewInfo, callBack);
        previews.put(playId, preview);
        // Nothing is decoded or drawn to hHwnd, unlike the real SDK.
        new Thread(() -> receive(playId, preview, device), "HCNetSDK preview " + playId).start();
        ok();
        return playId;
    }

    private void receive(int playId, Preview preview, Device device) {
        try (Socket socket = new Socket()) {
            preview.socket = socket;
            if (preview.stopped) return;
            socket.connect(new InetSocketAddress(device.ip, device.port), CONNECT_TIMEOUT_MS);
            InputStream in = socket.getInputStream();
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                byte[] data = Arrays.copyOf(buffer, n);
                // Every chunk is passed as stream data with no system header delivered first,
                // unlike the real SDK, and the same raw bytes also go to the standard-data
                // callback.
                if (preview.playCallBack != null) preview.playCallBack.fRealDataCallBack(playId, NET_DVR_STREAMDATA, data, n);
                RealDataCallBack real = preview.realDataCallBack;
                if (real != null) real.fRealDataCallBack(playId, NET_DVR_STREAMDATA, data, n);
                StdDataCallBack std = preview.stdDataCallBack;
                if (std != null) std.fStdDataCallback(playId, NET_DVR_STD_VIDEODATA, data, n);
            }
        } catch (IOException | IllegalArgumentException ignored) {
            // the device went away or the preview was stopped
        }
    }

    public synchronized boolean NET_DVR_SetRealDataCallBack(int playId, RealDataCallBack callBack) {
        Preview preview = previews.get(playId);
        if (preview == null) return fail(ERR_ORDER);
        preview.realDataCallBack = callBack;
        return ok();
    }

    public synchronized boolean NET_DVR_SetStandardDataCallBack(int playId, StdDataCallBack callBack) {
        Preview preview = previews.get(playId);
        if (preview == null) return fail(ERR_ORDER);
        preview.stdDataCallBack = callBack;
        return ok();
    }

    /** The command goes to the device over the preview's connection, as a line "PTZ command stop". */
    public synchronized boolean NET_DVR_PTZControl(int playId, int command, int stop) {
        Preview preview = previews.get(playId);
        if (preview == null) return fail(ERR_ORDER);
        try {
            // The command is written as a text line on the preview socket rather than in the real
            // SDK's device protocol.
            preview.socket.getOutputStream().write(("PTZ " + command + " " + stop + "\n").getBytes(StandardCharsets.US_ASCII));
        } catch (IOException | NullPointerException notConnected) {
            return fail(ERR_CONNECT);
        }
        return ok();
    }

    public synchronized boolean NET_DVR_StopRealPlay(int playId) {
        Preview preview = previews.remove(playId);
        if (preview == null) return fail(ERR_ORDER);
        preview.stopped = true;
        Socket socket = preview.socket;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        return ok();
    }

    /**
     * Writes the login's running preview, as shown (blank), as a JPEG at the preview surface's
     * size, or 1920x1080 when the surface reports none.
     */
    public boolean NET_DVR_CaptureJPEGPicture(int userId, int channel, NET_DVR_JPEGPARA jpegPara, String fileName) {
        Rect frame = null;
        synchronized (this) {
            if (!logins.containsKey(userId)) return fail(ERR_USERNOTEXIST);
            boolean previewing = false;
            for (Preview preview : previews.values()) {
                if (preview.userId != userId) continue;
                previewing = true;
                if (preview.info.hHwnd != null) frame = preview.info.hHwnd.getSurfaceFrame();
            }
            if (!previewing || jpegPara == null || fileName == null) return fail(ERR_ORDER);
            if (frame == null || frame.isEmpty()) frame = new Rect(0, 0, 1920, 1080);
        }
        // A blank bitmap is saved and jpegPara is ignored, whereas the real SDK captures an actual
        // picture from the device.
        Bitmap picture = Bitmap.createBitmap(frame.width(), frame.height(), Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(fileName)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            synchronized (this) {
                return fail(ERR_PARAMETER);
            }
        } finally {
            picture.recycle();
        }
        synchronized (this) {
            return ok();
        }
    }

    private boolean ok() {
        lastError = 0;
        return true;
    }

    private boolean fail(int error) {
        lastError = error;
        return false;
    }

    private int failId(int error) {
        lastError = error;
        return -1;
    }

    /** Copies every field of a structure into another of the same class, nested ones included. */
    private static void copy(Object from, Object to) {
        try {
            for (Field field : from.getClass().getFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                Object value = field.get(from);
                if (value == null || field.getType().isPrimitive() || value instanceof String) {
                    field.set(to, value);
                } else if (field.getType().isArray()) {
                    Object target = field.get(to);
                    int length = Array.getLength(value);
                    for (int i = 0; i < length && i < Array.getLength(target); i++) {
                        Object element = Array.get(value, i);
                        if (field.getType().getComponentType().isPrimitive()) Array.set(target, i, element);
                        else copy(element, Array.get(target, i));
                    }
                } else {
                    copy(value, field.get(to));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
