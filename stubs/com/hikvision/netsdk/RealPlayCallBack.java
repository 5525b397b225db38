// Stands in for the Hikvision HCNetSDK callback interface RealPlayCallBack (com.hikvision.netsdk).
package com.hikvision.netsdk;

public interface RealPlayCallBack {
    void fRealDataCallBack(int iRealHandle, int iDataType, byte[] pDataBuffer, int iDataSize);
}
