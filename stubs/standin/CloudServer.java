// Stands in for the cloud sign-in service (PreviewSendDataService, MyTestLoginService, UploadLocationThread) on 127.0.0.1.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * POST /bmw/usermsg/login.do (form account, password, phone) answers, for the account and password it was
 * made with, {"code":0,"data":{"token":T,"userdevcode":"00"+uid,"perList":{"role_modelid":"2"}}}, else {"code":1}.
 * POST /bmw/app/upgisdata.do (form latitude, longitude, token, onlineid) keeps the form and answers {"code":0}
 * for the token it gave, else {"code":1}. GET / answers 200, as the public host of the app's internet check
 * (peek2.INTERNET_CHECK_URL) does.
 */
public class CloudServer {
    public final List<Map<String, String>> locations = new CopyOnWriteArrayList<>();

    private final int port;
    private final String account;
    private final String password;
    private final String uid;
    private final String token;
    private HttpServer server;

    public CloudServer(int port, String account, String password, String uid, String token) {
        this.port = port;
        this.account = account;
        this.password = password;
        this.uid = uid;
        this.token = token;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> send(exchange, "ok"));
        server.createContext("/bmw/usermsg/login.do", this::login);
        server.createContext("/bmw/app/upgisdata.do", this::gis);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The port it listens on (the one given, or the one the system chose for 0). */
    public int port() {
        return server.getAddress().getPort();
    }

    private void login(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        boolean known = account.equals(form.get("account")) && password.equals(form.get("password"));
        send(exchange, known
                ? "{\"code\":0,\"data\":{\"token\":\"" + token + "\",\"userdevcode\":\"00" + uid + "\",\"perList\":{\"role_modelid\":\"2\"}}}"
                : "{\"code\":1,\"data\":null}");
    }

    private void gis(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        boolean known = token.equals(form.get("token"));
        if (known) locations.add(form);
        send(exchange, known ? "{\"code\":0}" : "{\"code\":1}");
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
