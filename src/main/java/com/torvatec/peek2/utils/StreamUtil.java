package com.torvatec.peek2.utils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class StreamUtil {

    /**
     * The whole file as UTF-8 text, or null when it cannot be read.
     */
    public static String readFileContent(String path) {
        try {
            return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtil.error("readFileContent " + path + " failed: " + e);
            return null;
        }
    }

    /**
     * Appends the text (UTF-8) to the file, creating it when missing.
     */
    public static void writeWord2File(String text, String path) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        FileUtil.writeStream2File(bytes, 0, bytes.length, path);
    }
}
