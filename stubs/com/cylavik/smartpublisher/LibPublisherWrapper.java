// Stands in for the SmartPublisher SDK's publisher wrapper (com.cylavik.smartpublisher.LibPublisherWrapper).
package com.cylavik.smartpublisher;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds one publisher handle. Publishing and RTSP streams are flags only (nothing is encoded);
 * the recorder creates a file in its directory and reports start (0x2000007) and end (0x2000008)
 * through the publisher's event callback. try_release lets the handle go once nothing runs.
 */
public class LibPublisherWrapper {
    private static final int EVENT_RECORDER_START_NEW_FILE = 0x2000007;
    private static final int EVENT_ONE_RECORDER_FILE_FINISHED = 0x2000008;

    private SmartPublisherJniV2 lib;
    private long handle;
    private String url;
    private boolean publishing;
    private String rtspStreamName;
    private final List<Long> rtspServers = new ArrayList<>();
    private boolean rtspStreaming;
    private String recorderDirectory;
    private String recordFile;

    /** About 0.1 (H.264) or 0.07 (HEVC) bits per pixel per frame, in kbps. */
    public static int estimate_video_hardware_kbps(int width, int height, int fps, boolean isH264) {
        return (int) ((long) width * height * fps * (isH264 ? 0.1 : 0.07) / 1000);
    }

    public synchronized boolean empty() {
        return handle == 0;
    }

    public synchronized void set(SmartPublisherJniV2 lib, long handle) {
        this.lib = lib;
        this.handle = handle;
    }

    public synchronized boolean SetURL(String url) {
        if (empty() || url == null) return false;
        this.url = url;
        return true;
    }

    public synchronized boolean StartPublisher() {
        if (empty() || url == null) return false;
        // This is only a flag: nothing is pushed to the URL, unlike the real publisher.
        publishing = true;
        return true;
    }

    public synchronized boolean StopPublisher() {
        boolean was = publishing;
        publishing = false;
        return was;
    }

    public synchronized void SetRtspStreamName(String name) {
        rtspStreamName = name;
    }

    public synchronized void ClearRtspStreamServer() {
        rtspServers.clear();
    }

    public synchronized void AddRtspStreamServer(long rtspServerHandle) {
        if (rtspServerHandle != 0) rtspServers.add(rtspServerHandle);
    }

    public synchronized boolean StartRtspStream() {
        if (empty() || rtspStreamName == null || rtspServers.isEmpty()) return false;
        rtspStreaming = true;
        return true;
    }

    public synchronized void StopRtspStream() {
        rtspStreaming = false;
    }

    public synchronized boolean SetRecorderDirectory(String path) {
        if (empty() || path == null) return false;
        recorderDirectory = path;
        return true;
    }

    public synchronized boolean SetRecorderFileMaxSize(int sizeMb) {
        // The size is ignored and recordings are never split, unlike the real wrapper, which
        // passes the size to the SDK.
        return !empty() && sizeMb > 0;
    }

    public boolean StartRecorder() {
        String path;
        synchronized (this) {
            if (empty() || recorderDirectory == null || recordFile != null) return false;
            // This creates an empty file and no MP4 data is ever written into it, unlike the real
            // recorder.
            path = new File(recorderDirectory, new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + ".mp4").getPath();
            try {
                if (!new File(path).createNewFile()) return false;
            } catch (IOException e) {
                return false;
            }
            recordFile = path;
        }
        lib.fire(handle, EVENT_RECORDER_START_NEW_FILE, path);
        return true;
    }

    public void StopRecorder() {
        String path;
        synchronized (this) {
            if (recordFile == null) return;
            path = recordFile;
            recordFile = null;
        }
        lib.fire(handle, EVENT_ONE_RECORDER_FILE_FINISHED, path);
    }

    public synchronized boolean PauseRecorder(boolean pause) {
        // The pause argument is ignored and recording is not paused, unlike the real wrapper.
        return recordFile != null;
    }

    /** Layer images are accepted; nothing is encoded. */
    public void PostLayerImageI420ByteBuffer(int index, int left, int top,
                                             ByteBuffer yPlane, int yOffset, int yRowStride,
                                             ByteBuffer uPlane, int uOffset, int uRowStride,
                                             ByteBuffer vPlane, int vOffset, int vRowStride,
                                             int width, int height, int isVerticalFlip, int isHorizontalFlip,
                                             int scaleWidth, int scaleHeight, int scaleFilterMode, int rotationDegree) {
    }

    public synchronized void try_release() {
        if (publishing || rtspStreaming || recordFile != null) return;
        lib = null;
        handle = 0;
    }
}
