package com.torvatec.peek2.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One recording: the video file, its project ("record head") and the pictures captured during it.
 * PullXmlParseUtil writes it to and reads it from the recording's XML.
 */
public class VideoInfo {
    private String videoFilename;
    private RecordTaskInfo recordTaskInfo;
    private List<CapturePicture> capturePictures;

    public String getVideoFilename() {
        return videoFilename;
    }

    public void setVideoFilename(String videoFilename) {
        this.videoFilename = videoFilename;
    }

    public RecordTaskInfo getRecordTaskInfo() {
        return recordTaskInfo;
    }

    public void setRecordTaskInfo(RecordTaskInfo recordTaskInfo) {
        this.recordTaskInfo = recordTaskInfo;
    }

    /**
     * Null until the first picture is added.
     */
    public List<CapturePicture> getCapturePictures() {
        return capturePictures;
    }

    public void addCapturePic(CapturePicture capturePicture) {
        if (capturePictures == null) {
            capturePictures = new ArrayList<>();
        }
        capturePictures.add(capturePicture);
    }

    @Override
    public String toString() {
        return "VideoInfo{" +
                "videoFilename='" + videoFilename + '\'' +
                ", recordTaskInfo=" + recordTaskInfo +
                ", capturePictures=" + capturePictures +
                '}';
    }
}
