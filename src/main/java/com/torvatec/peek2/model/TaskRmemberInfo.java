/*
 * Extends RecordTaskInfo with a GPS position (latitude, longitude, altitude), a time, a GPS
 * quality string and a record file path. xUtils @Column annotations map each of these to its own
 * column in the "TaskRmemberInfo" table. The long constructor passes the task fields to the
 * parent, stores the extra fields here and then sets the task date through the parent's setter.
 * toString reads inherited fields directly, so those parent fields must stay visible to this
 * class.
 */
package com.torvatec.peek2.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * execAfterTableCreated is empty, so no extra statement is given to run once the table exists.
 */
@Table(name = "TaskRmemberInfo",execAfterTableCreated = "")
public class TaskRmemberInfo extends RecordTaskInfo implements Serializable ,Comparable{

   /**
    * Column names differ from field names (gps_lat holds mLat, record_file_path holds recordPath),
    * so database queries must use the column names.
    */
   @Column(column = "gps_lat")
   private double mLat;
   @Column(column = "gps_lon")
   private double mLon;
   @Column(column = "gps_alt")
   private double mAlt;
   @Column(column = "time")
   private String time;
   @Column(column = "gps_quality")
   private String quality;
   @Column(column = "record_file_path")
   private String recordPath;

    /**
     * Leaves the doubles at 0 and the strings null; the values are then set one by one through
     * setters.
     */
    public TaskRmemberInfo() {

    }

    /**
     * Takes 24 parameters. The first seventeen go to the parent in the same order, then come mLat,
     * mLon, time, quality, recordPath and taskDate, with mAlt last, not next to mLat and mLon.
     * Swapping the three doubles still compiles without notice.
     */
    public TaskRmemberInfo(long id, String taskId, String taskName, String taskPlace, String taskStart, String taskEnd, String taskDirection, String taskSort, String taskGuancai, String taskDiameter, String taskComputer, String taskPeople,String placeImportance,
                           String soilInfluence, String pipeLength, String startWellDepth, String endWellDepth, double mLat, double mLon, String time, String quality, String recordPath, String taskDate,double mAlt) {
        super(id, taskId, taskName, taskPlace, taskStart, taskEnd, taskDirection, taskSort, taskGuancai, taskDiameter, taskComputer, taskPeople,placeImportance,soilInfluence,pipeLength,startWellDepth,endWellDepth);
        this.mLat =mLat;
        this.mLon =mLon;
        this.time=time;
        this.quality=quality;
        this.recordPath=recordPath;
        this.mAlt=mAlt;
        // The super call passes no date, so the task date is set here through the parent's setter
        // after construction of the parent part.
        setTask_date(taskDate);
    }

    public double getmLat() {
        return mLat;
    }

    public void setmLat(double mLat) {
        this.mLat = mLat;
    }

    public double getmLon() {
        return mLon;
    }

    public void setmLon(double mLon) {
        this.mLon = mLon;
    }

    public double getmAlt() {
        return mAlt;
    }

    public void setmAlt(double mAlt) {
        this.mAlt = mAlt;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getRecordPath() {
        return recordPath;
    }

    public void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
    }


    /**
     * Joins this class's fields with inherited ones; wellHeight and powerState are listed even
     * though the long constructor sets neither, so they show whatever the parent holds.
     */
    @Override
    public String toString() {
        return "TaskRmemberInfo{" +
                "mLat=" + mLat +
                ", mLon=" + mLon +
                ", mAlt=" + mAlt +
                ", time='" + time + '\'' +
                ", quality='" + quality + '\'' +
                ", recordPath='" + recordPath + '\'' +
                ", id=" + id +
                ", task_id='" + task_id + '\'' +
                ", task_name='" + task_name + '\'' +
                ", task_place='" + task_place + '\'' +
                ", task_start='" + task_start + '\'' +
                ", task_end='" + task_end + '\'' +
                ", task_direction='" + task_direction + '\'' +
                ", task_sort='" + task_sort + '\'' +
                ", task_guancai='" + task_guancai + '\'' +
                ", task_diameter='" + task_diameter + '\'' +
                ", task_computer='" + task_computer + '\'' +
                ", task_people='" + task_people + '\'' +
                ", task_date='" + task_date + '\'' +
                ", placeImportance='" + placeImportance + '\'' +
                ", soilInfluence='" + soilInfluence + '\'' +
                ", wellHeight='" + wellHeight + '\'' +
                ", pipeLength='" + pipeLength + '\'' +
                ", powerState='" + powerState + '\'' +
                ", startWellDepth='" + startWellDepth + '\'' +
                ", endWellDepth='" + endWellDepth + '\'' +
                '}';
    }
}
