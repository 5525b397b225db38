package com.torvatec.peek2.presenter;

import ai.bmw.rtklibrary.GetRtkDeviceInfoCallback;

/**
 * Reads and writes the RTK module's settings over BLE; the module's answer comes back through
 * onGetDeviceInfoData.
 */
public interface IRtkSetPresenter extends GetRtkDeviceInfoCallback {

    /**
     * Caster address, "user,password" account and mount point.
     */
    void setRtkConf(String ip, String port, String account, String mountPoint);

    void queryRtkConf();

    void release();
}
