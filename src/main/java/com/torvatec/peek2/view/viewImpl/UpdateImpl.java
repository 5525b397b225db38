package com.torvatec.peek2.view.viewImpl;

import com.torvatec.peek2.model.AppUpdateInfo;

/**
 * getUpdateInfo is a callback that receives AppUpdateInfo rather than returning it.
 */
public interface UpdateImpl{
    void update(String error);

    void getUpdateInfo(AppUpdateInfo updateInfo);

    void showUpdateProgress(int progress);

    void downloadSuccess(String url);

    void connectNetFalse();

    void noData();
}
