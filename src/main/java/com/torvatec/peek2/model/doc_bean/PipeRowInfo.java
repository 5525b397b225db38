/*
 * Base class whose six text fields and accessors are inherited by the row types of the advice,
 * condition, statistics and profile tables. Each of those rows therefore carries the same
 * pipe-section identity plus its own values. Each field is set on its own and none is validated.
 */
package com.torvatec.peek2.model.doc_bean;

/**
 * The pipe section every report row names: wells, diameter, length, material and kind; texts
 * default to "".
 */
public class PipeRowInfo {
    private String start_well = "";
    private String end_well = "";
    private String pipe_diameter = "";
    /**
     * pipe_range and pipe_diameter are plain text, so their units and number format are whatever
     * the caller stored.
     */
    private String pipe_range = "";
    private String pipe_meterial = "";
    private String pipe_type = "";

    public String getStart_well() {
        return start_well;
    }

    public void setStart_well(String start_well) {
        this.start_well = start_well;
    }

    public String getEnd_well() {
        return end_well;
    }

    public void setEnd_well(String end_well) {
        this.end_well = end_well;
    }

    public String getPipe_diameter() {
        return pipe_diameter;
    }

    public void setPipe_diameter(String pipe_diameter) {
        this.pipe_diameter = pipe_diameter;
    }

    public String getPipe_range() {
        return pipe_range;
    }

    public void setPipe_range(String pipe_range) {
        this.pipe_range = pipe_range;
    }

    public String getPipe_meterial() {
        return pipe_meterial;
    }

    public void setPipe_meterial(String pipe_meterial) {
        this.pipe_meterial = pipe_meterial;
    }

    public String getPipe_type() {
        return pipe_type;
    }

    public void setPipe_type(String pipe_type) {
        this.pipe_type = pipe_type;
    }
}
