/*
 * Receives each GATT connection status and new state that BleHelper relays.
 */
package ai.bmw.rtklibrary;

/**
 * 蓝牙连接的回调
 */
public interface BleConnectionCallback {
    void onConnectionStateChange(int status, int newState);
}
