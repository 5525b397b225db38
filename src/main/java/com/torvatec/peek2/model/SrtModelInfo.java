package com.torvatec.peek2.model;

import java.util.List;

/**
 * What SrtParseUtil reads back from a recording's subtitle file: the video size, the header lines
 * and the project rows.
 */
public class SrtModelInfo {
    private int videoWidth;
    private int videoHeight;
    private List<String> headList;
    private List<RecordHeadInfo> recordHeadInfo;

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public List<String> getHeadList() {
        return headList;
    }

    public void setHeadList(List<String> headList) {
        this.headList = headList;
    }

    public void setRecordHeadInfo(List<RecordHeadInfo> recordHeadInfo) {
        this.recordHeadInfo = recordHeadInfo;
    }
}
