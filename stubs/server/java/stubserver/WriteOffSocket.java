// Part of the stand-in backend (see StubServer): the websocket that a customer's write-off QR popup
// (HeXiaoPop) listens on, ws://127.0.0.1:<port>/fun/websocket/<tks>, with org.java_websocket's
// WebSocketServer. Writing a coupon off sends "0" to the connections of the customer's tks.
package stubserver;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

final class WriteOffSocket extends WebSocketServer {
    private final CountDownLatch started = new CountDownLatch(1);

    private WriteOffSocket(int port) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        setReuseAddr(true);
    }

    /** Starts one on the port (0: a free one) and waits until it listens. */
    static WriteOffSocket start(int port) throws InterruptedException {
        WriteOffSocket w = new WriteOffSocket(port);
        w.start();
        w.started.await(5, TimeUnit.SECONDS);
        return w;
    }

    /** The base URL the app's HeXiaoPop reads from the setting yilianlife.ws. */
    String base() {
        return "ws://127.0.0.1:" + getPort() + "/";
    }

    /** Sends the message to each popup open for the token. */
    void send(String tks, String message) {
        for (WebSocket c : getConnections()) {
            String path = c.getResourceDescriptor();
            if (path.substring(path.lastIndexOf('/') + 1).equals(tks)) c.send(message);
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer message) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) started.countDown();
    }
}
