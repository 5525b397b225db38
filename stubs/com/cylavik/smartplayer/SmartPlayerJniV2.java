// Stands in for the SmartPlayer SDK's player (com.cylavik.smartplayer.SmartPlayerJniV2); it decodes and draws nothing.
package com.cylavik.smartplayer;

import com.eventhandle.NTSmartEventCallbackV2;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Calls return 0 on success. No licence key is accepted here. Playing connects to the URL's host
 * in the background and reports connected (0x1000004) or connection failed (0x1000003); with no
 * decoder there is no resolution event and no cached image. A recorder start creates a file in the
 * recorder directory and reports it (0x1000021); the stop reports it again (0x1000022).
 */
public class SmartPlayerJniV2 {
    private static final int EVENT_CONNECTION_FAILED = 0x1000003;
    private static final int EVENT_CONNECTED = 0x1000004;
    private static final int EVENT_RECORDER_START_NEW_FILE = 0x1000021;
    private static final int EVENT_ONE_RECORDER_FILE_FINISHED = 0x1000022;
    private static final int CONNECT_TIMEOUT_MS = 3000;

    private static class Player {
        String url;
        NTSmartEventCallbackV2 callback;
        String recorderDirectory;
        String recordFile;
    }

    private final Map<Long, Player> players = new HashMap<>();
    private long nextHandle = 1;

    public int SmartPlayerSetSDKClientKey(String appId, String key, long reserve) {
        return -1;
    }

    public synchronized long SmartPlayerOpen(Object context) {
        long handle = nextHandle++;
        players.put(handle, new Player());
        return handle;
    }

    public synchronized int SmartPlayerClose(long handle) {
        return players.remove(handle) != null ? 0 : -1;
    }

    private synchronized int known(long handle) {
        return players.containsKey(handle) ? 0 : -1;
    }

    public int SmartPlayerSetMute(long handle, int isMute) {
        return known(handle);
    }

    public synchronized int SetSmartPlayerEventCallbackV2(long handle, NTSmartEventCallbackV2 callback) {
        Player player = players.get(handle);
        if (player == null) return -1;
        player.callback = callback;
        return 0;
    }

    public int SmartPlayerSetBuffer(long handle, int bufferMs) {
        return known(handle);
    }

    public int SmartPlayerSetReportDownloadSpeed(long handle, int isReport, int intervalSec) {
        return known(handle);
    }

    public int SmartPlayerSetRTSPTimeout(long handle, int timeoutSec) {
        return known(handle);
    }

    public int SmartPlayerSetRTSPAutoSwitchTcpUdp(long handle, int isAutoSwitch) {
        return known(handle);
    }

    public int SmartPlayerSaveImageFlag(long handle, int isSave) {
        return known(handle);
    }

    public int SmartPlayerSetRTSPTcpMode(long handle, int isUsingTcp) {
        return known(handle);
    }

    public synchronized int SmartPlayerSetUrl(long handle, String url) {
        Player player = players.get(handle);
        if (player == null || url == null) return -1;
        player.url = url;
        return 0;
    }

    public int SmartPlayerSetHWRenderMode(long handle, int hwRenderMode) {
        return known(handle);
    }

    public int SmartPlayerSetSurface(long handle, Object surface) {
        return known(handle);
    }

    public int SmartPlayerSetRenderScaleMode(long handle, int mode) {
        return known(handle);
    }

    public int SmartPlayerSetExternalRender(long handle, Object externalRender) {
        return known(handle);
    }

    public int SmartPlayerSetFastStartup(long handle, int isFastStartup) {
        return known(handle);
    }

    public int SmartPlayerSetAudioOutputType(long handle, int useAudioTrack) {
        return known(handle);
    }

    public int SetSmartPlayerVideoHWDecoder(long handle, int isHWDecoder) {
        return known(handle);
    }

    public int SetSmartPlayerVideoHevcHWDecoder(long handle, int isHevcHWDecoder) {
        return known(handle);
    }

    public int SmartPlayerSetLowLatencyMode(long handle, int mode) {
        return known(handle);
    }

    public int SmartPlayerSetVideoDataCallback(long handle, Object videoDataCallback) {
        return known(handle);
    }

    public int SmartPlayerSetPullStreamAudioTranscodeAAC(long handle, int isTranscode) {
        return known(handle);
    }

    public int SmartPlayerStartPullStream(long handle) {
        return known(handle);
    }

    public int SmartPlayerStartPlay(final long handle) {
        final Player player;
        synchronized (this) {
            player = players.get(handle);
        }
        if (player == null || player.url == null) return -1;
        new Thread(() -> {
            boolean connected = false;
            try (Socket socket = new Socket()) {
                URI uri = URI.create(player.url);
                // Unlike a real player, this opens no stream: it only tries a TCP connect to the
                // URL's host and closes it. The port is the URL's own, or 554 when it names none.
                // Any reachable port is reported as connected, from a new thread, within
                // CONNECT_TIMEOUT_MS.
                socket.connect(new InetSocketAddress(uri.getHost(), uri.getPort() >= 0 ? uri.getPort() : 554), CONNECT_TIMEOUT_MS);
                connected = true;
            } catch (IOException | RuntimeException ignored) {
            }
            fire(handle, player, connected ? EVENT_CONNECTED : EVENT_CONNECTION_FAILED, null);
        }, "SmartPlayerJniV2").start();
        return 0;
    }

    public int SmartPlayerStopPlay(long handle) {
        return known(handle);
    }

    /** No decoded frame is ever cached, so there is no image to save. */
    public int CaptureImage(long handle, int compressFormat, int quality, String fileName, String userData) {
        return -1;
    }

    public int SmartPlayerSetRecorderAudioTranscodeAAC(long handle, int isTranscode) {
        return known(handle);
    }

    public int SmartPlayerCreateFileDirectory(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs() ? 0 : -1;
    }

    public synchronized int SmartPlayerSetRecorderDirectory(long handle, String path) {
        Player player = players.get(handle);
        if (player == null || path == null) return -1;
        player.recorderDirectory = path;
        return 0;
    }

    public int SmartPlayerSetRecorderFileMaxSize(long handle, int sizeMb) {
        return known(handle);
    }

    public int SmartPlayerStartRecorder(long handle) {
        Player player;
        String path;
        synchronized (this) {
            player = players.get(handle);
            if (player == null || player.recorderDirectory == null || player.recordFile != null) return -1;
            path = new File(player.recorderDirectory, new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + ".mp4").getPath();
            try {
                // The recording file is created empty and nothing is ever written into it. Its
                // name is taken from the current second, so a second start within the same second
                // finds the file already there and returns -1.
                if (!new File(path).createNewFile()) return -1;
            } catch (IOException e) {
                return -1;
            }
            player.recordFile = path;
        }
        fire(handle, player, EVENT_RECORDER_START_NEW_FILE, path);
        return 0;
    }

    public int SmartPlayerStopRecorder(long handle) {
        Player player;
        String path;
        synchronized (this) {
            player = players.get(handle);
            if (player == null || player.recordFile == null) return -1;
            path = player.recordFile;
            player.recordFile = null;
        }
        fire(handle, player, EVENT_ONE_RECORDER_FILE_FINISHED, path);
        return 0;
    }

    private void fire(long handle, Player player, int event, String path) {
        NTSmartEventCallbackV2 callback = player.callback;
        if (callback != null) callback.onNTSmartEventCallbackV2(handle, event, 0, 0, path, null, null);
    }
}
