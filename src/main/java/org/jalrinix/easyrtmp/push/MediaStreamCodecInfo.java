/*
 * Finds the device's encoders for a MIME type and picks one YUV 420 input color format for each.
 * listEncoders walks MediaCodecList in order and skips decoders. It also skips codecs whose
 * supported types do not match the MIME type, ignoring case. getColorFormat then chooses a format
 * by fixed priority, and encoders offering none of the four candidates are left out.
 */
package org.jalrinix.easyrtmp.push;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.List;

/**
 * 媒体流编解码信息检索
 */

public class MediaStreamCodecInfo {

    public static ArrayList<CodecInfo> listEncoders(String mimeType) {
        ArrayList<CodecInfo> infos = new ArrayList<>();
        int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (!codecInfo.isEncoder()) {
                continue;
            }
            if (!codecMatch(mimeType, codecInfo)) {
                continue;
            }

            String codecName = codecInfo.getName();
            int colorFormat = getColorFormat(codecInfo, mimeType);
            // Zero is getColorFormat's marker for no usable color format.
            if (colorFormat == 0) {
                continue;
            }
            CodecInfo codecInfo1 = new CodecInfo();
            codecInfo1.mName = codecName;
            codecInfo1.mColorFormat = colorFormat;
            infos.add(codecInfo1);
        }

        return infos;
    }

    public static class CodecInfo {
        public String mName;        //编解码名称
        public int mColorFormat;    //颜色格式
    }

    private static boolean codecMatch(String mimeType, MediaCodecInfo codecInfo) {
        String[] types = codecInfo.getSupportedTypes();
        for (String type : types) {
            if (type.equalsIgnoreCase(mimeType)) {
                return true;
            }
        }

        return false;
    }

    private static int getColorFormat(MediaCodecInfo codecInfo, String mimeType) {
        // Reuses the codec's own spelling of the type, so "VIDEO/AVC" becomes "video/avc" for the
        // capabilities lookup.
        String supportedType = mimeType;
        for (String type : codecInfo.getSupportedTypes()) {
            if (type.equalsIgnoreCase(mimeType)) {
                supportedType = type;
                break;
            }
        }
        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(supportedType);
        int[] sourceColor = new int[capabilities.colorFormats.length];
        System.arraycopy(capabilities.colorFormats, 0, sourceColor, 0, sourceColor.length);
        List<Integer> storeColors = new ArrayList<>();
        for (int value : sourceColor) {
            storeColors.add(value);
        }
        // Priority is semi-planar, planar, packed planar, then the TI packed semi-planar format.
        // An encoder offering both planar and semi-planar gets semi-planar.
        if (storeColors.contains(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar)) {
            return MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
        } else if (storeColors.contains(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar)) {
            return MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar;
        } else if (storeColors.contains(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar)) {
            return MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar;
        } else if (storeColors.contains(MediaCodecInfo.CodecCapabilities.COLOR_TI_FormatYUV420PackedSemiPlanar)) {
            return MediaCodecInfo.CodecCapabilities.COLOR_TI_FormatYUV420PackedSemiPlanar;
        }
        return 0;
    }
}
