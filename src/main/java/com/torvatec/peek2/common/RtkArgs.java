/*
 * Shared Bluetooth LE settings: UUID strings of the service and characteristics used for writing
 * and reading, a scan duration, and a request code for turning Bluetooth on.
 */
package com.torvatec.peek2.common;

public class RtkArgs {

    public static final String BLE_WRITE_SERVICE_UUID = "0000ffe0-0000-1000-8000-00805f9b34fb";// 写操作的ServiceUUID(此处使用ffe0)

    public static final String BLE_WRITE_ATTRIBUTES_UUID = "0000ffe1-0000-1000-8000-00805f9b34fb";// 写操作的CharacteristicUUID(此处使用ffe1)


    /**
     * Same service UUID as the write side; only the characteristic differs between reading and
     * writing.
     */
    public static final String BLE_READ_SERVICE_UUID = "0000ffe0-0000-1000-8000-00805f9b34fb";// 读操作的ServiceUUID(此处使用ffe0)

    public static final String BLE_READ_ATTRIBUTES_UUID = "0000ffe4-0000-1000-8000-00805f9b34fb";// 读操作的CharacteristicUUID(此处使用ffe4)


    public static final int BLE_SCAN_TIME  = 12000; // 蓝牙扫描持续时间

    public static final int BLE_OPEN_REQUEST_CODE = 18;  // 开启蓝牙的code
}
