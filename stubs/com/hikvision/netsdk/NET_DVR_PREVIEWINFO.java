// Stands in for the Hikvision HCNetSDK structure NET_DVR_PREVIEWINFO (com.hikvision.netsdk).
package com.hikvision.netsdk;

import android.view.SurfaceHolder;

public class NET_DVR_PREVIEWINFO {
    public int lChannel;
    public int dwStreamType;
    public int bBlocked;
    public SurfaceHolder hHwnd;
}
