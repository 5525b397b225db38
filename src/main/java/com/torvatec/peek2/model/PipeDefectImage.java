package com.torvatec.peek2.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The defect marks of one captured picture: the picture file, the pipe section (start and end
 * well, e.g. "A_B") and one detail per marked defect.
 */
public class PipeDefectImage {
    private String filename;
    private String pipeSection;
    private final List<PipeDefectDetail> pipeDefectDetails = new ArrayList<>();

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getPipeSection() {
        return pipeSection;
    }

    public void setPipeSection(String pipeSection) {
        this.pipeSection = pipeSection;
    }

    public List<PipeDefectDetail> getPipeDefectDetails() {
        return pipeDefectDetails;
    }

    public void addPipeDefectDetail(PipeDefectDetail pipeDefectDetail) {
        pipeDefectDetails.add(pipeDefectDetail);
    }
}
