/*
 * Orders FileGroupInfo entries latest first by the time TimeUtil.getTimeByDate derives from each
 * group's directory, using branches so no subtraction can overflow.
 */
package com.torvatec.peek2.utils;

import com.torvatec.peek2.model.FileGroupInfo;

import java.util.Comparator;

public class FileGroupComparator implements Comparator<FileGroupInfo> {

    @Override
    public int compare(FileGroupInfo o1, FileGroupInfo o2) {
        long t1 = TimeUtil.getTimeByDate(o1.getFileDir());
        long t2 = TimeUtil.getTimeByDate(o2.getFileDir());
        if (t1 > t2) {
            return -1;
        } else if (t1 == t2) {
            return 0;
        } else {
            return 1;
        }
    }
}
