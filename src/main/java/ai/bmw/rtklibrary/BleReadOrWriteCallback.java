/*
 * Receives BleHelper's service-discovery outcome and its signal that notifications are enabled.
 */
package ai.bmw.rtklibrary;

public interface BleReadOrWriteCallback {
    void onCanWrite();
    void onServicesDiscovered(int status);
    void onDiscoverServicesFail(int status);
}
