package com.torvatec.peek2.utils;

import java.io.File;
import java.util.Comparator;

/**
 * Sorts files newest first by their last-modified time.
 */
public class FileComparator implements Comparator<File> {

    @Override
    public int compare(File f1, File f2) {
        return Long.compare(f2.lastModified(), f1.lastModified());
    }
}
