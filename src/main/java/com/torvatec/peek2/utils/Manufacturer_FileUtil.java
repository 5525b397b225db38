package com.torvatec.peek2.utils;

public class Manufacturer_FileUtil {

    /**
     * The text of dir/fileName with surrounding blanks trimmed; null when it cannot be read.
     */
    public static String readFileMessage(String dir, String fileName) {
        String text = TxtFileUtils.getFile(fileName, dir);
        return text == null ? null : text.trim();
    }
}
