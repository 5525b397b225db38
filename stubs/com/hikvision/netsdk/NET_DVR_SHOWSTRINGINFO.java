// Stands in for the Hikvision HCNetSDK structure NET_DVR_SHOWSTRINGINFO (com.hikvision.netsdk): one OSD string.
package com.hikvision.netsdk;

public class NET_DVR_SHOWSTRINGINFO {
    public int wShowString;
    public int wStringSize;
    public int wShowStringTopLeftX;
    public int wShowStringTopLeftY;
    public byte[] sString = new byte[44];
}
