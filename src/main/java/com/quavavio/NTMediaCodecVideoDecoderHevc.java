/*
 * Selects and drives a hardware HEVC decoder as a subclass of NTMediaCodecVideoBaseDecoder.
 * findDecoder scans MediaCodecList for a non-encoder codec that handles video/hevc, has a name
 * starting with one of the accepted prefixes and offers one of the accepted color formats,
 * returning the first match with its color format. getDecoder and getFormat use that result to set
 * up the codec, and the input, output-size and decoded-frame callbacks are forwarded to native
 * methods. Static state is shared across instances: the set of disabled MIME types, checked by
 * isH265HwSupported, and the instance whose codec was last initialized, used by printStackTrace.
 * disableH265HwCodec has to be called before isH265HwSupported for the check to report false.
 */
package com.quavavio;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NTMediaCodecVideoDecoderHevc extends NTMediaCodecVideoBaseDecoder {
    private static final String H265_MIME_TYPE = "video/hevc";

    /**
     * Extra color-format values added to the accepted list below.
     */
    private static final int COLOR_QCOM_FORMATYVU420PackedSemiPlanar32m4ka =  0x7FA30C01;
    private static final int COLOR_QCOM_FORMATYVU420PackedSemiPlanar16m4ka =  0x7FA30C02;
    private static final int COLOR_QCOM_FORMATYVU420PackedSemiPlanar64x32Tile2m8ka =  0x7FA30C03;
    private static final int COLOR_QCOM_FORMATYUV420PackedSemiPlanar32m =  0x7FA30C04;


    /**
     * Only codecs whose names start with one of these strings, compared case-sensitively, are
     * considered.
     */
    private static final String[] supportedH265HwCodecPrefixes =
    {
        "OMX.qcom.", "OMX.MTK.", "OMX.Intel.", "OMX.Exynos.", "OMX.hisi.", "OMX.rk.", "OMX.allwinner.",  "OMX.IMG.",
            "OMX.c2.rk.", "c2.rk.", "OMX.amlogic."
    };

    /**
     * Accepted output color formats in order of preference; findDecoder loops over this order
     * outermost, so an earlier entry wins even when the codec lists it later.
     */
    private static final List<Integer> supportedColorList = Arrays.asList
        (
        21, 19, 2141391872, 17, COLOR_QCOM_FORMATYVU420PackedSemiPlanar32m4ka,
                                                                        COLOR_QCOM_FORMATYVU420PackedSemiPlanar16m4ka,
                   COLOR_QCOM_FORMATYVU420PackedSemiPlanar64x32Tile2m8ka,  COLOR_QCOM_FORMATYUV420PackedSemiPlanar32m
        );

    /**
     * Builds a new list with the flexible YUV420 format first, ahead of the static entries, so
     * that format is preferred whenever a codec offers it; the size is one more than the static
     * list to hold it.
     */
    private static List<Integer> getSupportedColorList() {
        List<Integer> colorFormats = new ArrayList<Integer>(supportedColorList.size() + 1);
        int COLOR_FormatYUV420Flexible = 0x7F420888;
        colorFormats.add(COLOR_FormatYUV420Flexible);
        colorFormats.addAll(supportedColorList);
        return colorFormats;
    }

    @Override
    protected List<Integer> getDecoderSupportedColorList() {
        return getSupportedColorList();
    }

    private final static String TAG = "NTLogHWDHEVC";
    /**
     * Static and shared by all instances; this class only ever adds to it.
     */
    private static Set<String> hwDecoderDisabledTypes = new HashSet<String>();
    /**
     * Set in onCodecInitialized; onCodecReleased clears it to null whichever instance is released.
     */
    private static NTMediaCodecVideoDecoderHevc runningInstance;

    /**
     * Once called, isH265HwSupported returns false from then on.
     */
    public static void disableH265HwCodec() {
        Log.i(TAG, "H.265 decoding is disabled by application.");
        hwDecoderDisabledTypes.add(H265_MIME_TYPE);
    }

    /**
     * Runs the full codec scan, with its logging, on every call unless HEVC has been disabled.
     */
    public static boolean isH265HwSupported() {
        if (hwDecoderDisabledTypes.contains(H265_MIME_TYPE)
            || findDecoder(H265_MIME_TYPE, supportedH265HwCodecPrefixes) == null) {
            return false;
        }
        return true;
    }

    /**
     * Logs each stack frame of the running instance's codec thread; does nothing when no instance
     * is running, it has no thread or the trace is empty.
     */
    public static void printStackTrace() {
        NTMediaCodecVideoDecoderHevc instance = NTMediaCodecVideoDecoderHevc.runningInstance;
        if (null != instance) {
            Thread mediaCodecThread = instance.getMediaCodecThread();
            if (mediaCodecThread != null) {
                StackTraceElement[] stackTraces = mediaCodecThread.getStackTrace();
                if (stackTraces.length > 0) {
                    Log.i(TAG, "NTMediaCodecVideoDecoder stacks trace:");
                    for (StackTraceElement stackTrace : stackTraces) {
                        Log.i(TAG, stackTrace.toString());
                    }
                }
            }
        }
    }

    // Find the first HW decoder that supports the given mime type and one of the supported color formats.
    private static DecoderProperties findDecoder(String mime, String[] supportedCodecPrefixes) {
        // Codecs are tried in the order MediaCodecList reports them, and the first one that passes
        // every check is returned.
        Log.i(TAG, "Trying to find HW decoder for mime " + mime);
        int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; ++i) {
            MediaCodecInfo info = null;
            try {
                // A codec whose info cannot be read leaves info null and is skipped below.
                info = MediaCodecList.getCodecInfoAt(i);
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "Cannot retrieve decoder codec info", e);
            }
            if (info == null || info.isEncoder()) {
                continue;
            }

            String name = null;
            // The MIME type must match exactly, with the same case.
            for (String mimeType : info.getSupportedTypes()) {
                if (mimeType.equals(mime)) {
                    name = info.getName();
                    break;
                }
            }
            if (name == null) {
                continue; // This codec doesn't support the mime type; try the next one.
            }
            Log.i(TAG, "Found candidate decoder " + name);

            // Check if this is supported HW decoder.
            boolean supportedCodec = false;
            for (String codecPrefix : supportedCodecPrefixes) {
                if (name.startsWith(codecPrefix)) {
                    supportedCodec = true;
                    break;
                }
            }
            if (!supportedCodec) {
                continue;
            }

            // Check if codec supports one of the supported color formats.
            MediaCodecInfo.CodecCapabilities capabilities;
            try {
                // Codecs that throw here or return no capabilities are skipped rather than ending
                // the search.
                capabilities = info.getCapabilitiesForType(mime);
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "Cannot retrieve decoder capabilities", e);
                continue;
            }
            if (capabilities == null) {
                continue;
            }
            // Logs every color format the codec offers, including ones that are not accepted,
            // before matching.
            for (int colorFormat : capabilities.colorFormats) {
                Log.i(TAG, "   Color: 0x" + Integer.toHexString(colorFormat));
            }

            List<Integer> supportedColorList = getSupportedColorList();
            // The preference list is the outer loop, so among the formats this codec offers the
            // one earliest in getSupportedColorList is chosen.
            for (Integer expectedColor : supportedColorList) {
                for (int colorFormat : capabilities.colorFormats) {
                    if (colorFormat == expectedColor) {
                        Log.i(TAG, "Found target decoder " + name
                                + ". Color: 0x" + Integer.toHexString(colorFormat));
                        return new DecoderProperties(name, colorFormat, capabilities);
                    }
                }
            }
        }
        // Reached when no codec passes all checks; callers get null.
        Log.e(TAG, "No HW decoder found for mime " + mime);
        return null;
    }

    // Returns null if no suitable codec can be found
    @Override
    protected DecoderProperties getDecoder() {

        String mime = H265_MIME_TYPE;
        String[] supportedCodecPrefixesslyn = supportedH265HwCodecPrefixes;

        // Returns null when no matching hardware codec exists, which the base class receives as
        // this method's result.
        DecoderProperties hevcDecoderProperties = findDecoder(mime, supportedCodecPrefixesslyn);

        if (hevcDecoderProperties != null) {
            Log.i(TAG, "getDecoder codec name: " + hevcDecoderProperties.codecName + ", color format: 0x" + Integer.toHexString(hevcDecoderProperties.colorFormat));
        } else {
            Log.e(TAG, "getDecoder cannot find HW decoder for HEVC");
        }

        return hevcDecoderProperties;
    }

    @Override
    protected MediaFormat getFormat(int width, int height, Surface surface, DecoderProperties properties) {

        MediaFormat format = MediaFormat.createVideoFormat(H265_MIME_TYPE, width, height);
        // The color format is set only when decoding to ByteBuffers; with a Surface it is left
        // unset.
        if (surface == null) {
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, properties.colorFormat);
        }
        Log.i(TAG, "getFormat:" + format);
        return format;
    }

    @Override
    protected void onCodecInitialized(MediaCodec mediaCodec) {
        runningInstance = this;
    }

    @Override
    protected void onCodecReleased() {
        runningInstance = null;
    }

    @Override
    protected boolean fillInputDirectByteBuffer(ByteBuffer byteBuffer, long timeoutUs, int timestampUs) {
        // Arguments are passed in order to the native fillEncodeData, whose parameter names differ
        // from the ones here.
        return fillEncodeData(byteBuffer, timeoutUs, timestampUs);
    }

    @Override
    protected void onOutputImageInfo(int outWidth, int outHeight, long timestampUs) {

        // Hands the new output width, height and timestamp to native code.
        passResolutionInfo(outWidth, outHeight, timestampUs);
    }

    @Override
    protected void onDecodedData(int outWidth, int outHeight, int decodedStride,
                                 int slice_height, int color_format, long decoded_data_addr,
                                 ByteBuffer decoded_data, int offset, int size,
                                 long timestampUs) {
        // Uses the V2 native entry, which takes the buffer offset and an int size.
        executeDecodedDataV2(
                outWidth, outHeight, decodedStride, slice_height, color_format,
                decoded_data_addr, decoded_data, offset, size, timestampUs);
    }

    @Override
    protected boolean postOutputImage(int format,
                                      long timestampUs,
                                      int width, int height,
                                      int cropWidth, int cropHeight,
                                      ByteBuffer dataY, int rowStrideY, int pixelStrideY,
                                      ByteBuffer dataU, int rowStrideU, int pixelStrideU,
                                      ByteBuffer dataV, int rowStrideV, int pixelStrideV,
                                      long doneRunOnGlProcessTaskFlag) {

        onDecodedImageData(format,
                timestampUs,
                width, height,
                cropWidth, cropHeight,
                dataY, rowStrideY, pixelStrideY,
                dataU, rowStrideU, pixelStrideU,
                dataV, rowStrideV, pixelStrideV,
                doneRunOnGlProcessTaskFlag);

        // Always reports success whatever the native call does with the planes.
        return true;
    }

    /**
     * Native method that fills the codec input buffer; its boolean result is returned by
     * fillInputDirectByteBuffer.
     */
    private native boolean fillEncodeData(ByteBuffer encodedData, long oMXComponent, int codecId);

    /**
     * Native method that receives the Y, U and V planes of a decoded image with the row and pixel
     * strides of each plane.
     */
    private native void onDecodedImageData(
            int format,
            long timestamp,
            int width, int height,
            int cropWidth, int cropHeight,
            ByteBuffer dataY, int rowStrideY, int pixelStrideY,
            ByteBuffer dataU, int rowStrideU, int pixelStrideU,
            ByteBuffer dataV, int rowStrideV, int pixelStrideV,
            long doneRunOnGlProcessTaskFlag);

    public native void executeDecodedData(int outWidth, int outHeight, int decodedStride,
                                          int slice_height, int color_format, long decoded_data_addr,
                                          ByteBuffer decoded_data, long size,
                                          long timestampUs);

    public native void executeDecodedDataV2(int outWidth, int outHeight, int decodedStride,
                                            int slice_height, int color_format, long decoded_data_addr,
                                            ByteBuffer decoded_data, int offset, int size,
                                            long timestampUs);

    public native void passResolutionInfo(int outWidth, int outHeight, long timestampUs);
}
