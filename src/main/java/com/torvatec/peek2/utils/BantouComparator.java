/*
 * Sorts records by descending id. Ids 7 and 3 compare as -1, which puts 7 first, and equal ids
 * give 0.
 */
package com.torvatec.peek2.utils;

import com.torvatec.peek2.model.RecordTaskInfo;

import java.util.Comparator;

public class BantouComparator implements Comparator<RecordTaskInfo> {
    @Override
    public int compare(RecordTaskInfo recordTaskInfo, RecordTaskInfo t1) {
        if (recordTaskInfo.getId() > t1.getId()) {
            return -1;
        } else if (recordTaskInfo.getId() < t1.getId()) {
            return 1;
        } else
            return 0;
    }

    /**
     * Parses the substring that starts at the last underscore as a long and compares the two
     * values in ascending order. On NumberFormatException it logs and returns -100.
     */
    private int lastNumberCompare(String first, String second) {
        try {
            Long firstN = Long.valueOf(first.substring(first.lastIndexOf("_"), first.length()));
            Long secondN = Long.valueOf(second.substring(second.lastIndexOf("_"), second.length()));
            return firstN.compareTo(secondN);
        } catch (NumberFormatException e) {
            LogUtil.error("日期排序 Error：" + e.toString());
            return -100;
        }
    }
}
