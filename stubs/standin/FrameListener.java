/*
 * Stand-in for the CSTA server (a telephone switch), for tests and the README's example only.
 * The TCP and TLS front end: frames of a 4-byte big-endian length (counting the header), a
 * 4-digit invoke ID and the XML.
 */
package standin;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.TrustManagerFactory;

/** Accepts clients on one server socket and serves each on a thread of its own. */
public class FrameListener implements Runnable {
    private final ServerSocket server;
    private final CstaServerStandIn standIn;

    public FrameListener(CstaServerStandIn standIn, ServerSocket server) {
        this.standIn = standIn;
        this.server = server;
        Thread t = new Thread(this, "standin-accept-" + server.getLocalPort());
        t.setDaemon(true);
        t.start();
    }

    /** A plain TCP listener on the loopback address; port 0 picks a free port. */
    public static FrameListener tcp(CstaServerStandIn standIn, int port) throws IOException {
        return new FrameListener(standIn, new ServerSocket(port, 50, InetAddress.getLoopbackAddress()));
    }

    /**
     * A TLS listener on the loopback address that asks for the client's certificate; the stores
     * are JKS files.
     */
    public static FrameListener tls(CstaServerStandIn standIn, int port, String keyStore, String keyStorePassword,
            String trustStore, String trustStorePassword) throws IOException {
        try {
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(load(keyStore, keyStorePassword), keyStorePassword.toCharArray());
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(load(trustStore, trustStorePassword));
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
            SSLServerSocket server = (SSLServerSocket) context.getServerSocketFactory()
                    .createServerSocket(port, 50, InetAddress.getLoopbackAddress());
            server.setNeedClientAuth(true);
            return new FrameListener(standIn, server);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static KeyStore load(String file, String password) throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance("JKS");
        try (FileInputStream in = new FileInputStream(file)) {
            store.load(in, password.toCharArray());
        }
        return store;
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public void close() throws IOException {
        server.close();
    }

    @Override
    public void run() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "standin-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        Client client = new Client(socket);
        try {
            client.send(1, CstaServerStandIn.ns("SystemStatus", "<systemStatus>enabled</systemStatus>"));
            String[] first = client.read();
            if (!first[1].contains("SystemStatusResponse")) {
                socket.close();
                return;
            }
            standIn.addClient(client);
            while (true) {
                String[] frame = client.read();
                int invokeId = Integer.parseInt(frame[0]);
                String reply = standIn.handle(client, frame[1]);
                if (reply != null) {
                    client.send(invokeId, reply);
                }
                standIn.flush();
            }
        } catch (IOException | RuntimeException e) {
            // the client went away
        } finally {
            standIn.removeClient(client);
        }
    }

    /** One connected client: writes are serialized, since replies and events share the socket. */
    static class Client implements CstaServerStandIn.Peer {
        private final Socket socket;
        private DataInputStream in;
        private DataOutputStream out;

        Client(Socket socket) {
            this.socket = socket;
            try {
                in = new DataInputStream(socket.getInputStream());
                out = new DataOutputStream(socket.getOutputStream());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        String[] read() throws IOException {
            int length = in.readInt();
            byte[] body = new byte[length - 4];
            in.readFully(body);
            String text = new String(body, StandardCharsets.ISO_8859_1);
            return new String[] {text.substring(0, 4), text.substring(4)};
        }

        public synchronized void send(int invokeId, String xml) {
            try {
                byte[] body = (String.format("%04d", invokeId) + xml).getBytes(StandardCharsets.ISO_8859_1);
                out.writeInt(body.length + 4);
                out.write(body);
                out.flush();
            } catch (IOException e) {
                // the client went away; the read loop ends it
            }
        }

        public void close() {
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }
}
