// Stands in for the Hikvision HCNetSDK structure NET_DVR_COMPRESSIONCFG_V30 (com.hikvision.netsdk).
package com.hikvision.netsdk;

public class NET_DVR_COMPRESSIONCFG_V30 {
    public NET_DVR_COMPRESSION_INFO_V30 struNormHighRecordPara = new NET_DVR_COMPRESSION_INFO_V30();
    public NET_DVR_COMPRESSION_INFO_V30 struNetPara = new NET_DVR_COMPRESSION_INFO_V30();
}
