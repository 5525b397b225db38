/*
 * View contract for dismissing a waiting dialog and receiving an RtkDeviceInfo.
 */
package com.torvatec.peek2.view.viewImpl;

import ai.bmw.rtklibrary.RtkDeviceInfo;

public interface IRtkSetView {
    void disWaitingDialog();
    void showRtkDeviceInfo(RtkDeviceInfo rtkDeviceInfo);
}
