/*
 * Immutable value that holds one set of OSD settings. All nine fields are final and set once by
 * the constructor, and only getters follow, so changing a setting means building a new instance.
 * The flags and modes are plain ints and the two text lines are Strings; none of them is validated
 * here.
 */
package com.torvatec.peek2.model;

/**
 * Time and title settings for the WWA camera OSD command: show flags, the time display mode, the
 * two text lines and the positions of time, text and zoom.
 */
public class WwaTimeSetInfo {
    private final int isShowTime;
    private final int timeModel;
    private final int isShowText;
    private final int isShowZoom;
    /**
     * Despite the name these hold Strings, not byte arrays, and this class does no conversion to
     * bytes.
     */
    private final String textBytes1;
    private final String textBytes2;
    private final int timePlace;
    /**
     * Only the first text line has a position field; there is none for textBytes2.
     */
    private final int text1Place;
    private final int zoomPlace;

    public WwaTimeSetInfo(int isShowTime, int timeModel, int isShowText, int isShowZoom, String textBytes1, String textBytes2,
                          int timePlace, int text1Place, int zoomPlace) {
        this.isShowTime = isShowTime;
        this.timeModel = timeModel;
        this.isShowText = isShowText;
        this.isShowZoom = isShowZoom;
        this.textBytes1 = textBytes1;
        this.textBytes2 = textBytes2;
        this.timePlace = timePlace;
        this.text1Place = text1Place;
        this.zoomPlace = zoomPlace;
    }

    public int getIsShowTime() {
        return isShowTime;
    }

    public int getTimeModel() {
        return timeModel;
    }

    public int getIsShowText() {
        return isShowText;
    }

    public int getIsShowZoom() {
        return isShowZoom;
    }

    public String getTextBytes1() {
        return textBytes1;
    }

    public String getTextBytes2() {
        return textBytes2;
    }

    public int getTimePlace() {
        return timePlace;
    }

    public int getText1Place() {
        return text1Place;
    }

    public int getZoomPlace() {
        return zoomPlace;
    }
}
