// Stands in for the Hikvision HCNetSDK structure NET_DVR_JPEGPARA (com.hikvision.netsdk): picture size and quality.
package com.hikvision.netsdk;

public class NET_DVR_JPEGPARA {
    public short wPicSize;
    public short wPicQuality;
}
