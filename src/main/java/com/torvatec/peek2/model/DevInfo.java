/*
 * Holds eight string values of a device record, and Gson maps each one to and from the JSON key
 * named in its @SerializedName, such as "Time" or "Gps". Every field starts as "", so a key that
 * is absent from the parsed JSON leaves "" rather than null.
 */
package com.torvatec.peek2.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DevInfo implements Serializable {

    /**
     * The annotation sets the JSON key, not the field name, so renaming a field keeps the wire
     * format as long as the annotation stays the same.
     */
    @SerializedName("Time")
    private String time="";
    @SerializedName("Gps")
    private String gps="" ;
    @SerializedName("Format")
    private String format="" ;
    @SerializedName("Dev")
    private String dev="" ;
    @SerializedName("Dcode")
    private String dcode="" ;
    @SerializedName("Psn")
    private String psn="" ;
    @SerializedName("Ctype")
    private String ctype="" ;
    @SerializedName("Cno")
    private String cno="" ;

    /**
     * This no-argument constructor lets Gson create the object with the "" defaults in place
     * before it fills in keys.
     */
    public DevInfo() {
    }

    public String getTime() {
        return time;
    }

    /**
     * The setters do no checking, so a stored null comes back from the getter in place of the ""
     * default.
     */
    public void setTime(String time) {
        this.time = time;
    }

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getDev() {
        return dev;
    }

    public void setDev(String dev) {
        this.dev = dev;
    }

    public String getDcode() {
        return dcode;
    }

    public void setDcode(String dcode) {
        this.dcode = dcode;
    }

    public String getPsn() {
        return psn;
    }

    public void setPsn(String psn) {
        this.psn = psn;
    }

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public String getCno() {
        return cno;
    }

    public void setCno(String cno) {
        this.cno = cno;
    }
}
