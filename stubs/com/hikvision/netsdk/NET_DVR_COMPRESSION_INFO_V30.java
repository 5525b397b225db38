// Stands in for the Hikvision HCNetSDK structure NET_DVR_COMPRESSION_INFO_V30 (com.hikvision.netsdk).
package com.hikvision.netsdk;

public class NET_DVR_COMPRESSION_INFO_V30 {
    public byte byStreamType;
    public byte byResolution;
    public byte byBitrateType;
    public byte byPicQuality;
    public int dwVideoBitrate;
    public int dwVideoFrameRate;
    public int wIntervalFrameI;
    public byte byVideoEncComplexity;
    public byte byVideoEncType;
}
