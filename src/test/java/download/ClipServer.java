/*
 * Serves a fixed 100,000-byte body over loopback HTTP and holds the transfer halfway on a
 * CountDownLatch that the test thread releases with resume or stop. The handler runs on the
 * server's thread, so the latch is the only state it shares with the test.
 */
package download;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A server on 127.0.0.1 for the download tests: /v/clip.mp4 sends half of its bytes, waits until
 * resume() so a test can see the progress, then the rest; other paths answer 404.
 */
public final class ClipServer {
    public final byte[] body = new byte[100_000];
    public final String base;
    private final CountDownLatch resume = new CountDownLatch(1);
    private final HttpServer server;

    public ClipServer() throws IOException {
        // Byte i holds i mod 256, so a file compared with body shows any bytes out of place.
        for (int i = 0; i < body.length; i++) body[i] = (byte) i;
        // Port 0 lets the system choose a free port; base is read from the bound address after
        // start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            if (!exchange.getRequestURI().getPath().equals("/v/clip.mp4")) {
                // Length -1 sends the 404 with no body.
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            // The full length is announced up front, so a client holding 50,000 bytes can report
            // 50 percent.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body, 0, body.length / 2);
                out.flush();
                // Waits at most 10 seconds; on timeout the rest is sent anyway, while an interrupt
                // ends the response short.
                resume.await(10, TimeUnit.SECONDS);
                out.write(body, body.length / 2, body.length / 2);
            } catch (InterruptedException ignored) {
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void resume() {
        resume.countDown();
    }

    public void stop() {
        // Releases a handler still waiting, so its thread does not stay blocked for up to 10
        // seconds after the test; the latch counts only once, so later calls change nothing.
        resume.countDown();
        server.stop(0);
    }
}
