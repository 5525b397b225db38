package com.torvatec.peek2.model.rtk;

/**
 * One RTK position report for the main screen: position, height, solution quality text, number
 * of satellites, and the horizontal and vertical movement since the previous sample in metres.
 */
public class RtkDataInfo {
    public final double lat;
    public final double lon;
    public final double height;
    public final String quality;
    public final String numSV;
    public final double wOffset;
    public final double hOffset;

    public RtkDataInfo(double lat, double lon, double height, String quality, String numSV, double wOffset, double hOffset) {
        this.lat = lat;
        this.lon = lon;
        this.height = height;
        this.quality = quality;
        this.numSV = numSV;
        this.wOffset = wOffset;
        this.hOffset = hOffset;
    }
}
