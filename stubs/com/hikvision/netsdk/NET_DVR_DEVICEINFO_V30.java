// Stands in for the Hikvision HCNetSDK structure NET_DVR_DEVICEINFO_V30 (com.hikvision.netsdk).
package com.hikvision.netsdk;

public class NET_DVR_DEVICEINFO_V30 {
    public byte byChanNum;
    public byte byStartChan;
    public byte byIPChanNum;
    public byte byStartDChan;
    public byte byHighDChanNum;
}
