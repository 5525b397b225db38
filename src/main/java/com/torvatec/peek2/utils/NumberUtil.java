package com.torvatec.peek2.utils;

public class NumberUtil {

    /**
     * Rounds half up to a multiple of 1/factor: (1.26f, 10) gives 1.3, (1.234f, 100) gives 1.23.
     */
    public static float getDecimalDit(float value, int factor) {
        return (float) getDecimalDit((double) value, factor);
    }

    public static double getDecimalDit(double value, int factor) {
        return Math.round(value * factor) / (double) factor;
    }
}
