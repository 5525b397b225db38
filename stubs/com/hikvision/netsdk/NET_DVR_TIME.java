// Stands in for the Hikvision HCNetSDK structure NET_DVR_TIME (com.hikvision.netsdk).
package com.hikvision.netsdk;

public class NET_DVR_TIME {
    public int dwYear;
    public int dwMonth;
    public int dwDay;
    public int dwHour;
    public int dwMinute;
    public int dwSecond;
}
