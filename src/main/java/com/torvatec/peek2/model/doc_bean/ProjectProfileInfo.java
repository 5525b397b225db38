package com.torvatec.peek2.model.doc_bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the report's project overview table, one per recording.
 */
public class ProjectProfileInfo {
    private final List<RowInfo> rowInfoList = new ArrayList<>();

    public List<RowInfo> getRowInfoList() {
        return rowInfoList;
    }

    public void addRowInfoList(RowInfo row) {
        rowInfoList.add(row);
    }

    /**
     * One pipe section: wells, diameter, length, material and kind; texts default to "".
     */
    public static class RowInfo extends PipeRowInfo {
    }
}
