/*
 * Declares two hcnetsdk calls and the fixed-layout structures they exchange. A caller creates a
 * Structure and passes its getPointer() and size() with the matching command number. After a get,
 * the caller calls read() to copy native memory into the fields. Before a set, the caller calls
 * write() to copy the fields out. Passing a plain Pointer means JNA syncs nothing automatically.
 * Field order and array lengths fix each layout, and the byte sizes noted on the structures follow
 * from them.
 */
package com.torvatec.peek2.jna;

import com.sun.jna.Library;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;
import com.sun.jna.ptr.IntByReference;

/**
 *  hcnetsdk本地库的JNA接口：按命令号读写配置结构体
 */
public interface HCNetSDKByJNA extends Library {

    /**
     * JNA maps the boolean return from a native int, nonzero being true; lpOutBuffer must hold at
     * least dwOutBufferSize bytes, and lpBytesReturned receives the count the library wrote.
     */
    boolean NET_DVR_GetDVRConfig(int lUserID, int dwCommand, int lChannel, Pointer lpOutBuffer, int dwOutBufferSize, IntByReference lpBytesReturned);

    /**
     * Sends dwInBufferSize bytes from lpInBuffer; fields changed in Java reach that memory only
     * after write().
     */
    boolean NET_DVR_SetDVRConfig(int lUserID, int dwCommand, int lChannel, Pointer lpInBuffer, int dwInBufferSize);

    /**
     * Four single bytes, 4 bytes with no padding; used inline as struOsdColor at the end of the
     * picture config.
     */
    @Structure.FieldOrder({"byRed", "byGreen", "byBlue", "byRes"})
    class NET_DVR_RGB_COLOR extends Structure {
        public byte byRed;
        public byte byGreen;
        public byte byBlue;
        public byte byRes;
    }

    /**
     * Picture config, commands 1002 (get) / 1003 (set), 7752 bytes. The alarm, motion and privacy
     * mask blocks between the channel name and the time OSD are kept as raw bytes.
     */
    @Structure.FieldOrder({"dwSize", "sChanName", "dwVideoFormat", "byViewColor", "dwShowChanName",
            "wShowNameTopLeftX", "wShowNameTopLeftY", "byAlarmAndShelter", "dwShowOsd", "wOSDTopLeftX",
            "wOSDTopLeftY", "byOSDType", "byDispWeek", "byOSDAttrib", "byHourOSDType", "byFontSize",
            "byOSDColorType", "byAlignment", "byOSDMilliSecondEnable", "struOsdColor", "byRes"})
    class NET_DVR_PICCFG_V30 extends Structure {
        public int dwSize;
        // Arrays are allocated at declaration because JNA sizes the native layout from their
        // lengths; a different length changes size() and shifts every later field.
        public byte[] sChanName = new byte[32];
        public int dwVideoFormat;
        public byte[] byViewColor = new byte[4];
        public int dwShowChanName;
        public short wShowNameTopLeftX;
        public short wShowNameTopLeftY;
        // 52 bytes precede this block and 136 follow it, so 52 + 7564 + 136 = 7752; the bytes are
        // kept as is, so a get followed by a set writes them back unchanged.
        public byte[] byAlarmAndShelter = new byte[7564];
        // Starts at offset 7616, a multiple of 4, so JNA adds no padding before it.
        public int dwShowOsd;
        public short wOSDTopLeftX;
        public short wOSDTopLeftY;
        public byte byOSDType;
        public byte byDispWeek;
        public byte byOSDAttrib;
        public byte byHourOSDType;
        public byte byFontSize;
        public byte byOSDColorType;
        public byte byAlignment;
        public byte byOSDMilliSecondEnable;
        // Embedded by value, so its 4 bytes sit inline at offset 7632, right after the eight OSD
        // flag bytes.
        public NET_DVR_RGB_COLOR struOsdColor = new NET_DVR_RGB_COLOR();
        public byte[] byRes = new byte[116];
    }

    /** Power-off memory, commands 3274 (get) / 3275 (set), 132 bytes. */
    @Structure.FieldOrder({"dwSize", "byResumeTimePoint", "byRes"})
    class NET_DVR_PTZ_POWEROFFMEM_CFG extends Structure {
        // 4 + 1 + 127 = 132 bytes; a byte after an int needs no padding.
        public int dwSize;
        public byte byResumeTimePoint;
        public byte[] byRes = new byte[127];
    }

    /** PTZ OSD, commands 3272 (get) / 3273 (set), 132 bytes. */
    @Structure.FieldOrder({"dwSize", "byZoomStatus", "byPtStatus", "byPresetStatus", "byPositionDisplayFormat", "byRes"})
    class NET_DVR_PTZ_OSD_CFG extends Structure {
        // 4 + 4 + 124 = 132 bytes.
        public int dwSize;
        public byte byZoomStatus;
        public byte byPtStatus;
        public byte byPresetStatus;
        public byte byPositionDisplayFormat;
        public byte[] byRes = new byte[124];
    }

    /** Focus mode, commands 3305 (get) / 3306 (set), 76 bytes. */
    @Structure.FieldOrder({"dwSize", "byFocusMode", "byAutoFocusMode", "wMinFocusDistance", "byZoomSpeedLevel",
            "byFocusSpeedLevel", "byOpticalZoom", "byDigtitalZoom", "fOpticalZoomLevel", "byRes"})
    class NET_DVR_FOCUSMODE_CFG extends Structure {
        public int dwSize;
        public byte byFocusMode;
        public byte byAutoFocusMode;
        // Starts at offset 6, already 2-byte aligned; fOpticalZoomLevel then lands at 12, giving 4
        // + 2 + 2 + 4 + 4 + 60 = 76 bytes.
        public short wMinFocusDistance;
        public byte byZoomSpeedLevel;
        public byte byFocusSpeedLevel;
        public byte byOpticalZoom;
        public byte byDigtitalZoom;
        public float fOpticalZoomLevel;
        public byte[] byRes = new byte[60];
    }
}
