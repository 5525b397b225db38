// Stand-in for the RTK positioning module "BMW-BT" (a Bluetooth LE device, not rebuilt), through Robolectric's
// Bluetooth shadows: it advertises to the app's LE scan, offers service ffe0 (characteristic ffe1: write and
// notify), answers the app's command frames and, once told to start locating, sends a GGA sentence every second.
// Not a simulation of the receiver. It needs Robolectric, so it lives with the tests.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * Commands (app to module): AA 55 CMD LEN_hi LEN_lo ASCII-data CHK (CHK = sum of the bytes before it). 1 starts
 * locating, 14 asks for the module's settings and state, 4 sets the caster "ip:port", 3 the account "user,password",
 * 5 the mount point. Notifications (module to app), in 20-byte pieces: GGA sentences ending in CRLF, and the
 * settings as {@code <TF*T:...;NT:ip,port;RA:user;RP:password;RM:mount;RO:..;RC:..;SIM:..;GP:..;CG:..;CSQ:..;N:..;G:..>}.
 */
public class RtkModule {
    private static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    private static final UUID DATA = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");

    public volatile String latDm = "3115.45638";
    public volatile String lonDm = "12122.97402";
    public volatile int quality = 4;
    public volatile int satellites = 18;
    public volatile double altitude = 12.5;
    public volatile double geoidSeparation = -3.2;
    public volatile String casterAddress = "047.100.001.002,2101";
    public volatile String user = "user";
    public volatile String password = "pwd";
    public volatile String mountPoint = "RTCM33";
    public volatile int signal = 20;
    /** Every command frame received, in order. */
    public final List<byte[]> commands = Collections.synchronizedList(new ArrayList<>());

    private final BluetoothDevice device;
    private final BluetoothGattCharacteristic data =
            new BluetoothGattCharacteristic(DATA, BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_WRITE);
    private final ScheduledExecutorService radio = Executors.newSingleThreadScheduledExecutor();
    private volatile BluetoothGatt gatt;
    private volatile BluetoothGattCallback app;
    private volatile boolean locating;

    public RtkModule(String address) {
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName("BMW-BT");
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(data);
        shadowOf(device).setGattConnectionInterceptor(this::connected);
    }

    /** Advertises every half second to whoever scans, and sends a fix every second while locating. */
    public void start() {
        radio.scheduleWithFixedDelay(() -> {
            for (BluetoothAdapter.LeScanCallback scan : new ArrayList<>(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks())) {
                scan.onLeScan(device, -50, new byte[0]);
            }
        }, 0, 500, TimeUnit.MILLISECONDS);
        radio.scheduleWithFixedDelay(() -> {
            if (locating) notify(gga());
        }, 1000, 1000, TimeUnit.MILLISECONDS);
    }

    public void stop() {
        radio.shutdownNow();
    }

    private void connected(BluetoothGatt newGatt) {
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        shadow.addDiscoverableService(data.getService());
        shadow.allowCharacteristicNotification(data);
        app = shadow.getGattCallback();
        gatt = newGatt;
        // The module sees what the app writes through the write acknowledgement.
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                byte[] frame = c.getValue().clone();
                app.onCharacteristicWrite(g, c, status);
                radio.execute(() -> command(frame));
            }
        });
        radio.execute(() -> app.onConnectionStateChange(newGatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED));
    }

    private void command(byte[] frame) {
        if (frame.length < 6 || (frame[0] & 0xFF) != 0xAA || (frame[1] & 0xFF) != 0x55) return;
        int sum = 0;
        for (int i = 0; i < frame.length - 1; i++) sum += frame[i];
        if ((sum & 0xFF) != (frame[frame.length - 1] & 0xFF)) return;
        commands.add(frame);
        String text = new String(Arrays.copyOfRange(frame, 5, frame.length - 1), StandardCharsets.US_ASCII);
        switch (frame[2]) {
            case 1:
                locating = true;
                break;
            case 14:
                notify("<TF*T:047.100.001.002,9000;NT:" + casterAddress + ";RA:" + user + ";RP:" + password + ";RM:" + mountPoint
                        + ";RO:OK;RC:OK;SIM:OK;GP:OK;CG:1;CSQ:" + signal + ";N:12345678;G:" + satellites + ",A,V1.0>");
                break;
            case 4:
                casterAddress = text.replace(':', ',');
                break;
            case 3:
                user = text.substring(0, Math.max(0, text.indexOf(',')));
                password = text.substring(text.indexOf(',') + 1);
                break;
            case 5:
                mountPoint = text;
                break;
            default:
                break;
        }
    }

    private String gga() {
        String body = String.format(Locale.US, "GNGGA,023015.00,%s,N,%s,E,%d,%d,0.6,%.1f,M,%.1f,M,1.0,0000",
                latDm, lonDm, quality, satellites, altitude, geoidSeparation);
        int x = 0;
        for (char ch : body.toCharArray()) x ^= ch;
        return String.format(Locale.US, "$%s*%02X\r\n", body, x);
    }

    /** Sends one message as notifications of at most 20 bytes. */
    private void notify(String message) {
        byte[] bytes = message.getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < bytes.length && gatt != null; i += 20) {
            data.setValue(Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + 20)));
            app.onCharacteristicChanged(gatt, data);
        }
    }
}
