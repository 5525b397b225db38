package com.torvatec.peek2.view.viewImpl;

import com.torvatec.peek2.model.UpdateInfo;

/**
 * getUpdateInfo is a callback that receives UpdateInfo rather than returning it.
 */
public interface UpdateImpl{
    void update(String error);

    void getUpdateInfo(UpdateInfo updateInfo);

    void showUpdateProgress(int progress);

    void downloadSuccess(String url);

    void connectNetFalse();

    void noData();
}
