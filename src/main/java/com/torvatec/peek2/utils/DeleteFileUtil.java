package com.torvatec.peek2.utils;

import java.io.File;

public class DeleteFileUtil {

    /**
     * Deletes the folder with everything in it; true when it is gone afterwards.
     */
    public static boolean deleteDirectory(String path) {
        deleteAll(new File(path));
        return !new File(path).exists();
    }

    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }
}
