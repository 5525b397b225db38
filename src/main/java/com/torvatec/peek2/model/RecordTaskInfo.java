/*
 * Carries one project's descriptive values as mutable, serializable strings plus an integer id.
 * Every string field starts as "", so a fresh instance reports isEmpty() as true. The full
 * constructor fills every string field except task_date, wellHeight and powerState, which stay "".
 * isEmpty scans a fixed list of user-entered fields, and compareTo orders instances by id alone.
 */
package com.torvatec.peek2.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * One project ("record head") entry. The field names are the database columns and the Gson keys
 * (the .gcxl export renames some of them), so they must not change.
 */
public class RecordTaskInfo implements Serializable {

    /**
     * Zero on a fresh instance. Like task_date, wellHeight and powerState, it is not checked by
     * isEmpty, so an entry that carries only these values still counts as empty.
     */
    protected int id;
    protected String task_id = "";
    protected String task_name = "";
    protected String task_place = "";
    protected String task_start = "";
    protected String task_end = "";
    protected String task_direction = "";
    protected String task_sort = "";
    protected String task_guancai = "";
    protected String task_diameter = "";
    protected String task_computer = "";
    protected String task_people = "";
    protected String task_date = "";
    protected String placeImportance = "";
    protected String soilInfluence = "";
    /**
     * wellHeight and powerState have no accessor here and no constructor parameter. Since they are
     * protected, only subclasses or field-based mapping can set them; otherwise they stay "".
     */
    protected String wellHeight = "";
    protected String pipeLength = "";
    protected String powerState = "";
    protected String startWellDepth = "";
    protected String endWellDepth = "";

    public RecordTaskInfo() {
    }

    /**
     * Takes the id as a long and narrows it with a cast, so an id above Integer.MAX_VALUE wraps,
     * e.g. 2147483648L becomes -2147483648. Null arguments are stored as given and replace the ""
     * defaults.
     */
    public RecordTaskInfo(long id, String taskId, String taskName, String taskPlace, String taskStart, String taskEnd, String taskDirection, String taskSort, String taskGuancai, String taskDiameter, String taskComputer, String taskPeople, String placeImportance,
                          String soilInfluence, String pipeLength, String startWellDepth, String endWellDepth) {
        this.id = (int) id;
        this.task_id = taskId;
        this.task_name = taskName;
        this.task_place = taskPlace;
        this.task_start = taskStart;
        this.task_end = taskEnd;
        this.task_direction = taskDirection;
        this.task_sort = taskSort;
        this.task_guancai = taskGuancai;
        this.task_diameter = taskDiameter;
        this.task_computer = taskComputer;
        this.task_people = taskPeople;
        this.placeImportance = placeImportance;
        this.soilInfluence = soilInfluence;
        this.pipeLength = pipeLength;
        this.startWellDepth = startWellDepth;
        this.endWellDepth = endWellDepth;
    }

    /**
     * True when every field the user fills in the project dialog is empty.
     */
    public boolean isEmpty() {
        // The array is rebuilt on each call from the current field values, so earlier setter calls
        // are reflected. A new user field has to be listed here, or isEmpty will ignore it.
        String[] userFields = {task_id, task_name, task_place, task_start, task_end, task_direction, task_sort, task_guancai,
                task_diameter, task_computer, task_people, placeImportance, soilInfluence, pipeLength, startWellDepth, endWellDepth};
        for (String field : userFields) {
            // TextUtils.isEmpty treats null and "" alike, so a field the constructor set to null
            // still counts as empty. A single space is not empty and makes the whole entry
            // non-empty.
            if (!TextUtils.isEmpty(field)) {
                return false;
            }
        }
        // Reached only when all sixteen listed fields are null or "".
        return true;
    }

    /**
     * Orders by database id.
     */
    public int compareTo(Object o) {
        // Casts without a check, so a null argument throws NullPointerException and any other type
        // throws ClassCastException. Integer.compare avoids the overflow that subtracting ids
        // could cause, e.g. 1 minus Integer.MIN_VALUE.
        return Integer.compare(id, ((RecordTaskInfo) o).id);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public String getTask_place() {
        return task_place;
    }

    public void setTask_place(String task_place) {
        this.task_place = task_place;
    }

    public String getTask_start() {
        return task_start;
    }

    public void setTask_start(String task_start) {
        this.task_start = task_start;
    }

    public String getTask_end() {
        return task_end;
    }

    public void setTask_end(String task_end) {
        this.task_end = task_end;
    }

    public String getTask_direction() {
        return task_direction;
    }

    public void setTask_direction(String task_direction) {
        this.task_direction = task_direction;
    }

    public String getTask_sort() {
        return task_sort;
    }

    public void setTask_sort(String task_sort) {
        this.task_sort = task_sort;
    }

    public String getTask_guancai() {
        return task_guancai;
    }

    public void setTask_guancai(String task_guancai) {
        this.task_guancai = task_guancai;
    }

    public String getTask_diameter() {
        return task_diameter;
    }

    public void setTask_diameter(String task_diameter) {
        this.task_diameter = task_diameter;
    }

    public String getTask_computer() {
        return task_computer;
    }

    public void setTask_computer(String task_computer) {
        this.task_computer = task_computer;
    }

    public String getTask_people() {
        return task_people;
    }

    public void setTask_people(String task_people) {
        this.task_people = task_people;
    }

    public String getTask_date() {
        return task_date;
    }

    /**
     * The full constructor has no date parameter, so outside field mapping this setter is the only
     * way to give task_date a value.
     */
    public void setTask_date(String task_date) {
        this.task_date = task_date;
    }

    public String getPlaceImportance() {
        return placeImportance;
    }

    public void setPlaceImportance(String placeImportance) {
        this.placeImportance = placeImportance;
    }

    public String getSoilInfluence() {
        return soilInfluence;
    }

    public void setSoilInfluence(String soilInfluence) {
        this.soilInfluence = soilInfluence;
    }

    public String getPipeLength() {
        return pipeLength;
    }

    public void setPipeLength(String pipeLength) {
        this.pipeLength = pipeLength;
    }

    public String getStartWellDepth() {
        return startWellDepth;
    }

    public void setStartWellDepth(String startWellDepth) {
        this.startWellDepth = startWellDepth;
    }

    public String getEndWellDepth() {
        return endWellDepth;
    }

    public void setEndWellDepth(String endWellDepth) {
        this.endWellDepth = endWellDepth;
    }
}
