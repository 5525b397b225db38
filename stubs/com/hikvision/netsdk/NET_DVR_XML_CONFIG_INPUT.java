// Stands in for the Hikvision HCNetSDK structure NET_DVR_XML_CONFIG_INPUT (com.hikvision.netsdk).
package com.hikvision.netsdk;

public class NET_DVR_XML_CONFIG_INPUT {
    public byte[] lpRequestUrl = new byte[1024];
    public int dwRequestUrlLen;
    public byte[] lpInBuffer = new byte[1024];
    public int dwInBufferSize;
    public int dwRecvTimeOut;
}
