/*
 * Finds and configures an Android hardware HEVC encoder for a shared base encoder class, and
 * forwards frame data to and from native code. findHwEncoder walks the device codec list, keeps
 * only encoders that advertise video/hevc and whose name starts with a known vendor prefix, and
 * returns the first one that also advertises a color format from an ordered preference list.
 * createInputFormat then turns the chosen EncoderProperties and the caller's settings into a
 * MediaFormat, keeping only values the codec's advertised ranges allow. The static runningInstance
 * is set in onCodecInitialized and cleared in onCodecReleased, and printStackTrace reads it.
 */
package com.quavavio;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the HEVC-specific hooks of the base encoder: codec lookup, input format, and the native
 * calls for filling input and delivering output.
 */
public class NTMediaCodecVideoEncoderHevc extends NTMediaCodecVideoBaseEncoder {
  private static final String TAG = "NTLogHWEHEVC";
  private static final String H265_MIME_TYPE = "video/hevc";
  /**
   * Each entry holds a codec name prefix, the lowest SDK level at which that codec is accepted,
   * and the bitrate adjustment reported with it; the Exynos entry is the only one with an
   * adjustment other than NO_ADJUSTMENT.
   */
  private static final MediaCodecProperties qcomH265HwProperties =
      new MediaCodecProperties("OMX.qcom.", 19, BitrateAdjustmentType.NO_ADJUSTMENT);
  private static final MediaCodecProperties exynosH265HwProperties =
      new MediaCodecProperties("OMX.Exynos.", 21, BitrateAdjustmentType.FRAMERATE_ADJUSTMENT);
  private static final MediaCodecProperties MTKH265HwProperties =
      new MediaCodecProperties("OMX.MTK.", 19, BitrateAdjustmentType.NO_ADJUSTMENT);
  private static final MediaCodecProperties hisiH265HwProperties =
      new MediaCodecProperties("OMX.hisi.", 19, BitrateAdjustmentType.NO_ADJUSTMENT);
  private static final MediaCodecProperties amlogicH265HwProperties =
      new MediaCodecProperties("OMX.amlogic.", 19, BitrateAdjustmentType.NO_ADJUSTMENT);
  private static final MediaCodecProperties rkH265HwProperties =
      new MediaCodecProperties("OMX.rk.", 19, BitrateAdjustmentType.NO_ADJUSTMENT);
  private static final MediaCodecProperties hwimgH265HwProperties =
      new MediaCodecProperties("OMX.IMG.", 19, BitrateAdjustmentType.NO_ADJUSTMENT);
  private static final MediaCodecProperties sprdH265HwProperties =
      new MediaCodecProperties("OMX.sprd.", 19, BitrateAdjustmentType.NO_ADJUSTMENT);
  private static final MediaCodecProperties allwinnerH265HwProperties =
      new MediaCodecProperties("OMX.allwinner.", 19, BitrateAdjustmentType.NO_ADJUSTMENT);
  private static final MediaCodecProperties c2rkH265HwProperties =
      new MediaCodecProperties("c2.rk.", 19, BitrateAdjustmentType.NO_ADJUSTMENT);

  /**
   * Only codecs whose name starts with one of these prefixes are accepted; the first matching
   * entry whose minSdk the device meets decides the bitrate adjustment.
   */
  private static final MediaCodecProperties[] h265HwList = {
      qcomH265HwProperties, exynosH265HwProperties, MTKH265HwProperties,
      hisiH265HwProperties, amlogicH265HwProperties, rkH265HwProperties,
      hwimgH265HwProperties, sprdH265HwProperties, allwinnerH265HwProperties,
      c2rkH265HwProperties
  };

  // Devices whose H.265 HW encoder is black listed.
  private static final String[] H265_HW_EXCEPTION_MODELS = new String[] {
      "SAMSUNG-SGH-I337", "Nexus 7", "Nexus 4"
  };
  /**
   * On SDK levels below 22 these formats are tried in exactly this order, so semi-planar is
   * preferred over planar there.
   */
  private static final Integer[] supportedColorList = {
      CodecCapabilities.COLOR_FormatYUV420SemiPlanar,
      CodecCapabilities.COLOR_FormatYUV420Planar,
      0x7FA30C00,
      0x7FA30C04
  };
  private static final Integer[] supportedSurfaceColorList = {
      CodecCapabilities.COLOR_FormatSurface
  };
  // Encoder instance that currently holds the codec
  private static NTMediaCodecVideoEncoderHevc runningInstance = null;
  /**
   * Static, so disabling applies to every instance for the rest of the process; the shown code
   * only ever adds to it.
   */
  private static Set<String> hwEncoderDisabledTypes = new HashSet<String>();

  /**
   * Builds the ordered list of color formats findHwEncoder tries; earlier entries win even when
   * the codec lists a later one first. Example on SDK 22 or later with force_color_format true:
   * [Flexible, Planar, SemiPlanar, 0x7FA30C00, 0x7FA30C04].
   */
  private static List<Integer> getSupportedColorList(boolean force_color_format) {
    int supported_color_list_len = supportedColorList.length;
    // The extra slot leaves room for the optional flexible format without growing the list.
    List<Integer> colorList = new ArrayList<Integer>(supported_color_list_len + 1);
    if (force_color_format) {
      colorList.add(CodecCapabilities.COLOR_FormatYUV420Flexible);
    }
    if (android.os.Build.VERSION.SDK_INT < 22) {
      Collections.addAll(colorList, supportedColorList);
    } else {
      // check CodecCapabilities COLOR_FormatYUV420SemiPlanar and COLOR_FormatYUV420Planar first.
      colorList.add(CodecCapabilities.COLOR_FormatYUV420Planar);
      colorList.add(CodecCapabilities.COLOR_FormatYUV420SemiPlanar);

      // Planar and semi-planar were already added above, so they are skipped here to avoid
      // duplicate entries.
      for (int color : supportedColorList) {
        if (CodecCapabilities.COLOR_FormatYUV420Planar == color ||
            CodecCapabilities.COLOR_FormatYUV420SemiPlanar == color) {
          continue;
        } else {
          colorList.add(color);
        }
      }
    }
    return colorList;
  }

  /**
   * Only isH265HwSupported and isH265HwSupportedUsingTextures check this set;
   * findEncoderProperties and getColorFormatV2 look up the encoder regardless.
   */
  public static void disableH265HwCodec() {
    Log.i(TAG, "H.265 encoding is disabled by application.");
    hwEncoderDisabledTypes.add(H265_MIME_TYPE);
  }

  public static boolean isH265HwSupported() {
    if (hwEncoderDisabledTypes.contains(H265_MIME_TYPE)) {
      return false;
    }
    // Passes true so a codec that only advertises the flexible YUV 420 format still counts as
    // supported.
    return (findHwEncoder(
            H265_MIME_TYPE, h265HwList, getSupportedColorList(true)) != null);
  }

  /**
   * Returns true if HW H.265 encoder is supported and it operates with surface buffer.
   */
  public static boolean isH265HwSupportedUsingTextures() {
    if (hwEncoderDisabledTypes.contains(H265_MIME_TYPE)) {
      return false;
    }
    // Only the surface color format is searched, so a codec counts here only if it takes input
    // from a surface.
    return (findHwEncoder(
                H265_MIME_TYPE, h265HwList, Arrays.asList(supportedSurfaceColorList)) != null);
  }

  /**
   * Returns properties for the first codec, in MediaCodecList index order, that is an encoder,
   * supports mime, matches a prefix with a met minSdk, has capabilities, and shares a color format
   * with supportedColorList; otherwise null.
   */
  private static EncoderProperties findHwEncoder(
      String mime, MediaCodecProperties[] supportedHwCodecProperties, List<Integer> supportedColorList) {
    if (supportedColorList == null) return null;  // No support - unknown color format.
    if (mime.equals(H265_MIME_TYPE)) {
      List<String> exceptionModels = Arrays.asList(H265_HW_EXCEPTION_MODELS);
      // Exact match on the device model string; a listed model gets no HEVC hardware encoder even
      // if one would match below.
      if (exceptionModels.contains(Build.MODEL)) {
        Log.i(TAG, "Model: " +
                Build.MODEL + " has black listed H.265 encoder.");
        return null;
      }
    }

    int numCodecs = MediaCodecList.getCodecCount();
    for (int i = 0; i < numCodecs; i++) {
      MediaCodecInfo info = null;
      try {
        // A failing lookup leaves info null, so the check below skips that index instead of
        // aborting the scan.
        info = MediaCodecList.getCodecInfoAt(i);
      } catch (IllegalArgumentException e) {
        Log.e(TAG, "Cannot retrieve encoder codec info", e);
      }
      if (info == null || !info.isEncoder()) {
        continue;
      }

      String name = null;
      // name stays null unless this codec lists the requested mime type among its supported types.
      for (String mimeType : info.getSupportedTypes()) {
        if (mimeType.equals(mime)) {
          name = info.getName();
          break;
        }
      }
      if (name == null) {
        continue;  // No HW support in this codec; try the next one.
      }
      // Check if this is supported HW encoder.
      Log.i(TAG, "Found candidate encoder " + name);
      boolean supportedCodec = false;
      BitrateAdjustmentType bitrateAdjustmentType = BitrateAdjustmentType.NO_ADJUSTMENT;
      for (MediaCodecProperties codecProperties : supportedHwCodecProperties) {
        if (name.startsWith(codecProperties.codecPrefix)) {
          // A prefix match with too low an SDK level is only logged; the loop keeps checking the
          // other prefixes, and the codec is rejected if none passes.
          if (Build.VERSION.SDK_INT >= codecProperties.minSdk) {
            if (codecProperties.bitrateAdjustmentType != BitrateAdjustmentType.NO_ADJUSTMENT) {
              bitrateAdjustmentType = codecProperties.bitrateAdjustmentType;
              Log.i(TAG, "Codec " + name + " requires bitrate adjustment: " + bitrateAdjustmentType);
            }
            supportedCodec = true;
            break;
          } else {
            Log.i(TAG, "Codec " + name + " is disabled due to SDK version " + Build.VERSION.SDK_INT);
          }
        }
      }
      if (!supportedCodec) {
        continue;
      }
      CodecCapabilities capabilities;
      try {
        // Both a null result and an IllegalArgumentException skip the codec rather than ending the
        // search.
        capabilities = info.getCapabilitiesForType(mime);
        if (capabilities == null) {
          continue;
        }
      } catch (IllegalArgumentException e) {
        Log.e(TAG, "Cannot retrieve encoder capabilities", e);
        continue;
      }

      // The canonical name and hardware flags are only logged; they do not affect which codec is
      // chosen.
      if (Build.VERSION.SDK_INT >= 29) {
        Log.i(TAG, "CanonicalName:" + info.getCanonicalName() +
            ", hardwareAccelerated:" + info.isHardwareAccelerated() +
            ", softwareOnly:" + info.isSoftwareOnly() +
            ", isVendor:" + info.isVendor());
      }

      for (int codec_color : capabilities.colorFormats) {
        Log.i(TAG, "Color:0x" + Integer.toHexString(codec_color));
      }

      // The preference list is the outer loop, so its order decides the color. Example on SDK 22+
      // with force false: codec lists [SemiPlanar, Planar], Planar is checked first and is
      // returned.
      for (Integer _color : supportedColorList) {
        int supportedColor = _color.intValue();
        for (int codecColor : capabilities.colorFormats) {
          if (codecColor == supportedColor) {
            Log.i(TAG, "Found target encoder for mime:" + mime+ " :" + name +
                ". Color: 0x" + Integer.toHexString(codecColor));

            if (Build.VERSION.SDK_INT >= 23) { // Build.VERSION_CODES.M
              Log.i(TAG, "MaxSupportedInstances:" + capabilities.getMaxSupportedInstances());
            }
            EncoderProperties properties = new EncoderProperties(
                name, codecColor, bitrateAdjustmentType, capabilities);

            // Stored so createInputFormat can log the codec's default format.
            properties.default_format_ = capabilities.getDefaultFormat();
            return properties;
          }
        }
      }
    }
    return null;  // No HW support.
  }

  /**
   * Single lookup path shared by getEncoderProperties, getEncoderPropertiesObject and
   * getColorFormatV2.
   */
  private static EncoderProperties findEncoderProperties(boolean force_color_format) {
    return findHwEncoder(H265_MIME_TYPE, h265HwList, getSupportedColorList(force_color_format));
  }

  @Override
  protected EncoderProperties getEncoderProperties(boolean force_color_format) {
    return findEncoderProperties(force_color_format);
  }

  /**
   * Same lookup as getEncoderProperties, but static and typed as Object; null when no encoder
   * matches.
   */
  public static Object getEncoderPropertiesObject(boolean force_color_format) {
    return findEncoderProperties(force_color_format);
  }

  public static void printStackTrace() {
    // The static field is read once into a local, so a concurrent onCodecReleased setting it to
    // null cannot clear it between the null check and the call.
    NTMediaCodecVideoEncoderHevc instance = runningInstance;
    Thread codecThread = instance != null ? instance.getMediaCodecThread() : null;
    if (codecThread != null) {
      StackTraceElement[] mediaCodecStackTraces = codecThread.getStackTrace();
      if (mediaCodecStackTraces.length > 0) {
        Log.i(TAG, "MediaCodecVideoEncoder stacks trace:");
        for (StackTraceElement stackTrace : mediaCodecStackTraces) {
          Log.i(TAG, stackTrace.toString());
        }
      }
    }
  }

  public static void printProfileLevelsByPropertiesObject(Object property_obj) {
  }

  @Override
  protected MediaFormat createInputFormat(
          int width, int height,
          int color_format, int bitrate_mode,
          long bitrate_bps, float fps,
          float key_interval, int profile,
          int level, long max_bitrate, int complexity,
          int quality, EncoderProperties encoder_properties, long profile_token) {
    Log.i(TAG, "default format:" + encoder_properties.default_format_);

    // Builds the format in a fixed order: color, bitrate mode, bitrate, optional max bitrate,
    // complexity, quality, frame rate, then key-frame interval.
    MediaFormat format = MediaFormat.createVideoFormat(H265_MIME_TYPE, width, height);
    format.setInteger(MediaFormat.KEY_COLOR_FORMAT, color_format);

    CodecCapabilities cap = encoder_properties.codec_capabilities_;
    // bitrate mode
    if (bitrate_mode != -1) {
      Log.i(TAG, "config bitrate mode:" + getBitrateModeString(bitrate_mode));
      printBitrateModesSupportInfo(cap);
    }

    // A requested mode of -1 or one the codec does not support falls back to VBR if supported,
    // otherwise to CBR, which is set without a support check. bitrate_mode is overwritten so the
    // quality step below sees the mode actually set.
    if (bitrate_mode != -1 && isBitrateModeSupported(cap, bitrate_mode)) {
      format.setInteger(MediaFormat.KEY_BITRATE_MODE, bitrate_mode);
    } else {
      if (isBitrateModeSupported(cap, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR)) {
        bitrate_mode = MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR;
        format.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
        Log.i(TAG, "set the default bitrate-mode to VBR");
      } else { // default to CBR
        format.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
        bitrate_mode = MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR;
        Log.i(TAG, "set the default bitrate-mode to CBR");
      }
    }

    // bitrate
    format.setInteger(MediaFormat.KEY_BIT_RATE, (int)bitrate_bps);

    // max bitrate
    if (max_bitrate > 0 && max_bitrate >= bitrate_bps) {
      format.setInteger(MediaFormat.KEY_MAX_BIT_RATE, (int) max_bitrate);
    }

    // config complexity
    if (complexity > -1) {
      int lower_complexity = getComplexityLower(cap);
      int upper_complexity = getComplexityUpper(cap);
      Log.i(TAG, "supported complexity range:[" + lower_complexity + "," + upper_complexity +
        "], config complexity:" + complexity);
      // Applied only when the helpers report a real range wider than one value and the request
      // falls inside it. Example: range [0,2] with complexity 3 is dropped without a warning,
      // leaving the codec default.
      if (lower_complexity > -1 && upper_complexity > -1 &&
        upper_complexity > lower_complexity &&
        complexity >= lower_complexity && complexity <= upper_complexity) {
        format.setInteger(MediaFormat.KEY_COMPLEXITY, complexity);
      }
    }

    // config quality
    if (quality > -1 && bitrate_mode == MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CQ) {
      if (Build.VERSION.SDK_INT >= 28) { // Build.VERSION_CODES.P
        int lower_quality = getQualityLower(cap);
        int upper_quality = getQualityUpper(cap);
        Log.i(TAG, "supported quality range:[" + lower_quality + "," + upper_quality +
                "], config quality:" + quality);
        if (lower_quality > -1 && upper_quality > -1 &&
                upper_quality > lower_quality &&
                quality >= lower_quality && quality <= upper_quality) {
          format.setInteger(MediaFormat.KEY_QUALITY, quality);
        }
      }
    }

    // frame-rate
    format.setFloat(MediaFormat.KEY_FRAME_RATE, fps);

    // I-frame interval
    if (key_interval > 1e-08f && fps > 1e-08f) {
      float r_key_interval = 1.0f * key_interval / fps;
      if (r_key_interval > 1e-08f) {
        if (Build.VERSION.SDK_INT >= 25) { // Build.VERSION_CODES.N_MR1
          format.setFloat(MediaFormat.KEY_I_FRAME_INTERVAL, r_key_interval);
        } else {
          // Older SDKs take only whole seconds, so the value is rounded and used only when within
          // about 0.2 of that integer. Example at 25 fps: 55 frames gives 2.2 and is sent as 2; 62
          // frames gives 2.48 and is not set. Intervals below 0.5 s round to 0 and are also left
          // unset.
          int r_key_int = (int)Math.rint(r_key_interval);
          if (r_key_int > 0) {
            if (Math.abs(r_key_interval - r_key_int) < 0.200001f) {
              format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, r_key_int);
              Log.i(TAG, "createInputFormat I interval threshold:0.200001" +
                  " key_interval:" + r_key_interval + " r_key_interval:" + r_key_int);
            }
          }
        }
      }
    }

    // The profile and level arguments are not written to the format; a positive profile is only
    // logged.
    if (profile > 0) {
      Log.w(TAG, "the current hevc profile configuration is not supported, profile:" + profile);
    }

    return format;
  }

  @Override
  protected void onCodecInitialized(MediaCodec codec) {
    // Publishes this instance for printStackTrace; a second encoder starting replaces the
    // reference.
    runningInstance = this;
  }

  @Override
  protected void onConfiguredIFrameInterval(boolean admin_mode, float fps, float i_interval, long frame_counter) {
    nativeOnConfiguredIFrameInterval(admin_mode, fps, i_interval, frame_counter);
  }

  @Override
  protected void onCodecReleased() {
    runningInstance = null;
  }

  /**
   * Looks up without the flexible format and returns 19 for planar, 21 for semi-planar (the values
   * of those two CodecCapabilities constants), or 0 for any other format or when no encoder
   * matches.
   */
  public static int getColorFormatV2() {
    EncoderProperties properties = findEncoderProperties(false);
    if (properties == null) {
      return 0;
    }

    int color_format = properties.colorFormat;
    if (color_format == CodecCapabilities.COLOR_FormatYUV420Planar) {
      return 19;
    } else if (color_format == CodecCapabilities.COLOR_FormatYUV420SemiPlanar) {
      return 21;
    } else {
      return 0;
    }
  }

  @Override
  protected boolean fillInputBuffer(ByteBuffer buffer, int stride, int height, long timestamp_ms) {
    // Each of these hooks only forwards its arguments to a static native method; the return value
    // comes straight from native code.
    return fillEncodeFrame(buffer, stride, height, timestamp_ms);
  }

  @Override
  protected void onEncodedData(int buffer_index, long timestamp_us,
                             ByteBuffer encodedData, int data_offset, int data_size,
                             ByteBuffer sps_pps_data, int sps_pps_data_offset, int sps_pps_data_size,
                             long counter_index) {
    executeEncodedDataV2(buffer_index, timestamp_us,
        encodedData, data_offset, data_size,
        sps_pps_data, sps_pps_data_offset, sps_pps_data_size,
        counter_index);
  }

  @Override
  protected int fillFrameBuffer(ByteBuffer buffer, int stride, int height, int color_format, long timestamp, long timeout) {
    return nativeFillFrameBuffer(buffer, stride, height, color_format, timestamp, timeout);
  }

  @Override
  protected int fillYUV420888Image(
      int color_format, int stride, int height,
      int max_bytes_per_row, int pixelStride,
      int y_rowStride, ByteBuffer y_buf, int y_pixelStride,
      ByteBuffer u_buf, ByteBuffer v_buf,
      int u_rowStride, int u_pixelStride,
      int v_rowStride, int v_pixelStride,
      long timestamp, long timeout) {
    return nativeFillYUV420888Image(
        color_format, stride, height, max_bytes_per_row, pixelStride,
        y_rowStride, y_buf, y_pixelStride,
        u_buf, v_buf,
        u_rowStride, u_pixelStride,
        v_rowStride, v_pixelStride,
        timestamp, timeout);
  }

  /**
   * The native methods are static and receive no reference to the encoder instance, so native code
   * cannot tell which encoder object made the call.
   */
  private static native void nativeOnConfiguredIFrameInterval(boolean admin_mode, float fps, float i_interval, long frame_counter);
  private static native boolean fillEncodeFrame(ByteBuffer buffer, int stride, int height, long timestamp_ms);
  private static native void executeEncodedDataV2(int buffer_index, long timestamp_us,
                                                  ByteBuffer encodedData, int data_offset, int data_size,
                                                  ByteBuffer spsData, int spsData_offset, int spsData_size, long counter_index);
  private static native int nativeFillFrameBuffer(ByteBuffer buffer, int stride, int height, int color_format, long timestamp, long timeout);
  private static native int nativeFillYUV420888Image(
          int color_format, int stride, int height,
          int max_bytes_per_row, int pixelStride,
          int y_rowStride, ByteBuffer y_buf, int y_pixelStride,
          ByteBuffer u_buf, ByteBuffer v_buf,
          int u_rowStride, int u_pixelStride,
          int v_rowStride, int v_pixelStride,
          long timestamp, long timeout);
}
