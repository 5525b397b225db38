/*
 * Connects to a BLE peripheral, writes commands to it and reassembles the NMEA GGA sentences and
 * <TF*T...> info frames it sends as notifications. init must succeed first, since it sets the
 * adapter, context and address-to-gatt map that every other call uses. requestConnect opens a
 * gatt; mGattCallback records the static deviceAddress on connect, starts discovery and caches
 * servicesList, which getService, initWriteCharacteristic, initReadCharacteristic and
 * characteristicNotification read. sendByBLE stages bytes on the single cached write
 * characteristic and writes it to the gatt at deviceAddress. Notification chunks are buffered in
 * mGattCallback, and each completed sentence or frame goes to ggaCallback or to every registered
 * info listener.
 */
package ai.bmw.rtklibrary;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

@SuppressLint("MissingPermission")
public class BleHelper {
    private static final String TAG = "BleHelperTag";

    // 保存当前连接的  ble 设备地址
    private static String deviceAddress = "";

    private Context context;
    /**
     * Null until init succeeds; the scan, connect and enabled checks all go through it.
     */
    private BluetoothAdapter mBtAdapter;
    /**
     * Replaced by each startScan and cleared by stopScan; scan results are dropped while it is
     * null.
     */
    private BleScanResultCallback resultCallback;
    /**
     * Set by discoverServices; receives the discovery outcome and the onCanWrite signal from
     * characteristicNotification.
     */
    private BleReadOrWriteCallback bleReadOrWriteCallback;
    /**
     * One callback for all connections: each requestConnect replaces it, and the retry path passes
     * it back in unchanged.
     */
    private BleConnectionCallback connectionStateCallback;
    /**
     * Only one GGA listener is kept; each completed GGA sentence goes to it.
     */
    private GetGGACallback ggaCallback;;
    /**
     * Duplicates are allowed, so a listener added twice receives each info frame twice.
     */
    private List<GetRtkDeviceInfoCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Null until the first successful discovery, then replaced on each later success. getService
     * tolerates null, but serviceIsExisted reads it directly, so call that only after discovery.
     */
    List<BluetoothGattService> servicesList;
    /**
     * Keyed by device address, with at most one gatt per address: connect closes and replaces an
     * earlier entry, and disconnect removes and closes it. Created by init, so it is null before
     * init.
     */
    private Map<String, BluetoothGatt> mBluetoothGatts;
    /**
     * Written only when initWriteCharacteristic finds a match; a failed lookup or a disconnect
     * leaves any earlier value here.
     */
    private BluetoothGattCharacteristic mGattCharacteristicWrite = null; // 写 特征 字
    private BluetoothGattCharacteristic mGattCharacteristicRead = null; // 读特征 字
    /**
     * Set by requestConnect; the failure branch of mGattCallback clears it once the retry limit is
     * reached.
     */
    private boolean canReconnect; // 如果连接断开或 连接失败，是否需要重新连接

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public boolean isConn() {
        return isConn;
    }

    private boolean isConn = false;
    /**
     * Retry counter for the failure branch. Starting at 100 means a failure before any successful
     * connection is reported at once, with no retry. A successful connection resets it to 0, so a
     * later failure with retrying on gets 100 new attempts: at counts 0 to 99 each failure
     * reconnects and increments, and the failure seen at 100 is reported, after which the count
     * returns to 0.
     */
    int reconnectCount=100;

    public void setGgaCallback(GetGGACallback ggaCallback) {
        this.ggaCallback = ggaCallback;
    }
    public void setOnRtkDeviceInfoCallback(GetRtkDeviceInfoCallback deviceInfoCallback) {
        callbacks.add(deviceInfoCallback);
    }
    /**
     * List.remove drops only the first registration of the callback.
     */
    public void removeRtkDeviceInfoCallback(GetRtkDeviceInfoCallback deviceInfoCallback) {
        this.callbacks.remove(deviceInfoCallback);
    }

    /**
     * Must run before every other method and return true: it keeps the context for connectGatt and
     * creates the gatt map. Returns false on hardware with no Bluetooth adapter, leaving the map
     * null.
     */
    public boolean init(Context context) {
        this.context = context;
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        mBtAdapter = bluetoothManager.getAdapter();

        if (mBtAdapter == null) {
            return false;
        }

        mBluetoothGatts = new HashMap<>();

        return true;
    }

    /**
     * Stores the listener before starting so results are forwarded from the first one. Returns the
     * result of startLeScan, or false if the call throws, for example when init never set the
     * adapter.
     */
    public boolean startScan(BleScanResultCallback bleScanResultCallback) {
        boolean result = true;

        resultCallback = bleScanResultCallback;
        try {
            result = mBtAdapter.startLeScan(mLeScanCallback);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "使用BLE扫描API开始扫描出错了 错误:" + e.getMessage());
            return false;
        }

        return result;
    }

    public void stopScan() {
        try {
            // The same mLeScanCallback instance passed to startLeScan must be passed here for the
            // adapter to stop that scan. resultCallback is cleared only when this call does not
            // throw.
            mBtAdapter.stopLeScan(mLeScanCallback);
            resultCallback = null;
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "使用的BLE扫描API停止扫描出错了 错误:" + e.getMessage());
        }
    }

    // 蓝牙扫描回调
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Checked on each result so anything arriving after stopScan is dropped.
            if (resultCallback != null) {
                resultCallback.onFindDevice(device, rssi, scanRecord);
            }
        }
    };

    /**
     * 断开连接
     *
     * @param devicesnid
     */
    public synchronized void disconnect(String devicesnid) {
        // An unknown address is a no-op. The entry is removed before closing, so a later connect
        // for that address starts with no stored gatt. Only isConn is cleared here; mGattCallback
        // clears deviceAddress separately where it needs to. Synchronized because both app code
        // and the gatt callback call it.
        if (mBluetoothGatts.containsKey(devicesnid)) {
            BluetoothGatt bluetoothGatt = mBluetoothGatts.remove(devicesnid);
            if (bluetoothGatt != null) {
                bluetoothGatt.disconnect();
                bluetoothGatt.close();
                isConn = false;
                Log.e(TAG, "执行到了设备断开的指令");
            }
        }
    }

    /**
     * @param address      设备地址
     * @param stateCallback 连接状态回调
     * @param iscallback   失败是否循环连接
     * @return
     */
    public boolean requestConnect(String address, BleConnectionCallback stateCallback, boolean iscallback) {
        // The callback and retry flag are stored even when the method then returns false.
        connectionStateCallback = stateCallback;
        canReconnect = iscallback;
        BluetoothGatt bluetoothGatt = mBluetoothGatts.get(address);
        // A stored gatt whose service list is still empty, as it is before discovery completes,
        // makes this return false without a new attempt. No stored gatt, or one with services,
        // goes on to connect, which replaces it. The retry path in mGattCallback calls disconnect
        // first, so its requestConnect always reaches connect.
        if (bluetoothGatt != null && bluetoothGatt.getServices().size() == 0) {
            return false;
        } else {
            return connect(address);
        }
    }

    private boolean connect(String address) {
        // getRemoteDevice throws IllegalArgumentException when the address is not a valid
        // Bluetooth address.
        final BluetoothDevice device = mBtAdapter.getRemoteDevice(address);
        final BluetoothGatt bluetoothGatt;

        // From API 23 the LE transport is requested so a dual-mode device is reached over LE;
        // autoConnect false makes this a direct connection attempt.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            bluetoothGatt = device.connectGatt(context, false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            bluetoothGatt = device.connectGatt(context, false, mGattCallback);
        }

        // The new gatt is opened before any older one for the same address is closed, keeping one
        // gatt per address.
        BluetoothGatt last = mBluetoothGatts.remove(address);
        Log.i(TAG, "connect: last == null ? = " + (last == null));
        if (last != null) {
            last.disconnect();
            last.close();
        }

        // connectGatt can return null; then nothing is stored and the address has no entry.
        if (bluetoothGatt == null) {
            mBluetoothGatts.remove(address);
            return false;
        }
        mBluetoothGatts.put(address, bluetoothGatt);
        return true;
    }

    public boolean adapterEnabled() {
        // False before init or when init found no adapter.
        if (mBtAdapter != null) {
            return mBtAdapter.isEnabled();
        }
        return false;
    }

    public List<BluetoothGattService> getSupportedGattServices(BluetoothGatt gatt){
        if (gatt == null) {
            return null;
        }
        return gatt.getServices();
    }

    public boolean discoverServices(String address, BleReadOrWriteCallback callback){
        // The callback is stored before discovery starts; the result arrives later in
        // onServicesDiscovered. An unknown address returns false, and a refused start also closes
        // the connection through disconnect.
        bleReadOrWriteCallback = callback;
        BluetoothGatt bluetoothGatt = mBluetoothGatts.get(address);
        if (bluetoothGatt == null) {
            return false;
        }
        if (bluetoothGatt.discoverServices() ) {
            return true;
        } else {
            disconnect(address);
            return false;
        }
    }

    public boolean serviceIsExisted(String service_uuid){
        // servicesList must be set by a discovery first. UUID.fromString throws
        // IllegalArgumentException for a malformed service_uuid.
        for (BluetoothGattService bluetoothGattService : servicesList) {
            if (bluetoothGattService.getUuid().equals(UUID.fromString(service_uuid))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置通知后才可以向设备写入数据
     *
     * @param serviceUUid
     */
    public boolean characteristicNotification(String serviceUUid) {

        // Acts on the gatt at the static deviceAddress, the device last reported connected, rather
        // than on an address argument; with no gatt stored for it this returns false.
        BluetoothGatt bluetoothGatt = mBluetoothGatts.get(deviceAddress);

        if (bluetoothGatt == null) {
            Log.e(TAG, "BluetoothAdapter not initialized");
            return false;
        }


        // Looked up in the cached servicesList, so discovery must have succeeded; UUID.fromString
        // throws on a malformed serviceUUid.
        BluetoothGattService service = getService(UUID.fromString(serviceUUid));
        if (service == null) {
            Log.e(TAG, "service is null");
            return false;
        }
        List<BluetoothGattCharacteristic> gattCharacteristics = service.getCharacteristics();

        // Every characteristic with the notify property in the service is enabled, not just one.
        for (int j = 0; j < gattCharacteristics.size(); j++) {

            final BluetoothGattCharacteristic characteristic = gattCharacteristics.get(j);

            int charaProp = characteristic.getProperties();
            if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                // setCharacteristicNotification only makes Android deliver notifications locally;
                // the peripheral starts sending them after the descriptor write below.
                boolean success = bluetoothGatt.setCharacteristicNotification(characteristic, true);
                Log.e(TAG, "characteristicNotification: 设 置 可 通 知 特 征 字 " + success);
                if (success) {
                    // 0x2902 is the standard Client Characteristic Configuration descriptor;
                    // writing ENABLE_NOTIFICATION_VALUE to it turns notifications on at the
                    // peripheral. The write completes asynchronously, in onDescriptorWrite.
                    BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                    if (descriptor != null) {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        bluetoothGatt.writeDescriptor(descriptor);
                    }
                    // Fires once per characteristic whose local enable succeeded, before its
                    // descriptor write has completed; a service with two notify characteristics
                    // calls onCanWrite twice.
                    if (bleReadOrWriteCallback!=null)bleReadOrWriteCallback.onCanWrite();
                }
            }
        }

        // True even when the service had no notify characteristic or every enable failed.
        return true;
    }

    private BluetoothGattService getService(UUID uuid) {
        // Linear scan that keeps the last match if several services share the uuid. Returns null
        // before discovery or if scanning throws.
        BluetoothGattService bluetoothGattService = null;
        try {
            if (servicesList != null && servicesList.size() >= 1) {
                for (BluetoothGattService service : servicesList) {
                    if (service.getUuid().equals(uuid)) {
                        bluetoothGattService = service;
                    }
                }
            }
            if (bluetoothGattService == null) {
                return null;
            }
        } catch (Exception e) {
            bluetoothGattService = null;
        }
        return bluetoothGattService;
    }

    // 初始化写入数据特征值
    public void initWriteCharacteristic(String serviceUUid, String characteristicUUid) {
        // Needs a discovered service list. A malformed serviceUUid makes UUID.fromString throw,
        // and nothing here catches it.
        BluetoothGattService write_service = getService(UUID.fromString(serviceUUid));
        if (null == write_service) {
            Log.e(TAG, "initWriteCharacteristic: write service == null");
            return;
        }

        List<BluetoothGattCharacteristic> characteristicList = write_service.getCharacteristics();

        if (null != characteristicList && characteristicList.size() > 0) {
            for (int i = 0; i < characteristicList.size(); i++) {
                Log.e(TAG, "initWriteCharacteristic: --- " + characteristicList.get(i).getUuid().toString());
                // Compares strings, and UUID.toString is lowercase, so characteristicUUid must be
                // lowercase to match; the same uuid written in uppercase is never found.
                if (characteristicList.get(i).getUuid().toString().equals(characteristicUUid)) {
                    mGattCharacteristicWrite = write_service.getCharacteristic(UUID.fromString(characteristicUUid));
                    Log.e(TAG, "initWriteCharacteristic: 找 到 了 写  特 征 字 ！！！！=" + characteristicList.get(i).getUuid().toString());
                    break;
                }
            }
        }
        // The field is not reset before the search, so after a failed search it keeps any value
        // from an earlier call and this check passes.
        if (mGattCharacteristicWrite == null) {
            Log.e(TAG, "initWriteCharacteristic: 没 有 找 到 对 应 的 写 特 征 字 : " + characteristicUUid);
            return;
        }
        // WRITE_TYPE_DEFAULT requests a write with response, so onCharacteristicWrite reports the
        // peripheral's acknowledgement.
        mGattCharacteristicWrite.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
    }

    //初始化读取数据特征值
    public void initReadCharacteristic(String serviceUUid, String characteristicUUid) {
        // Same lookup as initWriteCharacteristic, with the same lowercase string match, storing
        // into mGattCharacteristicRead; no write type is set and a failed search leaves any
        // earlier value.
        BluetoothGattService read_service = getService(UUID.fromString(serviceUUid));
        if (null == read_service) {
            Log.e(TAG, "initReadCharacteristic: read service == null");
            return;
        }
        List<BluetoothGattCharacteristic> characteristicList = read_service.getCharacteristics();
        if (null != characteristicList && characteristicList.size() > 0) {
            for (int i = 0; i < characteristicList.size(); i++) {
                Log.e(TAG, "initReadCharacteristic: --- " + characteristicList.get(i).getUuid().toString());
                if (characteristicList.get(i).getUuid().toString().equals(characteristicUUid)) {
                    mGattCharacteristicRead = read_service.getCharacteristic(UUID.fromString(characteristicUUid));
                    Log.e(TAG, "initReadCharacteristic: 找 到 了 读 特 征 字 ！！！！=" + characteristicList.get(i).getUuid().toString());
                    break;
                }
            }
        }
        if (mGattCharacteristicRead == null) {
            Log.e(TAG, "initReadCharacteristic: 没 有 找 到 对 应 的 读 特 征 字 : " + characteristicUUid);
            return;
        }
    }

    /**
     * // 通过BLE发送一个命令
     *
     * @param data
     * @return
     */
    public boolean sendByBLE(byte[] data) {
        try {
            // Blocks the calling thread for a second per call, so keep it off the main thread.
            // Returns true when the stack accepted the write, not when the peripheral acknowledged
            // it; any exception, including InterruptedException from the sleep, gives false.
            if (TextUtils.isEmpty(deviceAddress)) {
                Log.d(TAG, "设备未连接");
                return false;
            }
            boolean writeresult = false;
            if (mGattCharacteristicWrite == null) {
                Log.e(TAG, "gattCharacteristic为空");
                return false;
            }
            // The bytes are staged on the shared write characteristic, which
            // requestWriteCharacteristic then sends to the gatt at deviceAddress.
            mGattCharacteristicWrite.setValue(data);
            writeresult = requestWriteCharacteristic(deviceAddress);
            // The pause holds off the next call while this write completes; Android rejects a
            // write started while another GATT operation is pending.
            Thread.sleep(1000);
            Log.e(TAG, "writeresult:" + writeresult + "     data:" + Arrays.toString(data));
            return writeresult;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public void sendByBLE(byte[][] dataList, OnSendCommandsListener listener) {
        // Writes each packet in array order with a 500 ms pause and counts those the stack
        // accepted. The listener gets true only when every write was accepted: 3 of 3 gives true,
        // 2 of 3 gives false, and an empty array gives true since 0 equals 0. It is not called
        // when no device is connected, when no write characteristic is set, or when an exception
        // stops the loop.
        try {
            if (TextUtils.isEmpty(deviceAddress)) {
                Log.d(TAG, "设备未连接");
                return;
            }
            boolean writeresult = false;
            int successCount = 0 ;
            if (mGattCharacteristicWrite == null) {
                Log.e(TAG, "gattCharacteristic为空");
                return ;
            }
            for (int i = 0; i < dataList.length; i++) {
                mGattCharacteristicWrite.setValue(dataList[i]);
                writeresult = requestWriteCharacteristic(deviceAddress);
                if (writeresult){
                    successCount ++ ;
                }
                Log.e(TAG, "writeResult:" + writeresult + "     data:" + Arrays.toString(dataList[i]) + "     " + CodeUtil.ascii2String(dataList[i]));
                Thread.sleep(500);
            }

            if (listener != null){
                listener.onSendCommands(successCount == dataList.length);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * // 通过BLE向指定的设置写数据
     *
     * @param devicesnid
     * @return
     */
    public boolean requestWriteCharacteristic(String devicesnid) {
        // Writes whatever value was last staged on mGattCharacteristicWrite to the gatt stored for
        // devicesnid. True means the stack started the write; the result arrives in
        // onCharacteristicWrite. When the gatt or the characteristic is missing, each missing part
        // is logged and false is returned.
        BluetoothGatt bluetoothGatt = mBluetoothGatts.get(devicesnid);
        if (bluetoothGatt != null && mGattCharacteristicWrite != null) {
            try {
                return bluetoothGatt.writeCharacteristic(mGattCharacteristicWrite);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {

            if (bluetoothGatt == null) {
                Log.e(TAG, "发送BLE数据失败:gatt = null");
            }
            if (mGattCharacteristicWrite == null) {
                Log.e(TAG, "发送BLE数据失败:characteristic = null");
            }
        }
        return false;
    }

    /**
     * Receives events for every gatt this helper opens; the connection bookkeeping and the
     * notification buffers below are one set shared by all of them.
     */
    private BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);

            String connectedAddress = gatt.getDevice().getAddress();
            // Three paths: success with a connected state, success with a disconnected state, and
            // a non-success status, which either retries or reports and closes.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // A successful connection restores the full retry budget for a later failure.
                    reconnectCount = 0 ;
                    Log.e(TAG, "连接成功");
                    isConn = true;
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // deviceAddress is set only here, so sendByBLE refuses to send until a link is
                    // up.
                    deviceAddress = gatt.getDevice().getAddress();
                    // Discovery starts automatically on connect; its result arrives in
                    // onServicesDiscovered and fills servicesList.
                    if (gatt.discoverServices()) {
                        Log.e(TAG, "onConnectionStateChange: 发 现 服 务 成 功");
                    } else {
                        Log.e(TAG, "onConnectionStateChange: 发 现 服 务 失 败");
                    }
                    // The app hears of the connection before services are known, so it must wait
                    // for onServicesDiscovered before looking up characteristics.
                    if (connectionStateCallback != null) {
                        connectionStateCallback.onConnectionStateChange(status, newState);
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // A clean disconnect closes and forgets the gatt and is reported without any
                    // retry.
                    disconnect(connectedAddress);
                    deviceAddress = "";
                    isConn = false;
                    Log.e(TAG, "断开成功");
                    if (connectionStateCallback != null) {
                        connectionStateCallback.onConnectionStateChange(status, newState);
                    }
                }
            } else {

                // Non-success status. With retrying on and the link not connected, the gatt is
                // closed and reopened until reconnectCount reaches 100.
                if (newState != BluetoothProfile.STATE_CONNECTED && canReconnect) {
                    disconnect(connectedAddress);
                    // At the limit the failure is reported once, retrying is switched off and the
                    // counter returns to 0.
                    if (reconnectCount >= 100) {
                        if (connectionStateCallback != null) {
                            connectionStateCallback.onConnectionStateChange(status, newState);
                        }
                        reconnectCount = 0;
                        canReconnect = false;
                        deviceAddress = "";
                    } else {
                        // disconnect above removed the stored gatt, so requestConnect goes
                        // straight to connect with the same callback.
                        requestConnect(connectedAddress, connectionStateCallback, true);
                        reconnectCount++;
                        Log.i(TAG, "onConnectionStateChange: 正在尝试重新连接 status = " + status + "  newState = " + newState);
                    }
                } else {
                    // Retrying off, or an error while still connected: the app is told first, and
                    // only then is the gatt closed.
                    deviceAddress = "";
                    if (connectionStateCallback != null) {
                        connectionStateCallback.onConnectionStateChange(status, newState);
                    }
                    disconnect(connectedAddress);
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);

            // On success the cached list serves getService, serviceIsExisted and the
            // characteristic lookups; on failure servicesList keeps its previous value.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // 获取 所 有 的 服 务
                servicesList = getSupportedGattServices(gatt);
                Log.e(TAG, "onServicesDiscovered: ======获 取 服 务 成 功 了 ！");
                if (bleReadOrWriteCallback != null) {
                    bleReadOrWriteCallback.onServicesDiscovered(status);
                }
            } else{
                Log.e(TAG, "onServicesDiscovered: ======获 取 服 务 失 败 了 ！");
                if (bleReadOrWriteCallback != null) {
                    bleReadOrWriteCallback.onDiscoverServicesFail(status);
                }
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Descriptor write results, including the notification enable from
            // characteristicNotification, are not acted on.
            super.onDescriptorWrite(gatt, descriptor, status);
        }

        // Reassembly state. A GGA sentence runs from a $GNGGA or $GPGGA tag until a CRLF is
        // buffered, and an info frame runs from <TF*T until a '>' is buffered. For each kind,
        // HaveContent means a start was seen and later chunks are appended, and Sbok means the
        // buffer is complete and is delivered at the end of the same call.
        StringBuilder ggaSb = new StringBuilder();
        StringBuilder rmcSb = new StringBuilder();
        StringBuilder deviceinfoSb = new StringBuilder();

        boolean ggaHaveContent = false;
        boolean rmcHaveContent = false;
        boolean dvHaveContent = false;


        boolean ggaSbok = false;
        boolean rmcSbok = false;
        boolean dvSbok = false;


        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            // Each notification is one chunk; a sentence may span several chunks, and one chunk
            // can feed both buffers.
            String data = CodeUtil.ascii2String(characteristic.getValue());

            if ((data.contains("$GNGGA") || data.contains("$GPGGA")) && ggaHaveContent==false){
                ggaSb.append(data);
                ggaHaveContent = true;
                // Looks for CRLF after the later of the two tags; an absent tag gives -1, so
                // Math.max picks the one present. For example a chunk "$GNGGA,...\r\n" completes
                // the sentence at once, while "$GNGGA,123" waits for later chunks.
                if (data.indexOf("\r\n", Math.max(data.indexOf("$GNGGA"), data.indexOf("$GPGGA"))) >= 0){
                    ggaSbok = true;
                }
            }else {
                // While a sentence is pending every chunk is appended, including one carrying a
                // new start tag.
                if (ggaHaveContent){
                    ggaSb.append(data);
                    // Any CRLF in the buffer completes it, so text after the CRLF in that chunk is
                    // delivered with the sentence.
                    if (ggaSb.toString().contains("\r\n")){
                        ggaSbok = true;
                    }
                }
            }

            // The same scheme for info frames, with '>' ending the frame.
            if ((data.contains("<TF*T"))&& dvHaveContent == false){
                deviceinfoSb.append(data);
                dvHaveContent = true;
                if (data.indexOf(">", data.indexOf("<TF*T")) >= 0){
                    dvSbok = true;
                }
            }else{
                if (dvHaveContent){
                    deviceinfoSb.append(data);
                    if (deviceinfoSb.toString().contains(">")){
                        dvSbok = true;
                    }
                }
            }
            if (ggaSbok){
                // The whole buffer is delivered, including any text before the tag in the first
                // chunk; then the buffer and both flags reset for the next sentence.
                String ggaData = ggaSb.toString();
                Log.e(TAG, "onCharacteristicChanged: "+ggaData);

                if (ggaCallback != null) ggaCallback.onGetGgaData(ggaData);
                ggaSb.delete(0,ggaSb.length());
                ggaHaveContent = false;
                ggaSbok = false;
            }


            if (dvSbok){
                String dv = deviceinfoSb.toString();
                Log.e(TAG, "parseBlueReceive: 接收到数据"+dv);
                // The loop runs over a snapshot of the list, so listeners may register or
                // unregister during it.
                for (GetRtkDeviceInfoCallback deviceInfoCallback : callbacks) {
                    // Each listener gets the text from just after "<TF*" up to the first '>', so
                    // the T of the start tag is kept: "<TF*T12>" gives positions 4 and 7 and the
                    // string "T12".
                    deviceInfoCallback.onGetDeviceInfoData(dv.substring(dv.indexOf("<TF*")+4,dv.indexOf(">")));
                }
                deviceinfoSb.delete(0,deviceinfoSb.length());
                dvHaveContent = false;
                dvSbok = false;
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Only logs the outcome; the result does not reach sendByBLE or any listener.
            super.onCharacteristicWrite(gatt, characteristic, status);
            Log.e(TAG, "onCharacteristicWrite()");
            String address = gatt.getDevice().getAddress();
            if (status != BluetoothGatt.GATT_SUCCESS) {
                Log.e(TAG, "写入数据失败    status：" + status);
            } else {
                Log.d("写入的数据：", CodeUtil.bytesToString(characteristic.getValue()));
            }
        }
    };
}
