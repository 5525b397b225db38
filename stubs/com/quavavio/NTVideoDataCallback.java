// Stands in for the SmartPlayer SDK's video data callback (com.quavavio.NTVideoDataCallback).
package com.quavavio;

import java.nio.ByteBuffer;

public interface NTVideoDataCallback {
    ByteBuffer getVideoByteBuffer(int size);

    void onVideoDataCallback(int ret, int videoCodecId, int sampleSize, int isKeyFrame, long timestamp, int width, int height, long presentationTimestamp);
}
