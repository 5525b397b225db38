/*
 * Mutable holder for latitude, longitude and altitude as public doubles, all 0 by default.
 */
package com.torvatec.peek2.model;

public class LatLng {
    public double longitude = 0;
    public double latitude = 0;
    public double altitude = 0;

    /**
     * Latitude comes before longitude here, while the fields and toString list longitude first:
     * LatLng(30, 120, 5) prints longitude=120.0, latitude=30.0.
     */
    public LatLng(double latitude, double longitude, double altitude) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.altitude = altitude;
    }

    public LatLng() {
    }

    @Override
    public String toString() {
        return "LatLng{" +
                "longitude=" + longitude +
                ", latitude=" + latitude +
                ", altitude=" + altitude +
                '}';
    }
}
