/*
 * Runs sessions against a local ServerSocket, records each listener event as a string in a
 * blocking queue, and checks the wire format, message delivery and each failure path.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** Connects a session to a server on 127.0.0.1, named by the server property. */
public class SessionTest implements Class_ge {
    private final BlockingQueue<String> heard = new LinkedBlockingQueue<>();

    public void received(Class_dh message) {
        heard.add(message.command + " " + new String(message.data));
    }

    public void connected() {
        heard.add("connected");
    }

    public void failed() {
        heard.add("failed");
    }

    private String next(long millis) throws Exception {
        return heard.poll(millis, TimeUnit.MILLISECONDS);
    }

    private ServerSocket serve(int backlog) throws Exception {
        // Port 0 picks a free port on loopback.
        ServerSocket server = new ServerSocket(0, backlog, InetAddress.getLoopbackAddress());
        server.setSoTimeout(5000);
        System.setProperty("server", "127.0.0.1:" + server.getLocalPort());
        return server;
    }

    @Test
    public void greetsAndExchangesMessagesThenHearsTheLoss() throws Exception {
        try (ServerSocket server = serve(50)) {
            new Class_fy(this).connect(null);
            Socket socket = server.accept();
            // A frame with command -27 and length 0, which is three bytes.
            assertArrayEquals(new byte[] {-27, 0, 0}, socket.getInputStream().readNBytes(3));
            assertEquals("connected", next(5000));
            // Command 5, length 0x0002, then "hi", which the listener records as "5 hi".
            socket.getOutputStream().write(new byte[] {5, 0, 2, 'h', 'i'});
            assertEquals("5 hi", next(5000));
            // The reader's next read fails, lost runs, and failed is heard.
            socket.close();
            assertEquals("failed", next(5000));
        }
    }

    @Test
    public void reportsARefusedConnect() throws Exception {
        // Closing at once leaves the port with no listener, so the connect is refused.
        serve(50).close();
        new Class_fy(this).connect(null);
        assertEquals("failed", next(5000));
    }

    @Test
    public void givesUpAConnectThatHangs() throws Exception {
        try (ServerSocket server = serve(1)) {
            try {
                while (true) {
                    // Backlog 1 and no accept: connect until one times out, so the session's
                    // connect hangs.
                    new Socket().connect(server.getLocalSocketAddress(), 500);
                }
            } catch (SocketTimeoutException e) {
            }
            new Class_fy(this).connect(null);
            // Nothing heard for 8000 ms (10000 − 2000), then failed within 5 more seconds, around
            // the watchdog's 10000 ms timeout.
            assertEquals(null, next(Class_fz.TIMEOUT - 2000));
            assertEquals("failed", next(5000));
        }
    }
}
