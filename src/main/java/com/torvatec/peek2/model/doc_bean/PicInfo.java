/*
 * Carries one report entry per defect: eight text fields and one integer id, with getters and
 * setters only. No field depends on another, so callers may fill them in any order.
 */
package com.torvatec.peek2.model.doc_bean;

/**
 * One defect of a marked picture as the report lists it. defect_pic_id is the picture's relationship
 * id in the document. Texts default to "" because they are put into the template with
 * String.replace.
 */
public class PicInfo {
    /**
     * The setters accept null. That would undo the "" default and make a later String.replace with
     * this value throw NullPointerException.
     */
    private String defect_pic_file_name = "";
    private String pipe_num = "";
    private String defect_cable_range = "";
    private String defect_length = "";
    /**
     * Kept as text like PipeDefectDetail's level, so a value such as "3" is stored and returned as
     * "3" with no numeric check.
     */
    private String defect_level = "";
    private String defect_name = "";
    private String defect_clock = "";
    private String defect_description = "";
    /**
     * Defaults to 0 until setDefect_pic_id is called, so an entry whose id was never assigned
     * still carries 0.
     */
    private int defect_pic_id;

    public String getDefect_pic_file_name() {
        return defect_pic_file_name;
    }

    public void setDefect_pic_file_name(String defect_pic_file_name) {
        this.defect_pic_file_name = defect_pic_file_name;
    }

    public String getPipe_num() {
        return pipe_num;
    }

    public void setPipe_num(String pipe_num) {
        this.pipe_num = pipe_num;
    }

    public String getDefect_cable_range() {
        return defect_cable_range;
    }

    public void setDefect_cable_range(String defect_cable_range) {
        this.defect_cable_range = defect_cable_range;
    }

    public String getDefect_length() {
        return defect_length;
    }

    public void setDefect_length(String defect_length) {
        this.defect_length = defect_length;
    }

    public String getDefect_level() {
        return defect_level;
    }

    public void setDefect_level(String defect_level) {
        this.defect_level = defect_level;
    }

    public String getDefect_name() {
        return defect_name;
    }

    public void setDefect_name(String defect_name) {
        this.defect_name = defect_name;
    }

    public String getDefect_clock() {
        return defect_clock;
    }

    public void setDefect_clock(String defect_clock) {
        this.defect_clock = defect_clock;
    }

    public String getDefect_description() {
        return defect_description;
    }

    public void setDefect_description(String defect_description) {
        this.defect_description = defect_description;
    }

    public int getDefect_pic_id() {
        return defect_pic_id;
    }

    public void setDefect_pic_id(int defect_pic_id) {
        this.defect_pic_id = defect_pic_id;
    }
}
