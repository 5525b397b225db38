package com.torvatec.peek2.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class TxtFileUtils {

    /**
     * Names of the files in the folder; null when the folder does not exist.
     */
    public static List<String> getFilesAllName(String dirPath) {
        File[] files = new File(dirPath).listFiles(File::isFile);
        if (files == null) {
            return null;
        }
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        return names;
    }

    public static void deletefile(String fileName, String dirPath) {
        File file = new File(dirPath, fileName);
        if (file.delete()) {
            FileUtil.updateSystemLibFile(file.getAbsolutePath());
        }
    }

    public static void makeRootDirectory(String dirPath) {
        new File(dirPath).mkdirs();
    }

    /**
     * Writes the text (UTF-8) to the file, replacing what it held.
     */
    public static void saveFile(String content, String filePath) {
        try (OutputStream out = new FileOutputStream(filePath)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtil.error("saveFile " + filePath + " failed: " + e);
        }
    }

    /**
     * The file's text, or null when it cannot be read.
     */
    public static String getFile(String fileName, String dirPath) {
        return StreamUtil.readFileContent(new File(dirPath, fileName).getPath());
    }
}
