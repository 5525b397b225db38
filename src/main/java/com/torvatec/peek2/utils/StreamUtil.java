package com.torvatec.peek2.utils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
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
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(path, true), StandardCharsets.UTF_8)) {
            writer.write(text);
        } catch (IOException e) {
            LogUtil.error("writeWord2File " + path + " failed: " + e);
        }
    }
}
