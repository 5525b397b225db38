/*
 * Plays the board for the control link: a loopback ServerSocket accepts the connection a
 * ControlPresentImplRegister opens, and a daemon thread copies every byte it sends into one shared
 * buffer. Tests check that buffer in two ways: sent looks for one exact frame built by command,
 * and subCommands splits the whole stream into frames and checks each one. In the other direction,
 * status builds board frames and send writes them to the socket. waitFor then runs the main looper
 * until the decoded values appear in PeekInfoLiveData, PeekDataInfoLiveData or the AppEngine
 * statics. connect and close reset those statics, so each test starts with no version, no UID and
 * the CRC check off.
 */
package com.torvatec.peek2.presenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torvatec.peek2.AppRunner;
import com.torvatec.peek2.common.AppEngine;
import com.torvatec.peek2.model.PeekInfoLiveData;
import com.torvatec.peek2.model.peek5Data.PeekDataInfoLiveData;
import com.torvatec.peek2.presenter.register.ControlPresentImplRegister;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * J26 device link, as ControlHelper builds it (ControlPresentImplRegister over TCP to the board's port): the
 * command frames the board gets and the status frames it sends back, byte by byte, from a raw socket in the test.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlFrameTest {
    /**
     * Only the connection opened by the control is accepted, and the command frames it sends
     * arrive on that connection.
     */
    private ServerSocket board;
    private Socket link;
    /**
     * Holds every byte read from the link in arrival order. The reader thread writes it and sent
     * and subCommands take snapshots of it, always under this object's own monitor.
     */
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private ControlPresentImplRegister control;

    @Before
    public void connect() throws Exception {
        // Cleared here and again in close so that answers from one test can't satisfy another
        // test's waits; the UID and version checks in the status test need these to start at null.
        AppEngine.devVersionInfo = null;
        AppEngine.DevUid = null;
        PeekInfoLiveData.Companion.getInstance();
        // Check number 0 means status frames are read without a CRC; the status test switches it
        // to 1 with a pressure sub-frame.
        PeekDataInfoLiveData.Companion.getInstance().getValue().setCheckNum(0);
        AppRunner.wifi("office", "192.168.1.23"); // pad id 23
        // Must be listening before the control is built, because accept below only returns once
        // the control has connected.
        board = new ServerSocket(50001, 1, InetAddress.getByName("127.0.0.1"));
        board.setReuseAddress(true);
        control = new ControlPresentImplRegister();
        link = board.accept();
        Thread reader = new Thread(() -> {
            try (InputStream in = link.getInputStream()) {
                byte[] b = new byte[256];
                int n;
                // read returns -1 once the other side closes, which ends the loop. A socket closed
                // by close() while a read is blocked throws instead, and the catch absorbs that.
                while ((n = in.read(b)) > 0) {
                    synchronized (received) {
                        received.write(b, 0, n);
                    }
                }
            } catch (Exception ignored) {
                // closed by the test
            }
        });
        // A daemon thread, so a reader still blocked in read can't keep the test JVM running.
        reader.setDaemon(true);
        reader.start();
    }

    @After
    public void close() throws Exception {
        // Releases the control before closing the sockets it talks through, then undoes the static
        // state set up in connect.
        if (control != null) control.release();
        if (link != null) link.close();
        if (board != null) board.close();
        PeekDataInfoLiveData.Companion.getInstance().getValue().setCheckNum(0);
        AppEngine.devVersionInfo = null;
        AppEngine.DevUid = null;
    }

    /**
     * Polls for up to 5 s. Each pass advances the main looper by 50 ms so posted model updates
     * run, and sleeps 20 ms of real time so the socket threads can work. The final assert checks
     * once more, so a condition met right at the deadline still passes.
     */
    private void waitFor(String what, BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(what, done.getAsBoolean());
    }

    /**
     * Returns true if the exact frame appears anywhere in the bytes received so far. The snapshot
     * is taken under the lock so the reader can't append partway through.
     */
    private boolean sent(byte[] frame) {
        byte[] all;
        synchronized (received) {
            all = received.toByteArray();
        }
        outer:
        for (int i = 0; i + frame.length <= all.length; i++) {
            for (int k = 0; k < frame.length; k++) {
                if (all[i + k] != frame[k]) continue outer;
            }
            return true;
        }
        return false;
    }

    /** A7 7A LEN N PAD subs CHK with the board's checksum (sum of the bytes before it). */
    private static byte[] command(int... subs) {
        // Counts sub-commands by jumping over each one's leading size byte. For
        // {0x04,0x02,3,80,0x04,0x01,2,1}, i goes 0, 4, 8, so N = 2. A size byte of 0 would never
        // advance i.
        int n = 0;
        for (int i = 0; i < subs.length; i += subs[i]) n++;
        // Seven bytes besides the sub-commands: two head bytes, two LEN bytes, N, the pad id and
        // the checksum.
        byte[] f = new byte[subs.length + 7];
        f[0] = (byte) 0xA7;
        f[1] = 0x7A;
        // LEN counts everything after the head and LEN fields. For the 3-byte version request the
        // frame is 10 bytes, so LEN is 7.
        f[2] = (byte) ((f.length - 3) >> 8);
        f[3] = (byte) (f.length - 3);
        f[4] = (byte) n;
        f[5] = 23;
        for (int i = 0; i < subs.length; i++) f[6 + i] = (byte) subs[i];
        int sum = 0;
        // The checksum is the low byte of the sum of all earlier bytes. For the version request
        // that sum is 376, which stores as 120.
        for (int i = 0; i < f.length - 1; i++) sum += f[i] & 0xFF;
        f[f.length - 1] = (byte) sum;
        return f;
    }

    /** 7A A7 LEN 00 00 sub-frames [00, id, L, payload] (+ CRC-16/MODBUS when crc is set, counted in LEN). */
    private static byte[] status(Integer crc, int[]... subs) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (int[] s : subs) {
            body.write(0);
            body.write(s[0]);
            body.write(s.length - 1);
            for (int i = 1; i < s.length; i++) body.write(s[i]);
        }
        // crc null adds no CRC. A negative crc computes a correct MODBUS CRC over every byte
        // before it. Any other value is written as given, which is how the bad-CRC frame is made.
        // The CRC goes high byte first.
        int extra = crc != null ? 2 : 0;
        byte[] f = new byte[6 + body.size() + extra];
        // Here LEN is the frame length minus 2 and includes the CRC. For status(null,
        // {0x01,0,0,0,6}), the body is 7 bytes, the frame is 13 bytes and LEN is 11.
        int len = f.length - 2;
        f[0] = 0x7A;
        f[1] = (byte) 0xA7;
        f[2] = (byte) (len >> 8);
        f[3] = (byte) len;
        System.arraycopy(body.toByteArray(), 0, f, 6, body.size());
        if (crc != null) {
            int c = crc >= 0 ? crc : modbus(f, f.length - 2);
            f[f.length - 2] = (byte) (c >> 8);
            f[f.length - 1] = (byte) c;
        }
        return f;
    }

    /**
     * CRC-16/MODBUS: start at 0xFFFF and shift right once per bit, XORing the reflected polynomial
     * 0xA001 whenever a 1 drops out.
     */
    private static int modbus(byte[] b, int n) {
        int crc = 0xFFFF;
        for (int i = 0; i < n; i++) {
            crc ^= b[i] & 0xFF;
            for (int j = 0; j < 8; j++) crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
        }
        return crc;
    }

    private void send(byte[] bytes) throws Exception {
        OutputStream out = link.getOutputStream();
        out.write(bytes);
        out.flush();
    }

    private PeekInfoLiveData.DeviceData device() {
        return PeekInfoLiveData.Companion.getInstance().getValue().getDeviceData();
    }

    /** Every sub-command [size, id, args] of the frames sent so far; each frame is checked as the board checks it. */
    private java.util.List<String> subCommands() {
        byte[] d;
        synchronized (received) {
            d = received.toByteArray();
        }
        java.util.List<String> subs = new java.util.ArrayList<>();
        int i = 0;
        // Walks frame by frame. Every frame must start with A7 7A, and a head in the wrong place
        // fails the test instead of being skipped.
        while (i + 6 <= d.length) {
            assertEquals("frame head at " + i, 0xA77A, ((d[i] & 0xFF) << 8) | (d[i + 1] & 0xFF));
            int n = d[i + 4] & 0xFF;
            // A frame with N = 0 is taken as a 6-byte keep-alive; its LEN bytes are not read.
            if (n == 0) { // keep-alive
                i += 6;
                continue;
            }
            // The total size is LEN plus the two head bytes plus the field that follows LEN's
            // count rule in command, i.e. LEN + 3.
            int size = (((d[i + 2] & 0xFF) << 8) | (d[i + 3] & 0xFF)) + 3;
            // A frame still arriving at the end of the snapshot is left out instead of failing the
            // test.
            if (i + size > d.length) break;
            assertEquals("pad id", 23, d[i + 5]);
            int sum = 0;
            for (int k = i; k < i + size - 1; k++) sum += d[k] & 0xFF;
            assertEquals("checksum", sum & 0xFF, d[i + size - 1] & 0xFF);
            int pos = i + 6;
            for (int c = 0; c < n; c++) {
                subs.add(java.util.Arrays.toString(java.util.Arrays.copyOfRange(d, pos, pos + d[pos])));
                pos += d[pos];
            }
            // Each sub-command's size byte must lead exactly to the checksum byte, so a wrong size
            // or a wrong N fails here.
            assertEquals("sub-commands fill the frame", i + size - 1, pos);
            i += size;
        }
        return subs;
    }

    /**
     * Formats the expected bytes the same way subCommands does, as signed byte values, so the
     * strings can be compared.
     */
    private static String sub(int... bytes) {
        byte[] b = new byte[bytes.length];
        for (int i = 0; i < b.length; i++) b[i] = (byte) bytes[i];
        return java.util.Arrays.toString(b);
    }

    @Test
    public void commandFramesCarryThePadIdTheSubCommandsAndTheChecksum() throws Exception {
        // until answered, the version is asked for on the send thread's passes
        waitFor("version request", () -> sent(command(0x03, 0x35, 0x00)));

        // The speed set first is carried inside up()'s sub-command, and up and the high beam must
        // come out in one frame, each sub-command 4 bytes with its size first.
        control.moveSpeed(2);
        control.up();
        control.high_beam_open(80);
        waitFor("up and high beam in one repeated frame", () -> sent(command(0x04, 0x02, 3, 80, 0x04, 0x01, 2, 1)));
        control.low_beam_close();
        control.clearFog_on();
        control.isGetRanging(true, false);
        control.setRegistCode("123456789012345678901234");
        // 24 digits become 12 bytes, read as two-digit pairs (size 0x0F = 3 + 12). This 22-digit
        // code would give 11 pairs, so it must not be sent at all; the loop below checks that no
        // sub-command of size 14 with id 0x40 went out.
        control.setRegistCode("1234567890123456789012"); // 11 pairs, not 12: not sent
        // Gives the send thread time for several passes before the stream is checked.
        Thread.sleep(600);
        java.util.List<String> subs = subCommands();
        assertTrue(subs.toString(), subs.contains(sub(0x04, 0x02, 1, 0)));
        assertTrue(subs.toString(), subs.contains(sub(0x04, 0x03, 1, 1)));
        assertTrue(subs.toString(), subs.contains(sub(0x04, 0x03, 0, 1)));
        assertTrue(subs.toString(), subs.contains(sub(0x0F, 0x40, 0x02, 12, 34, 56, 78, 90, 12, 34, 56, 78, 90, 12, 34)));
        for (String s : subs) {
            assertTrue(s, !s.startsWith("[14, 64"));
        }
    }

    @Test
    public void statusSubFramesReachTheModelsAndBadOrShortFramesAreDropped() throws Exception {
        // pressure (check flag off) 0.6 bar, control held by pad 23, battery 730 of 1000, distance 1.25 m
        int f = Float.floatToIntBits(1.25f);
        // Four sub-frames in one frame: pressure with its flag byte 0 and value 6 in tenths,
        // permission pad 23, battery 730 out of 1000, and distance as a big-endian float.
        send(status(null,
                new int[]{0x01, 0, 0, 0, 6},
                new int[]{0x04, 0, 0, 0, 0, 0, 0, 0, 0, 0, 23},
                new int[]{0x05, 0, 0, 0, 0, 0, 0, 1000 >> 8, 1000 & 0xFF, 730 >> 8, 730 & 0xFF},
                new int[]{0x03, f >>> 24, (f >> 16) & 0xFF, (f >> 8) & 0xFF, f & 0xFF}));
        // Waits on the distance because it is the last sub-frame; the asserts below rely on the
        // earlier sub-frames being applied by then. 730 out of 1000 is expected to show as 73.
        waitFor("distance, the last sub-frame", () -> "1.25".equals(device().getRangingSize()));
        assertEquals(73, device().getDeviceBattery());
        assertEquals(0.6f, device().getEnvironmentNum(), 0.001f);
        assertEquals(23, device().getDevicePermission());

        // version and UID answers, split across two reads
        byte[] answers = status(null, new int[]{0x35, 23, 1, 10, 1, 0},
                new int[]{0x40, 3, 12, 34, 56, 78, 90, 0, 0, 0, 0, 0, 0});
        // The first 9 bytes are the 6-byte head plus the start of the version sub-frame, so the
        // reader has to keep the partial frame until the rest arrives.
        send(java.util.Arrays.copyOf(answers, 9));
        Thread.sleep(100);
        send(java.util.Arrays.copyOfRange(answers, 9, answers.length));
        // The UID comes from the bytes 12, 34, 56, 78, 90, each shown as two digits; the trailing
        // zero bytes add nothing to the string.
        waitFor("UID", () -> "1234567890".equals(AppEngine.DevUid));
        assertEquals(230110, AppEngine.devVersionInfo.getDevVersion());

        // the board's registration-code answer
        send(status(null, new int[]{0x40, 2, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0}));
        waitFor("registration state", () -> PeekInfoLiveData.Companion.getInstance().getValue().getRCodeStates() == 1);

        // the pressure sub-frame switches the CRC on: a frame with a good CRC is taken
        send(status(null, new int[]{0x01, 0, 1, 0, 7}));
        waitFor("CRC on", () -> PeekDataInfoLiveData.Companion.getInstance().getValue().getCheckNum() == 1);
        // From now on frames need a correct CRC, so status(-1) appends one computed over the
        // frame.
        send(status(-1, new int[]{0x01, 0, 1, 0, 9}));
        waitFor("0.9 bar", () -> Math.abs(device().getEnvironmentNum() - 0.9f) < 0.001f);

        // a bad CRC: the frame is dropped
        send(status(0x1234, new int[]{0x01, 0, 1, 0, 3}));
        // a short frame (LEN beyond the bytes sent) waits, and is then completed by a good frame's bytes
        byte[] whole = status(-1, new int[]{0x01, 0, 1, 0, 5});
        // Holds back the last 3 bytes, so LEN points past what has arrived.
        send(java.util.Arrays.copyOf(whole, whole.length - 3));
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idle();
        // Neither the frame with the wrong CRC nor the incomplete one may change the 0.9 bar
        // reading.
        assertEquals("bad CRC and short frame left the value", 0.9f, device().getEnvironmentNum(), 0.001f);
        send(java.util.Arrays.copyOfRange(whole, whole.length - 3, whole.length));
        waitFor("0.5 bar once whole", () -> Math.abs(device().getEnvironmentNum() - 0.5f) < 0.001f);
    }
}
