// Stands in for the SmartPlayer SDK's external render interface (com.quavavio.NTExternalRender).
package com.quavavio;

import java.nio.ByteBuffer;

public interface NTExternalRender {
    int getNTFrameFormat();

    void onNTFrameSizeChanged(int width, int height);

    ByteBuffer getNTPlaneByteBuffer(int index);

    int getNTPlanePerRowBytes(int index);

    void onNTRenderFrame(int width, int height, long timestamp);
}
