// Stands in for the SmartPublisher SDK's publisher (com.cylavik.smartpublisher.SmartPublisherJniV2); it encodes and serves nothing.
package com.cylavik.smartpublisher;

import com.eventhandle.NTSmartEventCallbackV2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Calls return 0 on success. No licence key is accepted here and there is no hardware encoder.
 * RTSP servers and publishers are handles only; LibPublisherWrapper drives the recorder.
 */
public class SmartPublisherJniV2 {
    private final Map<Long, NTSmartEventCallbackV2> publishers = new HashMap<>();
    private final Map<Long, Integer> rtspServers = new HashMap<>();
    private long nextHandle = 1;

    public int SmartPublisherSetSDKClientKey(String appId, String key, long reserve) {
        return -1;
    }

    public int InitRtspServer(Object context) {
        // This starts nothing, whereas the real SDK initialises its RTSP server module here.
        return 0;
    }

    public int UnInitRtspServer() {
        return 0;
    }

    public synchronized long OpenRtspServer(int reserve) {
        long handle = nextHandle++;
        rtspServers.put(handle, 0);
        return handle;
    }

    public synchronized int SetRtspServerPort(long rtspServerHandle, int port) {
        if (!rtspServers.containsKey(rtspServerHandle) || port < 1 || port > 65535) return -1;
        rtspServers.put(rtspServerHandle, port);
        return 0;
    }

    public synchronized int StartRtspServer(long rtspServerHandle, int reserve) {
        Integer port = rtspServers.get(rtspServerHandle);
        // This only checks that a port was set; no socket listens, unlike the real SDK.
        return port != null && port > 0 ? 0 : -1;
    }

    public synchronized int StopRtspServer(long rtspServerHandle) {
        return rtspServers.containsKey(rtspServerHandle) ? 0 : -1;
    }

    public synchronized int CloseRtspServer(long rtspServerHandle) {
        return rtspServers.remove(rtspServerHandle) != null ? 0 : -1;
    }

    public synchronized long SmartPublisherOpen(Object context, int audioOption, int videoOption, int width, int height) {
        long handle = nextHandle++;
        publishers.put(handle, null);
        return handle;
    }

    private synchronized int known(long handle) {
        return publishers.containsKey(handle) ? 0 : -1;
    }

    public int SetSmartPublisherVideoHWEncoder(long handle, int kbps) {
        return -1;
    }

    public int SetSmartPublisherVideoHevcHWEncoder(long handle, int kbps) {
        return -1;
    }

    public int SetNativeMediaNDK(long handle, int isNativeNDK) {
        // These setters only check the handle and ignore the value, which the real SDK applies to
        // the encoder.
        return known(handle);
    }

    public int SetVideoHWEncoderBitrateMode(long handle, int mode) {
        return known(handle);
    }

    public int SetVideoHWEncoderQuality(long handle, int quality) {
        return known(handle);
    }

    public int SetAVCHWEncoderProfile(long handle, int profile) {
        return known(handle);
    }

    public int SetAVCHWEncoderLevel(long handle, int level) {
        return known(handle);
    }

    public int SmartPublisherSetAudioCodecType(long handle, int type) {
        return known(handle);
    }

    public synchronized int SetSmartPublisherEventCallbackV2(long handle, NTSmartEventCallbackV2 callback) {
        if (!publishers.containsKey(handle)) return -1;
        publishers.put(handle, callback);
        return 0;
    }

    public int SmartPublisherSetSWVideoEncoderProfile(long handle, int profile) {
        return known(handle);
    }

    public int SmartPublisherSetSWVideoEncoderSpeed(long handle, int speed) {
        return known(handle);
    }

    public int SmartPublisherSetGopInterval(long handle, int gop) {
        return known(handle);
    }

    public int SmartPublisherSetFPS(long handle, int fps) {
        return known(handle);
    }

    public int SmartPublisherSetNoiseSuppression(long handle, int isNS) {
        return known(handle);
    }

    public int SmartPublisherCreateFileDirectory(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs() ? 0 : -1;
    }

    /** Sends an event to the publisher's callback (used by LibPublisherWrapper). */
    void fire(long handle, int event, String path) {
        NTSmartEventCallbackV2 callback;
        synchronized (this) {
            callback = publishers.get(handle);
        }
        if (callback != null) callback.onNTSmartEventCallbackV2(handle, event, 0, 0, path, null, null);
    }
}
