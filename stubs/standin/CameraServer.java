// Stands in for the pipe camera at OutInterface.PTZ_IP on 127.0.0.1: its HTTP CGI, its SDK port and its RTSP port.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Answers the probes of CameraCheckHttpUtil as the kind it is set to be (the camera codes of
 * CameraKindEmun: HK 0, HH 1, JY 3, CHJZ 9); anything else gets 404. HK accepts TCP on the SDK
 * port (the SDK stand-in's login), JY on the Jy SDK port; the PTZ and OSD lines the SDK stand-ins send
 * there are kept under their first word ("PTZ", "OSD"). Every kind accepts TCP on the RTSP port (the
 * player stand-in plays while it is open). Connections are held until stop(), so the video goes away
 * with the camera. The values a CGI set writes (query or form fields, e.g. OSD1Str, localtime, a PTZ
 * command, resolution, focusMode) are kept; the Jy AVStream get returns the resolution set.
 */
public class CameraServer {
    public enum Kind { HK, HH, CHJZ, JY }

    private static final String OK = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><result code=\"200\">Successfully</result>";

    /** The app's ports: HTTP 80, HK SDK 8000 (OutInterface.HkVideoPort), Jy SDK 30001, RTSP 554. */
    private static final int HTTP_PORT = 80;
    private static final int HK_SDK_PORT = 8000;
    private static final int JY_SDK_PORT = 30001;
    private static final int RTSP_PORT = 554;

    private final Kind kind;
    private final Map<String, String> written = new ConcurrentHashMap<>();
    private final List<ServerSocket> listeners = new CopyOnWriteArrayList<>();
    private final List<Socket> connections = new CopyOnWriteArrayList<>();
    private HttpServer http;

    public CameraServer(Kind kind) {
        this.kind = kind;
    }

    /** Binds the ports; if one is taken, the ones already bound are closed again and the failure is rethrown. */
    public void start() throws IOException {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), HTTP_PORT), 0);
            http.createContext("/", this::handle);
            http.start();
            listen(RTSP_PORT, true);
            if (kind == Kind.HK) listen(HK_SDK_PORT, true);
            if (kind == Kind.JY) listen(JY_SDK_PORT, false);
        } catch (IOException e) {
            try {
                stop();
            } catch (IOException closing) {
                e.addSuppressed(closing);
            }
            throw e;
        }
    }

    /** Closes the ports and every held connection. */
    public void stop() throws IOException {
        if (http != null) http.stop(0);
        http = null;
        for (ServerSocket listener : listeners) listener.close();
        for (Socket connection : connections) connection.close();
        listeners.clear();
        connections.clear();
    }

    /** The last value a CGI set wrote under this field name, or null. */
    public String written(String name) {
        return written.get(name);
    }

    /** video: the connection gets a 640x480 H.264 stream (SPS, PPS and a slice every 100 ms) until it closes. */
    private void listen(int port, boolean video) throws IOException {
        ServerSocket listener = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        listeners.add(listener);
        new Thread(() -> {
            try {
                while (true) {
                    Socket connection = listener.accept();
                    connections.add(connection);
                    if (video) new Thread(() -> stream(connection), "CameraServer video").start();
                    if (port == HK_SDK_PORT || port == JY_SDK_PORT) new Thread(() -> commands(connection), "CameraServer SDK").start();
                }
            } catch (IOException closed) {
                // stop() closed the port
            }
        }, "CameraServer:" + port).start();
    }

    private static final byte[] FRAME = {0, 0, 0, 1, 0x67, 0x42, 0x00, 0x1E, (byte) 0xF4, 0x05, 0x01, (byte) 0xEC, (byte) 0x80,
            0, 0, 0, 1, 0x68, (byte) 0xCE, 0x38, (byte) 0x80, 0, 0, 0, 1, 0x65, (byte) 0x88, (byte) 0x84, 0x00, 0x33};

    private static void stream(Socket connection) {
        try {
            while (!connection.isClosed()) {
                connection.getOutputStream().write(FRAME);
                connection.getOutputStream().flush();
                Thread.sleep(100);
            }
        } catch (IOException | InterruptedException gone) {
            // the player or the camera closed it
        }
    }

    /** The SDK stand-ins' command lines ("PTZ 11 0", "PTZ zoomIn", "OSD text") are kept under their first word. */
    private void commands(Socket connection) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.US_ASCII))) {
            for (String line; (line = in.readLine()) != null; ) {
                int space = line.indexOf(' ');
                if (space > 0) written.put(line.substring(0, space), line.substring(space + 1));
            }
        } catch (IOException gone) {
            // the SDK or the camera closed it
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = fields(exchange.getRequestURI().getRawQuery());
        String reply = kind == Kind.JY ? jy(path, query) : kind == Kind.HK ? null : hh(path, query);
        if ("POST".equals(exchange.getRequestMethod()) && reply != null) {
            written.putAll(fields(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        byte[] body = (reply == null ? "Not Found" : reply).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String hh(String path, Map<String, String> query) {
        switch (path) {
            case "/cgi/sys_get":
                if ("DeviceInfo".equals(query.get("Group"))) {
                    return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><DeviceInfo><Model><string>IPD-D53Y00</string></Model>"
                            + "<DeviceID><string>1</string></DeviceID><Firmware><string>1.0.0</string></Firmware>"
                            + "<SerialNum><string>0000000001</string></SerialNum></DeviceInfo>";
                }
                return "TempInfo".equals(query.get("Group")) && kind == Kind.CHJZ ? OK : null;
            case "/form/CameraTimeSet":
            case "/form/setPTZCfg":
                written.putAll(query);
                return OK;
            case "/form/OSDSet":
            case "/form/presetSet":
            case "/cgi/camera_set":
            case "/cgi/ptz_set":
                return OK;
            default:
                return null;
        }
    }

    private String jy(String path, Map<String, String> query) {
        String action = query.getOrDefault("action", "").trim();
        switch (path) {
            case "/js/shared/Config.js":
                return "var config = new Object();\n";
            case "/cgi-bin/param.cgi":
                if (action.equals("set") && "AVStream".equals(query.get("type"))) {
                    written.put("resolution", query.getOrDefault("resolution", ""));
                    return "OK\n";
                }
                if (action.equals("get") && "AVStream".equals(query.get("type"))) {
                    return "cameraID=1\nstreamID=1\nresolution=" + written.getOrDefault("resolution", "1920x1080") + "\n";
                }
                if (action.equals("get") && "streamAbility".equals(query.get("type"))) {
                    return "resolution=1920x1080\nresolution=1280x720\nresolution=640x480\n";
                }
                return "Error,return=-21\n";
            case "/cgi-bin/ptz.cgi":
                return action.equals("getPosition") ? "zoom=1.0\n" : null;
            case "/cgi-bin/sensor.cgi":
                if (!action.equals("set") || !query.containsKey("focusMode")) return null;
                written.put("focusMode", query.get("focusMode"));
                return "OK\n";
            default:
                return null;
        }
    }

    /** Decodes name=value pairs of a query or a url-encoded form. */
    private static Map<String, String> fields(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return fields;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }
}
