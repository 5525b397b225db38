/*
 * Declares the registration requests: reading the device version and uid, writing or clearing a
 * registration code, and resuming time sync.
 */
package com.torvatec.peek2.presenter.register;

import com.torvatec.peek2.presenter.ControlPresenter;

public interface ControlPresenterRegister extends ControlPresenter {

    public void getDevVersion();

    public void getDevUid();

    // 设置注册码
    public void setRegistCode(String registCode);

    // 重新校准时间
    public void setRejustTime();

    // 设置空
    public void setEmptyCode();
}
