/*
 * Holds the fields of one GGA sentence as plain strings. JmsHelper.parseNmeaGGA fills them
 * positionally from the comma-split sentence, or the setters can fill them one at a time. No field
 * is parsed, trimmed or checked, so callers must convert values such as time, altitude or HDOP
 * themselves. Any field may be empty, and with the no-argument constructor a field stays null
 * until it is set.
 */
package ai.bmw.rtklibrary;

public class NmeaGGA {
    private String HDop;
    private String alt;
    /**
     * Comma field 14 of the sentence, or the literal "0" when the parser saw only 14 fields.
     */
    private String cs;
    private String diffAge;
    private String diffStation;
    private String ew;
    private String head;
    /**
     * Text of field 2 exactly as received, with no conversion to decimal degrees; the letter from
     * field 3 is kept separately in ns.
     */
    private String latDm;
    private String lotDm;
    private String ns;
    private String numSV;
    private String quality;
    private String sep;
    private String time;
    private String uAlt;

    /**
     * Parameters follow the sentence's field order, from index 0 (head) to index 14 (cs), so
     * parseNmeaGGA can pass the split array straight across. Reordering them would silently shift
     * every value into the wrong field.
     */
    public NmeaGGA(String head, String time, String latDm, String ns, String lotDm, String ew, String quality, String numSV, String hDop, String alt, String uAlt, String sep, String diffAge, String diffStation, String cs) {
        this.head = head;
        this.time = time;
        this.latDm = latDm;
        this.ns = ns;
        this.lotDm = lotDm;
        this.ew = ew;
        this.quality = quality;
        this.numSV = numSV;
        this.HDop = hDop;
        this.alt = alt;
        this.uAlt = uAlt;
        this.sep = sep;
        this.diffAge = diffAge;
        this.diffStation = diffStation;
        this.cs = cs;
    }

    /**
     * Leaves all fifteen fields null until the setters fill them.
     */
    public NmeaGGA() {
    }

    public String getHead() {
        return this.head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLatDm() {
        return this.latDm;
    }

    public void setLatDm(String latDm) {
        this.latDm = latDm;
    }

    public String getNs() {
        return this.ns;
    }

    public void setNs(String ns) {
        this.ns = ns;
    }

    public String getLotDm() {
        return this.lotDm;
    }

    public void setLotDm(String lotDm) {
        this.lotDm = lotDm;
    }

    public String getEw() {
        return this.ew;
    }

    public void setEw(String ew) {
        this.ew = ew;
    }

    public String getQuality() {
        return this.quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getNumSV() {
        return this.numSV;
    }

    public void setNumSV(String numSV) {
        this.numSV = numSV;
    }

    public String getHDop() {
        return this.HDop;
    }

    public void setHDop(String HDop) {
        this.HDop = HDop;
    }

    public String getAlt() {
        return this.alt;
    }

    public void setAlt(String alt) {
        this.alt = alt;
    }

    public String getuAlt() {
        return this.uAlt;
    }

    public void setuAlt(String uAlt) {
        this.uAlt = uAlt;
    }

    public String getSep() {
        return this.sep;
    }

    public void setSep(String sep) {
        this.sep = sep;
    }

    public String getDiffAge() {
        return this.diffAge;
    }

    public void setDiffAge(String diffAge) {
        this.diffAge = diffAge;
    }

    public String getDiffStation() {
        return this.diffStation;
    }

    public void setDiffStation(String diffStation) {
        this.diffStation = diffStation;
    }

    public String getCs() {
        return this.cs;
    }

    public void setCs(String cs) {
        this.cs = cs;
    }

    /**
     * Prints every field in quotes, so an empty field shows as '' and an unset one as 'null'.
     */
    public String toString() {
        return "NmeaGGA{head='" + this.head + '\'' + ", time='" + this.time + '\'' + ", latDm='" + this.latDm + '\'' + ", ns='" + this.ns + '\'' + ", lotDm='" + this.lotDm + '\'' + ", ew='" + this.ew + '\'' + ", quality='" + this.quality + '\'' + ", numSV='" + this.numSV + '\'' + ", HDop='" + this.HDop + '\'' + ", alt='" + this.alt + '\'' + ", uAlt='" + this.uAlt + '\'' + ", sep='" + this.sep + '\'' + ", diffAge='" + this.diffAge + '\'' + ", diffStation='" + this.diffStation + '\'' + ", cs='" + this.cs + '\'' + '}';
    }
}
