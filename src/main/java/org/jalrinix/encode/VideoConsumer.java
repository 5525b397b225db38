/*
 * Sink for video frames, bracketed by start and stop calls.
 */
package org.jalrinix.encode;

/**
 * 视频消费者：消费给定的视频数据流，例如写入mp4或流化。
 */

public interface VideoConsumer {
    /**
     * Mode values accepted by setYuvMode.
     */
    int YUV_0 = 0;
    int YUV_90 = 1;
    int YUV_180 = 2;
    int YUV_270 = 3;

    int onVideo(byte[] data, int format);

    void onVideoStart(int width, int height);

    void onVideoStop();

    void setYuvMode(int yuvMode);
}
