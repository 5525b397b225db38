package com.torvatec.peek2.model;

/**
 * One Hikvision OSD text slot: the text, whether it is shown (1) or hidden (0), its font size
 * code and its top-left position. The no-arg form is an empty, hidden slot at 0,0.
 */
public class OsdHkInfo {
    private String sString = "";
    private int showStr;
    private int strSize;
    private int osdX;
    private int osdY;

    public OsdHkInfo() {
    }

    public OsdHkInfo(String sString, int showStr, int strSize, int osdX, int osdY) {
        this.sString = sString;
        this.showStr = showStr;
        this.strSize = strSize;
        this.osdX = osdX;
        this.osdY = osdY;
    }

    public OsdHkInfo(String sString, int showStr, int osdX, int osdY) {
        this.sString = sString;
        this.showStr = showStr;
        this.osdX = osdX;
        this.osdY = osdY;
    }

    public String getsString() {
        return sString;
    }

    public void setsString(String sString) {
        this.sString = sString;
    }

    public int getShowStr() {
        return showStr;
    }

    public void setShowStr(int showStr) {
        this.showStr = showStr;
    }

    public int getStrSize() {
        return strSize;
    }

    public void setStrSize(int strSize) {
        this.strSize = strSize;
    }

    public int getOsdX() {
        return osdX;
    }

    public void setOsdX(int osdX) {
        this.osdX = osdX;
    }

    public int getOsdY() {
        return osdY;
    }

    public void setOsdY(int osdY) {
        this.osdY = osdY;
    }
}
