package com.torvatec.peek2.model;

/**
 * A picture captured during a recording. The timestamp is the recording second it was taken at,
 * the defect code is set when the picture was marked, and the defect file name names the marked
 * copy of the picture, if any.
 */
public class CapturePicture {
    private String filename;
    private String timestamp;
    private String pipedefectCode;
    private String defectFilename;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPipedefectCode() {
        return pipedefectCode;
    }

    public void setPipedefectCode(String pipedefectCode) {
        this.pipedefectCode = pipedefectCode;
    }

    public String getDefectFilename() {
        return defectFilename;
    }

    public void setDefectFilename(String defectFilename) {
        this.defectFilename = defectFilename;
    }

    @Override
    public String toString() {
        return "CapturePicture{" +
                "filename='" + filename + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", pipedefectCode='" + pipedefectCode + '\'' +
                ", defectFilename='" + defectFilename + '\'' +
                '}';
    }
}
