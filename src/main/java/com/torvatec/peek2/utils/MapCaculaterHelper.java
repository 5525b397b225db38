package com.torvatec.peek2.utils;

import com.torvatec.peek2.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapCaculaterHelper {
    private static final double EARTH_RADIUS_M = 6378137.0;

    /**
     * Great-circle distance in metres between two WGS84 points (haversine); longitude comes first.
     */
    public static double getDistance(double lon1, double lat1, double lon2, double lat2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double dLat = radLat2 - radLat1;
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(h));
    }

    /**
     * Divides A-B into n equal steps: n + 1 points, A at index 0 and B at index n, with latitude,
     * longitude and altitude interpolated linearly.
     */
    public static List<LatLng> getDengLatLng(int n, LatLng a, LatLng b) {
        List<LatLng> points = new ArrayList<>();
        if (n <= 0) {
            points.add(a);
            return points;
        }
        for (int i = 0; i <= n; i++) {
            double t = (double) i / n;
            points.add(new LatLng(a.latitude + (b.latitude - a.latitude) * t,
                    a.longitude + (b.longitude - a.longitude) * t,
                    a.altitude + (b.altitude - a.altitude) * t));
        }
        return points;
    }
}
