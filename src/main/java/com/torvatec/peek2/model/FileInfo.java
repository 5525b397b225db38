package com.torvatec.peek2.model;

/**
 * A file shown in a picture list.
 */
public class FileInfo {
    private final String filePath;

    public FileInfo(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
