// Stand-in (stubs/): FeedbackServer, see the class comment for what it stands in for.
package org.velvatra.ui;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the remote feedback service (support.example) that FeedBackSubmitTask posts to.
 * A small JDK HTTP server: it takes a POST at /apps/feedback, keeps each body it receives (in
 * memory, and printed), and answers 200 {"code":0}; anything but a POST gets 405. Point the app
 * at it with the system property RequestSender.SERVER_PROPERTY, e.g.
 * -Dfeedback.server=http://localhost:8080. Start: java org.velvatra.ui.FeedbackServer [port].
 */
public class FeedbackServer {
    public static final String PATH = "/apps/feedback";
    private final HttpServer server;
    private final List<String> received = new CopyOnWriteArrayList<>();

    private FeedbackServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on the loopback address; port 0 picks a free one. */
    public static FeedbackServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        FeedbackServer feedback = new FeedbackServer(http);
        http.createContext(PATH, exchange -> {
            int code = 405;
            byte[] answer = new byte[0];
            if ("POST".equals(exchange.getRequestMethod())) {
                String body = read(exchange.getRequestBody());
                feedback.received.add(body);
                System.out.println("feedback: " + body);
                code = 200;
                answer = "{\"code\":0}".getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(code, answer.length == 0 ? -1 : answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        http.start();
        return feedback;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }

    /** The base address (loopback host and port) to put in the system property. */
    public String address() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /** Every feedback body received so far, oldest first. */
    public List<String> received() {
        return received;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        FeedbackServer feedback = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Feedback server at " + feedback.address() + PATH);
    }
}
