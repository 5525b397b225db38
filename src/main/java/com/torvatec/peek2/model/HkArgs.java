package com.torvatec.peek2.model;

/**
 * The Hikvision session shared by the app: login id, channel and preview (play) handle, each -1
 * while there is none, and the flag that lets only one device Wi-Fi connection run at a time.
 */
public class HkArgs {
    private static final HkArgs INSTANCE = new HkArgs();

    private volatile int m_iLogID = -1;
    private volatile int m_iChanNum = -1;
    private volatile int m_iPlayID = -1;
    private volatile boolean wifiConnectRunning;

    private HkArgs() {
    }

    public static HkArgs getInstance() {
        return INSTANCE;
    }

    public int getM_iLogID() {
        return m_iLogID;
    }

    public void setM_iLogID(int m_iLogID) {
        this.m_iLogID = m_iLogID;
    }

    public int getM_iChanNum() {
        return m_iChanNum;
    }

    public void setM_iChanNum(int m_iChanNum) {
        this.m_iChanNum = m_iChanNum;
    }

    public int getM_iPlayID() {
        return m_iPlayID;
    }

    public void setM_iPlayID(int m_iPlayID) {
        this.m_iPlayID = m_iPlayID;
    }

    public boolean isWifiConnectRunning() {
        return wifiConnectRunning;
    }

    public void setWifiConnectRunning(boolean wifiConnectRunning) {
        this.wifiConnectRunning = wifiConnectRunning;
    }
}
