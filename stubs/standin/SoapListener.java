/*
 * Stand-in for the CSTA server (a telephone switch), for tests and the README's example only.
 * The HTTP SOAP front end: SOAP 1.1 POSTs to http://host:port/path with one ECMA-323 element in
 * the Body; events are POSTed as SOAP 1.1 to the client's listener, a setting of the stand-in.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapListener implements CstaServerStandIn.Peer {
    private static final String ENVELOPE = "http://schemas.xmlsoap.org/soap/envelope/";
    private final CstaServerStandIn standIn;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final String listenerUrl;

    /**
     * Serves SOAP on the loopback address (port 0 picks a free port) and sends events to the
     * client's listener, such as http://127.0.0.1:8085/.
     */
    public SoapListener(CstaServerStandIn standIn, int port, String path, String listenerUrl) throws IOException {
        this.standIn = standIn;
        this.listenerUrl = listenerUrl;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/" + path, this::serve);
        server.setExecutor(executor);
        server.start();
        standIn.addClient(this);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        standIn.removeClient(this);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String reply;
        try (InputStream in = exchange.getRequestBody()) {
            Element envelope = CstaServerStandIn.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            Element body = CstaServerStandIn.child(envelope, "Body");
            Node request = body.getFirstChild();
            while (request.getNodeType() != Node.ELEMENT_NODE) {
                request = request.getNextSibling();
            }
            reply = standIn.handle(this, CstaServerStandIn.serialize(request));
        } catch (RuntimeException e) {
            reply = CstaServerStandIn.error("generic");
        }
        if (reply == null) {
            exchange.sendResponseHeaders(202, -1);
        } else {
            String content = reply.substring(reply.indexOf("?>") + 2);
            boolean fault = content.startsWith("<CSTAErrorCode");
            if (fault) {
                // the error code is the first child of detail, with no white space before it
                content = "<SOAP-ENV:Fault><faultcode>SOAP-ENV:Server</faultcode><faultstring>CSTA error</faultstring>"
                        + "<detail>" + content + "</detail></SOAP-ENV:Fault>";
            }
            byte[] bytes = envelope(content).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            exchange.sendResponseHeaders(fault ? 500 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
        standIn.flush();
    }

    private static String envelope(String content) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><SOAP-ENV:Envelope xmlns:SOAP-ENV=\"" + ENVELOPE
                + "\"><SOAP-ENV:Body>" + content + "</SOAP-ENV:Body></SOAP-ENV:Envelope>";
    }

    /** Posts an event (or any message that the stand-in starts) to the client's listener. */
    @Override
    public void send(int invokeId, String xml) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(listenerUrl).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            http.setRequestProperty("SOAPAction", "\"\"");
            try (OutputStream out = http.getOutputStream()) {
                out.write(envelope(xml.substring(xml.indexOf("?>") + 2)).getBytes(StandardCharsets.UTF_8));
            }
            http.getResponseCode();
            http.disconnect();
        } catch (IOException e) {
            // the client's listener is not there
        }
    }

    /** Over SOAP there is no link of the client's to close. */
    @Override
    public void close() {
    }
}
