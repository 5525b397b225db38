package com.torvatec.peek2.utils;

public class UrlUtil {

    /**
     * A file name from the phone's time (yyyyMMddHHmmss), used when the camera's time is unknown.
     */
    public static String getFileName() {
        return TimeUtil.getTimeNum();
    }
}
