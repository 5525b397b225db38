/*
 * Serializable pair of integers, a device version and a device type; the no-argument constructor
 * leaves both at 0.
 */
package com.torvatec.peek2.model;

import java.io.Serializable;

/**
 * desc 设备版本信息
 */

public class DevVersionInfo implements Serializable {
    private int devVersion;
    private int devType;

    public DevVersionInfo() {
    }

    /**
     * Version comes first, then type; both are int, so swapped arguments compile and are stored in
     * the wrong fields.
     */
    public DevVersionInfo(int devVersion, int devType) {
        this.devVersion = devVersion;
        this.devType = devType;
    }

    public int getDevVersion() {
        return devVersion;
    }

    public void setDevVersion(int devVersion) {
        this.devVersion = devVersion;
    }

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }
}
