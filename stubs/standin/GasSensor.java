// Stand-in for the gas sensor behind the device's gateway (a device, not rebuilt): a TCP server on 127.0.0.1 that
// sends a reading frame built from its own values every second. Not a simulation of the sensor.
package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Frame (sensor to app): A0, address 01, length 11, then O2, CO, CH4, H2S and CO2 as 16-bit values (high byte first),
 * then the checksum (sum of the bytes before it, low 8 bits).
 */
public class GasSensor {
    public volatile int oxygen = 209;
    public volatile int monoxide = 3;
    public volatile int methane = 0;
    public volatile int hydrogenSulfide = 1;
    public volatile int dioxide = 450;

    private final int port;
    private ServerSocket server;

    public GasSensor(int port) {
        this.port = port;
    }

    public void start() throws IOException {
        server = new ServerSocket(port, 5, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    Thread report = new Thread(() -> report(s), "gas-report");
                    report.setDaemon(true);
                    report.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "gas-accept");
        accept.setDaemon(true);
        accept.start();
    }

    public void stop() throws IOException {
        if (server != null) server.close();
    }

    private void report(Socket s) {
        try (Socket socket = s; OutputStream out = socket.getOutputStream()) {
            while (!server.isClosed()) {
                int[] values = {oxygen, monoxide, methane, hydrogenSulfide, dioxide};
                byte[] frame = new byte[14];
                frame[0] = (byte) 0xA0;
                frame[1] = 0x01;
                frame[2] = 11;
                for (int i = 0; i < values.length; i++) {
                    frame[3 + 2 * i] = (byte) (values[i] >> 8);
                    frame[4 + 2 * i] = (byte) values[i];
                }
                int sum = 0;
                for (int i = 0; i < 13; i++) sum += frame[i] & 0xFF;
                frame[13] = (byte) sum;
                out.write(frame);
                out.flush();
                Thread.sleep(1000);
            }
        } catch (IOException | InterruptedException e) {
            // the app closed the link
        }
    }
}
