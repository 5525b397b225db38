// Stand-in for an NTRIP caster (a server, not rebuilt): a TCP server on 127.0.0.1 that answers a source-table request
// with its own list of mount points and closes the connection. Serves no corrections.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class NtripCaster {
    public volatile String[] mountPoints = {"RTCM33", "RTCM32"};

    private final int port;
    private ServerSocket server;

    public NtripCaster(int port) {
        this.port = port;
    }

    public void start() throws IOException {
        server = new ServerSocket(port, 5, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket s = server.accept()) {
                    answer(s);
                } catch (IOException e) {
                    if (server.isClosed()) return;
                }
            }
        }, "ntrip-accept");
        accept.setDaemon(true);
        accept.start();
    }

    public void stop() throws IOException {
        if (server != null) server.close();
    }

    /** Reads the request up to its blank line; "GET / " asks for the source table. */
    private void answer(Socket s) throws IOException {
        InputStream in = s.getInputStream();
        StringBuilder request = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            request.append((char) c);
            if (request.toString().endsWith("\r\n\r\n")) break;
        }
        StringBuilder body = new StringBuilder();
        for (String m : mountPoints) {
            body.append("STR;").append(m).append(";").append(m)
                    .append(";RTCM 3;1004(1),1012(1);2;GPS+GLO;NET;CHN;31.00;121.00;1;0;caster;none;B;N;9600;\r\n");
        }
        body.append("NET;STANDIN;standin;B;N;none;none;none;none\r\n");
        body.append("ENDSOURCETABLE\r\n");
        String reply = request.toString().startsWith("GET / ")
                ? "SOURCETABLE 200 OK\r\nContent-Type: text/plain\r\nContent-Length: " + body.length() + "\r\n\r\n" + body
                : "HTTP/1.0 404 Not Found\r\n\r\n";
        OutputStream out = s.getOutputStream();
        out.write(reply.getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }
}
