/*
 * Plain holder for one stored point: each value goes in through its setter and comes back
 * unchanged through the matching getter, with no checks, rounding or unit conversion in between.
 */
package ai.bmw.rtklibrary;

/**
 * A named stake-out point (database row): latitude, longitude and altitude.
 */
public class RtkFangyangInfo {
    private int id;
    private String name;
    private double mLat;
    private double mLon;
    private double mAlt;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getmLat() {
        return mLat;
    }

    public void setmLat(double mLat) {
        this.mLat = mLat;
    }

    public double getmLon() {
        return mLon;
    }

    public void setmLon(double mLon) {
        this.mLon = mLon;
    }

    public double getmAlt() {
        return mAlt;
    }
}
