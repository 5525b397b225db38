// Stands in for the app's update server (AppUtils.getApkUpdateUrlStr(), UpdateCheckUtil, DownFileUtil) on 127.0.0.1.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * GET /AppVersion/versionServlet.do answers {"code":0,"data":{"num":version,"transurl":APK_PATH}};
 * GET APK_PATH sends the APK bytes, from the offset a "RANGE: bytes=N-" header asks (206).
 * The app finds it when peek2.DATA_SERVER and peek2.UPDATE_SERVER are 127.0.0.1 (port 8080).
 */
public class UpdateServer {
    public static final String APK_PATH = "/download/peek2.apk";

    private final int port;
    private final String version;
    private final byte[] apk;
    private HttpServer server;

    /** version is reported as the newest one (the app's own version means "no update"). */
    public UpdateServer(int port, String version, byte[] apk) {
        this.port = port;
        this.version = version;
        this.apk = apk;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/AppVersion/versionServlet.do", this::version);
        server.createContext(APK_PATH, this::apk);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void version(HttpExchange exchange) throws IOException {
        String json = "{\"code\":0,\"data\":{\"num\":\"" + version + "\",\"transurl\":\"" + APK_PATH + "\"}}";
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, json.getBytes(StandardCharsets.UTF_8), 0);
    }

    private void apk(HttpExchange exchange) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range == null || !range.startsWith("bytes=")) {
            send(exchange, 200, apk, 0);
            return;
        }
        int from = Integer.parseInt(range.substring(6, range.indexOf('-')).trim());
        if (from >= apk.length) {
            exchange.getResponseHeaders().set("Content-Range", "bytes */" + apk.length);
            send(exchange, 416, new byte[0], 0);
            return;
        }
        exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (apk.length - 1) + "/" + apk.length);
        send(exchange, 206, apk, from);
    }

    private static void send(HttpExchange exchange, int code, byte[] body, int from) throws IOException {
        int length = body.length - from;
        exchange.sendResponseHeaders(code, length == 0 ? -1 : length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body, from, length);
        }
    }
}
