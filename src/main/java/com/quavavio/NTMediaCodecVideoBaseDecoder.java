/*
 * Wraps an Android MediaCodec video decoder that is driven from a single calling thread: initCodec
 * records that thread and configures the codec to output to a SurfaceView surface, a caller
 * surface, an internal ImageReader, or plain ByteBuffers. Compressed frames enter through
 * onEncodedData or onEncodedDataV2, and dequeueOutputBuffer drains output until the codec has
 * nothing ready. Drained frames are rendered, posted through the ImageReader listener thread, or
 * handed to overridable hooks as image planes or a byte buffer. The shared codec_state_ field,
 * surface fields and listener pointer tie these paths together, and release must run on the same
 * thread to stop the codec and clear the state for a later initCodec.
 */
package com.quavavio;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ntjbase.NTThreadUtils;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicLong;

public class NTMediaCodecVideoBaseDecoder {

    private static final String TAG = "NTLogHWD";
    /**
     * Passed to MediaCodec.dequeueInputBuffer, which takes microseconds, so 500000 means half a
     * second of blocking at most.
     */
    protected static final int DEQUEUE_INPUT_TIMEOUT = 500000;  // 500 ms timeout.
    protected static final long MAX_DECODE_TIME_MS = 200;
    protected static final int MEDIA_CODEC_RELEASE_TIMEOUT_MS = 5000;
    /**
     * Color mode codes handed to onDecodedData and postOutputImage as their color_format argument;
     * colorMode_ is always one of these three.
     */
    protected static final int NATIVE_IMAGE_FORMAT_YUV_420_888 = 1;
    protected static final int NATIVE_IMAGE_FORMAT_NV12 = 2;
    protected static final int NATIVE_IMAGE_FORMAT_NV21 = 3;

    /**
     * Lifecycle of mediaCodec_: UNKNOWN before creation and after release, STOPPED once created or
     * after an input dequeue fails, EXECUTING after start, RELEASED briefly during release.
     */
    protected static final int CODEC_UNKNOWN_STATE = 0;
    protected static final int CODEC_STOPPED_STATE = 1;
    protected static final int CODEC_EXECUTING_STATE = 2;
    protected static final int CODEC_RELEASED_STATE = 3;

    private int width_;
    private int height_;
    /**
     * Row stride and slice height start equal to the configured size and are replaced from the
     * output format, never dropping below width_ and height_ there.
     */
    private int stride_;
    private int sliceHeight_;
    /**
     * Defaults to NV12 until onOutputFormatChanged maps the codec's reported color format.
     */
    private int colorMode_ = NTMediaCodecVideoBaseDecoder.NATIVE_IMAGE_FORMAT_NV12;
    private boolean hasDecodedFirstFrame_;
    private int droppedFrames_;
    /**
     * Thread that called initCodec; every codec-facing entry point compares against it, and it is
     * null whenever no codec is set up.
     */
    private Thread mediaCodecThread_;
    private MediaCodec mediaCodec_;

    /**
     * Surface the codec renders into; non-null means decoded frames are released for display
     * rather than read back.
     */
    private Surface surface_;
    private WeakReference<SurfaceHolder> surface_holder_;
    /**
     * Holder callback that flags surface destruction; only set when the surface came from a
     * SurfaceView.
     */
    private CodecSurfaceHolderCallbackImpl surface_holder_callback_impl_;

    /**
     * True only when the codec was configured with an output surface and its capabilities report
     * adaptive playback.
     */
    private boolean is_supported_adaptive_playback_;
    /**
     * Uptime in ms of the last frame rendered to surface_, used to throttle rendering in
     * dequeueOutputBuffer.
     */
    private long last_render_ts_;
    private int codec_state_ = CODEC_UNKNOWN_STATE;
    /**
     * Result of getDecoder: the codec name passed to createByCodecName, the color format recorded
     * as colorFormat_, and capabilities queried for low latency and adaptive playback (may be
     * null).
     */
    protected static class DecoderProperties {
        public DecoderProperties(
                String codecName,
                int colorFormat,
                MediaCodecInfo.CodecCapabilities codec_capabilities
        ) {
            this.codecName = codecName;
            this.colorFormat = colorFormat;
            this.codec_capabilities_ = codec_capabilities;
        }

        public final String codecName;
        public final int colorFormat;
        public final MediaCodecInfo.CodecCapabilities codec_capabilities_;
    }

    /**
     * Used only to log the chosen color mode; any code other than the three constants yields the
     * fallback text.
     */
    protected String toNativeImageFormatString(int image_format) {
        switch(image_format) {
            case NATIVE_IMAGE_FORMAT_NV12:
                return "NV12";
            case NATIVE_IMAGE_FORMAT_NV21:
                return "NV21";
            case NATIVE_IMAGE_FORMAT_YUV_420_888:
                return "YUV_420_888";
            default:
                return "Unknown Native Image Format";
        }
    }

    protected Thread getMediaCodecThread() {
        return mediaCodecThread_;
    }

    /**
     * Compares thread IDs against the thread recorded by initCodec, so it must only be reached
     * after a successful initCodec and throws when called from any other thread.
     */
    protected void checkOnMediaCodecThread() throws IllegalStateException {
        if (mediaCodecThread_.getId() != Thread.currentThread().getId()) {
            throw new IllegalStateException("NTVideoMediaCodecDecoder previously operated on " + mediaCodecThread_ +
                                " but is now called on " + Thread.currentThread());
        }
    }

    public static int getSDKINT() {
        return android.os.Build.VERSION.SDK_INT;
    }

    /**
     * The holder is held weakly, so this returns null once the SurfaceView's holder is collected
     * or when none was recorded.
     */
    private SurfaceHolder getSurfaceHolder() {
        if (null != surface_holder_) {
            return surface_holder_.get();
        }

        return null;
    }
    /**
     * Clears the previous surface state first, so a null view, a null holder or a null surface all
     * leave surface_ null and let initCodec fall back to the caller's surface. The callback is
     * registered only when both holder and surface exist, which is what enables the
     * destroyed-surface checks elsewhere.
     */
    private void initSurface(SurfaceView sv) {
        surface_holder_callback_impl_ = null;
        surface_holder_ = null;
        surface_ = null;
        if (null == sv) {
            return;
        }

        try {
            SurfaceHolder sh = sv.getHolder();
            do {
                if (null == sh) {
                    break;
                }

                surface_ = sh.getSurface();
                if (null == surface_) {
                    break;
                }

                // Track surface destruction through the holder callback.
                surface_holder_ =  new WeakReference<SurfaceHolder>(sh);
                surface_holder_callback_impl_ = new CodecSurfaceHolderCallbackImpl();
                sh.addCallback(surface_holder_callback_impl_);

            } while (false);
        } catch (Exception e) {
            Log.e(TAG, "initSurface Exception:", e);
        }
    }

    /**
     * Detaches the destruction callback from the holder if it is still reachable, then drops every
     * surface reference; safe to call repeatedly because each step is guarded by a null check.
     */
    private void releaseSurface() {
        surface_ = null;
        if (null != surface_holder_callback_impl_) {
            try {
                SurfaceHolder sh = getSurfaceHolder();
                if (null != sh) {
                    sh.removeCallback(surface_holder_callback_impl_);
                }
            } catch (Exception e) {
                Log.e(TAG, "releaseSurface Exception:", e);
            }
            surface_holder_callback_impl_ = null;
        }

        surface_holder_ = null;
    }

    /**
     * Invoked when release times out waiting for the codec, with the running count of such errors.
     */
    public interface MediaCodecVideoDecoderErrorCallback {
        void onMediaCodecVideoDecoderCriticalError(int codec_errors);
    }

    /**
     * Receives holder events on the thread that delivers them and sets a volatile flag the codec
     * thread polls. The flag is only ever set to true, so once destroyed it stays destroyed for
     * the life of this instance.
     */
    private static class CodecSurfaceHolderCallbackImpl implements SurfaceHolder.Callback {

        public boolean isSurfaceDestroyed() {
            return is_surface_destroyed_;
        }
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            Log.i(TAG, "Codec surfaceCreated");
        }


        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Log.i(TAG, "Codec surfaceChanged format:" + format + " w:" + width + " h:" + height);
        }


        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            is_surface_destroyed_ = true;
            Log.i(TAG, "Codec surfaceDestroyed");
            return;
        }

        private volatile boolean is_surface_destroyed_;
    }
    private MediaCodecVideoDecoderErrorCallback errorCallback_;
    private int codecErrors_;

    public void setErrorCallback(MediaCodecVideoDecoderErrorCallback cb) {
        Log.i(TAG, "set error callback");
        errorCallback_ = cb;
    }

    /**
     * Base version returns null, which makes initCodec fail with -2 unless this is overridden to
     * choose a codec.
     */
    protected DecoderProperties getDecoder() {
        return null;
    }

    /**
     * Base list is empty, so every reported output color format is logged as unsupported in
     * onOutputFormatChanged.
     */
    protected List<Integer> getDecoderSupportedColorList() {
        return new ArrayList<Integer>(1);
    }

    /**
     * Applies at runtime only on API 30 or later with a live codec; on older devices or with no
     * codec it does nothing, and parameter errors are only logged.
     */
    protected void enableLowLatencyDecodingMode(boolean enable_low_latency) {
        if (null == mediaCodec_) {
            return;
        }

        if (Build.VERSION.SDK_INT < 30) {
            return;
        }

        try {
            final Bundle params = new Bundle();
            params.putInt(MediaCodec.PARAMETER_KEY_LOW_LATENCY, enable_low_latency?1:0);
            mediaCodec_.setParameters(params);
        } catch (Exception e) {
            Log.e(TAG, "enableLowLatencyDecodingMode mediaCodec_.setParameters exception:", e);
        }
    }


    /**
     * Internal ImageReader path: the listener runs on its own HandlerThread and forwards images
     * using the pointer it holds.
     */
    private DecoderImageReaderImageAvailableListener image_reader_image_listener_;
    private HandlerThread image_reader_thread_;
    private ImageReader image_reader_;
    /**
     * Uptime in ms of the last buffer released toward the ImageReader, reset to 0 after a dropped
     * frame.
     */
    private long last_post_image_reader_time_ms_;

    /**
     * Zeroes the listener's pointer first so any onImageAvailable loop still running stops posting
     * and exits, then detaches the listener, closes the reader and quits its thread. Each field is
     * cleared before teardown, so a second call finds nothing and does nothing.
     */
    private void releaseImageReader() {
        DecoderImageReaderImageAvailableListener image_reader_image_listener = this.image_reader_image_listener_;
        this.image_reader_image_listener_ = null;
        if (null != image_reader_image_listener) {
            image_reader_image_listener.set_native_media_codec_ptr(0);
        }

        HandlerThread image_reader_thread = this.image_reader_thread_;
        this.image_reader_thread_ = null;

        ImageReader reader = this.image_reader_;
        this.image_reader_ = null;
        if (null != reader) {
            reader.setOnImageAvailableListener(null, null);

            // discardFreeBuffers exists from API 28, hence the version guard.
            if (NTMediaCodecVideoBaseDecoder.getSDKINT() >= 28) {
                try {
                    Log.i(TAG, "discardFreeBuffers");
                    reader.discardFreeBuffers();
                } catch (Exception e) {
                    Log.e(TAG, "releaseImageReader discardFreeBuffers Exception", e);
                }
            }

            try {
                Log.i(TAG, "reader.close++");
                reader.close();
                Log.i(TAG, "reader.close--");
            } catch (Exception e) {
                Log.e(TAG, "release_image_reader reader close Exception", e);
            }
        }

        if (null != image_reader_thread) {
            try {
                image_reader_thread.quit();
                Log.i(TAG, "reader thread.quit");
            } catch (Exception e) {
                Log.e(TAG, "image_reader_thread quit exception", e);
            }
        }
    }


    /**
     * Returns 0 on success and a negative code on failure: -2 generally, -19 if the exception
     * happened while surface_ was no longer valid, or a negative CodecException error code on API
     * 23 and later, which overrides -19. Calling again without release returns -2 at once because
     * mediaCodecThread_ is still set.
     */
    public int initCodec(long native_media_codec_ptr,
                         int width,
                         int height,
                         SurfaceView sv,
                         Surface source_surface,
                         int native_surface_color_fmt,
                         int native_surface_internal,
                         int low_latency,
                         int getoutbuf_timeout_ms,
                         int transient_timeout_ms,
                         int exit_immediately,
                         long max_decode_time_ms,
                         long allow_max_pending_frames
                        ) {
        if (mediaCodecThread_ != null) {
            Log.e(TAG, "initCodec: Forgot to release()?");
            return -2;
        }

        // Per-session flags are reset before anything can fail so a failed init never leaves
        // values from an earlier session.
        codec_state_ = CODEC_UNKNOWN_STATE;
        is_supported_adaptive_playback_ = false;
        last_render_ts_ = 0;

        DecoderProperties properties = getDecoder();
        if (properties == null) {
            return -2;
        }

        Log.i(TAG, "initCodec " + width + "*" + height
                + ", color: 0x" + Integer.toHexString(properties.colorFormat)
                + ", view:" + sv
                + ", surface:" + source_surface
                + ", s_color:" + native_surface_color_fmt
                + ", s_internal:" + native_surface_internal);

        // Recorded before creation so the error path below can clear it again; every later call is
        // checked against this thread.
        mediaCodecThread_ = Thread.currentThread();
        try {
            width_ = width;
            height_ = height;
            stride_ = width;
            sliceHeight_ = height;

            mediaCodec_ = MediaCodec.createByCodecName(properties.codecName);
            if (mediaCodec_ == null) {
                mediaCodecThread_ = null;
                Log.e(TAG, "initCodec: Can not create media decoder");
                return -2;
            }
            codec_state_ = CODEC_STOPPED_STATE;

            // A SurfaceView surface takes priority; the caller's source_surface is used only when
            // the view gives none.
            initSurface(sv);
            if (null == surface_ && null != source_surface) {
                surface_ = source_surface;
            }

            MediaFormat format = getFormat(width, height, surface_, properties);

            // Force the output color format when the caller's own surface is used.
            if (null != format &&
                null != source_surface &&
                source_surface == surface_ &&
                native_surface_color_fmt > 0) {
                format.setInteger(MediaFormat.KEY_COLOR_FORMAT, native_surface_color_fmt);
            }


            // Low latency is requested in the format only on API R or later and only if the
            // codec's capabilities list the feature; a failure to set it is logged and
            // configuration continues.
            if (null != format && null != properties.codec_capabilities_) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (properties.codec_capabilities_.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_LowLatency)) {
                        try {
                            format.setInteger(MediaFormat.KEY_LOW_LATENCY, 1);
                            Log.i(TAG, "initCodec enable format low latency");
                        }
                        catch (Exception e) {
                            Log.w(TAG, "initCodec format low latency Exception:", e);
                        }
                    }
                    else {
                        Log.i(TAG, "codec unsupported low latency");
                    }
                }
            }


            // Without a display surface, flexible YUV output may be routed into an internal ImageReader.
            Surface output_surface = surface_;
            // The reader is used only when there is no surface, native_surface_internal is 1 on
            // API 23 or later, and the format requests flexible YUV output. Any reader left from
            // before is torn down first.
            if (null == output_surface &&
                isNeedOutputInternalSurface(native_surface_internal) &&
                format.containsKey(MediaFormat.KEY_COLOR_FORMAT) && MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible == format.getInteger(MediaFormat.KEY_COLOR_FORMAT)) {
                releaseImageReader();

                // Larger frames get fewer reader buffers: 8 by default, 6 from 921600 pixels, 4
                // from 2073600 and 3 from 8294400. For 1920x1080, 1920*1080 = 2073600 reaches the
                // middle threshold, so im_asf is 4.
                int im_asf = 8;
                final int s_8k_wh = 8294400;
                final int s_4k_wh = 2073600;
                final int s_1280x720_wh = 921600;
                if (width * height >= s_8k_wh) {
                    im_asf = 3;

                } else if (width * height >= s_4k_wh) {
                    im_asf = 4;

                } else if(width * height >= s_1280x720_wh) {
                    im_asf = 6;

                }

                try {
                    image_reader_ = ImageReader.newInstance(1, 1, ImageFormat.YUV_420_888, im_asf);

                    if (NTMediaCodecVideoBaseDecoder.getSDKINT() < 28) {
                        image_reader_thread_ = new HandlerThread("NTDecoderImageReader");
                    } else {
                        // use the VIDEO priority
                        image_reader_thread_ = new HandlerThread("NTDecoderImageReader", android.os.Process.THREAD_PRIORITY_VIDEO);
                    }
                    image_reader_thread_.start();

                    // The listener starts with the native pointer given here; dequeueOutputBuffer
                    // and onOutputFormatChanged update it later.
                    image_reader_image_listener_ = new DecoderImageReaderImageAvailableListener(this, native_media_codec_ptr);
                    image_reader_.setOnImageAvailableListener(image_reader_image_listener_, new Handler(image_reader_thread_.getLooper()));

                    output_surface = image_reader_.getSurface();
                    last_post_image_reader_time_ms_ = 0;
                    Log.i(TAG, "initCodec im reader ok");

                } catch (Exception ie) {
                    Log.e(TAG, "initCodec im reader Exception", ie);

                } finally {
                    // If any step before getSurface threw, output_surface is still null, so the
                    // partly built reader is torn down and the codec is configured for buffer
                    // output instead.
                    if (null == output_surface) {
                        releaseImageReader();
                    }
                }
            }


            mediaCodec_.configure(format, output_surface, null, 0);
            mediaCodec_.start();
            codec_state_ = CODEC_EXECUTING_STATE;

            colorFormat_ = properties.colorFormat;

            hasDecodedFirstFrame_ = false;
            droppedFrames_ = 0;

            // Adaptive playback is only relevant with an output surface, so the flag stays false
            // for buffer output.
            if (null != output_surface && null != properties.codec_capabilities_) {
                if (properties.codec_capabilities_.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_AdaptivePlayback)) {
                    is_supported_adaptive_playback_ = true;
                    Log.i(TAG, "codec supported adaptive playback");
                }
                else {
                    Log.i(TAG, "codec unsupported adaptive playback");
                }
            }

            onCodecInitialized(mediaCodec_);

            return 0;

        } catch (Exception e) {
            Log.e(TAG, "initCodec Exception:", e);
            int ret_code = -2;
            // do/while(false) lets the error classification end with break; the -19 code from an
            // invalid surface is set first so a negative codec error code can replace it.
            do {
                if (null != surface_) {
                    if (!surface_.isValid()) {
                        Log.e(TAG, "initCodec Exception surface.isValid:false");
                        ret_code = -19;
                    } else {
                        Log.i(TAG, "initCodec Exception surface.isValid:true");
                    }
                }

                if (e instanceof IllegalStateException && e instanceof MediaCodec.CodecException) {
                    MediaCodec.CodecException codec_ex = (MediaCodec.CodecException)e;
                    Log.e(TAG, "CodecException.getDiagnosticInfo:" + codec_ex.getDiagnosticInfo());
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        if (codec_ex.getErrorCode() < 0) {
                            ret_code = codec_ex.getErrorCode();
                        }
                        Log.e(TAG, "CodecException.getErrorCode:" + codec_ex.getErrorCode());
                    }
                }
                break;
            } while (false);

            // Clean-up undoes everything this call set up so a later initCodec starts from scratch
            // and the thread check no longer passes.
            inputBuffers_ = null;
            outputBuffers_ = null;

            releaseSurface();
            releaseImageReader();
            if (mediaCodec_ != null) {
                try {
                    Log.i(TAG, "initCodec mediaCodec.release.");
                    mediaCodec_.release();
                } catch (Exception se) {
                    Log.e(TAG, "initCodec release Exception:", se);
                }
                mediaCodec_ = null;
                codec_state_ = CODEC_UNKNOWN_STATE;
                Log.i(TAG, "initCodec set mediaCodec to null");
            }
            mediaCodecThread_ = null;
            return ret_code;
        }
    }

    /**
     * Passes zeros for every other option: no native pointer, no caller surface, no forced color
     * format and no internal reader.
     */
    public boolean initDecode(int width, int height, SurfaceView sv) {
        return initCodec(0,width, height, sv, null, 0, 0,0,0,0,0, 0, 0) >= 0;
    }


    public boolean isSupportedAdaptivePlayback() {
        return is_supported_adaptive_playback_;
    }

    /**
     * Base version copies nothing and returns false, which makes onEncodedDataV2 queue an empty
     * input buffer.
     */
    protected boolean fillInputDirectByteBuffer(ByteBuffer buf, long in_buf_ptr, int in_size) {
        return false;
    }


    /**
     * Base version returns null; an override must build the MediaFormat passed to configure,
     * including a color format key if the ImageReader path is wanted.
     */
    protected MediaFormat getFormat(int width, int height, Surface surface, DecoderProperties properties) {
        return null;
    }


    protected void onCodecInitialized(MediaCodec codec) {
        return;
    }

    /**
     * MediaCodec.setOutputSurface needs API 23 (M), which this check mirrors.
     */
    public static boolean isSupportedUpdateOutputSurface() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M;
    }

    public static boolean isSurfaceObject(Object surface) {
        if (null == surface) {
            return false;
        }

        return surface instanceof Surface;
    }

    public static boolean isSurfaceValid(Surface surface) {
        if (null == surface) {
            return false;
        }

        return surface.isValid();
    }

    public static Surface getSurfaceFromSurfaceView(SurfaceView sv) {
        if (null == sv) {
            return null;
        }

        try {
            SurfaceHolder sh = sv.getHolder();
            if (null == sh) {
                return null;
            }

            return sh.getSurface();

        } catch (Exception e) {
            Log.e(TAG, "getSurfaceFromSurfaceView Exception:", e);
        }

        return null;
    }

    public static boolean isValidSurfaceInSurfaceView(SurfaceView sv) {
        return isSurfaceValid(getSurfaceFromSurfaceView(sv));
    }


    /**
     * Only the value 1 requests internal-surface output, and only on API 23 or later; every other
     * value returns false.
     */
    public static boolean isNeedOutputInternalSurface(int native_surface_internal) {
        if (1 == native_surface_internal) {
            return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M;
        }

        return false;
    }


    /**
     * Returns 0 after switching the codec to the new surface, or -2 if the surface is null, the
     * API is below 23, the call is on the wrong thread, no codec exists, or the codec was not
     * configured with a surface. Afterwards the old holder callback is removed, so
     * destroyed-surface checks no longer apply to the new surface.
     */
    public int setOutputSurface(Surface surface, int native_surface_internal) {
        if (null == surface) {
            Log.e(TAG, "setOutputSurface surface is null");
            return -2;
        }

        if (!isSupportedUpdateOutputSurface()) {
            Log.e(TAG, "setOutputSurface current device API level:" + Build.VERSION.SDK_INT + " < 23, unsupported setOutputSurface");
            return -2;
        }

        if (null == mediaCodecThread_) {
            Log.e(TAG, "setOutputSurface codec thread is null");
            return -2;
        }

        try {
            checkOnMediaCodecThread();

        } catch (Exception e) {
            Log.e(TAG, "setOutputSurface check codec thread failed.");
            return -2;
        }

        if (null == mediaCodec_) {
            Log.e(TAG, "setOutputSurface media codec object is null");
            return -2;
        }

        if (null == surface_) {
            Log.e(TAG, "setOutputSurface media codec is not configured with an output surface");
            return -2;
        }

        try {
            mediaCodec_.setOutputSurface(surface);
        }
        catch (IllegalStateException ie) {
            Log.e(TAG, "setOutputSurface IllegalStateException:", ie);
            return -2;
        }
        catch (IllegalArgumentException ae) {
            Log.e(TAG, "setOutputSurface IllegalArgumentException:", ae);
            return -2;
        }
        catch (Exception e) {
            Log.e(TAG, "setOutputSurface Exception:", e);
            return -2;
        }

        releaseSurface();
        surface_ = surface;

        Log.i(TAG, "setOutputSurface OK");
        return 0;
    }


    /**
     * Flushes pending buffers and records the new size; throws when no codec has been initialized.
     */
    private void reset(int width, int height) {
        if (null == mediaCodecThread_ || null == mediaCodec_) {
            throw new RuntimeException("Incorrect reset call for non-initialized decoder.");
        }

        Log.i(TAG, "Java reset: " + width + " x " + height);

        mediaCodec_.flush();

        width_ = width;
        height_ = height;
        hasDecodedFirstFrame_ = false;
        droppedFrames_ = 0;
    }

    /**
     * Must run on the thread that called initCodec. The image listener is silenced and the reader
     * torn down before the codec, so no posts reach a released codec. The codec is stopped and
     * released on a helper thread and waited for at most MEDIA_CODEC_RELEASE_TIMEOUT_MS; on
     * timeout the error count rises and the callback fires, but the fields are cleared anyway.
     */
    public void release() {
        Log.i(TAG, "Java releaseDecoder. Total number of dropped frames: " + droppedFrames_);
        checkOnMediaCodecThread();

        DecoderImageReaderImageAvailableListener image_reader_image_listener = image_reader_image_listener_;
        if (null != image_reader_image_listener) {
            image_reader_image_listener.set_native_media_codec_ptr(0);
            image_reader_image_listener_ = null;
        }

        ImageReader reader = image_reader_;
        if (null != reader) {
            try {
                reader.setOnImageAvailableListener(null, null);
            } catch (Exception e) {
                Log.e(TAG, "release setOnImageAvailableListener Exception:", e);
            }
        }

        releaseImageReader();

        // Stop and release the codec on a separate thread, waiting for it with a timeout.
        final MediaCodec mediaCodecProxy = mediaCodec_;
        final CountDownLatch releaseDone = new CountDownLatch(1);
        Runnable runMediaCodecRelease = new Runnable() {
            // The codec is passed in through set rather than read from the field, so it stays the
            // instance captured here even after mediaCodec_ is cleared below.
            private MediaCodec media_codec_;

            public Runnable set(MediaCodec mc) {
                this.media_codec_ = mc;
                return this;
            }

            @Override
            public void run() {
                MediaCodec mc = this.media_codec_;
                if (null != mc) {
                    try {
                        // stop failures are only logged; the finally block makes sure release is
                        // still attempted.
                        try {
                            Log.i(TAG, "mediaCodec.stop++");
                            mc.stop();
                            Log.i(TAG, "mediaCodec.stop--");
                        } catch (Exception e) {
                            Log.e(TAG, "Media decoder stop failed", e);
                        }
                    } finally {
                        try {
                            Log.i(TAG, "mediaCodec.release++");
                            mc.release();
                            Log.i(TAG, "mediaCodec.release--");
                        } catch (Exception e) {
                            Log.e(TAG, "Media decoder release failed", e);
                        }
                    }
                    this.media_codec_ = null;
                }

                // Counted down even when there was no codec, so the wait returns immediately in
                // that case.
                releaseDone.countDown();
            }
        }.set(mediaCodecProxy);

        new Thread(runMediaCodecRelease).start();

        if (!NTThreadUtils.awaitUninterruptibly(releaseDone, MEDIA_CODEC_RELEASE_TIMEOUT_MS)) {
            Log.e(TAG, "Media decoder release timeout");
            codecErrors_++;
            if (errorCallback_ != null) {
                Log.e(TAG, "Invoke codec error callback. Errors: " + codecErrors_);
                errorCallback_.onMediaCodecVideoDecoderCriticalError(codecErrors_);
            }
        }

        if (null != mediaCodecProxy) {
            codec_state_ = CODEC_RELEASED_STATE;
        }
        out_decode_buf_ = null;
        inputByteBuf_ = null;
        outputBuffers_ = null;
        inputBuffers_ = null;
        releaseSurface();

        mediaCodec_ = null;
        codec_state_ = CODEC_UNKNOWN_STATE;
        mediaCodecThread_ = null;
        onCodecReleased();
        Log.i(TAG, "Java releaseDecoder done");
    }

    protected void onCodecReleased() {
        return;
    }

    /**
     * True only when the codec has fallen to STOPPED, which happens when dequeueInputBuffer
     * catches an IllegalStateException, and the tracked surface, if any, has not been destroyed.
     * Returns false with no codec thread, and throws if called on another thread.
     */
    public boolean isNeedRestart() {
        if (null == mediaCodecThread_) {
            return false;
        }

        checkOnMediaCodecThread();
        if (null == mediaCodec_) {
            return false;
        }

        if (CODEC_STOPPED_STATE == codec_state_) {
            boolean needRestart = true;
            if (null != surface_ && null != surface_holder_callback_impl_) {
                if (surface_holder_callback_impl_.isSurfaceDestroyed()) {
                    //the surface has been destroyed.
                    needRestart = false;
                }
            }

            return needRestart;
        }


        return false;
    }

    // Dequeue an input buffer and return its index, -1 if no input buffer is
    // available, or -2 if the codec is no longer operative.
    private int dequeueInputBuffer() {
        try {
            return mediaCodec_.dequeueInputBuffer(DEQUEUE_INPUT_TIMEOUT);
        } catch (IllegalStateException e) {
            // Marking the codec STOPPED is what makes isNeedRestart report true afterwards.
            if (CODEC_EXECUTING_STATE == codec_state_) {
                codec_state_ = CODEC_STOPPED_STATE;
                Log.i(TAG, "dequeueInputBuffer the codec state from Executing to Stopped");
            }
            Log.e(TAG, "dequeueInputBuffer IllegalStateException:", e);
            return -2;
        }
    }

    // Dequeue an input buffer and return its index, -1 if no input buffer is
    // available, or -2 if the codec is no longer operative.
    private int dequeueInputBuffer(long timeout_us) {
        try {
            return mediaCodec_.dequeueInputBuffer(timeout_us);
        } catch (IllegalStateException e) {
            if (CODEC_EXECUTING_STATE == codec_state_) {
                codec_state_ = CODEC_STOPPED_STATE;
                Log.i(TAG, "dequeueInputBuffer the codec state from Executing to Stopped");
            }
            Log.e(TAG, "dequeueInputBuffer IllegalStateException:", e);
            return -2;
        } catch (Exception e) {
            Log.e(TAG, "dequeueInputBuffer Exception:", e);
            return -2;
        }
    }


    /**
     * Returns a buffer to the codec without rendering it; must run on the codec thread.
     */
    protected void returnDecodedOutputBuffer(int index)
            throws IllegalStateException, MediaCodec.CodecException {
        checkOnMediaCodecThread();

        mediaCodec_.releaseOutputBuffer(index, false);
    }

    private ByteBuffer inputByteBuf_;

    /**
     * Staging buffer for onEncodedData, grown only when too small. Requests under 64 KiB get a 64
     * KiB buffer; larger ones get in_size plus 2048, so in_size 100000 yields capacity 102048. A
     * smaller later request reuses the existing buffer.
     */
    public ByteBuffer getInputBuffer(int in_size) {
        if (null == inputByteBuf_) {
            if (in_size < 64*1024) {
                //pre alloc it
                inputByteBuf_ = ByteBuffer.allocateDirect(64*1024);

            }
            else {
                inputByteBuf_ = ByteBuffer.allocateDirect(in_size + 2048);
            }
        }
        else if (inputByteBuf_.capacity() < in_size) {
            inputByteBuf_ = ByteBuffer.allocateDirect(in_size + 2048);
        }

        return inputByteBuf_;
    }

    /**
     * Copies the first max_in_size bytes of the staging buffer from getInputBuffer into a codec
     * input buffer and queues it with the timestamp converted from ms to µs. Returns true when no
     * input buffer was free, and false only for an IllegalStateException thrown here.
     */
    public boolean onEncodedData(int max_in_size, int flag, long timestamp_ms, long in_buf_ptr) {
        checkOnMediaCodecThread();
        int frameIndex = 0;
        try {
            frameIndex =  dequeueInputBuffer();
            if (frameIndex >= 0 ) {
                ByteBuffer inByteBuf = inputByteBuf_;
                ByteBuffer buffer = mediaCodec_.getInputBuffer(frameIndex);
                inByteBuf.rewind();
                inByteBuf.limit(max_in_size);
                buffer.put(inByteBuf);
                mediaCodec_.queueInputBuffer(frameIndex, 0, max_in_size, timestamp_ms * 1000, 0);
            }
        } catch (IllegalStateException e) {
            Log.e(TAG, "onEncodedData failed", e);
            return false;
        }

        return true;
    }

    /**
     * Returns 0 after queuing, -13 if the tracked surface was destroyed, -2 for codec errors, or
     * the negative dequeue result when no input buffer was free in time. A buffer that is too
     * small, not direct, or that the hook fails to fill is still queued with size 0, so the codec
     * gets it back.
     */
    public int onEncodedDataV2(long in_buf_ptr, int in_size, int flag, long timestamp_ms, long ntjavacallback_ptr, long timeout_us) {
        checkOnMediaCodecThread();
        try {
            do {
                if (null != surface_ && null != surface_holder_callback_impl_) {
                    if (surface_holder_callback_impl_.isSurfaceDestroyed()) {
                        //the surface has been destroyed.
                        return -13;
                    }
                }
            } while(false);

            int trigger_frame_index =  dequeueInputBuffer(timeout_us);
            if (trigger_frame_index >= 0) {
                ByteBuffer buffer = mediaCodec_.getInputBuffer(trigger_frame_index);
                if (null == buffer) {
                    Log.e(TAG, "onEncodedDataV2 get buffer is null");
                    return -2;
                }

                int max_in_size = in_size;
                do {
                    if (buffer.capacity() < in_size) {
                        Log.e(TAG, "onEncodedDataV2 buffer.capacity < in_size, cap:" + buffer.capacity() + " in_size:" + in_size);
                        max_in_size = 0;
                        break;
                    }

                    if (buffer.isDirect()) {
                        if (!fillInputDirectByteBuffer(buffer, in_buf_ptr, max_in_size)) {
                            Log.e(TAG, "onEncodedDataV2 fillEncodeData failed");
                            max_in_size  = 0;
                        }
                        break;
                    }

                    Log.e(TAG, "onEncodedDataV2 buffer.isDirect is false, please alloc buffer");
                    max_in_size  = 0;

                } while (false);

                mediaCodec_.queueInputBuffer(trigger_frame_index, 0, max_in_size, timestamp_ms * 1000, 0);
                return 0;
            }

            return trigger_frame_index;

        } catch (IllegalStateException e) {
            Log.e(TAG, "onEncodedDataV2 IllegalStateException:", e);
            return -2;
        } catch (Exception e) {
            Log.e(TAG, "onEncodedDataV2 Exception:", e);
        }

        return -2;
    }

    /**
     * Hook told the displayed size, after crop, each time the output format changes; the base
     * version ignores it.
     */
    protected void onOutputImageInfo(int width, int height, long ntjavacallback_ptr) {
        return;
    }

    /**
     * Rounds up to a multiple of alignment using a bit mask, so alignment must be a power of two;
     * values below 2 return value unchanged. align(3110400, 1024) = 3110912.
     */
    protected static int align(int value, int alignment) {
        if (alignment < 2) {
            return value;
        }
        return (value + (alignment - 1)) & ~(alignment - 1);
    }

    /**
     * Hook for byte-buffer output: data starts at offset and spans size bytes, laid out in
     * color_format with the given stride and slice height; the buffer is only valid until the call
     * returns.
     */
    protected void onDecodedData(
                int color_format,
                int width,
                int height,
                int slice_height,
                int stride,
                long decode_time_ms,
                ByteBuffer decoded_data,
                int offset,
                int size,
                long ntjavacallback_ptr
    ) {
        return;
    }
    /**
     * These arrays are only ever set to null in the code here.
     */
    private ByteBuffer[] outputBuffers_;
    // Input buffers for the decoder.
    private ByteBuffer[] inputBuffers_;

    private int colorFormat_;
    /**
     * Reused direct copy for non-direct output buffers, grown when a larger buffer arrives.
     */
    private ByteBuffer out_decode_buf_;

    private void onOutputBuffersChanged() {
        return;
    }

    /**
     * Refreshes the listener's pointer, then derives the displayed size from inclusive crop
     * bounds, only accepting a crop no wider or taller than the frame. Stride and slice height are
     * computed against the uncropped size before width_ and height_ take the cropped one. Example:
     * width 1920, height 1088, crop right 1919, left 0, bottom 1079, top 0 gives 1920x1080
     * displayed with stride 1920 and slice height 1088 when those keys are absent.
     */
    private void onOutputFormatChanged(long ntjavacallback_ptr) {
        DecoderImageReaderImageAvailableListener image_reader_image_listener = image_reader_image_listener_;
        if (null != image_reader_image_listener) {
            image_reader_image_listener.set_native_media_codec_ptr(ntjavacallback_ptr);
        }

        final MediaFormat format = mediaCodec_.getOutputFormat();
        if (null == format) {
            Log.e(TAG, "getOutputFormat is null");
            return;
        }

        Log.i(TAG, "Decoder output format changed:" + format.toString());
        int new_width = format.getInteger(MediaFormat.KEY_WIDTH);
        int new_height = format.getInteger(MediaFormat.KEY_HEIGHT);

        // Check if new width and height, and/or crop infos make sense. If so, apply them
        if (format.containsKey(MediaFormat.KEY_CROP_RIGHT) && format.containsKey(MediaFormat.KEY_CROP_LEFT)) {
            int new_crop_right = format.getInteger(MediaFormat.KEY_CROP_RIGHT);
            int new_crop_left = format.getInteger(MediaFormat.KEY_CROP_LEFT);
            Log.i(TAG, "[FORMAT_CHANGED] new_crop_right " +new_crop_right +", new_crop_left: " + new_crop_left);
            if (0 < new_crop_right && 0 <= new_crop_left && new_crop_right > new_crop_left) {
                // Crop values are inclusive, so right 1919 and left 0 give a width of 1920.
                int new_width_dis = new_crop_right - new_crop_left + 1;
                if (new_width_dis <= new_width) {
                    Log.i(TAG, "[FORMAT_CHANGED] new_width " +new_width +", new_width_dis: " + new_width_dis);
                    new_width = new_width_dis;
                }

            }
        }

        if (format.containsKey(MediaFormat.KEY_CROP_TOP) && format.containsKey(MediaFormat.KEY_CROP_BOTTOM)) {
            int new_crop_top = format.getInteger(MediaFormat.KEY_CROP_TOP);
            int new_crop_bottom = format.getInteger(MediaFormat.KEY_CROP_BOTTOM);
            Log.i(TAG, "[FORMAT_CHANGED]new_crop_top: " + new_crop_top +", new_crop_bottom: " + new_crop_bottom);
            if (0 < new_crop_bottom && 0 <= new_crop_top && new_crop_bottom > new_crop_top) {
                int new_height_dis = new_crop_bottom - new_crop_top + 1;
                if (new_height_dis <= new_height) {
                    Log.i(TAG, "[FORMAT_CHANGED] new_height " +new_height +", new_height_dis: " + new_height_dis);
                    new_height = new_height_dis;
                }
            }
        }

        Log.i(TAG, "Decoder output format changed: new width " + new_width + ", height: " + new_height);
        if (new_width != width_ || new_height != height_) {
            Log.i(TAG, "size change. Configured " + width_ + "*" + height_ + ". New " + new_width + "*" + new_height);
        }

        onOutputImageInfo(new_width, new_height, ntjavacallback_ptr);

        // The uncropped size is set briefly so the stride and slice height fallbacks and the max
        // clamps below use the full buffer size.
        width_ = format.getInteger(MediaFormat.KEY_WIDTH);
        height_ = format.getInteger(MediaFormat.KEY_HEIGHT);

        List<Integer> supported_color_list = getDecoderSupportedColorList();
        if (format.containsKey(MediaFormat.KEY_COLOR_FORMAT)) {
            colorFormat_ = format.getInteger(MediaFormat.KEY_COLOR_FORMAT);
            Log.i(TAG, "Color: 0x" + Integer.toHexString(colorFormat_));

            if (!supported_color_list.contains(colorFormat_)) {
                if (null == surface_) {
                    Log.e(TAG, "Non supported ouput color format:" + colorFormat_);
                } else {
                    Log.i(TAG, "not in color format list..");
                }
            }
        }

        // Only code 17 maps to NV21 and planar YUV420 to YUV_420_888; semi-planar and every other
        // value, including unknown vendor formats, fall to NV12.
        switch(colorFormat_) {
            case 17:
            {
                colorMode_ = NTMediaCodecVideoBaseDecoder.NATIVE_IMAGE_FORMAT_NV21;
            }
            break;

            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
            {
                colorMode_ = NTMediaCodecVideoBaseDecoder.NATIVE_IMAGE_FORMAT_YUV_420_888;
            }
            break;

            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
            default:
            {
                colorMode_ = NTMediaCodecVideoBaseDecoder.NATIVE_IMAGE_FORMAT_NV12;
            }
            break;
        }

        Log.i(TAG, "native color format:" + toNativeImageFormatString(colorMode_));
        if (format.containsKey(MediaFormat.KEY_STRIDE)) {
            stride_ = format.getInteger(MediaFormat.KEY_STRIDE);

        } else {
            stride_ = width_;

        }

        if (format.containsKey(MediaFormat.KEY_SLICE_HEIGHT)) {
            sliceHeight_ = format.getInteger(MediaFormat.KEY_SLICE_HEIGHT);

        } else {
            sliceHeight_ = height_;

        }
        Log.i(TAG, "Frame stride and slice height: " + stride_ + " x " + sliceHeight_);
        // The clamp keeps stride and slice height at least the frame size even when the codec
        // reports smaller values.
        stride_ = Math.max(width_, stride_);
        sliceHeight_ = Math.max(height_, sliceHeight_);

        width_ = new_width;
        height_ = new_height;
    }


    /**
     * Must run on the codec thread. Drains output until the codec has nothing ready, returning
     * false on every exit; MediaCodec exceptions are not caught here. Each frame takes one of
     * three routes depending on which output was configured: surface rendering, the ImageReader
     * listener, or copying through postImageData and onDecodedData.
     */
    public boolean dequeueOutputBuffer(long ntjavacallback_ptr) {
        checkOnMediaCodecThread();
        do {
            if (null != surface_ && null != surface_holder_callback_impl_) {
                if (surface_holder_callback_impl_.isSurfaceDestroyed()) {
                    //the surface has been destroyed.
                    return false;
                }
            }
        } while(false);


        // Drain the decoder until hitting MediaCodec.INFO_TRY_AGAIN_LATER.
        final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        ByteBuffer buffer = null;
        while (true) {
            // A zero timeout makes each dequeue non-blocking, so the loop ends as soon as no
            // output is ready.
            int decoderStatus = mediaCodec_.dequeueOutputBuffer(info, 0);
            switch (decoderStatus) {
            case MediaCodec.INFO_TRY_AGAIN_LATER:
                return false;

            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                onOutputFormatChanged(ntjavacallback_ptr);
                continue;
            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                onOutputBuffersChanged();
                continue;

            default:
                break;
            }

            // Any other negative status is not a buffer index and stops the drain.
            if (decoderStatus < 0) {
                Log.e(TAG, "dequeueOutputBuffer return unknown error:" + decoderStatus);
                return false;
            }

            if (null != surface_) {
                long curr_ts = SystemClock.elapsedRealtime();
                // Frames arriving within 7 ms of the last render are released without rendering;
                // empty buffers are never rendered either.
                if (curr_ts > last_render_ts_ + 7) {
                    // Render the frame to the surface.
                    mediaCodec_.releaseOutputBuffer(decoderStatus, info.size != 0);
                    last_render_ts_ = curr_ts;

                } else {
                    // Too soon after the last render: drop this frame.
                     mediaCodec_.releaseOutputBuffer(decoderStatus, false);
                }

            } else if (null != image_reader_) {
                // The pointer is refreshed before rendering so the listener posts the resulting
                // image to the current native target.
                DecoderImageReaderImageAvailableListener image_reader_image_listener = image_reader_image_listener_;
                if (null != image_reader_image_listener) {
                    image_reader_image_listener.set_native_media_codec_ptr(ntjavacallback_ptr);
                }

                long delta = SystemClock.elapsedRealtime();
                // Releasing a buffer with render=true sends it into the ImageReader. Frames within
                // 1 ms of the last post are dropped, and the stamp is reset to 0, so the next
                // frame always passes this check.
                if (delta > last_post_image_reader_time_ms_ + 1) {
                    last_post_image_reader_time_ms_ = delta;
                     mediaCodec_.releaseOutputBuffer(decoderStatus, info.size != 0);//render it

                } else {
                    last_post_image_reader_time_ms_ = 0;//do not render it
                     mediaCodec_.releaseOutputBuffer(decoderStatus, false);
                 }

            } else {
                hasDecodedFirstFrame_ = true;
                boolean callback_on_image = false;

                // The image view is tried first; if postImageData declines it or throws, the frame
                // falls back to the byte-buffer path below.
                Image im_frame = null;
                try {
                    im_frame = mediaCodec_.getOutputImage(decoderStatus);
                    if (null != im_frame) {
                        callback_on_image = postImageData(info, im_frame, ntjavacallback_ptr);
                    }

                } catch (Exception e) {
                    Log.e(TAG, "output image exception", e);
                    callback_on_image = false;

                } finally {
                    // The image must be closed before the output buffer is returned to the codec
                    // at the end of this branch.
                    if (null != im_frame) {
                        try {
                            im_frame.close();
                            im_frame = null;
                        } catch (Exception e) {
                            Log.e(TAG, "ouput image close exception", e);
                        }
                    }
                }

                buffer = null;
                if (!callback_on_image) {
                    buffer = mediaCodec_.getOutputBuffer(decoderStatus);
                }

                if (null != buffer) {
                    int off = buffer.position();
                    int remaining = buffer.remaining();

                    // Copy a non-direct output buffer into a direct one.
                    do {
                        // Direct buffers are passed through as they are; non-direct ones are
                        // copied into out_decode_buf_.
                        if (buffer.isDirect()) {
                            break;
                        }

                        ByteBuffer out_buf = out_decode_buf_;
                        do {
                            if (null == out_buf) {
                                break;
                            }
                            int max_size = buffer.capacity();
                            if (out_buf.capacity() >= max_size) {
                                break;
                            }

                            out_buf = null;//re create the buffer

                        } while(false);

                        if (null == out_buf) {
                            // Capacity is rounded up to a 1024 multiple so slightly larger later
                            // frames can reuse it.
                            out_buf = ByteBuffer.allocateDirect(align(buffer.capacity(), 1024));
                            out_decode_buf_ = out_buf;
                        }

                        out_buf.clear();
                        out_decode_buf_.put(buffer);

                        out_buf.position(0);
                        buffer = out_decode_buf_;
                        off = 0;

                    } while(false);

                    onDecodedData(colorMode_, width_, height_, sliceHeight_, stride_, info.presentationTimeUs / 1000, buffer, off, remaining, ntjavacallback_ptr);
                }

                // Every buffer drained in this branch goes back to the codec without rendering,
                // whatever the hook did.
                returnDecodedOutputBuffer(decoderStatus);
            }
        }
    }

    // Passes the planes of a decoded image to postOutputImage.
    protected boolean postImageData(MediaCodec.BufferInfo buffer_info, Image im_frame, long ntjavacallback_ptr) {
        long decode_time_ms = -1;
        if (im_frame.getTimestamp() >= 0) {
            decode_time_ms =  im_frame.getTimestamp()/1000000L;
        }

        if (decode_time_ms < 0) {
            if (null != buffer_info) {
                decode_time_ms = buffer_info.presentationTimeUs/1000L;
            } else {
                decode_time_ms = 0;
            }
        }
        int im_crop_left = 0;
        int im_crop_top = 0;
        int im_crop_width = im_frame.getWidth();
        int im_crop_height = im_frame.getHeight();
        Rect im_crop_dis = im_frame.getCropRect();

        if (null != im_crop_dis && !im_crop_dis.isEmpty()) {
            im_crop_left = im_crop_dis.left;
            im_crop_top = im_crop_dis.top;
            im_crop_width = im_crop_dis.width();
            im_crop_height = im_crop_dis.height();
        }
        if (im_crop_width < 1) {
            im_crop_width = im_frame.getWidth();
        }
        if (im_crop_height < 1) {
            im_crop_height = im_frame.getHeight();
        }
        // Reached only if the image itself reports a non-positive size, since the crop values fell
        // back to it above.
        if (im_crop_width < 1 || im_crop_height < 1) {
            Log.e(TAG, "postImageData crop_width:" + im_crop_width + " crop_height:" + im_crop_height+ " error");
            return false;
        }


        int dest_im_format = NTMediaCodecVideoBaseDecoder.NATIVE_IMAGE_FORMAT_YUV_420_888;
        int planes_size_len = 3;
        do {
            switch(im_frame.getFormat()) {
                case ImageFormat.YUV_420_888:
                {
                    dest_im_format = NTMediaCodecVideoBaseDecoder.NATIVE_IMAGE_FORMAT_YUV_420_888;
                    planes_size_len = 3;
                }
                break;

                case ImageFormat.NV21:
                {
                    dest_im_format = NTMediaCodecVideoBaseDecoder.NATIVE_IMAGE_FORMAT_NV21;
                    planes_size_len = 2;
                }
                break;

                default:
                {
                    Log.e(TAG, "postImageData unsupported format:" + Integer.toHexString(im_frame.getFormat()));
                    return false;
                }
            }
        } while(false);

        Image.Plane[] planes = im_frame.getPlanes();
        if (null == planes) {
            Log.e(TAG, "postImageData getPlanes is null");
            return false;
        }
        if (planes.length < planes_size_len) {
            Log.e(TAG, "postImageData planes.length:" + planes.length + " error");
            return false;
        }

        ByteBuffer y_plane = planes[0].getBuffer();
        int y_linesize = planes[0].getRowStride();
        int y_pixelstride = planes[0].getPixelStride();
        ByteBuffer u_plane = planes[1].getBuffer();
        int u_linesize = planes[1].getRowStride();
        int u_pixelstride = planes[1].getPixelStride();

        ByteBuffer v_plane = null;
        int v_linesize = 0;
        int v_pixelstride = 0;
        if (planes_size_len > 2) {
            v_plane = planes[2].getBuffer();
            v_linesize = planes[2].getRowStride();
            v_pixelstride = planes[2].getPixelStride();
        }
        return postOutputImage( dest_im_format,
                                decode_time_ms,
                                im_crop_left,
                                im_crop_top,
                                im_crop_width,
                                im_crop_height,
                                y_plane,
                                y_linesize,
                                y_pixelstride,
                                u_plane,
                                u_linesize,
                                u_pixelstride,
                                v_plane,
                                v_linesize,
                                v_pixelstride,
                                ntjavacallback_ptr);
    }

    /**
     * Hook receiving plane buffers, row strides and pixel strides for the cropped region; the base
     * version returns false, which sends dequeueOutputBuffer to its byte-buffer fallback.
     */
    protected boolean postOutputImage(
            int color_format,
            long decode_time_ms,
            int crop_left,
            int crop_top,
            int crop_width,
            int crop_height,
            ByteBuffer y_plane,
            int y_linesize,
            int y_pixelstride,
            ByteBuffer u_plane,
            int u_linesize,
            int u_pixelstride,
            ByteBuffer v_plane,
            int v_linesize,
            int v_pixelstride,
            long ntjavacallback_ptr) {

        return false;
    }

    /**
     * Runs on the reader's HandlerThread and forwards each image to postImageData. The decoder is
     * held weakly and the pointer atomically, because the codec thread updates it while this
     * thread reads it; a pointer of 0 means posting is switched off.
     */
    private static class DecoderImageReaderImageAvailableListener implements ImageReader.OnImageAvailableListener {

        public DecoderImageReaderImageAvailableListener(NTMediaCodecVideoBaseDecoder d, long ntjavacallback_ptr) {
            if (null != d) {
                decoder_ = new WeakReference<NTMediaCodecVideoBaseDecoder>(d);
            }

            native_media_codec_ptr_.set(ntjavacallback_ptr);
        }

        /**
         * Written from the codec thread in dequeueOutputBuffer, onOutputFormatChanged and the
         * release paths.
         */
        public void set_native_media_codec_ptr(long ntjavacallback_ptr) {
            if (native_media_codec_ptr_.get() != ntjavacallback_ptr) {
                native_media_codec_ptr_.set(ntjavacallback_ptr);
            }
        }

        @Override
        public void onImageAvailable(ImageReader im_reader) {
            if (null == im_reader) {
                return;
            }
            do {
                Image im_frame = null;
                try {
                    im_frame = im_reader.acquireLatestImage();
                } catch (Exception e) {
                    Log.e(TAG, "onImageAvailable acquire Exception:", e);
                    break;
                }

                if (null == im_frame) {
                    break;
                }

                try {
                    do {
                        WeakReference<NTMediaCodecVideoBaseDecoder> dw = decoder_;
                        if (null == dw) {
                            break;
                        }
                        NTMediaCodecVideoBaseDecoder decoder = dw.get();

                        long ntjavacallback_ptr = native_media_codec_ptr_.get();
                        if (0== ntjavacallback_ptr) {
                            break;
                        }

                        if (null != decoder) {
                            postImage(decoder, ntjavacallback_ptr, im_frame);
                        }

                    } while (false);

                } catch (Exception e) {
                    Log.e(TAG, "onImageAvailable postImage Exception:", e);
                }

                try {
                    im_frame.close();
                } catch (Exception e) {
                    Log.e(TAG, "onImageAvailable image.close Exception:", e);
                }


            } while (0 != native_media_codec_ptr_.get());

        }

        /**
         * No buffer info is available here, so postImageData takes the time from the image or uses
         * 0.
         */
        public void postImage(NTMediaCodecVideoBaseDecoder decoder, long ntjavacallback_ptr, Image image) {
            decoder.postImageData(null, image, ntjavacallback_ptr);
        }

        private WeakReference<NTMediaCodecVideoBaseDecoder> decoder_;
        private AtomicLong native_media_codec_ptr_ = new AtomicLong(0);
    }

    /**
     * True when s1 starts with s2 ignoring case, for example ("Abcdef", "aBc"); false when either
     * is null or s2 is longer than s1, and true at once for the same reference.
     */
    protected static boolean start_with_ignore_case(String s1, String s2) {
        do {
            if (null == s1 || null == s2) {
                break;
            }

            if (s1 == s2) {
                return true;
            }

            int dis = s2.length();
            if (s1.length() < dis) {
                break;
            }

            String s3 = s1.substring(0, dis);
            if (s3.equalsIgnoreCase(s2)) {
                return true;
            }
        } while (false);

        return false;
    }

    /**
     * Low-latency decoding is a feature from API R, so older devices and missing capabilities
     * report false.
     */
    protected static boolean is_supported_android_r_low_latency(MediaCodecInfo.CodecCapabilities capabilities) {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            //under build API Level R
            return false;
        }

        if (null == capabilities) {
            return false;
        }

        if (capabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_LowLatency)) {
            return true;
        }
        return false;
    }
    /**
     * Looks up the capabilities for mime_type and defers to the overload above; a null or empty
     * type, or a lookup that throws, gives false.
     */
    protected static boolean is_supported_android_r_low_latency(MediaCodecInfo info, String mime_type) {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            //under build API Level R
            return false;
        }

        if (null == info) {
            return false;
        }
        do {
            if (null == mime_type || mime_type.isEmpty()) {
                break;
            }

            try {
                MediaCodecInfo.CodecCapabilities cc = info.getCapabilitiesForType(mime_type);
                if (is_supported_android_r_low_latency(cc)) {
                    return true;
                }
            } catch (Exception e) {
                Log.e(TAG, "Exception:", e);
            }
        } while(false);

        return false;
    }

}
