package com.fennora.openscape.csta.transport.soap;

import com.fennora.openscape.csta.system.CstaSystem;
import com.fennora.openscape.csta.system.CstaXmlHandler;
import com.fennora.openscape.csta.transport.CstaLink;
import com.fennora.openscape.csta.transport.CstaNetworkLayer;
import com.fennora.openscape.csta.transport.http.CstaHttpConnection;
import com.fennora.openscape.csta.transport.http.CstaHttpConnectionsFactory;
import com.fennora.openscape.csta.transport.soap.eventListener.CstaSoapEndpoint;
import com.fennora.openscape.csta.transport.tcp.CstaEventsDispatcher;
import com.fennora.openscape.csta.util.CstaErrorCause;
import com.fennora.openscape.csta.util.CstaException;
import com.fennora.openscape.csta.xml.CstaSystemRegisterResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Iterator;

import javax.xml.soap.Detail;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Implementation of
 * {@link com.fennora.openscape.csta.transport.CstaNetworkLayer
 * CstaNetworkLayer} for SOAP protocol.
 * 
 */
public class CstaSoapModule implements CstaNetworkLayer {

    static public Logger logger = Logger.getLogger(CstaSoapModule.class);

    private boolean CstaConnected; // inicijalno false
    private String CstaSoapServerIp;
    private int Port;
    private String path;

    private String hostEventURL;

    private boolean isKeepAlive;
    private int maxHttpConnections;

    private CstaLink msgListener;
    private CstaSoapEndpoint serverEndpoint;
    private CstaHttpConnectionsFactory connectionsFactory;

    private String localIP;
    private int localPort;

    /**
     * Set the connected status
     * 
     * @param b
     * 					boolean
     */
    public void setCstaConnected(boolean b) {
        this.CstaConnected = b;
    }

    /**
     * Get the connected status
     * 
     * @return value of CstaConnected.
     */
    public boolean isCstaConnected() {
        return CstaConnected;
    }

    /**
     * Sets the path for http connection
     * 
     * @param path
     * 					String
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Get the path for http connection
     * 
     * @return value of path.
     */
    public String getPath() {
        return path;
    }

    /**
     * Set the port
     * 
     * @param port
     *      int
     */
    public void setPort(int port) {
        this.Port = port;
    }

    /**
     * Get the port
     * 
     * @return value of the port.
     */
    public int getPort() {
        return Port;
    }

    /**
     * Set the CSTA server IP address
     * 
     * @param cstaServerIp
     *            String
     */
    public void setCstaServerIp(String cstaServerIp) {
        CstaSoapServerIp = cstaServerIp;
    }

    /**
     * Get the 'CstaServerIp'
     * 
     * @return value of CstaServerIp.
     */
    public String getCstaServerIp() {
        return CstaSoapServerIp;
    }

    /**
     * Get the 'HostEventURL'
     * 
     * @return value of HostEventURL.
     */
    public String getHostEventURL() {
        return hostEventURL;
    }

    /**
     * Sets the HostEventURL
     * 
     * @param hostEventURL
     *            String
     */
    public void setHostEventURL(String hostEventURL) {
        this.hostEventURL = hostEventURL;
    }

    /**
     * Getter for Keep-alive
     * 
     * @return true if Keep-alive is set
     */
    public boolean isKeepAlive() {
        return isKeepAlive;
    }

    /**
     * Setter for Keep-alive option on the HTTP connection. Should
     * only be set before Init() method is called
     * 
     * @param isKeepAlive
     *            boolean
     */
    public void setKeepAlive(boolean isKeepAlive) {
        this.isKeepAlive = isKeepAlive;
    }

    /**
     * Getter for Max HTTP connections
     * 
     * @return the size of the maximum HTTP connection count given
     */
    public int getMaxHttpConnections() {
        return maxHttpConnections;
    }

    /**
     * Setter method for the size of the HTTP connection pool
     * Should only be when the KeepAlive mechanism is used and
     * only before calling the init method
     * 
     * @param maxHttpConnections
     *            int
     */
    public void setMaxHttpConnections(int maxHttpConnections) {
        this.maxHttpConnections = maxHttpConnections;
    }

    /**
     * Sets the local i.p address where the server endpoint
     * will start, that listens for events
     * 
     * @param localIP
     *            String
     */
    public void setLocalIP(String localIP) {
        this.localIP = localIP;
    }

    /**
     * Gets the local i.p address where the server endpoint
     * will start, that listens for events
     * 
     * @return value of LocalIP.
     */
    public String getLocalIP() {
        return localIP;
    }

    /**
     * Sets the localPort where the server endpoint will start,
     * that listens for events
     * 
     * @param localPort
     *            int
     */
    public void setLocalPort(int localPort) {
        this.localPort = localPort;
    }

    /**
     * Gets the localPort where the server endpoint will start,
     * that listens for events
     * 
     * @return value of localPort.
     */
    public int getLocalPort() {
        return localPort;
    }

    /**
     * Establishes the SOAP connection to the Csta OSV server to the
     * send endpoint, and at the same time start's a new server
     * using the receive endpoint
     */
    @Override
    public boolean init(CstaLink parser) throws CstaException {

        // The base URL is built once here from server IP, port and path, so later changes to those
        // setters take effect only on the next init; a null path or IP is concatenated as the text
        // "null".
        connectionsFactory = new CstaHttpConnectionsFactory(
            "http://" + getCstaServerIp() + ":" + getPort() + "/"
                + getPath());

        // Keep-alive must be chosen before init, since this branch alone decides whether a pooled
        // connection factory is set up or the JVM-wide http.keepAlive property is turned off.
        if (isKeepAlive) {
            try {
                connectionsFactory.keepAlive(maxHttpConnections);
            } catch (MalformedURLException e) {
                logger.error("String:http://" + getCstaServerIp() + ":"
                    + getPort() + "/" + getPath()
                    + " is not a valid URL");
                throw new CstaException(
                    CstaErrorCause.MalformedUrlError,
                    "String:http://" + getCstaServerIp() + ":"
                        + getPort() + "/" + getPath()
                        + " is not a valid URL", e);
            }
        }
        else {
            // This sets a system property for the whole JVM, so it also affects every other HTTP
            // client in the process, not only this module.
            System.setProperty("http.keepAlive", "false");
        }

        // The event endpoint is bound to localIP:localPort; both must be set before init,
        // otherwise the address is built from null or 0.
        serverEndpoint = new CstaSoapEndpoint(localIP + ":" + localPort);

        // Event parser here
        logger.debug("Start the event listener");
        msgListener = parser;
        // The event listener is started before registering with the server, so events sent in
        // reply to the register and status requests already have a receiver.
        boolean result = serverEndpoint
            .startEndpoint(msgListener, this,
                new CstaEventsDispatcher());
        if (!result) {
            logger.debug("Failed to connect. Shut down event listener");
            // The endpoint is stopped on failure so a half-started listener does not keep the
            // local port bound across retries.
            serverEndpoint.stopEndpoint();
            throw new CstaException(CstaErrorCause.SOAPException,
                "Failed to start event listener");
        }

        try {
            startUpSoapConnection();
            logger.debug("SDK has established connection with OSV.");
        }
        catch (CstaException e) {
            logger.error("Csta Exception", e);
            logger.debug("Failed to connect. Shut down event listener");
            // The listener is stopped before rethrowing, so a failed handshake leaves no endpoint
            // running; the original exception reaches the caller unchanged.
            serverEndpoint.stopEndpoint();
            throw e;
        }

        return true;
    }

    /**
     * Sends a system register to the OSV, and then sends a system
     * status request
     * 
     * @return If everything goes ok, it returns true
     * @throws CstaException
     *             if the system register or the status request fails
     */
    private boolean startUpSoapConnection() throws CstaException {

        CstaSystemRegisterResponse systemRegisterResponse = null;
        try {
            // A register rejected with an OperationFailure whose message ends in featureAlreadySet
            // is treated as success, so a reconnect to a server that still holds the registration
            // goes on to the status request.
            systemRegisterResponse = msgListener.SystemRegister();
        }
        catch (CstaException ex) {
            if (ex.getErrorCause() == CstaErrorCause.OperationFailure
                && ex.getErrorMessage().endsWith("featureAlreadySet")) {
                logger
                    .debug("Got featureAlreadySet error for SystemRegister. Send the RequestSystemStatus");
            }
            else {
                throw ex;
            }
        }

        // empty when no register ID was returned
        String sysStatRegisterID = "";

        // The register ID is taken only when a response exists and its ID is non-empty; when the
        // register was skipped above, the status request is sent with an empty ID.
        if (systemRegisterResponse != null
            && systemRegisterResponse.getSysStatRegisterID().length() > 0) {
            sysStatRegisterID = systemRegisterResponse
                .getSysStatRegisterID();
        }

        StringBuffer sb = CstaXmlHandler
            .RequestSystemStatus(sysStatRegisterID);
        // The status request goes through the normal Send path; its reply is discarded, and only
        // an exception from Send fails the startup.
        Send(sb);

        logger.warn("Connected to OSV server!");
        return true;
    }

    /**
     * Sends a soap message and gets the response
     * 
     * @param cstaXml
     *            the csta xml message
     * 
     * @return the csta response from OSV server
     * 
     * @throws CstaException
     *             if OSV returns an exception or something goes wrong
     *             while building or sending the message
     */
    @Override
    public StringBuffer Send(StringBuffer cstaXml) throws CstaException {

        // This rewritten copy is used only for the debug log; the unchanged cstaXml is what gets
        // parsed and sent below.
        StringBuffer cstaXml_ed4 = new StringBuffer(cstaXml.toString()
            .replaceAll("ed3", "ed4"));
        logger
            .debug("Sent CSTA Message:" + cstaXml_ed4.toString());

        // convert the string to XML Document
        Document cstaXmlDocument = CstaSoapUtils.convertStringXML(cstaXml
            .toString());

        // create soap message
        SOAPMessage soapMsg = CstaSoapUtils.createSOAPMsg();
        // Add content to soap message.
        CstaSoapUtils.addXMLPayload(soapMsg, cstaXmlDocument);

        CstaHttpConnection connection;
        SOAPMessage reply = null;

        // Log the soap message
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            soapMsg.writeTo(baos);
            String soap_msg = baos.toString("UTF-8");
            logger.info("Sent CSTA(SOAP)Message: " + soap_msg + "");
            connection = null;
        }
        catch (SOAPException e) {
            logger.error("SOAP Exception", e);
            throw new CstaException(CstaErrorCause.SOAPException,
                "Could not print soap msg", e);
        }
        catch (IOException e) {
            logger.error("IO Exception", e);
            throw new CstaException(CstaErrorCause.SOAPException,
                "Could not print soap msg", e);
        }

        try {
            // Every connection taken from the factory must be handed back on each exit path below,
            // or the pool drains under keep-alive.
            connection = connectionsFactory.getHttpConnection();
        }
        catch (IOException e) {
            throw new CstaException(
                CstaErrorCause.OperationFailure,
                "Could not get an HTTP connection!", e);
        }

        try {
            reply = connection.sendPOST(soapMsg);
        }
        catch (IOException e) {
            connectionsFactory.returnHttpConnection(connection);
            throw new CstaException(CstaErrorCause.NetworkFailure,
                "Could not send POST", e);
        }
        catch (SOAPException e) {
            connectionsFactory.returnHttpConnection(connection);
            throw new CstaException(CstaErrorCause.SOAPException,
                "Problem with soap", e);
        }

        connectionsFactory.returnHttpConnection(connection);

        // A null reply passes through to the caller as null, so callers must handle a missing
        // response.
        if (reply == null) {
            // there was not CSTA response received back. Return a null
            // value
            return null;
        }

        // try to detect a SOAP Fault
        try {
            // A SOAP fault is not thrown; the first detail child is returned as if it were a
            // normal response, leaving callers to detect the error element.
            if (reply.getSOAPBody().hasFault()) {
                // extract detail
                Detail detail = reply.getSOAPBody().getFault()
                    .getDetail();
                if (detail == null) {
                    logger.error("No detail");
                    throw new CstaException(
                        CstaErrorCause.SOAPException,
                        "SOAP error-Detail Missing?");
                }

                // unmarshall the detail
                Iterator<?> it = detail.getChildElements();

                // Assumes the fault detail has at least one child and that it is an Element; an
                // empty detail makes next() throw NoSuchElementException.
                Element e = (Element) it.next();

                return new StringBuffer(CstaSoapUtils.nodeString(e));
            }
        }
        catch (SOAPException e) {
            throw new CstaException(
                CstaErrorCause.SOAPException,
                "SOAP error on Fault handling", e);
        }

        Document doc = null;

        try {
            doc = reply.getSOAPBody().extractContentAsDocument();
        }
        catch (SOAPException e) {
            throw new CstaException(CstaErrorCause.SOAPException,
                "SOAP error", e);
        }

        String response = CstaSoapUtils.nodeString(doc
            .getFirstChild());
        // Edition markers in the reply are rewritten to ed4 and literal >null< text to >NULL<
        // before the caller sees it.
        String resp = response.replaceAll("ed5", "ed4");
        resp = resp.replaceAll(">null<", ">NULL<");
        logger.debug("Received CSTA Message: " + resp);
        return new StringBuffer(resp);
    }

    @Override
    public void SendOneWay(StringBuffer cstaXml) throws CstaException {
        // The SOAP transport has no fire-and-forget mode: this waits for the full request/response
        // and drops the reply.
        Send(cstaXml);
    }

    /**
     * Disconnects from the OSV server by stopping the event listener
     * 
     * @return always true
     */
    @Override
    public boolean disconnectOSV() {

        logger.debug("Disconnect from OSV. Shutting down event listener");
        // Only the local event listener is stopped; no deregistration is sent to the server, and
        // calling this before init throws NullPointerException.
        serverEndpoint.stopEndpoint();
        return true;
    }

    /**
     * Not used by the SOAP transport
     * 
     * @param linkListener
     */
    @Override
    public void setLinkListener(CstaSystem linkListener) {
    }

}// end class CstaSoapModule
