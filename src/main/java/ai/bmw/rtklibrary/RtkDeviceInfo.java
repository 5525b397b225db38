/*
 * Holds one device status report as plain strings, filled by JmsHelper.parseRtkDeviceInfo, where
 * each field comes from one line prefix of the KEY:value report. A field whose line never arrives
 * stays null. locateState and simNetRegisterState hold localized labels or "NO" rather than raw
 * codes, and tcpIp has the leading zeros removed from each part; every other value is kept as
 * received. The class implements Serializable with default handling, so all fields, pwd included,
 * are serialized.
 */
package ai.bmw.rtklibrary;

import java.io.Serializable;

public class RtkDeviceInfo implements Serializable {
    /**
     * Filled from the line with the "RO" prefix.
     */
    private String aisle;
    /**
     * First of the three comma values on a "G" line.
     */
    private String bdNum;
    /**
     * Filled from "N" lines, excluding any line that starts with "NT".
     */
    private String deviceId;
    /**
     * Localized label for the second "G" value, or "NO" for an unknown code.
     */
    private String locateState;
    private String mountPoint;
    /**
     * Value of the "RP" line, stored as received.
     */
    private String pwd;
    /**
     * Address from the "NT" line, stored as sent, unlike tcpIp.
     */
    private String rtcmIp;
    private String rtcmPort;
    private String serverLinkState;
    /**
     * Raw text of the "CSQ" line.
     */
    private String signal;
    private String simCard;
    /**
     * Localized label for the "CG" code, or "NO" for any unknown code.
     */
    private String simNetRegisterState;
    private String simNetworkLinkState;
    /**
     * Third of the three comma values on a "G" line.
     */
    private String softwareVersion;
    /**
     * Address from the "T" line, with the leading zeros removed from each octet.
     */
    private String tcpIp;
    private String tcpPort;
    /**
     * Filled from the line with the "RA" prefix.
     */
    private String user;

    public String getTcpIp() {
        return this.tcpIp;
    }

    public void setTcpIp(String tcpIp) {
        this.tcpIp = tcpIp;
    }

    public String getTcpPort() {
        return this.tcpPort;
    }

    public void setTcpPort(String tcpPort) {
        this.tcpPort = tcpPort;
    }

    public String getRtcmIp() {
        return this.rtcmIp;
    }

    public void setRtcmIp(String rtcmIp) {
        this.rtcmIp = rtcmIp;
    }

    public String getRtcmPort() {
        return this.rtcmPort;
    }

    public void setRtcmPort(String rtcmPort) {
        this.rtcmPort = rtcmPort;
    }

    public String getUser() {
        return this.user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPwd() {
        return this.pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }


    public String getMountPoint() {
        return this.mountPoint;
    }

    public void setMountPoint(String mountPoint) {
        this.mountPoint = mountPoint;
    }

    public String getAisle() {
        return this.aisle;
    }

    public void setAisle(String aisle) {
        this.aisle = aisle;
    }

    public String getServerLinkState() {
        return this.serverLinkState;
    }

    public void setServerLinkState(String serverLinkState) {
        this.serverLinkState = serverLinkState;
    }

    public String getSimCard() {
        return this.simCard;
    }

    public void setSimCard(String simCard) {
        this.simCard = simCard;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSimNetworkLinkState() {
        return this.simNetworkLinkState;
    }

    public void setSimNetworkLinkState(String simNetworkLinkState) {
        this.simNetworkLinkState = simNetworkLinkState;
    }

    public String getSimNetRegisterState() {
        return this.simNetRegisterState;
    }

    public void setSimNetRegisterState(String simNetRegisterState) {
        this.simNetRegisterState = simNetRegisterState;
    }

    public String getSignal() {
        return this.signal;
    }

    public void setSignal(String signal) {
        this.signal = signal;
    }

    public String getBdNum() {
        return this.bdNum;
    }

    public void setBdNum(String bdNum) {
        this.bdNum = bdNum;
    }

    public String getLocateState() {
        return this.locateState;
    }

    public void setLocateState(String locateState) {
        this.locateState = locateState;
    }

    public String getSoftwareVersion() {
        return this.softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    /**
     * Lists every field, pwd among them, as plain text, and shows unset fields as 'null'.
     */
    public String toString() {
        return "RtkDeviceInfo{tcpIp='" + this.tcpIp + '\'' + ", tcpPort='" + this.tcpPort + '\'' + ", rtcmIp='" + this.rtcmIp + '\'' + ", rtcmPort='" + this.rtcmPort + '\'' + ", user='" + this.user + '\'' + ", pwd='" + this.pwd + '\'' + ", mountPoint='" + this.mountPoint + '\'' + ", aisle='" + this.aisle + '\'' + ", serverLinkState='" + this.serverLinkState + '\'' + ", simCard='" + this.simCard + '\'' + ", deviceId='" + this.deviceId + '\'' + ", simNetworkLinkState='" + this.simNetworkLinkState + '\'' + ", simNetRegisterState='" + this.simNetRegisterState + '\'' + ", signal='" + this.signal + '\'' + ", bdNum='" + this.bdNum + '\'' + ", locateState='" + this.locateState + '\'' + ", softwareVersion='" + this.softwareVersion + '\'' + '}';
    }
}
