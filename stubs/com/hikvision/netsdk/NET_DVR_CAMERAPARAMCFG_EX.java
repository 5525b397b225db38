// Stands in for the Hikvision HCNetSDK structure NET_DVR_CAMERAPARAMCFG_EX (com.hikvision.netsdk): picture settings.
package com.hikvision.netsdk;

public class NET_DVR_CAMERAPARAMCFG_EX {
    public NET_DVR_VIDEOEFFECT struVideoEffect = new NET_DVR_VIDEOEFFECT();
}
