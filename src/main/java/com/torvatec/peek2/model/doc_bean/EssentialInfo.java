/*
 * Holds eight independent header texts for the report, with getters and setters and no logic. Each
 * value passes through unchanged, so formatting such as a date layout is up to the caller.
 */
package com.torvatec.peek2.model.doc_bean;

/**
 * The report's basic project data. Every text defaults to "" because it is put into the template
 * with String.replace.
 */
public class EssentialInfo {
    /**
     * The "" defaults protect only until a setter runs, because a setter accepts null. A null
     * later passed as the replacement to String.replace throws NullPointerException.
     */
    private String detection_name = "";
    private String detection_num = "";
    private String detection_unit = "";
    /**
     * report_date and detection_date are separate plain strings; neither is parsed or checked
     * against the other.
     */
    private String report_date = "";
    private String detection_place = "";
    private String detection_operator = "";
    private String detection_date = "";
    /**
     * checkout_equipment is free text like the other fields; no structure is imposed on it.
     */
    private String checkout_equipment = "";

    public String getDetection_name() {
        return detection_name;
    }

    public void setDetection_name(String detection_name) {
        this.detection_name = detection_name;
    }

    public String getDetection_num() {
        return detection_num;
    }

    public void setDetection_num(String detection_num) {
        this.detection_num = detection_num;
    }

    public String getDetection_unit() {
        return detection_unit;
    }

    public void setDetection_unit(String detection_unit) {
        this.detection_unit = detection_unit;
    }

    public String getReport_date() {
        return report_date;
    }

    public void setReport_date(String report_date) {
        this.report_date = report_date;
    }

    public String getDetection_place() {
        return detection_place;
    }

    public void setDetection_place(String detection_place) {
        this.detection_place = detection_place;
    }

    public String getDetection_operator() {
        return detection_operator;
    }

    public void setDetection_operator(String detection_operator) {
        this.detection_operator = detection_operator;
    }

    public String getDetection_date() {
        return detection_date;
    }

    public void setDetection_date(String detection_date) {
        this.detection_date = detection_date;
    }

    public String getCheckout_equipment() {
        return checkout_equipment;
    }

    public void setCheckout_equipment(String checkout_equipment) {
        this.checkout_equipment = checkout_equipment;
    }
}
