// Stands in for the EasyPlayer stream client (org.jalrinix.video.EasyPlayerClient3); it decodes and draws nothing.
package org.jalrinix.video;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.Surface;

import org.jalrinix.util.PlayerEnginer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.Arrays;

/**
 * Plays when the stream's host accepts a TCP connection (result 1); a refused, lost or ended
 * connection is result 4. The bytes the host sends are taken as an H.264 Annex-B stream: each
 * frame (the NAL units up to and including a picture) goes to the OnH264DataListener, a sequence
 * parameter set with a new picture size is result 2, and while recording every received byte is
 * written to the record file (results 7 and 8).
 */
public class EasyPlayerClient3 {
    private static final String TAG = "EasyPlayerClient3";
    private static final int CONNECT_TIMEOUT_MS = 3000;

    public interface OnH264DataListener {
        void h264Data(byte[] data, int length);
    }

    private final ResultReceiver resultReceiver;
    private volatile OnH264DataListener h264DataListener;
    private volatile boolean audioEnable = true;
    private volatile boolean paused;
    private volatile boolean stopped;
    private volatile Socket socket;
    private volatile long receivedLength;
    private int videoWidth;
    private int videoHeight;
    private FileOutputStream recordStream;
    private boolean recordPaused;

    /** Received bytes not yet handed out as a frame; NAL units start at 00 00 01 or 00 00 00 01. */
    private byte[] pending = new byte[256 * 1024];
    private int pendingSize;
    private int scanPos;
    /** Index of the last NAL unit's header byte, or -1. */
    private int nalHeader = -1;

    /**
     * The context, key and surface are unused, so no licence key is checked here, whereas the
     * EasyPlayer client activates with the key and renders the decoded video onto the given
     * surface.
     */
    public EasyPlayerClient3(Context context, String key, Surface surface, ResultReceiver resultReceiver) {
        this.resultReceiver = resultReceiver;
    }

    /**
     * The flag is only stored and read back, since this stub plays no audio, whereas the
     * EasyPlayer client mutes or unmutes its audio playback with it.
     */
    public void setAudioEnable(boolean enable) {
        audioEnable = enable;
    }

    public boolean isAudioEnable() {
        return audioEnable;
    }

    public void setOnH264DataListener(OnH264DataListener listener) {
        h264DataListener = listener;
    }

    /** Connects in the background; a URL without a host throws IllegalArgumentException. */
    public void start(String url, int transportMode, int sendOption, int mediaType, String user, String password, String recordPath) {
        // Only the URL's host and port are used. The transportMode, sendOption, mediaType, user
        // and password arguments are ignored, and a plain TCP socket is opened with no RTSP or
        // RTMP session set up. The EasyPlayer client instead negotiates the stream over the URL's
        // protocol with these credentials and transport settings.
        URI uri = URI.create(url);
        final String host = uri.getHost();
        if (host == null) throw new IllegalArgumentException("No host in " + url);
        final int port = uri.getPort() >= 0 ? uri.getPort() : defaultPort(uri.getScheme());
        if (recordPath != null) startRecord(recordPath);
        new Thread(() -> receive(host, port), TAG).start();
    }

    public void stop() {
        stopped = true;
        Socket s = socket;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        stopRecord();
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public synchronized void startRecord(String path) {
        if (recordStream != null) return;
        try {
            File file = new File(path);
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            recordStream = new FileOutputStream(file);
            recordPaused = false;
            send(7, null);
        } catch (IOException e) {
            Log.e(TAG, "startRecord " + path, e);
        }
    }

    public synchronized void stopRecord() {
        if (recordStream == null) return;
        try {
            recordStream.close();
        } catch (IOException e) {
            Log.e(TAG, "stopRecord", e);
        }
        recordStream = null;
        send(8, null);
    }

    public synchronized boolean isRecording() {
        return recordStream != null;
    }

    public synchronized void pauseRecord() {
        recordPaused = true;
    }

    public synchronized void resumeRecord() {
        recordPaused = false;
    }

    public long receivedDataLength() {
        return receivedLength;
    }

    private static int defaultPort(String scheme) {
        if ("http".equalsIgnoreCase(scheme)) return 80;
        if ("rtmp".equalsIgnoreCase(scheme)) return 1935;
        return 554;
    }

    private void receive(String host, int port) {
        try (Socket s = new Socket()) {
            socket = s;
            if (stopped) return;
            s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
            send(1, null);
            InputStream in = s.getInputStream();
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                receivedLength += n;
                record(buffer, n);
                split(buffer, n);
            }
            if (nalHeader >= 0) deliver(pendingSize);
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "stream " + host + ":" + port + ": " + e);
        }
        if (!stopped) {
            Bundle error = new Bundle();
            error.putInt("errorcode", -1);
            send(4, error);
        }
    }

    private synchronized void record(byte[] data, int length) throws IOException {
        if (recordStream != null && !recordPaused) recordStream.write(data, 0, length);
    }

    private void split(byte[] data, int length) {
        if (pendingSize + length > pending.length) {
            pending = Arrays.copyOf(pending, Math.max(pending.length * 2, pendingSize + length));
        }
        System.arraycopy(data, 0, pending, pendingSize, length);
        pendingSize += length;
        for (; scanPos + 3 < pendingSize; scanPos++) {
            if (pending[scanPos] != 0 || pending[scanPos + 1] != 0 || pending[scanPos + 2] != 1) continue;
            int start = scanPos > 0 && pending[scanPos - 1] == 0 ? scanPos - 1 : scanPos;
            if (nalHeader < 0) {
                deliver(-start); // bytes before the first start code are dropped
            } else {
                int nalType = pending[nalHeader] & 0x1f;
                if (nalType == 7) reportSize(nalHeader + 1, start);
                if (nalType >= 1 && nalType <= 5) deliver(start);
            }
            nalHeader = scanPos + 3;
        }
    }

    /** Hands out pending[0, end) as one frame (a negative end drops -end bytes) and keeps the rest. */
    private void deliver(int end) {
        int count = Math.abs(end);
        OnH264DataListener listener = h264DataListener;
        if (end > 0 && listener != null && !paused) {
            if (PlayerEnginer.mIsDebug) Log.d(TAG, "frame " + end + " bytes");
            listener.h264Data(Arrays.copyOf(pending, end), end);
        }
        System.arraycopy(pending, count, pending, 0, pendingSize - count);
        pendingSize -= count;
        scanPos -= count;
        nalHeader = -1;
    }

    /** Sends result 2 when the sequence parameter set in pending[from, to) gives a new picture size. */
    private void reportSize(int from, int to) {
        byte[] rbsp = new byte[to - from];
        int n = 0;
        for (int i = from; i < to; i++) {
            if (i >= from + 2 && pending[i] == 3 && pending[i - 1] == 0 && pending[i - 2] == 0) continue;
            rbsp[n++] = pending[i];
        }
        int[] size;
        try {
            size = new SpsReader(rbsp, n).pictureSize();
        } catch (IndexOutOfBoundsException e) {
            return; // truncated
        }
        if (size[0] == videoWidth && size[1] == videoHeight) return;
        videoWidth = size[0];
        videoHeight = size[1];
        Bundle data = new Bundle();
        data.putInt("extra-video-width", videoWidth);
        data.putInt("extra-video-height", videoHeight);
        send(2, data);
    }

    /** Reads the picture size from an H.264 sequence parameter set (emulation bytes removed). */
    private static class SpsReader {
        private final byte[] data;
        private final int bits;
        private int pos;

        SpsReader(byte[] data, int length) {
            this.data = data;
            this.bits = length * 8;
        }

        int bit() {
            if (pos >= bits) throw new IndexOutOfBoundsException();
            int b = (data[pos >> 3] >> (7 - (pos & 7))) & 1;
            pos++;
            return b;
        }

        int bits(int count) {
            int v = 0;
            while (count-- > 0) v = v << 1 | bit();
            return v;
        }

        int ue() {
            int zeros = 0;
            while (bit() == 0) zeros++;
            return (1 << zeros) - 1 + bits(zeros);
        }

        int se() {
            int v = ue();
            return (v & 1) != 0 ? (v + 1) / 2 : -(v / 2);
        }

        int[] pictureSize() {
            int profile = bits(8);
            bits(16); // constraint flags, level
            ue(); // seq_parameter_set_id
            int chromaFormat = 1;
            boolean separatePlanes = false;
            if (profile == 100 || profile == 110 || profile == 122 || profile == 244 || profile == 44 || profile == 83
                    || profile == 86 || profile == 118 || profile == 128 || profile == 138 || profile == 139
                    || profile == 134 || profile == 135) {
                chromaFormat = ue();
                if (chromaFormat == 3) separatePlanes = bit() == 1;
                ue();
                ue();
                bit(); // bit depths, transform bypass
                if (bit() == 1) { // scaling matrices
                    for (int i = 0; i < (chromaFormat == 3 ? 12 : 8); i++) {
                        if (bit() == 0) continue;
                        int last = 8, next = 8;
                        for (int j = 0; j < (i < 6 ? 16 : 64); j++) {
                            if (next != 0) next = (last + se() + 256) % 256;
                            if (next != 0) last = next;
                        }
                    }
                }
            }
            ue(); // log2_max_frame_num_minus4
            int pocType = ue();
            if (pocType == 0) {
                ue();
            } else if (pocType == 1) {
                bit();
                se();
                se();
                for (int i = ue(); i > 0; i--) se();
            }
            ue();
            bit(); // reference frames, gaps allowed
            int widthMbs = ue() + 1;
            int heightUnits = ue() + 1;
            int frameMbsOnly = bit();
            if (frameMbsOnly == 0) bit();
            bit(); // direct_8x8_inference
            int width = widthMbs * 16;
            int height = (2 - frameMbsOnly) * heightUnits * 16;
            if (bit() == 1) { // cropping
                boolean mono = chromaFormat == 0 || separatePlanes;
                int cropX = mono || chromaFormat == 3 ? 1 : 2;
                int cropY = (mono || chromaFormat != 1 ? 1 : 2) * (2 - frameMbsOnly);
                width -= (ue() + ue()) * cropX;
                height -= (ue() + ue()) * cropY;
            }
            return new int[]{width, height};
        }
    }

    private void send(int code, Bundle data) {
        // on the main thread, as the player's own handler delivers them (under Robolectric, ResultReceiver.send
        // runs onReceiveResult at once on the calling thread)
        if (resultReceiver != null) new Handler(Looper.getMainLooper()).post(() -> resultReceiver.send(code, data));
    }
}
