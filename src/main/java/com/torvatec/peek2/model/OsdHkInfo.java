package com.torvatec.peek2.model;

/**
 * One Hikvision OSD text slot: an OsdText under the SDK's names (text, shown (1) or hidden (0),
 * font size code, top-left position). The no-arg form is an empty, hidden slot at 0,0.
 */
public class OsdHkInfo extends OsdText {

    public OsdHkInfo() {
    }

    public OsdHkInfo(String sString, int showStr, int strSize, int osdX, int osdY) {
        super(sString, showStr, osdX, osdY, strSize);
    }

    public OsdHkInfo(String sString, int showStr, int osdX, int osdY) {
        super(sString, showStr, osdX, osdY, 0);
    }

    public String getsString() {
        return getTitle();
    }

    public void setsString(String sString) {
        setTitle(sString);
    }

    public int getShowStr() {
        return getState();
    }

    public void setShowStr(int showStr) {
        setState(showStr);
    }

    public int getStrSize() {
        return getTextSize();
    }

    public void setStrSize(int strSize) {
        setTextSize(strSize);
    }
}
