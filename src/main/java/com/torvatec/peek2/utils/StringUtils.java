/*
 * Two string helpers: counting how often a character occurs, and testing for null or zero-length
 * text.
 */
package com.torvatec.peek2.utils;

public class StringUtils {

    /**
     * 统计某个字符在目标字符串中的出现次数
     */
    public static int countMatches(String targetStr, char targetChar) {
        char[] chars = targetStr.toCharArray();
        int count = 0;
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == targetChar) {
                count++;
            }
        }
        return count;
    }

    public static boolean isStringEmpty(String targetStr) {
        // Whitespace counts as content, so " " gives false; null gives true without reaching
        // equals.
        if (targetStr == null || targetStr.equals("") || targetStr.length() <= 0) {
            return true;
        }
        return false;
    }
}
