/*
 * Callbacks a preview service exposes to its broadcast receiver: H.264 frames, location, upload
 * permission and stop commands.
 */
package com.ralvaro.services;

public interface PreviewServiceImpl {
    void getH264(byte[] data, int size);
    void setLocation(double latitude, double longitude);
    void isLocationCanUpload(boolean can);
    void isLocationCanUploadCheckOut();
    void closeRemoteSend();
    void endService();
    void restartService();
}
