/*
 * Orders FileGroupInfo entries by getmMinDelTime, largest first; equal values compare as 0, and
 * branches avoid subtraction overflow.
 */
package com.torvatec.peek2.utils;

import com.torvatec.peek2.model.FileGroupInfo;

import java.util.Comparator;

public class FileGroupDelComparator implements Comparator<FileGroupInfo> {

    @Override
    public int compare(FileGroupInfo o1, FileGroupInfo o2) {
        long t1 = o1.getmMinDelTime();
        long t2 = o2.getmMinDelTime();
        if (t1 > t2) {
            return -1;
        } else if (t1 == t2) {
            return 0;
        } else {
            return 1;
        }
    }
}
