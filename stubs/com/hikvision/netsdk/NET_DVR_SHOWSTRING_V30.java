// Stands in for the Hikvision HCNetSDK structure NET_DVR_SHOWSTRING_V30 (com.hikvision.netsdk): the 8 OSD strings.
package com.hikvision.netsdk;

public class NET_DVR_SHOWSTRING_V30 {
    public NET_DVR_SHOWSTRINGINFO[] struStringInfo = new NET_DVR_SHOWSTRINGINFO[8];

    public NET_DVR_SHOWSTRING_V30() {
        for (int i = 0; i < struStringInfo.length; i++) {
            struStringInfo[i] = new NET_DVR_SHOWSTRINGINFO();
        }
    }
}
