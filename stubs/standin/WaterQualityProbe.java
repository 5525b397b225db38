// Stand-in for the water-quality probe behind the device's RS-485 gateway (a device, not rebuilt): a UDP socket on
// 127.0.0.1 that answers each query with a reading frame built from its own values. Not a simulation of the probe.
package standin;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Query (app to probe): the gateway frame A7 7A ... carrying two Modbus reads. Reply (probe to app, to the sender):
 * 60 bytes, big-endian 16-bit fields: [13..14] ammonia nitrogen x100 mg/L, [35..36] water temperature x10 C,
 * [37..38] turbidity x10 NTU, [54] battery raw (108 empty .. 120 full).
 */
public class WaterQualityProbe {
    public volatile float ammonia = 1.25f;
    public volatile float temperature = 18.5f;
    public volatile float turbidity = 3.2f;
    public volatile int batteryRaw = 120;
    /** Queries received. */
    public volatile int queries;

    private final int port;
    private DatagramSocket socket;

    public WaterQualityProbe(int port) {
        this.port = port;
    }

    public void start() throws IOException {
        socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        Thread t = new Thread(() -> {
            byte[] buf = new byte[256];
            while (!socket.isClosed()) {
                try {
                    DatagramPacket in = new DatagramPacket(buf, buf.length);
                    socket.receive(in);
                    if (in.getLength() < 2 || (buf[0] & 0xFF) != 0xA7 || (buf[1] & 0xFF) != 0x7A) continue;
                    queries++;
                    byte[] reply = reading();
                    socket.send(new DatagramPacket(reply, reply.length, in.getSocketAddress()));
                } catch (IOException e) {
                    return;
                }
            }
        }, "water-probe");
        t.setDaemon(true);
        t.start();
    }

    public void stop() {
        if (socket != null) socket.close();
    }

    private byte[] reading() {
        byte[] r = new byte[60];
        put(r, 13, Math.round(ammonia * 100));
        put(r, 35, Math.round(temperature * 10));
        put(r, 37, Math.round(turbidity * 10));
        r[54] = (byte) batteryRaw;
        return r;
    }

    private static void put(byte[] r, int at, int value) {
        r[at] = (byte) (value >> 8);
        r[at + 1] = (byte) value;
    }
}
