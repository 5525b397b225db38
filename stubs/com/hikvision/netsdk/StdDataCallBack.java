// Stands in for the Hikvision HCNetSDK callback interface StdDataCallBack (com.hikvision.netsdk).
package com.hikvision.netsdk;

public interface StdDataCallBack {
    void fStdDataCallback(int iRealHandle, int iDataType, byte[] pDataBuffer, int iDataSize);
}
