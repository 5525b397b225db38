package com.torvatec.peek2.utils;

public class VersionCheckUtil {

    /**
     * Whether newVersion is later than currentVersion. Versions look like "V1.1.6-RC.1": the
     * numbers are compared in order (a missing one counts as 0), and for equal numbers a release
     * is later than its "-RC.n" builds, which compare by n. "V1.1.7" &gt; "V1.1.6" &gt; "V1.1.6-RC.2"
     * &gt; "V1.1.6-RC.1".
     */
    public boolean checkVersionIsNeedUpdate(String newVersion, String currentVersion) {
        if (newVersion == null || newVersion.trim().isEmpty() || currentVersion == null) {
            return false;
        }
        long[] n = parse(newVersion);
        long[] c = parse(currentVersion);
        for (int i = 0; i < Math.max(n.length, c.length) - 1; i++) {
            long a = i < n.length - 1 ? n[i] : 0;
            long b = i < c.length - 1 ? c[i] : 0;
            if (a != b) {
                return a > b;
            }
        }
        return n[n.length - 1] > c[c.length - 1];
    }

    /**
     * The version numbers followed by the pre-release rank (Long.MAX_VALUE for a release).
     */
    private static long[] parse(String version) {
        String v = version.trim().replaceFirst("^[^0-9]*", "");
        int dash = v.indexOf('-');
        String main = dash < 0 ? v : v.substring(0, dash);
        String[] parts = main.split("\\.");
        long[] result = new long[parts.length + 1];
        for (int i = 0; i < parts.length; i++) {
            result[i] = toNumber(parts[i]);
        }
        result[parts.length] = dash < 0 ? Long.MAX_VALUE : toNumber(v.substring(dash + 1));
        return result;
    }

    private static long toNumber(String text) {
        String digits = text.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
