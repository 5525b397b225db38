// Stands in for the UMSP SDK's device configuration (com.umsp.source.ConfigInfo).
package com.umsp.source;

public class ConfigInfo {
    public int iChNum;
    public int iDevPort;
    public int iSrvPort;
    public int iVendorId;
    public int iWidth;
    public int iHeight;
    public int iBitRate;
    public int iGopIFrame;
    public int iFrameRate;
    public int iAudio;
    public String sDevIpaddr;
    public String sDevModel;
    public String sDevName;
    public String sSrvAddr;
    public String sVendorFlag;
    public String sDevId;
    public String sUserName;
    public String sPassWord;
    public String sMacAddress;
}
