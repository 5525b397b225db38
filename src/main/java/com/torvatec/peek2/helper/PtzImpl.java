/*
 * Contract for a pan-tilt-zoom camera link: connect and disconnect, zoom, focus and stop moves,
 * clock and OSD text setting, and preset recall, each returning an int status.
 */
package com.torvatec.peek2.helper;

import com.torvatec.peek2.model.OsdText;

import java.util.List;

public interface PtzImpl {
    int connIn(String host, int port, String username, String pwd);
    int connOut();
    int getConnStatus();
    int zoomIn();
    int zoomOut();
    int focusNear();
    int focusFar();
    int ptzAutoFocus();
    int init();
    int quit();
    int ptzStop();
    int setTime(long time, boolean refresh);
    int setOsd(List<OsdText> osds, OsdText title, OsdText tag, String logoPosition);
    int ptzPresetCall(int presetIndex);
}
