package com.torvatec.peek2.utils;

public class ThreadUtil {

    /**
     * Sleeps without throwing; an interrupt only ends the sleep early.
     */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException ignored) {
        }
    }
}
