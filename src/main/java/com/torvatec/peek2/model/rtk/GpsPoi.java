package com.torvatec.peek2.model.rtk;

/**
 * A point as latitude/longitude, or as Gauss-Krueger X (in lat) and Y (in lon).
 */
public class GpsPoi {
    private double lat;
    private double lon;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
