// Stands in for the Hikvision HCNetSDK structure NET_DVR_DEVICECFG_V40 (com.hikvision.netsdk).
package com.hikvision.netsdk;

public class NET_DVR_DEVICECFG_V40 {
    public int dwSoftwareBuildDate;
    public byte[] byDevTypeName = new byte[24];
}
