// Stands in for the device data server that service.MyUploadService sends sx.txt to (peek2.DATA_SERVER) on 127.0.0.1.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * POST /collection-api/dataColl/dataFileUpload with a multipart form and an "Authorization: QV ..." header
 * keeps each part (a file part under its file name, a field under its name, both as text) and answers 200;
 * without the header it answers 401. The app's URL names no port, so the app finds it on port 80.
 */
public class UploadServer {
    public final Map<String, String> received = new ConcurrentHashMap<>();

    private final int port;
    private HttpServer server;

    public UploadServer(int port) {
        this.port = port;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/collection-api/dataColl/dataFileUpload", this::upload);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void upload(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (authorization == null || !authorization.startsWith("QV ") || type == null || !type.contains("boundary=")) {
            send(exchange, 401, "{\"code\":401}");
            return;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        for (String part : body.split(boundary)) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4, part.length() - 2);
            String key = attribute(head, "filename=\"");
            received.put(key != null ? key : attribute(head, "name=\""), content);
        }
        send(exchange, 200, "{\"code\":0}");
    }

    private static String attribute(String head, String prefix) {
        int start = head.indexOf(prefix);
        return start < 0 ? null : head.substring(start + prefix.length(), head.indexOf('"', start + prefix.length()));
    }

    private static void send(HttpExchange exchange, int code, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
