/*
 * Contract for registering and releasing the preview receiver, plus the action and extra keys that
 * senders of H.264 frames and the device-connection flag must use.
 */
package com.ralvaro.services;

public interface PreviewServiceReceiverPresenter {
    public static final String BROCAST_RECEIVER_H264_RESULT = "com.ralvaro.services.PreviewServiceReceiverPresenter.BROCAST_RECEIVER_H264_RESULT";
    public static final String KEY_H264_DATA = "com.ralvaro.services.PreviewServiceReceiverPresenter.KEY_H264_DATA";
    public static final String KEY_H264_SIZE = "com.ralvaro.services.PreviewServiceReceiverPresenter.KEY_H264_SIZE";
    /**
     * Int extra; when it is absent, the receiver reads -1.
     */
    public static final String KEY_VIDEO_IS_CONNECT_DEVICE = "com.ralvaro.services.PreviewServiceReceiverPresenter.KEY_VIDEO_IS_CONNECT_DEVICE";

    void rigisterReceiver();
    void unRegisterReceiver();
}
