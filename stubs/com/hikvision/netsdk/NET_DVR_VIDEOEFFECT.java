// Stands in for the Hikvision HCNetSDK structure NET_DVR_VIDEOEFFECT (com.hikvision.netsdk).
package com.hikvision.netsdk;

public class NET_DVR_VIDEOEFFECT {
    public byte byBrightnessLevel;
    public byte byContrastLevel;
    public byte bySharpnessLevel;
    public byte bySaturationLevel;
}
