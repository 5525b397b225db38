// Stand-in for the crawler's control board (a device, not rebuilt): a TCP server on 127.0.0.1 that takes the app's
// command frames and sends status frames built from its own state. Not a simulation of the machine.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Command frame (app to board): A7 7A LEN_hi LEN_lo N PAD sub-commands CHK, LEN = size - 3, each sub-command
 * [size, id, args...], CHK = sum of the bytes before it; the keep-alive A7 7A 00 04 00 00 has N = 0.
 * Status frame (board to app): 7A A7 LEN_hi LEN_lo 00 00 sub-frames, LEN = size - 2, each sub-frame
 * [00, id, L, payload(L)]; sent every 200 ms: 0x01 pressure, 0x04 who has control, 0x05 battery, 0x03 distance
 * while ranging is on; 0x35 answers the version query, 0x40 the UID query and a registration code.
 */
public class ControlBoard {
    public volatile float pressureBar = 0.8f;
    public volatile int batteryFull = 1000;
    public volatile int batteryLeft = 800;
    /** The pad id (last octet of the tablet's IP) that has control. */
    public volatile int controlPad = 1;
    public volatile float distanceM = 1.25f;
    public volatile int[] version = {23, 1, 10, 1};
    public volatile int[] uid = {12, 34, 56, 78, 90};
    public volatile boolean ranging;
    public volatile boolean defog;
    public final int[] lights = new int[4];
    /** Every sub-command received, as [id, args...], keep-alives left out. */
    public final List<int[]> commands = Collections.synchronizedList(new ArrayList<>());

    private final int port;
    private ServerSocket server;
    private final List<Socket> clients = Collections.synchronizedList(new ArrayList<>());

    public ControlBoard(int port) {
        this.port = port;
    }

    public void start() throws IOException {
        server = new ServerSocket(port, 5, InetAddress.getByName("127.0.0.1"));
        server.setReuseAddress(true);
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    clients.add(s);
                    new Thread(() -> read(s), "board-read").start();
                    new Thread(() -> report(s), "board-report").start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "board-accept");
        accept.setDaemon(true);
        accept.start();
    }

    public void stop() throws IOException {
        if (server != null) server.close();
        synchronized (clients) {
            for (Socket s : clients) s.close();
            clients.clear();
        }
    }

    private void report(Socket s) {
        try {
            while (!s.isClosed()) {
                ByteArrayOutputStream subs = new ByteArrayOutputStream();
                int p = Math.round(pressureBar * 10);
                sub(subs, 0x01, 0, 0, p >> 8, p & 0xFF);
                sub(subs, 0x04, 0, 0, 0, 0, 0, 0, 0, 0, 0, controlPad);
                sub(subs, 0x05, 0, 0, 0, 0, 0, 0, batteryFull >> 8, batteryFull & 0xFF, batteryLeft >> 8, batteryLeft & 0xFF);
                if (ranging) {
                    int f = Float.floatToIntBits(distanceM);
                    sub(subs, 0x03, f >>> 24, (f >> 16) & 0xFF, (f >> 8) & 0xFF, f & 0xFF);
                }
                send(s, subs);
                Thread.sleep(200);
            }
        } catch (IOException | InterruptedException e) {
            // the app closed the link
        }
    }

    private void read(Socket s) {
        try (InputStream in = s.getInputStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[256];
            int n;
            while ((n = in.read(b)) > 0) {
                buf.write(b, 0, n);
                byte[] data = buf.toByteArray();
                int used = parse(s, data);
                buf.reset();
                buf.write(data, used, data.length - used);
            }
        } catch (IOException e) {
            // closed
        }
    }

    /** Handles the whole frames at the start of data and returns how many bytes they took. */
    private int parse(Socket s, byte[] d) throws IOException {
        int i = 0;
        while (i + 6 <= d.length) {
            if ((d[i] & 0xFF) != 0xA7 || (d[i + 1] & 0xFF) != 0x7A) {
                i++;
                continue;
            }
            int count = d[i + 4] & 0xFF;
            if (count == 0) { // keep-alive
                i += 6;
                continue;
            }
            int size = (((d[i + 2] & 0xFF) << 8) | (d[i + 3] & 0xFF)) + 3;
            if (i + size > d.length) break;
            int sum = 0;
            for (int k = i; k < i + size - 1; k++) sum += d[k] & 0xFF;
            if ((sum & 0xFF) == (d[i + size - 1] & 0xFF)) {
                int pos = i + 6;
                for (int c = 0; c < count && pos < i + size - 1; c++) {
                    int len = d[pos] & 0xFF;
                    if (len < 2) break;
                    int[] cmd = new int[len - 1];
                    for (int k = 0; k < cmd.length; k++) cmd[k] = d[pos + 1 + k] & 0xFF;
                    apply(s, cmd);
                    pos += len;
                }
            }
            i += size;
        }
        return i;
    }

    private void apply(Socket s, int[] cmd) throws IOException {
        commands.add(cmd);
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        switch (cmd[0]) {
            case 0x02:
                if (cmd.length > 2 && cmd[1] >= 1 && cmd[1] <= 3) lights[cmd[1]] = cmd[2];
                break;
            case 0x03:
                if (cmd.length > 2 && cmd[1] == 0) ranging = cmd[2] == 1;
                if (cmd.length > 2 && cmd[1] == 1) defog = cmd[2] == 1;
                break;
            case 0x35:
                sub(reply, 0x35, version[0], version[1], version[2], version[3], 0);
                break;
            case 0x40:
                if (cmd.length > 1 && cmd[1] == 3) {
                    sub(reply, 0x40, 3, uid[0], uid[1], uid[2], uid[3], uid[4], 0, 0, 0, 0, 0, 0);
                } else if (cmd.length > 1 && cmd[1] == 2) {
                    // the board checks a registration code itself; this stand-in accepts none
                    sub(reply, 0x40, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
                }
                break;
            default:
                break;
        }
        if (reply.size() > 0) send(s, reply);
    }

    private static void sub(ByteArrayOutputStream out, int id, int... payload) {
        out.write(0);
        out.write(id);
        out.write(payload.length);
        for (int p : payload) out.write(p);
    }

    private static synchronized void send(Socket s, ByteArrayOutputStream subs) throws IOException {
        byte[] body = subs.toByteArray();
        int len = body.length + 4;
        byte[] frame = new byte[body.length + 6];
        frame[0] = 0x7A;
        frame[1] = (byte) 0xA7;
        frame[2] = (byte) (len >> 8);
        frame[3] = (byte) len;
        System.arraycopy(body, 0, frame, 6, body.length);
        OutputStream out = s.getOutputStream();
        out.write(frame);
        out.flush();
    }
}
