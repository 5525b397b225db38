// Stands in for the Hikvision HCNetSDK callback interface RealDataCallBack (com.hikvision.netsdk).
package com.hikvision.netsdk;

public interface RealDataCallBack {
    void fRealDataCallBack(int iRealHandle, int iDataType, byte[] pDataBuffer, int iDataSize);
}
