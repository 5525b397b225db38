package com.torvatec.peek2.presenter;

/**
 * The Hikvision camera session: login and live preview.
 */
public interface HCNetSdkLogin {

    /**
     * Logs in and starts the preview, in the background.
     */
    void connectDevice();

    void logout();

    void release();
}
