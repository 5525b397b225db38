/*
 * Receives each device, signal strength and raw advertisement found by a BLE scan.
 */
package ai.bmw.rtklibrary;

import android.bluetooth.BluetoothDevice;

/**
 * ble 扫描设备的回调
 */
public interface BleScanResultCallback {
    void onFindDevice(BluetoothDevice device, int rssi, byte[] scanRecord);
}
