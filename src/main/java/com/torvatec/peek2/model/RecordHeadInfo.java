/*
 * Holds fourteen free-text fields of a pipe inspection record header, each starting as "" and read
 * or replaced through its own getter and setter. No value is checked, parsed or derived, so
 * callers get back exactly what they stored. Neither constructor takes arguments, so an instance
 * is filled only through setters.
 */
package com.torvatec.peek2.model;

public class RecordHeadInfo {

    /**
     * Every field starts as "", so a getter returns "" rather than null until a setter stores
     * null.
     */
    private String name="";// 名称
    private String pipeStart="";//  管道起点
    private String pipeEnd="";// 管道终点
    private String inspetor="" ; // 检测人员
    private String unit="" ;// 单位
    private String place ="";// 地点
    private String pipeType="" ;// 管道类型
    private String pipeDiameter="" ;// 管道口径
    /**
     * dateHead and date are separate fields that are set independently; neither is checked against
     * any date format.
     */
    private String dateHead="" ;// 日期
    private String pipeDirection="" ;// 方向
    private String pipeMeterials="" ;// 管材
    private String date ="";// 日期时间
    /**
     * distance and gps are kept as strings, so any caller that needs numbers must parse them and
     * handle text that does not parse.
     */
    private String distance ="";// 里程
    private String gps ="";// gps

    public RecordHeadInfo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPipeStart() {
        return pipeStart;
    }

    public void setPipeStart(String pipeStart) {
        this.pipeStart = pipeStart;
    }

    public String getPipeEnd() {
        return pipeEnd;
    }

    public void setPipeEnd(String pipeEnd) {
        this.pipeEnd = pipeEnd;
    }

    public String getInspetor() {
        return inspetor;
    }

    public void setInspetor(String inspetor) {
        this.inspetor = inspetor;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getPipeType() {
        return pipeType;
    }

    public void setPipeType(String pipeType) {
        this.pipeType = pipeType;
    }

    public String getPipeDiameter() {
        return pipeDiameter;
    }

    public void setPipeDiameter(String pipeDiameter) {
        this.pipeDiameter = pipeDiameter;
    }

    public String getDateHead() {
        return dateHead;
    }

    public void setDateHead(String dateHead) {
        this.dateHead = dateHead;
    }

    public String getPipeDirection() {
        return pipeDirection;
    }

    public void setPipeDirection(String pipeDirection) {
        this.pipeDirection = pipeDirection;
    }

    public String getPipeMeterials() {
        return pipeMeterials;
    }

    public void setPipeMeterials(String pipeMeterials) {
        this.pipeMeterials = pipeMeterials;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    /**
     * The output stops after pipeMeterials, so date, distance and gps never show in it even when
     * they are set.
     */
    @Override
    public String toString() {
        return "RecordHeadInfo{" +
                "name='" + name + '\'' +
                ", pipeStart='" + pipeStart + '\'' +
                ", pipeEnd='" + pipeEnd + '\'' +
                ", inspetor='" + inspetor + '\'' +
                ", unit='" + unit + '\'' +
                ", place='" + place + '\'' +
                ", pipeType='" + pipeType + '\'' +
                ", pipeDiameter='" + pipeDiameter + '\'' +
                ", dateHead='" + dateHead + '\'' +
                ", pipeDirection='" + pipeDirection + '\'' +
                ", pipeMeterials='" + pipeMeterials + '\'' +
                '}';
    }
}
