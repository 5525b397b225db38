package com.torvatec.peek2.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_JPEGPARA;
import com.privaza.AVIUtil;
import com.torvatec.peek2.ConstantEmum.PathInterface;
import com.torvatec.peek2.common.AppEngine;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.model.HkArgs;
import com.torvatec.peek2.presenter.VideoCutPresenter;
import com.torvatec.peek2.utils.FileUtil;
import com.torvatec.peek2.utils.SharePreferenceUtils;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Records and captures from the Hikvision session in HkArgs: a recording is the camera's stream
 * (standard data callback) written to a file, after the chosen kanban clip if there is one; with
 * the .avi postfix the file is an AVI written frame by frame through AVIUtil, as UseOsdPlayFragment
 * writes it. A capture is a JPEG taken by the camera. Listener calls come on the main thread.
 */
public class VideoCutPresentImpl implements VideoCutPresenter {
    private static final String TAG = "VideoCutPresentImpl";

    public interface OnHkRecordAndCaptureListener {
        /**
         * type 0: the recording started (start true) or could not start (false);
         * type 1: the recording ended (start true).
         */
        void record(int type, boolean start, String path);

        void capture(String path);

        void kanbanAdding();

        void kanbanAddFinish();
    }

    private final OnHkRecordAndCaptureListener mListener;
    private OutputStream mRecordOut;
    private String mRecordPath;
    private int mRecordPlayId = -1;

    public VideoCutPresentImpl(Context context, OnHkRecordAndCaptureListener listener) {
        mListener = listener;
    }

    private void post(Runnable runnable) {
        BaseApplication.getAppHandler().post(runnable);
    }

    @Override
    public void capture(String path) {
        if (path == null) return;
        String file = path.contains(".jpg") ? path : path + ".jpg";
        BaseApplication.MAIN_EXECUTOR.submit(() -> {
            NET_DVR_JPEGPARA para = new NET_DVR_JPEGPARA();
            para.wPicSize = 0xff; // the stream's own resolution
            para.wPicQuality = 0; // best
            HCNetSDK sdk = HCNetSDK.getInstance();
            HkArgs hkArgs = HkArgs.getInstance();
            if (sdk.NET_DVR_CaptureJPEGPicture(hkArgs.getM_iLogID(), hkArgs.getM_iChanNum(), para, file)) {
                post(() -> mListener.capture(file));
            } else {
                Log.e(TAG, "海康：抓图失败!Err:" + sdk.NET_DVR_GetLastError());
            }
        });
    }

    /**
     * A new kanban clip goes to the kanban folder under the name given for it.
     */
    @Override
    public synchronized boolean record(String path, boolean kanban, String kanbanPath) {
        if (path == null || mRecordOut != null) {
            endRecord();
            return false;
        }
        int playId = HkArgs.getInstance().getM_iPlayID();
        String file = (kanban ? FileUtil.getFileSavePath() + PathInterface.local_kanban_path
                + BaseApplication.context().getKanbanName() : path) + SharePreferenceUtils.getRecordPostfix();
        try {
            if (playId < 0) throw new IOException("no preview");
            new File(file).getParentFile().mkdirs();
            mRecordOut = file.toLowerCase().endsWith(".avi") ? new AviOut(file) : new FileOutputStream(file);
        } catch (IOException e) {
            Log.e(TAG, "record " + file, e);
            post(() -> mListener.record(0, false, file));
            return false;
        }
        mRecordPath = file;
        mRecordPlayId = playId;
        post(() -> mListener.record(0, true, file));
        BaseApplication.MAIN_EXECUTOR.submit(() -> startStream(kanbanPath));
        return true;
    }

    /**
     * The kanban clip is copied first (an AVI clip into an AVI recording as its frames); stream
     * data is written only after it.
     */
    private synchronized void startStream(String kanbanPath) {
        if (mRecordOut == null) return;
        if (kanbanPath != null) {
            post(mListener::kanbanAdding);
            try (InputStream in = new FileInputStream(kanbanPath)) {
                if (mRecordOut instanceof AviOut) {
                    copyAviFrames(in, mRecordOut);
                } else {
                    byte[] buffer = new byte[64 * 1024];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        mRecordOut.write(buffer, 0, n);
                    }
                }
            } catch (IOException e) {
                Log.e(TAG, "kanban " + kanbanPath, e);
            }
            post(mListener::kanbanAddFinish);
        }
        if (!HCNetSDK.getInstance().NET_DVR_SetStandardDataCallBack(mRecordPlayId, this::writeStream)) {
            Log.e(TAG, "海康：录像数据回调失败!Err:" + HCNetSDK.getInstance().NET_DVR_GetLastError());
        }
    }

    /** Nothing is written while the recording is paused (AppEngine.isPause); resuming asks the camera for a key frame. */
    private synchronized void writeStream(int handle, int dataType, byte[] buffer, int size) {
        if (mRecordOut == null || AppEngine.isPause) return;
        if (mRecordOut instanceof AviOut && dataType != HCNetSDK.NET_DVR_STD_VIDEODATA) return;
        try {
            mRecordOut.write(buffer, 0, size);
        } catch (IOException e) {
            Log.e(TAG, "write " + mRecordPath, e);
        }
    }

    @Override
    public synchronized void endRecord() {
        if (mRecordOut == null) return;
        HCNetSDK.getInstance().NET_DVR_SetStandardDataCallBack(mRecordPlayId, null);
        try {
            mRecordOut.close();
        } catch (IOException e) {
            Log.e(TAG, "close " + mRecordPath, e);
        }
        mRecordOut = null;
        String file = mRecordPath;
        post(() -> mListener.record(1, true, file));
    }

    @Override
    public void release() {
        endRecord();
    }

    /** Writes each video frame of an AVI file (the 'dc' chunks of its movi list) on its own. */
    private static void copyAviFrames(InputStream file, OutputStream out) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(file));
        in.skipBytes(12); // "RIFF", size, "AVI "
        byte[] fourcc = new byte[4];
        try {
            while (true) {
                in.readFully(fourcc);
                String id = new String(fourcc, StandardCharsets.US_ASCII);
                int size = Integer.reverseBytes(in.readInt());
                int skip = size + (size & 1);
                if (id.equals("LIST")) {
                    in.readFully(fourcc);
                    // the movi list's chunks are read as they come; other lists are passed over
                    if (new String(fourcc, StandardCharsets.US_ASCII).equals("movi")) continue;
                    skip -= 4;
                } else if (id.endsWith("dc")) {
                    byte[] frame = new byte[size];
                    in.readFully(frame);
                    out.write(frame, 0, size);
                    skip -= size;
                }
                in.skipBytes(skip);
            }
        } catch (EOFException end) {
            // the last chunk was read
        }
    }

    /**
     * An AVI recording: each write is one frame, at the size and rate UseOsdPlayFragment falls
     * back to when it knows none (the camera's stream gives none here).
     */
    private static class AviOut extends OutputStream {
        AviOut(String file) throws IOException {
            if (AVIUtil.getInstance().initF(file, 1920, 1080, 25) < 0) throw new IOException("avi " + file);
            AVIUtil.getInstance().setRecordStartSet(true);
        }

        @Override
        public void write(int b) {
            write(new byte[]{(byte) b}, 0, 1);
        }

        @Override
        public void write(byte[] b, int off, int len) {
            AVIUtil.getInstance().writeVideo(Arrays.copyOfRange(b, off, off + len), len, 0);
        }

        @Override
        public void close() {
            AVIUtil.getInstance().closeF();
            AVIUtil.getInstance().setRecordStartSet(false);
        }
    }
}
