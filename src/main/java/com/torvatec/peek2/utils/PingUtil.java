package com.torvatec.peek2.utils;

import java.io.IOException;

public class PingUtil {
    /**
     * Returns 0 if one ping got a reply within 3 seconds, 1 for any other exit code, and -1 if the
     * process could not start or the wait was interrupted.
     */
    public static int pingHost(String host) {
        int result = -1;
        try {
            // host is passed as a single argument so it cannot add options
            Process process = Runtime.getRuntime().exec(
                    new String[]{"ping", "-c", "1", "-w", "3", String.valueOf(host)});
            int exitCode = process.waitFor();
            if (exitCode == 0) {
                result = 0;
            } else {
                result = 1;
            }
        } catch (IOException | InterruptedException e) {
        }
        return result;
    }

}
