package com.alratia.cjy;

/**
 * The Jy camera's clock as JySDK.getDevTime returns it; the native code fills the fields.
 */
public class JyTimeInfo {
    private int year;
    private int mon;
    private int day;
    private int hour;
    private int min;
    private int sec;

    public int getYear() {
        return year;
    }

    public int getMon() {
        return mon;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMin() {
        return min;
    }

    public int getSec() {
        return sec;
    }
}
