/*
 * Holds one marked defect as seven independent text properties with plain getters and setters.
 * Nothing is validated or derived, so a caller may store any string, including a level outside 1
 * to 4 or a non-numeric length.
 */
package com.torvatec.peek2.model;

/**
 * One defect marked on a picture. The type is an entry of R.array.que_xian_style, the level runs
 * from "1" to "4", and the length is a number of metres as text.
 */
public class PipeDefectDetail {
    /**
     * Unlike the report beans, every field starts as null rather than "", so code that
     * concatenates or substitutes these values must handle a field that was never set.
     */
    private String defectType;
    private String defectCode;
    private String defectLevel;
    private String distance;
    private String clockExpression;
    /**
     * Kept as text, not a number, so any conversion to metres happens in the caller, and a
     * non-numeric value only fails there.
     */
    private String defectLength;
    private String defectDescription;

    public String getDefectType() {
        return defectType;
    }

    public void setDefectType(String defectType) {
        this.defectType = defectType;
    }

    public String getDefectCode() {
        return defectCode;
    }

    public void setDefectCode(String defectCode) {
        this.defectCode = defectCode;
    }

    public String getDefectLevel() {
        return defectLevel;
    }

    public void setDefectLevel(String defectLevel) {
        this.defectLevel = defectLevel;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getClockExpression() {
        return clockExpression;
    }

    public void setClockExpression(String clockExpression) {
        this.clockExpression = clockExpression;
    }

    public String getDefectLength() {
        return defectLength;
    }

    public void setDefectLength(String defectLength) {
        this.defectLength = defectLength;
    }

    public String getDefectDescription() {
        return defectDescription;
    }

    public void setDefectDescription(String defectDescription) {
        this.defectDescription = defectDescription;
    }
}
