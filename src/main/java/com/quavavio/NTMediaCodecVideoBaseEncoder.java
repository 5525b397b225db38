/*
 * Wraps an Android MediaCodec video encoder around a per-instance session plus static capability
 * queries. The static helpers read the CodecCapabilities inside an EncoderProperties object, which
 * callers pass as a plain Object, to align sizes, clip frame rate and bitrate, and report bitrate
 * modes, complexity, quality, profiles and levels. initEncode or initEncoderV2 picks an encoder
 * through the getEncoderProperties hook, then initCodec adjusts the parameters, builds the format
 * through createInputFormat, configures and starts the codec, and records the calling thread.
 * After that, every encode, drain and release call must come from that thread: the encodeBuffer
 * variants fill a dequeued input buffer or Image, mostly through subclass hooks, and
 * dequeueOutputBuffer caches codec config data and hands each frame to onEncodedData. release
 * stops the codec on a helper thread with a timeout and clears the session state so that init can
 * run again.
 */
package com.quavavio;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Range;

import com.ntjbase.NTThreadUtils;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

public class NTMediaCodecVideoBaseEncoder {
    private static final String TAG = "NTLogHWE";

    // Base of the bitrate correction scale: scale = 2^(exp / BITRATE_CORRECTION_STEPS).
    private static final double BITRATE_CORRECTION_MAX_SCALE = 2;
    // Observation period in seconds after which the bitrate scale may change,
    // also the multiplier for the accumulator cap.
    private static final double BITRATE_CORRECTION_SEC = 3;
    // Number of scale steps per doubling; the exponent is clamped to +-BITRATE_CORRECTION_STEPS.
    private static final int BITRATE_CORRECTION_STEPS = 10;
    // Reference frame rate used by FRAMERATE_ADJUSTMENT.
    private static final int BITRATE_ADJUSTMENT_FPS = 60;
    private static final int MAXIMUM_INITIAL_FPS = 60;
    // Timeout in microseconds when polling input buffers from the encoder.
    private static final int DEQUEUE_TIMEOUT = 0;
    /**
     * How long release() waits for the helper thread to stop and release the codec before it
     * counts a codec error and invokes the error callback.
     */
    private static final int MEDIA_CODEC_RELEASE_TIMEOUT_MS = 5000;

    /**
     * Lifecycle values for codec_state_; see that field for the transitions between them.
     */
    protected static final int CODEC_UNKNOWN_STATE = 0;
    protected static final int CODEC_STOPPED_STATE = 1;
    protected static final int CODEC_EXECUTING_STATE = 2;
    protected static final int CODEC_RELEASED_STATE = 3;

    protected static final float I_FRAME_INTERVAL_THRESHOLD = 0.200001F;

    // MediaFormat keys for the bitrate mode and the maximum bitrate.
    protected static final String KEY_BITRATE_MODE = "bitrate-mode";
    protected static final String KEY_MAX_BIT_RATE = "max-bitrate";

    /**
     * Set to UNKNOWN at the start of initCodec, after a failed init and at the end of release; set
     * to STOPPED once the codec object exists; set to EXECUTING after start(). dequeueInputBuffer
     * moves it from EXECUTING back to STOPPED on an IllegalStateException, which is the only state
     * that makes isNeedRestart return true.
     */
    private int codec_state_;

    /**
     * Only incremented, and only when release() times out; the running count is handed to the
     * error callback, so a caller can see how many releases have timed out on this instance.
     */
    private int codec_errors_;

    /**
     * Exposes Build.VERSION.SDK_INT, the API level of the running device, to callers of this
     * class.
     */
    public static int getSDKINT() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Invoked from release() when stopping and releasing the codec does not finish within
     * MEDIA_CODEC_RELEASE_TIMEOUT_MS; the argument is the cumulative codec_errors_ count.
     */
    public interface MediaCodecVideoEncoderErrorCallback {
        void onMediaCodecVideoEncoderCriticalError(int codecErrors);
    }

    /**
     * Pixel layouts the fill hooks are asked to write. UNKNOWN makes fillInputFrame write nothing.
     * I420 is three separate Y, U and V planes, and NV12 is a Y plane followed by interleaved
     * chroma; getNativeFormat and the YUV_420_888 stride check choose between them.
     */
    protected static final int NATIVE_FORMAT_UNKNOWN = 0;
    protected static final int NATIVE_FORMAT_I420= 19;
    protected static final int NATIVE_FORMAT_NV12= 21;

    /**
     * Produces a label for log lines only; any code other than I420 or NV12, including
     * NATIVE_FORMAT_UNKNOWN, yields "UNKNOWN".
     */
    protected static String getNativeFormatString(final int native_format_in) {
        switch (native_format_in) {
            case NATIVE_FORMAT_I420:
                return "I420";
            case NATIVE_FORMAT_NV12:
                return "NV12";
            default:
                return "UNKNOWN";
        }
    }

    // Bitrate modes, matching MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_*.
    protected static final int BITRATE_MODE_CQ = 0;
    protected static final int BITRATE_MODE_VBR = 1;
    protected static final int BITRATE_MODE_CBR = 2;
    protected static final int BITRATE_MODE_CBR_FD = 3;
    protected static final int BITRATE_MODE_DEFAULT = -1;
    /**
     * Holds the four concrete modes that printBitrateModesSupportInfo walks; BITRATE_MODE_DEFAULT
     * is left out because isBitrateModeSupported returns false for it anyway.
     */
    protected static final int[] allBitrateModeList={
            BITRATE_MODE_CQ,
            BITRATE_MODE_VBR,
            BITRATE_MODE_CBR,
            BITRATE_MODE_CBR_FD
    };

    /**
     * Produces a log label; DEFAULT (-1) has its own label, and any value outside the five
     * constants yields "UNKNOWN".
     */
    protected static String getBitrateModeString(final int mode) {
        switch (mode) {
            case BITRATE_MODE_CQ:
                return "CQ";
            case BITRATE_MODE_VBR:
                return "VBR";
            case BITRATE_MODE_CBR:
                return "CBR";
            case BITRATE_MODE_CBR_FD:
                return "CBR_FD";
            case BITRATE_MODE_DEFAULT:
                return "DEFAULT";
            default:
                return "UNKNOWN";
        }
    }

    // Qualcomm vendor color format, handled as NV12.
    protected static final int COLOR_QCOM_FORMATYUV420PackedSemiPlanar32m = 0x7FA30C04;


    /**
     * Pairs a codec name prefix with the minimum API level it needs and the BitrateAdjustmentType
     * to apply to it; all three values are fixed at construction.
     */
    protected static class MediaCodecProperties {
        public final String codecPrefix;
        public final int minSdk;
        public final BitrateAdjustmentType bitrateAdjustmentType;

        MediaCodecProperties(String codecPrefix, int minSdk, BitrateAdjustmentType bitrateAdjustmentType) {
            this.codecPrefix = codecPrefix;
            this.minSdk = minSdk;
            this.bitrateAdjustmentType = bitrateAdjustmentType;
        }
    }

    /**
     * Describes the encoder chosen by getEncoderProperties. initCodec reads its codec name, color
     * format, adjustment type and capabilities, and the public *ByPropertiesObject helpers receive
     * it as an Object and unwrap it with getCodecCapabilitiesFromPropertiesObject.
     */
    protected static class EncoderProperties {
        public final String codecName;
        public final int colorFormat;
        public final BitrateAdjustmentType bitrateAdjustmentType;
        public final MediaCodecInfo.CodecCapabilities codec_capabilities_;

        public EncoderProperties(String codecName, int colorFormat, BitrateAdjustmentType bitrateAdjustmentType, MediaCodecInfo.CodecCapabilities codec_capabilities_) {
            this.codecName = codecName;
            this.colorFormat = colorFormat;
            this.bitrateAdjustmentType = bitrateAdjustmentType;
            this.codec_capabilities_ = codec_capabilities_;
        }

        /**
         * Unlike the final fields, this is mutable and may stay null; in the code here it is only
         * read for logging, by printDefaultFormatByPropertiesObject.
         */
        public MediaFormat default_format_;
    }

    /**
     * Selects how setRates turns a requested bitrate into the value sent to the codec.
     * NO_ADJUSTMENT sends it unchanged, FRAMERATE_ADJUSTMENT scales it by 60 divided by the target
     * fps, and DYNAMIC_ADJUSTMENT multiplies it by 2^(exp/10), where reportEncodedFrame learns the
     * exponent.
     */
    public enum BitrateAdjustmentType {
        NO_ADJUSTMENT,
        FRAMERATE_ADJUSTMENT,
        DYNAMIC_ADJUSTMENT,
    }

    // --------------------------------------
    private boolean isValidSize(int size_w, int size_h) {
        // Both dimensions must be even and at least 2. For example, 1280x720 passes, while 641x480
        // (odd width) and 0x480 fail. initCodec runs this check before it touches the codec.
        if (size_w < 2) {
            return false;
        }
        if (size_w % 2 != 0) {
            return false;
        }
        if (size_h < 2) {
            return false;
        }
        if (size_h % 2 != 0) {
            return false;
        }
        return true;
    }

    /**
     * Returns null for null or for any object that is not an EncoderProperties, so every
     * *ByPropertiesObject wrapper can take an opaque Object and fall back to its own default
     * value.
     */
    protected static MediaCodecInfo.CodecCapabilities getCodecCapabilitiesFromPropertiesObject(final Object properties_in) {
        if (null == properties_in) {
            return null;
        }
        if (!(properties_in instanceof EncoderProperties)) {
            return null;
        }
        final EncoderProperties encoderProperties = (EncoderProperties) properties_in;
        return encoderProperties.codec_capabilities_;
    }

    /**
     * Returns required alignment for frame width if known, or original frame_width unchanged.
     */
    protected static int getCodecAlignmentWidth(MediaCodecInfo.CodecCapabilities info, int frame_width) {
        if (null == info) {
            return frame_width;
        }
        final MediaCodecInfo.VideoCapabilities videoCapabilities = info.getVideoCapabilities();
        if (null == videoCapabilities) {
            return frame_width;
        }
        // Rounds up through align. For example, width 1366 with a width alignment of 16 becomes
        // 1376, and an alignment below 2 returns the width unchanged.
        final int alignment_width = videoCapabilities.getWidthAlignment();
        return align(frame_width, alignment_width);
    }

    /**
     * With unknown properties, the width comes back unchanged, the same result as when no
     * alignment is known.
     */
    public static int getCodecAlignmentWidthByPropertiesObject(final Object properties_in, int frame_width) {
        final MediaCodecInfo.CodecCapabilities info = getCodecCapabilitiesFromPropertiesObject(properties_in);
        if (null == info) {
            return frame_width;
        }
        return getCodecAlignmentWidth(info, frame_width);
    }

    /**
     * Returns required alignment for frame height if known, or original frame_height unchanged.
     */
    protected static int getCodecAlignmentHeight(MediaCodecInfo.CodecCapabilities info, int frame_height) {
        if (null == info) {
            return frame_height;
        }
        final MediaCodecInfo.VideoCapabilities videoCapabilities = info.getVideoCapabilities();
        if (null == videoCapabilities) {
            return frame_height;
        }
        // For example, height 1080 with a height alignment of 16 becomes 1088 (1080 + 15 = 1095,
        // with the low four bits cleared).
        final int alignment_height = videoCapabilities.getHeightAlignment();
        return align(frame_height, alignment_height);
    }

    public static int getCodecAlignmentHeightByPropertiesObject(final Object properties_in, int frame_height) {
        final MediaCodecInfo.CodecCapabilities info = getCodecCapabilitiesFromPropertiesObject(properties_in);
        if (null == info) {
            return frame_height;
        }
        return getCodecAlignmentHeight(info, frame_height);
    }

    // NOTES: not check size range, widthRange and heightRange are not used, just for dump.
    protected static boolean isSizeSupported(MediaCodecInfo.CodecCapabilities info, int frame_width, int frame_height) {
        // Missing capability information counts as supported, so initCodec goes ahead with the
        // requested size when it cannot check.
        if (null == info) {
            return true;
        }
        final MediaCodecInfo.VideoCapabilities videoCapabilities = info.getVideoCapabilities();
        if (null == videoCapabilities) {
            return true;
        }
        if (videoCapabilities.isSizeSupported(frame_width, frame_height)) {
            return true;
        }
        Log.w(TAG, "isSizeSupported " + frame_width + "x" + frame_height + " return false, alignment w_a:" + videoCapabilities.getWidthAlignment() + " h_a:" + videoCapabilities.getHeightAlignment());
        // A size whose width and height, swapped, are supported is also accepted. For example,
        // 720x1280 passes when only 1280x720 is listed. Callers still use the unswapped values.
        if (videoCapabilities.isSizeSupported(frame_height, frame_width)) {
            Log.i(TAG, "isSizeSupported swap w and h return true, " + frame_width + "x" + frame_height);
            return true;
        }
        final Range<Integer> widthRange = videoCapabilities.getSupportedWidths();
        final Range<Integer> heightRange = videoCapabilities.getSupportedHeights();
        Log.i(TAG, "isSizeSupported widths_range:" + widthRange + " heights_range:" + heightRange);
        return false;
    }

    /**
     * Unlike isSizeSupported, which treats missing capabilities as supported, unknown properties
     * here yield false.
     */
    public static boolean isSizeSupportedByPropertiesObject(final Object properties_in, int frame_width, int frame_height) {
        final MediaCodecInfo.CodecCapabilities info = getCodecCapabilitiesFromPropertiesObject(properties_in);
        if (null == info) {
            return false;
        }
        return isSizeSupported(info, frame_width, frame_height);
    }

    /**
     * Returns max frame rate supported for required size if known, or unchanged target fps.
     */
    protected static float clipFrameRateUpper(MediaCodecInfo.CodecCapabilities info_in, int d_width, int d_height, float fps) {
        // Only ever lowers fps. It returns fps unchanged when capabilities are missing, the size
        // is not supported in either orientation, no frame-rate range can be obtained, or the
        // upper bound is not a finite number.
        if (null == info_in) {
            return fps;
        }
        if (!isSizeSupported(info_in, d_width, d_height)) {
            return fps;
        }
        final MediaCodecInfo.VideoCapabilities videoCapabilities = info_in.getVideoCapabilities();
        if (null == videoCapabilities) {
            return fps;
        }

        Range<Double> frame_rates_range=null;
        // getSupportedFrameRatesFor throws for a size the codec does not list, so the exception is
        // swallowed and the swapped size is tried next, matching the swap that isSizeSupported
        // accepts.
        try {
            frame_rates_range = videoCapabilities.getSupportedFrameRatesFor(d_width, d_height);
        } catch (Exception unused) {
            // retried below with width and height swapped
        }
        if (null == frame_rates_range) {
            try {
                frame_rates_range = videoCapabilities.getSupportedFrameRatesFor(d_height, d_width);
            } catch (Exception e) {
                Log.e(TAG, "clipFrameRateUpper", e);
            }
        }
        if (null == frame_rates_range) {
            return fps;
        }

        Log.i(TAG, "Supported frame rates range: " + frame_rates_range + " for " + d_width + "x" + d_height);
        final Double upper_fps_double=frame_rates_range.getUpper();
        if (upper_fps_double.isNaN()) {
            return fps;
        }
        if (upper_fps_double.isInfinite()) {
            return fps;
        }
        final float upper_fps_f = upper_fps_double.floatValue();
        // For example, a requested 60 fps with an upper bound of 30.0 returns 30, while a
        // requested 25 fps is returned as is.
        if (fps <= upper_fps_f) {
            return fps;
        }
        Log.i(TAG, "fps > frame rate upper, clip fps:" + fps + " to upper:" + upper_fps_f);
        return upper_fps_f;
    }

    public static float clipFrameRateUpperByPropertiesObject(final Object properties_in, int d_width, int d_height, float fps) {
        final MediaCodecInfo.CodecCapabilities info = getCodecCapabilitiesFromPropertiesObject(properties_in);
        if (null == info) {
            return fps;
        }
        return clipFrameRateUpper(info, d_width, d_height, fps);
    }

    /**
     * Caps only the upper end and ignores the lower bound. For example, 50,000,000 bps with a
     * range upper bound of 40,000,000 returns 40,000,000, and 1,000 bps stays at 1,000.
     */
    protected static long clipBitrateUpper(MediaCodecInfo.CodecCapabilities info_in, long bitrate_bps) {
        if (null == info_in) {
            return bitrate_bps;
        }
        final MediaCodecInfo.VideoCapabilities videoCapabilities = info_in.getVideoCapabilities();
        if (null == videoCapabilities) {
            return bitrate_bps;
        }
        final Range<Integer> bitrate_range = videoCapabilities.getBitrateRange();
        if (null == bitrate_range) {
            return bitrate_bps;
        }
        Log.i(TAG, "Supported bitrate range: " + bitrate_range.toString());
        // The Integer upper bound is widened to long so that it can be compared with, and returned
        // in place of, the long request.
        long upper_bps = bitrate_range.getUpper();
        if (bitrate_bps <= upper_bps) {
            return bitrate_bps;
        }
        Log.i(TAG, "bitrate > upper, clip bitrate:" + bitrate_bps + " to upper:" + upper_bps);
        return upper_bps;
    }

    public static long clipBitrateUpperByPropertiesObject(final Object properties_in, long bitrate_bps) {
        final MediaCodecInfo.CodecCapabilities info = getCodecCapabilitiesFromPropertiesObject(properties_in);
        if (null == info) {
            return bitrate_bps;
        }
        return clipBitrateUpper(info, bitrate_bps);
    }

    /**
     * Returns if the bitrate mode required by user is supported
     */
    public static boolean isBitrateModeSupported(MediaCodecInfo.CodecCapabilities info_in, int in_mode) {
        // Only the four concrete modes reach EncoderCapabilities.isBitrateModeSupported. DEFAULT
        // (-1) or any other value returns false before the capabilities are consulted, and so do
        // null capabilities or missing encoder capabilities.
        boolean is_match_bitrate_mode = false;
        switch (in_mode) {
            case BITRATE_MODE_CQ:
            case BITRATE_MODE_VBR:
            case BITRATE_MODE_CBR:
            case BITRATE_MODE_CBR_FD:
                is_match_bitrate_mode = true;
                break;
            default:
                is_match_bitrate_mode = false;
                break;
        }
        if (!is_match_bitrate_mode) {
            return false;
        }
        if (null == info_in) {
            return false;
        }
        final MediaCodecInfo.EncoderCapabilities encoderCapabilities = info_in.getEncoderCapabilities();
        if (null == encoderCapabilities) {
            return false;
        }
        return encoderCapabilities.isBitrateModeSupported(in_mode);
    }

    public static boolean isBitrateModeSupportedByPropertiesObject(final Object properties_in, int in_mode) {
        final MediaCodecInfo.CodecCapabilities info = getCodecCapabilitiesFromPropertiesObject(properties_in);
        if (null == info) {
            return false;
        }
        return isBitrateModeSupported(info, in_mode);
    }

    /**
     * Returns -1 whenever the capabilities, encoder capabilities or complexity range are missing,
     * so callers must treat -1 as "unknown" rather than as a level.
     */
    protected static int getComplexityLower(MediaCodecInfo.CodecCapabilities info_in) {
        if (null == info_in) {
            return -1;
        }
        final MediaCodecInfo.EncoderCapabilities encoderCapabilities = info_in.getEncoderCapabilities();
        if (null == encoderCapabilities) {
            return -1;
        }
        final Range<Integer> complexityRange = encoderCapabilities.getComplexityRange();
        if (null == complexityRange) {
            return -1;
        }
        return complexityRange.getLower();
    }

    /**
     * Unknown properties also give -1, keeping the same "unknown" convention as
     * getComplexityLower.
     */
    public static int getComplexityLowerByPropertiesObject(final Object properties_in) {
        final MediaCodecInfo.CodecCapabilities info = getCodecCapabilitiesFromPropertiesObject(properties_in);
        if (null == info) {
            return -1;
        }
        return getComplexityLower(info);
    }

    /**
     * Same lookup as getComplexityLower but returns the range's upper end, again with -1 for
     * anything missing.
     */
    protected static int getComplexityUpper(MediaCodecInfo.CodecCapabilities info_in) {
        if (null == info_in) {
            return -1;
        }
        final MediaCodecInfo.EncoderCapabilities encoderCapabilities = info_in.getEncoderCapabilities();
        if (null == encoderCapabilities) {
            return -1;
        }
        final Range<Integer> complexityRange = encoderCapabilities.getComplexityRange();
        if (null == complexityRange) {
            return -1;
        }
        return complexityRange.getUpper();
    }

    public static int getComplexityUpperByPropertiesObject(final Object properties_in) {
        final MediaCodecInfo.CodecCapabilities info = getCodecCapabilitiesFromPropertiesObject(properties_in);
        if (null == info) {
            return -1;
        }
        return getComplexityUpper(info);
    }

    /**
     * The quality range is only queried on API level P or newer; on older devices this returns -1
     * without looking at the capabilities.
     */
    protected static int getQualityLower(MediaCodecInfo.CodecCapabilities info_in) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return -1;
        }
        if (null == info_in) {
            return -1;
        }
        final MediaCodecInfo.EncoderCapabilities encoderCapabilities = info_in.getEncoderCapabilities();
        if (null == encoderCapabilities) {
            return -1;
        }
        final Range<Integer> rangethis = encoderCapabilities.getQualityRange();
        if (null == rangethis) {
            return -1;
        }
        return rangethis.getLower();
    }

    public static int getQualityLowerByPropertiesObject(final Object properties_in) {
        final MediaCodecInfo.CodecCapabilities info = getCodecCapabilitiesFromPropertiesObject(properties_in);
        if (null == info) {
            return -1;
        }
        return getQualityLower(info);
    }

    /**
     * Same gating and -1 convention as getQualityLower, returning the upper end of the quality
     * range.
     */
    protected static int getQualityUpper(MediaCodecInfo.CodecCapabilities info_in) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return -1;
        }
        if (null == info_in) {
            return -1;
        }
        final MediaCodecInfo.EncoderCapabilities encoderCapabilities = info_in.getEncoderCapabilities();
        if (null == encoderCapabilities) {
            return -1;
        }
        final Range<Integer> rangethis = encoderCapabilities.getQualityRange();
        if (null == rangethis) {
            return -1;
        }
        return rangethis.getUpper();
    }

    public static int getQualityUpperByPropertiesObject(final Object properties_in) {
        final MediaCodecInfo.CodecCapabilities info = getCodecCapabilitiesFromPropertiesObject(properties_in);
        if (null == info) {
            return -1;
        }
        return getQualityUpper(info);
    }

    /**
     * Collapses the profileLevels entries into distinct profile values. The order follows HashSet
     * iteration and is not sorted, and the result is null when there are no entries.
     */
    protected static int[] getProfiles(MediaCodecInfo.CodecCapabilities info_in) {
        if (null == info_in) {
            return null;
        }
        final MediaCodecInfo.CodecProfileLevel[] profileLevels=info_in.profileLevels;
        if ((null == profileLevels) || (profileLevels.length< 1)) {
            return null;
        }
        // For example, entries (P1,L1), (P1,L2) and (P2,L1) produce the two profiles P1 and P2.
        final Set<Integer> profilesUnique = new HashSet<Integer>();
        for (MediaCodecInfo.CodecProfileLevel profile_level : profileLevels) {
            profilesUnique.add(profile_level.profile);
        }
        final int[] profiles = new int[profilesUnique.size()];
        int index = 0;
        final Iterator iterator = profilesUnique.iterator();
        while (iterator.hasNext()) {
            profiles[index++] = (Integer) iterator.next();
        }
        return profiles;
    }

    public static int[] getProfilesByPropertiesObject(final Object properties_in) {
        final MediaCodecInfo.CodecCapabilities info = getCodecCapabilitiesFromPropertiesObject(properties_in);
        if (null == info) {
            return null;
        }
        return getProfiles(info);
    }

    /**
     * Collects every level listed for one profile and returns them sorted ascending, with any
     * repeated level kept. A negative profile, missing entries, or a profile with no matching
     * entry all return null.
     */
    protected static int[] getLevels(MediaCodecInfo.CodecCapabilities info_in, final int profile_for_level_in) {
        if (profile_for_level_in < 0) {
            return null;
        }
        if (null == info_in) {
            return null;
        }
        final MediaCodecInfo.CodecProfileLevel[] profileLevels=info_in.profileLevels;
        if ((null == profileLevels) || (profileLevels.length< 1)) {
            return null;
        }
        final List<Integer> levelsVector = new LinkedList<Integer>();
        for (MediaCodecInfo.CodecProfileLevel profile_level : profileLevels) {
            if (profile_level.profile == profile_for_level_in) {
                levelsVector.add(profile_level.level);
            }
        }
        if (levelsVector.isEmpty()) {
            return null;
        }
        final int[] levelsPrimitive = new int[levelsVector.size()];
        int index=0;
        final Iterator iterator=levelsVector.iterator();
        while (iterator.hasNext()) {
            levelsPrimitive[index++] = (Integer) iterator.next();
        }
        // Sorting makes the last element the highest level listed for the profile, whatever order
        // the codec reported the entries in.
        Arrays.sort(levelsPrimitive);
        return levelsPrimitive;
    }

    public static int[] getLevelsByPropertiesObject(final Object properties_in, int profile_for_level) {
        final MediaCodecInfo.CodecCapabilities info = getCodecCapabilitiesFromPropertiesObject(properties_in);
        if (null == info) {
            return null;
        }
        return getLevels(info, profile_for_level);
    }

    /**
     * Returns 0 when no EncoderProperties is given, otherwise the platform color format stored at
     * selection time (not the native layout code).
     */
    public static int getColorFormatByPropertiesObject(final Object property_object_in) {
        if (null == property_object_in) {
            return 0;
        }
        if (!(property_object_in instanceof EncoderProperties)) {
            return 0;
        }
        final EncoderProperties encoderProperties = (EncoderProperties) property_object_in;
        return encoderProperties.colorFormat;
    }

    /**
     * Returns the codec name that initCodec passes to MediaCodec.createByCodecName, or null for
     * unknown properties.
     */
    public static String getCodecNameByPropertiesObject(final Object property_object_in) {
        if (null == property_object_in) {
            return null;
        }
        if (!(property_object_in instanceof EncoderProperties)) {
            return null;
        }
        final EncoderProperties encoderProperties = (EncoderProperties) property_object_in;
        return encoderProperties.codecName;
    }

    /**
     * Logs default_format_ for diagnostics; it does nothing for null or foreign objects.
     */
    public static void printDefaultFormatByPropertiesObject(final Object properties_in) {
        if (null == properties_in) {
            return;
        }
        if (!(properties_in instanceof EncoderProperties)) {
            return;
        }
        final EncoderProperties encoderProperties = (EncoderProperties) properties_in;
        if (null != encoderProperties.default_format_) {
            Log.i(TAG, "default format:" + encoderProperties.default_format_);
        } else {
            Log.i(TAG, "default format is null");
        }
    }

    /**
     * Logs one supported/unsupported line for each of the four concrete modes, using the same
     * check that isBitrateModeSupported applies.
     */
    protected static void printBitrateModesSupportInfo(MediaCodecInfo.CodecCapabilities info_in) {
        if (null == info_in) {
            return;
        }
        for (final int m : allBitrateModeList) {
            Log.i(TAG, "Bitrate Mode:" + getBitrateModeString(m) + " "
                    + (isBitrateModeSupported(info_in, m) ? "supported" : "unsupported"));
        }
    }

    public static void printBitrateModesSupportInfoByPropertiesObject(final Object properties_in) {
        final MediaCodecInfo.CodecCapabilities info = getCodecCapabilitiesFromPropertiesObject(properties_in);
        if (null == info) {
            return;
        }
        printBitrateModesSupportInfo(info);
    }

    // --------------- Encoder prepared fields that are fixed for all frames
    private MediaCodec media_codec_;
    /**
     * Set by initCodec just before the codec is created and cleared on every init failure and in
     * release. A non-null value marks the encoder as initialized, makes a second initCodec fail,
     * and names the only thread that checkOnMediaCodecThread accepts.
     */
    private Thread media_codec_thread_;
    private ByteBuffer[] inputBuffers_;
    private ByteBuffer[] outputBuffers_;
    /**
     * Holds the requested size from initCodec, not the aligned size. It is the default for stride_
     * and slice_height_ and sizes the extra headroom in getDirectEncodedBuffer.
     */
    private int width_;
    private int height_;

    // Input color format of MediaCodec encoder from android
    private int input_color_format_;

    // Native color format used to fill input frames
    private int native_color_format_;

    /**
     * Created by initCodec and filled anew by each dequeueOutputBuffer call with the offset, size,
     * flags and timestamp of the buffer just dequeued; release sets it to null.
     */
    MediaCodec.BufferInfo buffer_info_;
    /**
     * Holds a direct copy of the latest output buffer flagged BUFFER_FLAG_CODEC_CONFIG.
     * config_data_size_ of 0 means no config is cached, and then keyframes are delivered without
     * config data.
     */
    private ByteBuffer config_data_;
    private int config_data_size_;
    /**
     * A direct staging buffer used only when the codec hands back a non-direct output buffer; it
     * is reused across frames and replaced only when a larger frame arrives.
     */
    private ByteBuffer encoded_buffer_;

    private MediaCodecVideoEncoderErrorCallback error_callback_;

    /**
     * Passing null turns the callback off, because release checks for null before invoking it.
     */
    public void setErrorCallback(MediaCodecVideoEncoderErrorCallback error_callback) {
        Log.i(TAG, "Set error callback");
        error_callback_ = error_callback;
    }

    protected Thread getMediaCodecThread() {
        return media_codec_thread_;
    }

    /**
     * Compares thread ids and throws a RuntimeException on a mismatch. It reads
     * media_codec_thread_, so it is only meaningful after a successful init; encode, drain and
     * release calls all begin with it.
     */
    protected void checkOnMediaCodecThread() {
        if (media_codec_thread_.getId() != Thread.currentThread().getId()) {
            throw new RuntimeException(
                    "NTMediaCodec encoder previously operated on " + media_codec_thread_ + " but is now called on " + Thread.currentThread());
        }
    }

    /**
     * The codec's actual input format may report a different color format from the one requested;
     * both the platform value and the derived native layout are replaced together so that the fill
     * hooks see a consistent pair.
     */
    private void updateInputColorFormat(MediaFormat formatInput) {
        if (formatInput.containsKey(MediaFormat.KEY_COLOR_FORMAT)) {
            input_color_format_ = formatInput.getInteger(MediaFormat.KEY_COLOR_FORMAT);
            native_color_format_ = getNativeFormat(input_color_format_);
        }
    }

    /**
     * Falls back to the frame width when the codec does not report a row stride. For example, a
     * 1280-wide frame without KEY_STRIDE gets stride 1280.
     */
    private static int getStride(MediaFormat formatInput, int default_width) {
        if (null == formatInput) {
            return default_width;
        }
        if (!formatInput.containsKey(MediaFormat.KEY_STRIDE)) {
            return default_width;
        }
        return formatInput.getInteger(MediaFormat.KEY_STRIDE);
    }

    /**
     * Falls back to the frame height when KEY_SLICE_HEIGHT is absent; fill hooks use it as the
     * number of luma rows reserved before the chroma data.
     */
    private static int getSliceHeight(MediaFormat formatInput, int default_height) {
        if (null == formatInput) {
            return default_height;
        }
        if (!formatInput.containsKey(MediaFormat.KEY_SLICE_HEIGHT)) {
            return default_height;
        }
        return formatInput.getInteger(MediaFormat.KEY_SLICE_HEIGHT);
    }

    /**
     * Turns any creation failure, such as an unknown name, into null so that initCodec can take
     * its ordinary -1 path instead of the exception handler.
     */
    private static MediaCodec createByCodecName(final String name_in) {
        try {
            return MediaCodec.createByCodecName(name_in);
        } catch (Exception e) {
            Log.e(TAG, "createByCodecName Exception:", e);
            return null;
        }
    }

    /**
     * Row pitch and slice height passed to the fill hooks. initCodec sets them to the frame size
     * and then lets the codec's input format override them.
     */
    private int stride_;
    private int slice_height_;

    /**
     * Returns the native layout code, not the platform color format; for example,
     * COLOR_FormatYUV420SemiPlanar reports NATIVE_FORMAT_NV12, and unmapped formats report
     * NATIVE_FORMAT_UNKNOWN.
     */
    public int getColorFormat() {
        return getNativeFormat(input_color_format_);
    }

    /**
     * Returns 0 on success or -1 on any failure. The steps are: fit the size to the codec, clip
     * fps and bitrate, reset the bitrate-adjustment state, build the format through
     * createInputFormat, read back the I-frame interval, create, configure and start the codec,
     * then call the hooks. Any exception releases a partly built codec and clears the thread so
     * that a later init can be attempted.
     */
    private int initCodec(final int width_in, final int height_in, final int bitrate_mode_in
            , long bitrate_bps_in, final float fps_in
            , float frame_interval_s_in
            , final int codec_profile_in, final int codec_level_in, final long max_bps_in
            , final int codec_complexity_in, final int codec_quality_in
            , final EncoderProperties in_encoder_info, long nt_media_codec_ptr) {
        // A live session must be released first; this guard keeps the running codec and its thread
        // from being overwritten.
        if (media_codec_thread_ != null) {
            // Already initialized, release() has to be called first.
            Log.e(TAG, "initCodec Forgot to release()?");
            return -1;
        }
        // Starts the new attempt from UNKNOWN so that isNeedRestart cannot report a stale STOPPED
        // from an earlier session.
        codec_state_ = CODEC_UNKNOWN_STATE;

        if (!isValidSize(width_in, height_in)) {
            Log.e(TAG, "initCodec invalid video size: " + width_in + "x" + height_in);
            return -1;
        }

        String codecName = null;

        int c_width = width_in;
        int c_height = height_in;
        float c_frame_rate = fps_in;
        long c_bitrate = bitrate_bps_in;
        long c_max_bps = max_bps_in;
        try {
            buffer_info_ = new MediaCodec.BufferInfo();

            // A positive requested interval is turned into seconds per frame. For example, 2 s at
            // 30 fps gives ssvbr 0.0667, and a frame rate of zero or less gives -1.
            final boolean use_ssvbr = frame_interval_s_in > 0.00000001f;
            final float ssvbr = (use_ssvbr && (fps_in > 0.00000001f)) ? (frame_interval_s_in / fps_in) : -1.0f;

            final MediaCodecInfo.CodecCapabilities codec_capabilities = in_encoder_info.codec_capabilities_;

            // Single-pass blocks used as breakable scopes. If the size is unsupported, the code
            // tries the aligned width, then the aligned height, then both, and returns -1 if none
            // works. For example, 1366x768 with width alignment 16 is retried as 1376x768.
            do {
                if (isSizeSupported(codec_capabilities, c_width, c_height)) {
                    break;
                }
                Log.w(TAG, "initCodec unsupported video size:" + c_width + "x" + c_height);
                final int old_c_width = c_width;
                final int old_c_height = c_height;

                int alignment_width = old_c_width;
                int alignment_height = old_c_height;
                do {
                    // alignment the input width
                    alignment_width = getCodecAlignmentWidth(codec_capabilities, old_c_width);
                    if (isSizeSupported(codec_capabilities, alignment_width, old_c_height)) {
                        alignment_height = old_c_height;
                        break;
                    }
                    Log.w(TAG, "initCodec unsupported size:" + alignment_width + "x" + old_c_height);

                    // alignment the input height
                    alignment_height = getCodecAlignmentHeight(codec_capabilities, old_c_height);
                    if (isSizeSupported(codec_capabilities, old_c_width, alignment_height)) {
                        alignment_width = old_c_width;
                        break;
                    }

                    Log.w(TAG, "initCodec unsupported size:" + old_c_width + "x" + alignment_height);

                    // alignment both width and height
                    if (isSizeSupported(codec_capabilities, alignment_width, alignment_height)) {
                        break;
                    }
                    Log.e(TAG, "initCodec unsupported size:" + alignment_width + "x" + alignment_height);
                    return -1;
                } while (false);

                c_width = alignment_width;
                c_height = alignment_height;
            } while (false);

            Log.i(TAG, "initCodec supported size:" + c_width + "x" + c_height);

            // check fps range
            c_frame_rate = clipFrameRateUpper(codec_capabilities, c_width, c_height, fps_in);

            // check bitrate range
            c_bitrate = clipBitrateUpper(codec_capabilities, bitrate_bps_in);

            // A max bitrate of 0 or less skips clipping and reaches createInputFormat unchanged,
            // which lets initEncode pass 0.
            if (max_bps_in > 0) {
                c_max_bps = clipBitrateUpper(codec_capabilities, max_bps_in);
            }

            // width_ and height_ keep the requested size; the aligned c_width and c_height only
            // feed the frame-rate clip, and createInputFormat also receives width_in and
            // height_in.
            width_ = width_in;
            height_ = height_in;
            input_color_format_ = in_encoder_info.colorFormat;
            Log.i(TAG, "initCodec color format: " + input_color_format_);
            // Dropping any cached config size keeps codec config from an earlier session from
            // being attached to the first keyframes of this one.
            config_data_size_ = 0;

            codecName = in_encoder_info.codecName;
            bitrateAdjustmentType = in_encoder_info.bitrateAdjustmentType;
            target_bitrate_bps_ = c_bitrate;
            target_fps_ = c_frame_rate;
            // The accumulator limit equals one second of target bytes; for example, 2,000,000 bps
            // gives 250,000 bytes. The other adjustment state starts at zero, so the scale begins
            // at 1.
            bitrateAccumulatorMax = target_bitrate_bps_ / 8.0;
            bitrateAccumulator = 0;
            bitrateObservationTimeMs = 0;
            bitrateAdjustmentScaleExp = 0;

            // The interval scales with the clipped frame rate. For example, a requested 2 s at 30
            // fps that is clipped to 25 fps becomes 25 × 0.0667 ≈ 1.67 s; without clipping it
            // stays 2 s, and a non-positive request passes through as is.
            final float I_frame_interval = (use_ssvbr && (c_frame_rate > 0.00000001f) && (ssvbr > 0.00000001f)) ? (c_frame_rate * ssvbr) : frame_interval_s_in;
            // The base createInputFormat returns null, which makes this path return -1, so a
            // subclass must supply the format.
            MediaFormat format = createInputFormat(width_in, height_in, input_color_format_
                    , bitrate_mode_in, c_bitrate, c_frame_rate, I_frame_interval
                    , codec_profile_in, codec_level_in, c_max_bps
                    , codec_complexity_in, codec_quality_in
                    , in_encoder_info, nt_media_codec_ptr);
            if (null == format) {
                Log.e(TAG, "initCodec create input format is null");
                return -1;
            }
            Log.i(TAG, "initCodec format:" + format);
            boolean is_i_frame_interval_set = false;
            float i_frame_interval_value = 0;
            // Reads back the interval that createInputFormat stored, which may be a float or an
            // integer. Before API Q there is no value-type query, so a float read is tried first
            // and then an integer read.
            if (format.containsKey(MediaFormat.KEY_I_FRAME_INTERVAL)) {
                boolean set_done = false;
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                    // no KEY_VALUE_TYPE on API < 29
                    try {
                        i_frame_interval_value = format.getFloat(MediaFormat.KEY_I_FRAME_INTERVAL);
                        is_i_frame_interval_set = true;
                        set_done = true;
                    } catch (Exception unused) {
                        set_done = false;
                    }
                    if (!set_done) {
                        try {
                            i_frame_interval_value = format.getInteger(MediaFormat.KEY_I_FRAME_INTERVAL);
                            is_i_frame_interval_set = true;
                            set_done = true;
                        } catch (Exception unused) {
                            set_done = false;
                        }
                    }
                } else {
                    int interval_type = format.getValueTypeForKey(MediaFormat.KEY_I_FRAME_INTERVAL);
                    if (MediaFormat.TYPE_FLOAT == interval_type) {
                        i_frame_interval_value = format.getFloat(MediaFormat.KEY_I_FRAME_INTERVAL);
                        is_i_frame_interval_set = true;
                        set_done = true;
                    } else if (MediaFormat.TYPE_INTEGER == interval_type) {
                        i_frame_interval_value = format.getInteger(MediaFormat.KEY_I_FRAME_INTERVAL);
                        is_i_frame_interval_set = true;
                        set_done = true;
                    }
                }
                if (!set_done) {
                    is_i_frame_interval_set = false;
                }
            } else {
                // With no interval in the format, a 10-second default is written and
                // is_i_frame_interval_set stays false, so the hook is told that no interval was
                // read back.
                format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 10);
            }

            // The thread is recorded before creation so that every failure path below can clear it
            // again and allow another init.
            media_codec_thread_ = Thread.currentThread();
            media_codec_ = createByCodecName(codecName);
            if (null == media_codec_) {
                media_codec_thread_ = null;
                Log.e(TAG, "initCodec can not create media encoder");
                return -1;
            }
            // STOPPED is set before configure; if configure or start throws, the catch block
            // releases the codec and resets the state to UNKNOWN.
            codec_state_ = CODEC_STOPPED_STATE;
            media_codec_.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            native_color_format_ = getNativeFormat(input_color_format_);
            stride_ = width_;
            slice_height_ = height_;
            // Queried after configure so that the codec's own color format, stride and slice
            // height replace the defaults just set; if it returns null, the frame size and
            // requested format remain.
            final MediaFormat formatInput = media_codec_.getInputFormat();
            if (null != formatInput) {
                updateInputColorFormat(formatInput);
                stride_ = getStride(formatInput, width_);
                slice_height_ = getSliceHeight(formatInput, height_);
                Log.i(TAG, "initCodec get input color format:" + input_color_format_ + " native_format:" + getNativeFormatString(native_color_format_) + " stride:" + stride_ + " slice_height:" + slice_height_);
                Log.i(TAG, "initCodec get input format:" + formatInput);
            }
            media_codec_.start();
            codec_state_ = CODEC_EXECUTING_STATE;
            // Re-arms the one-time diagnostic logs in the fill paths for the new session.
            is_first_input_frame_ = true;

            onCodecInitialized(media_codec_);

            // The hook fires only when a positive interval was in effect. It receives the fps
            // actually used and the value read back from the format, which is 0 when nothing could
            // be read.
            if (I_frame_interval > 0.00000001f) {
                onConfiguredIFrameInterval(is_i_frame_interval_set, target_fps_, i_frame_interval_value, nt_media_codec_ptr);
            }

            return 0;
        } catch (Exception e) {
            // Any exception from configure, start or the hooks lands here; the codec is released
            // and nulled, and the thread is cleared so that isNeedRestart and a later init see an
            // uninitialized encoder.
            Log.e(TAG, "initCodec exception:", e);
            inputBuffers_ = null;
            outputBuffers_ = null;
            if (null != media_codec_) {
                try {
                    Log.i(TAG, "initCodec: media_codec.release.");
                    media_codec_.release();
                } catch (Exception ef) {
                    Log.e(TAG, "initCodec release Exception:", ef);
                }
                media_codec_ = null;
                codec_state_ = CODEC_UNKNOWN_STATE;
                Log.i(TAG, "initCodec: set media_codec to null");
            }
            media_codec_thread_ = null;
            return -1;
        }
    }

    /*
    Entry: initEncoderV2
     */
    public int initEncoderV2(final int width_in, final int height_in, final int bit_rate_mode_in, long bps_in, final float fps_in
            , float frame_interval_s_in
            , final int codec_profile_in, final int codec_level_in, final long max_bps_in
            , final int codec_complexity_in, final int codec_quality_in
            , long nt_media_codec_ptr) {
        // Restricts the search to hardware encoders (getEncoderProperties(true)) and returns
        // initCodec's 0 or -1 unchanged; -1 also means no encoder was found.
        Log.i(TAG, "initEncoderV2 " + width_in + " x " + height_in
                + " bitrate_mode:" + bit_rate_mode_in + "(" + getBitrateModeString(bit_rate_mode_in) + ")"
                + " bps:" + bps_in
                + " fps:" + fps_in
                + " gop:" + frame_interval_s_in
                + " profile:0x" + Integer.toHexString(codec_profile_in)
                + " level:0x" + Integer.toHexString(codec_level_in)
                + " max_bps:" + max_bps_in
                + " complexity:" + codec_complexity_in
                + " quality:" + codec_quality_in);
        final EncoderProperties encoder_properties = getEncoderProperties(true);
        if (null == encoder_properties) {
            Log.e(TAG, "initEncoderV2 can not find HW encoder");
            return -1;
        }
        return initCodec(width_in, height_in, bit_rate_mode_in, bps_in, fps_in
                , frame_interval_s_in
                , codec_profile_in, codec_level_in, max_bps_in
                , codec_complexity_in, codec_quality_in
                , encoder_properties, nt_media_codec_ptr);
    }

    /*
    Entry: initEncode
     */
    public boolean initEncode(final int type_in, final int width_in, final int height_in, int kbps
            , final int fps_in) {
        // The older entry point. kbps is converted to bps (2500 becomes 2,500,000), and the mode,
        // interval, profile, level, complexity and quality are all passed as -1 with no max
        // bitrate, so no I-frame interval hook fires. Any encoder is allowed, and the result is
        // true only when initCodec returns 0.
        Log.i(TAG, "Java initEncode: " + type_in + " : " + width_in + " x " + height_in
                + ". @" + kbps + "kbps" + " .Fps:" + fps_in);
        final EncoderProperties encoder_properties = getEncoderProperties(false);
        if (null == encoder_properties) {
            Log.e(TAG, "Can not find HW encoder for " + type_in);
            return false;
        }
        int result = initCodec(width_in, height_in, -1, 1000L * kbps, fps_in
                , -1.0f
                , -1, -1, 0
                , -1, -1
                , encoder_properties, 0);
        return (result == 0);
    }

    /**
     * Must be called after a successful init and on the codec thread. Stop and release run on a
     * new thread so that a codec that hangs can only block the caller for
     * MEDIA_CODEC_RELEASE_TIMEOUT_MS; the session fields are cleared whether or not that thread
     * finishes.
     */
    public void release() {
        Log.i(TAG, "Java releaseEncoder");
        checkOnMediaCodecThread();
        final CountDownLatch releaseDone = new CountDownLatch(1);
        // The runnable takes its own reference to the codec through set() before media_codec_ is
        // nulled below, so the helper thread still holds the instance after this method clears the
        // field.
        final Runnable runMediaRelease = new Runnable() {
            private MediaCodec codec_;

            @Override
            public void run() {
                if (null != codec_) {
                    try {
                        Log.i(TAG, "media_codec.stop++");
                        codec_.stop();
                        Log.i(TAG, "media_codec.stop--");
                    } catch (Exception e) {
                        Log.e(TAG, "Media encoder stop failed", e);
                    } finally {
                        // release() runs in finally so that the codec is released even when stop()
                        // throws.
                        try {
                            Log.i(TAG, "media_codec.release++");
                            codec_.release();
                            Log.i(TAG, "media_codec.release--");
                        } catch (Exception e) {
                            Log.e(TAG, "Media encoder release failed", e);
                        }
                    }
                    codec_ = null;
                }
                // Counting down after both calls lets the waiting thread continue as soon as the
                // codec is gone; it is reached even if codec_ was null.
                releaseDone.countDown();
            }

            public Runnable set(MediaCodec in) {
                this.codec_ = in;
                return this;
            }
        }.set(media_codec_);
        new Thread(runMediaRelease).start();

        // When the wait does not succeed within the timeout, the error count grows and the
        // callback is told; the helper thread may still be running stop or release afterwards.
        if (!NTThreadUtils.awaitUninterruptibly(releaseDone, MEDIA_CODEC_RELEASE_TIMEOUT_MS)) {
            Log.e(TAG, "Media encoder release timeout");
            ++codec_errors_;
            if (error_callback_ != null) {
                Log.e(TAG, "Invoke codec error callback. Errors: " + codec_errors_);
                error_callback_.onMediaCodecVideoEncoderCriticalError(codec_errors_);
            }
        }

        if (null != media_codec_) {
            codec_state_ = CODEC_RELEASED_STATE;
        }

        // All per-session fields are reset, including the thread, so the next initEncode or
        // initEncoderV2 passes the "already initialized" guard.
        config_data_ = null;
        config_data_size_ = 0;
        encoded_buffer_ = null;
        outputBuffers_ = null;
        inputBuffers_ = null;
        media_codec_ = null;
        codec_state_ = CODEC_UNKNOWN_STATE;
        media_codec_thread_ = null;
        buffer_info_ = null;

        // Runs after the reset, so an override sees an encoder with no codec and no recorded
        // thread.
        onCodecReleased();

        Log.i(TAG, "Java releaseEncoder done");
    }

    /**
     * Returns false when no session exists, before the thread check, so it may be called from any
     * thread in that case. Otherwise it returns true only when an input dequeue hit an
     * IllegalStateException while the codec was executing.
     */
    public boolean isNeedRestart() {
        if (null == media_codec_thread_) {
            return false;
        }
        checkOnMediaCodecThread();
        if (null == media_codec_) {
            return false;
        }
        if (CODEC_STOPPED_STATE == codec_state_) {
            return true;
        }
        return false;
    }

    /**
     * Passes the codec's own index through, where -1 means no buffer was free within timeout_us.
     * Any exception becomes -2, and an IllegalStateException while executing also marks the codec
     * STOPPED for isNeedRestart.
     */
    private int dequeueInputBuffer(long timeout_us) {
        try {
            return media_codec_.dequeueInputBuffer(timeout_us);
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

    private int dequeueInputBuffer() {
        return dequeueInputBuffer(DEQUEUE_TIMEOUT);
    }

    /**
     * Copies a Java byte array into one input buffer. If no buffer is free, the frame is dropped
     * and true is still returned; false comes only from an IllegalStateException in setParameters,
     * getInputBuffer or queueInputBuffer.
     */
    public boolean encodeBuffer(boolean need_request_i_frame_in
            , byte[] yuv420, long presentationTimeStampMs) {
        checkOnMediaCodecThread();
        try {
            if (need_request_i_frame_in) {
                // A key-frame request is applied before the frame is queued, so the codec can make
                // this frame or a nearby one a sync frame.
                Bundle params = new Bundle();
                params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
                media_codec_.setParameters(params);
            }

            int inputBufferIndex = dequeueInputBuffer();
            if (inputBufferIndex >= 0) {
                final ByteBuffer inputBuffer = media_codec_.getInputBuffer(inputBufferIndex);
                // A frame larger than the buffer's remaining space makes put throw
                // BufferOverflowException, which this method does not catch.
                inputBuffer.put(yuv420);
                int position = inputBuffer.position();
                if (position != yuv420.length) {
                    Log.i(TAG, "[error] inputBuffer.position(): " + position + ",  yuv420.length:" + yuv420.length);
                }
                // Milliseconds become microseconds here; for example, 40 ms is queued as 40,000
                // µs.
                media_codec_.queueInputBuffer(inputBufferIndex, 0// offset
                        , yuv420.length// size
                        , presentationTimeStampMs * 1000// presentation timestamp is us
                        , 0);// flags
            }

            return true;
        } catch (IllegalStateException e) {
            Log.e(TAG, "encodeBuffer failed", e);
            return false;
        }
    }

    /**
     * Set by initCodec and cleared after the first queued input carrying a non-zero frame; while
     * set, the fill paths log buffer, plane and crop details once.
     */
    private boolean is_first_input_frame_;

    /**
     * Returns the byte count written by fillFrameBuffer, or 0 when the frame handle is 0 or the
     * native layout is unknown. The hook receives stride_ and slice_height_ so that it can lay
     * rows out as the codec expects.
     */
    private int fillInputFrame(ByteBuffer dst_buffer, long src_frame, long daquired_time_ms) {
        if (is_first_input_frame_) {
            Log.i(TAG, "fillInputFrame input buffer capacity:" + dst_buffer.capacity()
                    + " " + width_ + "x" + height_
                    + " native_color_format:" + native_color_format_
                    + " stride:" + stride_
                    + " slice_height:" + slice_height_);
        }

        if (0 == src_frame) {
            Log.w(TAG, "fillInputFrame src frame is null");
            return 0;
        }

        if (NATIVE_FORMAT_UNKNOWN == native_color_format_) {
            Log.e(TAG, "fillInputFrame unknown native format");
            return 0;
        }

        final int write_size = fillFrameBuffer(dst_buffer, native_color_format_
                , stride_, slice_height_
                , src_frame
                , daquired_time_ms);

        return write_size;
    }

    /**
     * Only YUV_420_888 images with positive dimensions are passed on; anything else writes 0
     * bytes.
     */
    private int fillInputImage(final Image image, long src_frame, long daquired_time_ms) {
        if (0 == src_frame) {
            Log.w(TAG, "fillInputImage src frame is null");
            return 0;
        }
        if (image.getWidth() < 1) {
            Log.e(TAG, "fillInputImage w:" + image.getWidth() + " < 1");
            return 0;
        }
        if (image.getHeight() < 1) {
            Log.e(TAG, "fillInputImage h:" + image.getHeight() + " < 1");
            return 0;
        }
        if (image.getFormat() != ImageFormat.YUV_420_888) {
            Log.e(TAG, "fillInputImage unsupported image format:" + image.getFormat());
            return 0;
        }
        return fillInputYUV420888Image(image, src_frame, daquired_time_ms);
    }

    /**
     * Validates that all three planes have direct buffers and positive strides, that Y is tightly
     * packed, and that U and V share pixel and row strides, then passes one set of chroma strides
     * to fillYUV420888Image.
     */
    private int fillInputYUV420888Image(final Image image, long src_frame, long daquired_time_ms) {
        final Image.Plane[] imagePlanes = image.getPlanes();
        if (null == imagePlanes) {
            Log.e(TAG, "fillInputYUV420888Image getPlanes is null");
            return 0;
        }
        if (imagePlanes.length < 3) {
            Log.e(TAG, "fillInputYUV420888Image plane count:" + imagePlanes.length + " < 3");
            return 0;
        }
        for (int plane_idx = 0; plane_idx < 3; ++plane_idx) {
            if (null == imagePlanes[plane_idx].getBuffer()) {
                Log.e(TAG, "fillInputYUV420888Image plane" + plane_idx + " getBuffer is null");
                return 0;
            }
            if (!imagePlanes[plane_idx].getBuffer().isDirect()) {
                Log.e(TAG, "fillInputYUV420888Image plane" + plane_idx + " buffer is not direct");
                return 0;
            }
            if (imagePlanes[plane_idx].getPixelStride() < 1) {
                Log.e(TAG, "fillInputYUV420888Image plane" + plane_idx + " pixel stride:" + imagePlanes[plane_idx].getPixelStride() + " < 1");
                return 0;
            }
            if (imagePlanes[plane_idx].getRowStride() < 1) {
                Log.e(TAG, "fillInputYUV420888Image plane" + plane_idx + " row stride:" + imagePlanes[plane_idx].getRowStride() + " < 1");
                return 0;
            }
            if (is_first_input_frame_) {
                Log.i(TAG, "fillInputYUV420888Image plane[" + plane_idx + "] pixel stride:" + imagePlanes[plane_idx].getPixelStride()
                        + " row stride:" + imagePlanes[plane_idx].getRowStride()
                        + " capacity:" + imagePlanes[plane_idx].getBuffer().capacity());
            }
        }
        // Y plane must be tightly packed.
        if (imagePlanes[0].getPixelStride() != 1) {
            Log.e(TAG, "fillInputYUV420888Image Y plane pixel stride:" + imagePlanes[0].getPixelStride() + " is not 1");
            return 0;
        }
        // U and V must share the same pixel stride.
        if (imagePlanes[1].getPixelStride() != imagePlanes[2].getPixelStride()) {
            Log.e(TAG, "fillInputYUV420888Image pixel stride of U[" + imagePlanes[1].getPixelStride() + "] and V[" + imagePlanes[2].getPixelStride() + "] are not the same");
            return 0;
        }
        // U and V must share the same row stride.
        if (imagePlanes[1].getRowStride() != imagePlanes[2].getRowStride()) {
            Log.e(TAG, "fillInputYUV420888Image row stride of U[" + imagePlanes[1].getRowStride() + "] and V[" + imagePlanes[2].getRowStride() + "] are not the same");
            return 0;
        }
        // Guess the native format from the chroma pixel stride when it is still unknown.
        if ((NATIVE_FORMAT_UNKNOWN == native_color_format_) && (1 == imagePlanes[0].getPixelStride())) {
            if (1 == imagePlanes[1].getPixelStride()) {
                native_color_format_ = NATIVE_FORMAT_I420;
                Log.i(TAG, "native format should be I420, set to I420");
            } else if (2 == imagePlanes[1].getPixelStride()) {
                native_color_format_ = NATIVE_FORMAT_NV12;
                Log.i(TAG, "native format may be NV12, set to NV12");
            }
        }

        // The whole image is the default region. A non-empty crop rectangle replaces it; for
        // example, a 1920x1088 image with crop (0,0,1920,1080) is filled as 1920x1080 starting at
        // row 0.
        int crop_x = 0;
        int crop_y = 0;
        int crop_w = image.getWidth();
        int crop_h = image.getHeight();
        final Rect crop_rect = image.getCropRect();
        if ((null != crop_rect) && (!crop_rect.isEmpty())) {
            crop_x = crop_rect.left;
            crop_y = crop_rect.top;
            crop_w = crop_rect.width();
            crop_h = crop_rect.height();
        }

        if (is_first_input_frame_) {
            int planes_capacity = 0;
            for (int i = 0; i < imagePlanes.length; ++i) {
                planes_capacity += imagePlanes[i].getBuffer().capacity();
            }
            Log.i(TAG, "fillInputYUV420888Image getCropRect: " + crop_rect + " image size:" + image.getWidth() + "x" + image.getHeight()
                    + " crop rect:[l:" + crop_x + " t:" + crop_y + " w:" + crop_w + " h:" + crop_h + "]"
                    + " config size:" + width_ + "x" + height_
                    + " stride:" + stride_ + " slice_height:" + slice_height_
                    + " planes_capacity:" + planes_capacity + " planes.length:" + imagePlanes.length);
        }
        if (crop_w < 1) {
            crop_w = image.getWidth();
        }
        if (crop_h < 1) {
            crop_h = image.getHeight();
        }
        // U's row and pixel strides stand for both chroma planes, which the checks above made
        // equal; the codec's stride_ and slice_height_ describe the destination layout.
        final int write_size = fillYUV420888Image(image.getWidth(), image.getHeight()
                , crop_x, crop_y, crop_w, crop_h
                , imagePlanes[0].getBuffer(), imagePlanes[0].getRowStride()
                , imagePlanes[1].getBuffer(), imagePlanes[2].getBuffer()
                , imagePlanes[1].getRowStride(), imagePlanes[1].getPixelStride()
                , stride_, slice_height_
                , src_frame, daquired_time_ms);
        return write_size;
    }

    /**
     * Fills one input buffer with dst_size bytes through the fillInputBuffer hook. A dequeued
     * buffer is always queued back, with size 0 on fill failure or when the capacity is too small.
     * The method returns true unless an IllegalStateException occurs, including when no buffer was
     * free.
     */
    public boolean encodeBufferV3(boolean need_request_i_frame_in
            , int dst_size, final int flags_in, long presentation_time_stamp_ms_in
            , long src_frame
    ) {
        if (dst_size < 1) {
            Log.e(TAG, "encodeBufferV3 dst_size <1 ");
            return false;
        }
        if (0 == src_frame) {
            Log.e(TAG, "encodeBufferV3 src_frame is null");
            return false;
        }
        checkOnMediaCodecThread();
        try {
            if (need_request_i_frame_in) {
                Bundle params = new Bundle();
                params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
                media_codec_.setParameters(params);
            }

            int inputBufferIndex = dequeueInputBuffer();
            if (inputBufferIndex >= 0) {
                final ByteBuffer inputBuffer = media_codec_.getInputBuffer(inputBufferIndex);
                // For example, with dst_size 3,110,400 and an input buffer capacity of 3,000,000,
                // nothing is written and an empty buffer is queued.
                if (inputBuffer.capacity() >= dst_size) {
                    if (inputBuffer.isDirect()) {
                        final boolean write_result = fillInputBuffer(inputBuffer, dst_size, flags_in, src_frame);
                        if (!write_result) {
                            Log.e(TAG, "encodeBufferV3 fillInputBuffer failed");
                            dst_size = 0;
                        }
                    } else {
                        Log.e(TAG, "encodeBufferV3 input_buffer.isDirect is false, please alloc buffer");
                    }

                } else {
                    Log.e(TAG, "encodeBufferV3 input_buffer.capacity < dst_size, cap:" + inputBuffer.capacity() + " dst_size:" + dst_size);
                    dst_size = 0;
                }
                // Queueing is needed even when nothing was written, because a dequeued index must
                // be handed back to the codec.
                media_codec_.queueInputBuffer(inputBufferIndex, 0// offset
                        , dst_size// size
                        , presentation_time_stamp_ms_in * 1000// presentation timestamp is us
                        , 0);// flags
            }

            return true;
        } catch (IllegalStateException e) {
            Log.e(TAG, "encodeBuffer failed", e);
            return false;
        }
    }

    /*
    Entry: EncodeBufferV5
     */

    /* input_buffer_info define:
    bit 0: request an I frame
     */
    public int encodeBufferV5(int input_buffer_info
            , long presentation_time_stamp_ms_in
            , final int flags_in, long wait_microsecond, long src_frame, long daquired_time_stamp_ms) {
        // Returns 0 when data or an end-of-stream buffer was queued. A negative dequeue result, -1
        // for no buffer within wait_microsecond or -2 for an error, is passed back, and -2 is
        // returned for a missing frame without EOS, a fill that wrote nothing, or an exception. A
        // src_frame of 0 is accepted only together with BUFFER_FLAG_END_OF_STREAM.
        if (0 == src_frame) {
            if ((flags_in & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0) {
                Log.e(TAG, "encodeBufferV5 native_frame is null");
                return -2;
            }
        }
        checkOnMediaCodecThread();
        try {
            // Bit 0 of input_buffer_info requests a sync frame; the other bits are not read here.
            if ((input_buffer_info & 0x01) != 0) {
                Bundle params = new Bundle();
                params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
                media_codec_.setParameters(params);
            }

            int inputBufferIndex = dequeueInputBuffer(wait_microsecond);
            if (inputBufferIndex < 0) {
                return inputBufferIndex;
            }
            int write_size = 0;
            // getInputImage is tried first, getInputBuffer is used when no image is available
            Image image = null;
            // getInputImage may return null or throw. The image is always closed in finally once
            // filled. A non-null image that wrote 0 bytes does not fall back to the buffer path.
            try {
                image = media_codec_.getInputImage(inputBufferIndex);
                if (null != image) {
                    write_size = fillInputImage(image, src_frame, daquired_time_stamp_ms);
                    if (is_first_input_frame_) {
                        if (write_size > 0) {
                            Log.i(TAG, "fillInputImage wrote size:" + write_size);
                        }
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "getInputImage Exception", e);
            } finally {
                if (null != image) {
                    try {
                        image.close();
                    } catch (Exception e) {
                        Log.e(TAG, "input image close Exception", e);
                    }
                }
            }

            // The ByteBuffer path runs only when no image was obtained, including after
            // getInputImage threw, and it uses the stride and slice height that the codec reported
            // at init.
            try {
                if (null == image) {
                    final ByteBuffer inputBuffer = media_codec_.getInputBuffer(inputBufferIndex);
                    if (null != inputBuffer) {
                        if (inputBuffer.isDirect()) {
                            write_size = fillInputFrame(inputBuffer, src_frame, daquired_time_stamp_ms);
                            if (write_size < 1) {
                                // With EOS and no frame, a 0-byte fill is expected, so the error
                                // log is skipped.
                                if ((flags_in & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0) {
                                    Log.e(TAG, "encodeBufferV5 fillInputBuffer failed, ret=" + write_size);
                                }
                                write_size = 0;
                            } else if (is_first_input_frame_) {
                                Log.i(TAG, "encodeBufferV5 fillInputBuffer wrote size:" + write_size);
                            }
                        } else {
                            Log.e(TAG, "encodeBufferV5 input_buffer.isDirect is false, please alloc direct buffer");
                        }
                    }
                }
            } catch (Exception ef) {
                Log.e(TAG, "encodeBufferV5 Exception ef:", ef);
            }

            // The buffer is queued even with 0 bytes so that the index goes back to the codec;
            // flags_in passes straight through, which is how end of stream reaches the encoder.
            media_codec_.queueInputBuffer(inputBufferIndex, 0// offset
                    , write_size// size
                    , presentation_time_stamp_ms_in * 1000// presentation timestamp is us
                    , flags_in);// flags
            // An EOS-only call with no frame leaves the flag set, so the first real frame of a
            // later session still gets its one-time logs.
            if (is_first_input_frame_) {
                if (src_frame != 0) {
                    is_first_input_frame_ = false;
                }
            }
            if (write_size > 0) {
                return 0;
            }
            if ((write_size == 0) && (0 != (flags_in & MediaCodec.BUFFER_FLAG_END_OF_STREAM))) {
                // For end of stream.
                return 0;
            }
            return -2;
        } catch (IllegalStateException e) {
            Log.e(TAG, "encodeBufferV5 IllegalStateException:", e);
            return -2;
        } catch (Exception ef) {
            Log.e(TAG, "encodeBufferV5 Exception:", ef);
            return -2;
        }
    }

    /**
     * Resets the cached size first, so a null buffer, a size below 1, or a failed copy leaves no
     * stale config behind. Storage is reused while large enough; for example, size 30 allocates
     * align(max(62,256),16) = 256 bytes, and size 300 allocates align(332,16) = 336.
     */
    private void onCodecConfig(ByteBuffer buffer, int size, long presentation_time_stamp_ms_in) {
        config_data_size_ = 0;
        Log.i(TAG, "onCodecConfig size:" + size);
        if ((null == buffer) || (size < 1)) {
            return;
        }

        try {
            if ((null != config_data_) && (config_data_.capacity() < size)) {
                config_data_ = null;
            }
            if (null == config_data_) {
                // At least 256 bytes with some headroom, aligned to 16 bytes.
                config_data_ = ByteBuffer.allocateDirect(align(Math.max(size + 32, 256), 16));
            }
            config_data_.clear();
            // Copies the source's remaining bytes and leaves config_data_'s position after them;
            // consumers rely on offset 0 and config_data_size_ from onEncodedData instead.
            config_data_.put(buffer);
            config_data_size_ = size;
        } catch (Exception e) {
            Log.e(TAG, "onCodecConfig exception:", e);
        }
    }

    /**
     * Returns a cleared direct buffer of at least size bytes, or null for a size below 1 or a
     * failed allocation. On growth it adds headroom of (width_/4)*(height_/2); for example,
     * 1280x720 gives 115,200, so a 50,000-byte frame allocates align(165,200,16) = 165,200.
     */
    private ByteBuffer getDirectEncodedBuffer(int size, long presentation_time_stamp_ms_in) {
        if (size < 1) {
            return null;
        }
        if ((null != encoded_buffer_) && (encoded_buffer_.capacity() < size)) {
            Log.i(TAG, "encoded_buffer_ capacity < info.size, need to allocate, capacity:" + encoded_buffer_.capacity() + " size:" + size);
            encoded_buffer_ = null;
        }
        if (null == encoded_buffer_) {
            try {
                final int chroma_size = (width_ >> 2) * (height_ >> 1);

                // Extra headroom derived from the frame size, aligned to 16 bytes.
                final int new_alloc_size = align((chroma_size < 1 ? 0 : chroma_size) + size, 16);
                encoded_buffer_ = ByteBuffer.allocateDirect(new_alloc_size);
                Log.i(TAG, "alloc encoded buffer, capacity:" + encoded_buffer_.capacity() + " size:" + size);
            } catch (Exception e) {
                Log.e(TAG, "getDirectEncodedBuffer exception:", e);
                return null;
            }
        }
        encoded_buffer_.clear();
        return encoded_buffer_;
    }

    /**
     * Drains all available output buffers; returns false once no more output is available.
     */
    public boolean dequeueOutputBuffer(long presentation_time_stamp_ms_in) {
        // Polls with a zero timeout until MediaCodec reports INFO_TRY_AGAIN_LATER (-1) or an
        // unexpected code, so it only ever returns false. INFO_OUTPUT_FORMAT_CHANGED (-2) and
        // INFO_OUTPUT_BUFFERS_CHANGED (-3) just loop again, and exceptions from
        // dequeueOutputBuffer itself reach the caller.
        checkOnMediaCodecThread();
        while (true) {
            final int result = media_codec_.dequeueOutputBuffer(buffer_info_, 0);
            if (result > -1) {
                ByteBuffer buffer = null;
                ByteBuffer direct_buffer = null;
                direct_buffer = null;
                try {
                    buffer = media_codec_.getOutputBuffer(result);
                    // Config output is cached rather than delivered, so that it can be handed over
                    // alongside each later keyframe.
                    if ((buffer_info_.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        onCodecConfig(buffer, buffer_info_.size, presentation_time_stamp_ms_in);
                    } else {
                        int offset = buffer_info_.offset;
                        direct_buffer = buffer;

                        // copy srcBuffer to dstBuffer if srcBuffer isn't direct.
                        if ((null != buffer) && (!buffer.isDirect())) {
                            // If the staging buffer cannot be obtained, direct_buffer becomes null
                            // and this frame is not delivered; the codec buffer is still released
                            // below.
                            direct_buffer = getDirectEncodedBuffer(buffer_info_.size, presentation_time_stamp_ms_in);
                            if (null != direct_buffer) {
                                direct_buffer.put(buffer);
                                direct_buffer.position(0);
                                offset = 0;
                            }
                        }
                        if (null != direct_buffer) {
                            // Keyframes carry the cached config (offset 0, length
                            // config_data_size_) and other frames get null and 0. The codec
                            // timestamp is truncated to ms (33,366 µs becomes 33), and the
                            // caller's presentation_time_stamp_ms_in is passed through as the last
                            // argument.
                            final int isKeyFrame = (buffer_info_.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0 ? 1 : 0;
                            onEncodedData(isKeyFrame, (long) buffer_info_.presentationTimeUs / 1000, (isKeyFrame != 0) && (config_data_size_ > 0) ? config_data_ : null, 0, (isKeyFrame != 0) ? config_data_size_ : 0, direct_buffer, offset, buffer_info_.size, presentation_time_stamp_ms_in);
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "dequeueOutputBuffer Exception", e);
                }

                // Released after every index, even when processing threw, so the codec gets its
                // buffer back; false because no output surface is rendered.
                media_codec_.releaseOutputBuffer(result, false);
            } else if (result == -1) {
                return false;
            } else if (result == -3) {
                // output buffers changed, poll again
            } else if (result == -2) {
                // output format changed, poll again
            } else {
                Log.e(TAG, "dequeueOutputBuffer return unknown error:" + result);
                return false;
            }
        }
    }

    /**
     * The frame rate and bitrate last set by initCodec or setRates; the bitrate-adjustment
     * arithmetic in setRates and reportEncodedFrame uses both.
     */
    private float target_fps_;
    private long target_bitrate_bps_;

    /**
     * Stays NO_ADJUSTMENT until initCodec copies the selected encoder's type.
     */
    private BitrateAdjustmentType bitrateAdjustmentType = BitrateAdjustmentType.NO_ADJUSTMENT;

    /**
     * Bytes produced above (positive) or below (negative) the target since the last correction,
     * clamped to plus or minus 3 × bitrateAccumulatorMax.
     */
    private double bitrateAccumulator;
    private double bitrateAccumulatorMax;
    /**
     * Simulated time covered by the frames reported since the last correction check, in ms.
     */
    private double bitrateObservationTimeMs;
    /**
     * Exponent for the dynamic scale 2^(exp/10), kept within plus or minus
     * BITRATE_CORRECTION_STEPS.
     */
    private int bitrateAdjustmentScaleExp;

    /**
     * kbps becomes bps, and the stored targets are updated before the adjustment is applied. In
     * dynamic mode, lowering the target shrinks the accumulator proportionally; for example,
     * 100,000 bytes at 2,000,000 bps becomes 50,000 when the target drops to 1,000,000 bps. It
     * returns false only on IllegalStateException from setParameters.
     */
    private boolean setRates(int kbps, float frame_rate) {
        checkOnMediaCodecThread();
        int codecBitrate = 1000 * kbps;
        if (bitrateAdjustmentType == BitrateAdjustmentType.DYNAMIC_ADJUSTMENT) {
            bitrateAccumulatorMax = codecBitrate / 8.0;
            if (target_bitrate_bps_ > 0 && codecBitrate < target_bitrate_bps_) {
                // Rescale the accumulator level if the accumulator max decreases
                bitrateAccumulator = bitrateAccumulator * codecBitrate / target_bitrate_bps_;
            }
        }
        target_bitrate_bps_ = codecBitrate;
        target_fps_ = frame_rate;

        if (bitrateAdjustmentType == BitrateAdjustmentType.FRAMERATE_ADJUSTMENT && target_fps_ > 1.0E-7f) {
            // The target fps is truncated to an int before dividing. For example, 1,000,000 bps at
            // 30 fps sends 2,000,000 bps, and at 29.97 fps it divides by 29.
            codecBitrate = ((int) target_bitrate_bps_) * BITRATE_ADJUSTMENT_FPS / ((int) target_fps_);
            Log.v(TAG, "setRates: " + kbps + " -> " + (codecBitrate / 1000) + " kbps. Fps: " + target_fps_);
        } else if (bitrateAdjustmentType == BitrateAdjustmentType.DYNAMIC_ADJUSTMENT) {
            Log.v(TAG, "setRates: " + kbps + " kbps. Fps: " + target_fps_ + ". ExpScale: " + bitrateAdjustmentScaleExp);
            if (bitrateAdjustmentScaleExp != 0) {
                // The compound multiply casts the result back to int; for example, exponent 5
                // gives a scale of about 1.414, so 2,000,000 bps becomes 2,828,427.
                codecBitrate *= getBitrateScale(bitrateAdjustmentScaleExp);
            }
        } else {
            Log.v(TAG, "setRates: " + kbps + " kbps. Fps: " + target_fps_);
        }

        try {
            Bundle params = new Bundle();
            params.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, codecBitrate);
            media_codec_.setParameters(params);
            return true;
        } catch (IllegalStateException e) {
            Log.e(TAG, "setRates failed", e);
            return false;
        }
    }

    /**
     * Exponent -10 gives 0.5, 0 gives 1.0, 5 gives about 1.414, and 10 gives 2.0.
     */
    private double getBitrateScale(int bitrateAdjustmentScaleExp) {
        return Math.pow(BITRATE_CORRECTION_MAX_SCALE, bitrateAdjustmentScaleExp / (double) BITRATE_CORRECTION_STEPS);
    }

    // Update current measured framerate in encoder.
    private void reportEncodedFrame(int size) {
        // Only runs in dynamic mode with a non-zero fps. For example, 2,000,000 bps at 25 fps
        // expects 10,000 bytes per frame, so a 12,000-byte frame adds 2,000 to the accumulator and
        // each frame adds 40 ms of observation time.
        if (Math.abs(target_fps_) < 1.0E-7f || bitrateAdjustmentType != BitrateAdjustmentType.DYNAMIC_ADJUSTMENT) {
            return;
        }
        // Accumulate the difference between actual and expected frame sizes.
        final double expectedBytesPerFrame = target_bitrate_bps_ / (8.0 * target_fps_);
        bitrateAccumulator += (double) size - expectedBytesPerFrame;
        final double sampleTimeMs = 1000.0 / target_fps_;
        bitrateObservationTimeMs += sampleTimeMs;

        // Put a cap on the accumulator, i.e., don't let it grow beyond some level.
        // This is a simple way of ensuring that the adjustment isn't
        // overly sluggish if the complexity of the content changes dramatically.
        final double bitrateAccumulatorCap = BITRATE_CORRECTION_SEC * bitrateAccumulatorMax;
        // With a max of 250,000 bytes, the cap is 750,000, so one long burst of large or small
        // frames cannot dominate later corrections.
        bitrateAccumulator = Math.min(bitrateAccumulator, bitrateAccumulatorCap);
        bitrateAccumulator = Math.max(bitrateAccumulator, -bitrateAccumulatorCap);

        // Periodically check if the accumulator should affect the current bitrate.
        final double CORRECTION_INTERVAL_MS = 1000 * BITRATE_CORRECTION_SEC;
        // Corrections happen only once the window passes 3000 ms, about 76 frames at 25 fps, so
        // the scale moves by at most one step per window.
        if (bitrateObservationTimeMs > CORRECTION_INTERVAL_MS) {
            Log.d(TAG, "Acc: " + (int) bitrateAccumulator + ". Max: " + (int) bitrateAccumulatorMax + ". ExpScale: "
                    + bitrateAdjustmentScaleExp);
            boolean bitrateAdjustmentScaleChanged = false;
            // Above the limit the exponent drops, below the negative limit it rises, and the
            // accumulator is pinned to that limit so that the leftover excess still counts in the
            // next window.
            if (bitrateAccumulator > bitrateAccumulatorMax) {
                // Encoder generates too high bitrate - need to reduce the scale.
                bitrateAccumulator = bitrateAccumulatorMax;
                bitrateAdjustmentScaleExp--;
                bitrateAdjustmentScaleChanged = true;
            } else if (bitrateAccumulator < -bitrateAccumulatorMax) {
                // Encoder generates too low bitrate - need to increase the scale.
                bitrateAdjustmentScaleExp++;
                bitrateAccumulator = -bitrateAccumulatorMax;
                bitrateAdjustmentScaleChanged = true;
            }
            if (bitrateAdjustmentScaleChanged) {
                bitrateAdjustmentScaleExp = Math.min(bitrateAdjustmentScaleExp, BITRATE_CORRECTION_STEPS);
                bitrateAdjustmentScaleExp = Math.max(bitrateAdjustmentScaleExp, -BITRATE_CORRECTION_STEPS);
                Log.d(TAG, "Adjusting bitrate scale to " + bitrateAdjustmentScaleExp + ". Value: "
                        + getBitrateScale(bitrateAdjustmentScaleExp));
                // Re-applies the unchanged target (2,000,000 bps is passed as 2000 kbps) so that
                // setRates sends the newly scaled bitrate to the codec.
                setRates((int) target_bitrate_bps_ / 1000, target_fps_);
            }
            // The window restarts after every check, whether or not the scale changed.
            bitrateObservationTimeMs = 0;
        }
    }

    /**
     * Aligns the input value |x| to the upper multiple of |n|, where |n|
     * needs to be a power-of-two.
     */
    protected static int align(int value_in, int alignment_in) {
        // Alignments below 2 return the value unchanged. Otherwise the value is rounded up with a
        // mask; for example, align(100, 16) = (100 + 15) & ~15 = 112, and values already aligned
        // are kept.
        if (alignment_in < 2) {
            return value_in;
        }
        final int power_of_two_minus_one = alignment_in - 1;
        return (value_in + power_of_two_minus_one) & (~power_of_two_minus_one);
    }

    /**
     * Planar YUV420 maps to I420, and the semi-planar platform and vendor formats map to NV12.
     * Every other format maps to UNKNOWN, which makes fillInputFrame write nothing unless the
     * YUV_420_888 image path later guesses a layout.
     */
    protected static int getNativeFormat(final int in_color_format) {
        switch (in_color_format) {
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
                return NATIVE_FORMAT_I420;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
                return NATIVE_FORMAT_NV12;
            case MediaCodecInfo.CodecCapabilities.COLOR_QCOM_FormatYUV420SemiPlanar:
                return NATIVE_FORMAT_NV12;
            case COLOR_QCOM_FORMATYUV420PackedSemiPlanar32m:
                return NATIVE_FORMAT_NV12;
            default:
                return NATIVE_FORMAT_UNKNOWN;
        }
    }

    // Subclass hook: selects the encoder to use, null if none is available.
    protected EncoderProperties getEncoderProperties(boolean only_hw_encoder) {
        // The base implementation finds no encoder, so both init entry points return failure until
        // a subclass overrides this. initEncoderV2 asks for hardware only and initEncode does not.
        return null;
    }

    // Subclass hook: builds the MediaFormat used to configure the encoder.
    protected MediaFormat createInputFormat(int width_in, int height_in, final int input_color_format_in
            , final int bitrate_mode_in, long bitrate_bps_in, final float fps_in
            , float frame_interval_s_in
            , final int codec_profile_in, final int codec_level_in, final long max_bps_in
            , final int codec_complexity_in, final int codec_quality_in
            , final EncoderProperties in_encoder_info, long nt_media_codec_ptr) {
        // The base returns null, which makes initCodec fail with -1; an override must return a
        // format that configure accepts for the chosen codec name.
        return null;
    }

    // Subclass hook: called after the codec has been started.
    protected void onCodecInitialized(final MediaCodec codec_in) {
    }

    // Subclass hook: called after the codec has been released.
    protected void onCodecReleased(){
    }

    /**
     * Called from initCodec only when a positive interval was in effect. The flag is false when
     * the format lacked the key (the 10-second default was written) or the value could not be
     * read; callback_handle_ptr is the nt_media_codec_ptr given to init.
     */
    protected void onConfiguredIFrameInterval(boolean is_i_frame_interval_set, float frame_rate_r, float I_frame_interval,long callback_handle_ptr){
    }

    /**
     * Called once per delivered non-config output buffer, on the codec thread. The main buffer is
     * either the codec's own buffer, released right after this returns, or the reused staging
     * buffer, so its data must be consumed or copied before returning.
     */
    protected void onEncodedData(final int isSync, final long u_second, final ByteBuffer config_buffer,
                                 final int config_buffer_offset, final int config_buffer_limit,
                                 final ByteBuffer over_write_out_buffer, final int main_buffer_offset,
                                 final int main_buffer_limit, long running_in_marker_ptr){
    }

    /**
     * Must return the number of bytes written into dst_buffer. The base returns 0, which makes
     * encodeBufferV5 queue an empty buffer and return -2.
     */
    protected int fillFrameBuffer(final ByteBuffer dst_buffer, final int native_color_format_in
            , final int stride_in, final int slice_height_in, long src_text_id, long daquired_time_ms){
        return 0;
    }

    protected int fillYUV420888Image(int image_width
            , int image_height
            , int crop_x, int crop_y
            , int crop_width, int crop_height
            , final ByteBuffer plane_y
            , int plane_stride_y
            , final ByteBuffer plane_u
            , final ByteBuffer plane_v
            , int plane_stride_uv
            , int plane_stride_pixel
            , int stride_in, int slice_height_in
            , long src_text_id, long daquired_time_ms){
        // The base writes nothing, so the image path queues an empty buffer and, because the image
        // was non-null, does not try the ByteBuffer path.
        return 0;
    }

    /**
     * false is logged; encodeBufferV3 then queues an empty buffer.
     */
    protected boolean fillInputBuffer(ByteBuffer dst_buffer, final int max_size_in, final int flags_in, long input_param_in){
        return false;
    }

}
