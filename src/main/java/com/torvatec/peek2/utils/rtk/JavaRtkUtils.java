/*
 * Projects CGCS2000 latitude and longitude onto a Gauss-Krueger plane with series expansions
 * around the zone's central meridian, and rounds the results for output.
 */
package com.torvatec.peek2.utils.rtk;

import com.torvatec.peek2.model.rtk.GpsPoi;
import com.torvatec.peek2.utils.NumberUtil;

/**
 * Conversions for the "2000" coordinate output: Gauss-Krueger plane coordinates on the CGCS2000
 * ellipsoid.
 */
public class JavaRtkUtils {
    /**
     * Semi-major axis in metres and flattening of the CGCS2000 ellipsoid; E2 and EP2 are its first
     * and second eccentricity squared.
     */
    private static final double A = 6378137.0;
    private static final double F = 1 / 298.257222101;
    private static final double E2 = 2 * F - F * F;
    private static final double EP2 = E2 / (1 - E2);

    /**
     * Projects a latitude/longitude (degrees) in zones zoneWidth (3 or 6) degrees wide. The result
     * holds X (northing, metres) in lat and Y (easting, metres, 500 km added, no zone number) in
     * lon.
     */
    public static GpsPoi getXY(double lat, double lon, int zoneWidth) {
        // For lon 116.4: a 6-degree zone gives floor(19.4)*6+3 = 117; a 3-degree zone gives
        // round(38.8)*3 = 117.
        double centralMeridian = zoneWidth == 6 ? Math.floor(lon / 6) * 6 + 3 : Math.round(lon / zoneWidth) * zoneWidth;
        double b = Math.toRadians(lat);
        double l = Math.toRadians(lon - centralMeridian);
        double sinB = Math.sin(b);
        double cosB = Math.cos(b);
        double t2 = Math.pow(Math.tan(b), 2);
        double eta2 = EP2 * cosB * cosB;
        // Radius of curvature in the prime vertical at this latitude.
        double n = A / Math.sqrt(1 - E2 * sinB * sinB);

        double e4 = E2 * E2, e6 = e4 * E2, e8 = e6 * E2;
        // Series coefficients for the meridian arc length from the equator to latitude b.
        double a0 = 1 + 3.0 / 4 * E2 + 45.0 / 64 * e4 + 175.0 / 256 * e6 + 11025.0 / 16384 * e8;
        double a2 = 3.0 / 4 * E2 + 15.0 / 16 * e4 + 525.0 / 512 * e6 + 2205.0 / 2048 * e8;
        double a4 = 15.0 / 64 * e4 + 105.0 / 256 * e6 + 2205.0 / 4096 * e8;
        double a6 = 35.0 / 512 * e6 + 315.0 / 2048 * e8;
        double meridianArc = A * (1 - E2) * (a0 * b - a2 / 2 * Math.sin(2 * b) + a4 / 4 * Math.sin(4 * b) - a6 / 6 * Math.sin(6 * b));

        double l2 = l * l;
        // Northing is the meridian arc plus terms in even powers of the longitude offset, up to
        // l^6.
        double x = meridianArc + n * sinB * cosB * l2 / 2
                + n * sinB * Math.pow(cosB, 3) * (5 - t2 + 9 * eta2 + 4 * eta2 * eta2) * l2 * l2 / 24
                + n * sinB * Math.pow(cosB, 5) * (61 - 58 * t2 + t2 * t2) * Math.pow(l, 6) / 720;
        // Easting uses odd powers up to l^5; the 500000 m false easting keeps points west of the
        // central meridian positive.
        double y = n * cosB * l
                + n * Math.pow(cosB, 3) * (1 - t2 + eta2) * l2 * l / 6
                + n * Math.pow(cosB, 5) * (5 - 18 * t2 + t2 * t2 + 14 * eta2 - 58 * eta2 * t2) * Math.pow(l, 5) / 120
                + 500000;
        GpsPoi poi = new GpsPoi();
        poi.setLat(x);
        poi.setLon(y);
        return poi;
    }

    /**
     * Rounds to millimetres (3 decimals).
     */
    public static double formatDouble(double value) {
        return NumberUtil.getDecimalDit(value, 1000);
    }
}
