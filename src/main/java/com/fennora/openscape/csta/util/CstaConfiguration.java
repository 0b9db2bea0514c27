package com.fennora.openscape.csta.util;

/**
 * Configuration class for storing OpenScape Voice CSTA or ECTF CSTAIII related
 * (HTTP Soap) parameters.
 * 
 */
public class CstaConfiguration {

	private String OSV_IP;
	private int port;
	private String path;
	private String ListenerURL;
	private int localPort;
	private int maxHttpConnections;
	private CstaTransports transportType;
	private boolean keepAlive;

	/* Keystore file name for CSTA*/
	private String keyStoreFileName;
	/* Keystore password for CSTA*/
	private String keyStorePassword;
	/* Truststore file name for CSTA*/
	private String trustStoreFileName;
	/* Truststore password for CSTA*/
	private String trustStorePassword;


	/**
	 * @return the oSV_IP
	 */
	public String getOSV_IP() {
		// Host address of the OpenScape Voice switch that CSTA requests are sent to.
		return OSV_IP;
	}

	/**
	 * @param OSVIP the oSV_IP to set
	 */
	public void setOSV_IP(String OSVIP) {
		OSV_IP = OSVIP;
	}

	/**
	 * @return the port
	 */
	public int getPort() {
		return port;
	}

	/**
	 * @param port the port to set
	 */
	public void setPort(int port) {
		this.port = port;
	}

	/**
	 * @return the keepAlive
	 */
	public boolean isKeepAlive() {
		return keepAlive;
	}

	/**
	 * @param keepAlive the keepAlive to set
	 */
	public void setKeepAlive(boolean keepAlive) {
		this.keepAlive = keepAlive;
	}

	/**
	 * Defaults to TCP without keep-alive, an empty listener URL and path, local port 80 and zero
	 * HTTP connections. The key and trust store fields stay null here, so use the other
	 * constructor when TLS is needed.
	 */
	public CstaConfiguration(String OSVIP, int port) {
		this.OSV_IP = OSVIP;
		this.port = port;
		this.transportType = CstaTransports.TCP;
		this.keepAlive = false;
		this.ListenerURL = "";
		this.localPort = 80;
		this.maxHttpConnections = 0;
		this.path = "";
	}

	public CstaTransports getTransportType() {
		return transportType;
	}

	public void setTransportType(CstaTransports transportType) {
		this.transportType = transportType;
	}

	public String getListenerURL() {
		return ListenerURL;
	}

	public void setListenerURL(String listenerURL) {
		this.ListenerURL = listenerURL;
	}

	public int getMaxHttpConnections() {
		return maxHttpConnections;
	}

	/**
	 * Setting any connection limit also turns keep-alive on, even when the value is zero. To keep
	 * keep-alive off, call setKeepAlive(false) after this setter.
	 */
	public void setMaxHttpConnections(int maxHttpConnections) {
		this.maxHttpConnections = maxHttpConnections;
		this.keepAlive = true;
	}

	/**
	 * @param localPort the localPort to set
	 */
	public void setLocalPort(int localPort) {
		this.localPort = localPort;
	}

	/**
	 * @return the localPort
	 */
	public int getLocalPort() {
		return localPort;
	}

	/**
	 * @param path the path to set
	 */
	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * @return the path
	 */
	public String getPath() {
		return path;
	}


	
	/**
	 * Applies the same defaults as the two-argument constructor and also fills in the key and
	 * trust store locations and passwords. Any of these can be left null.
	 */
	public CstaConfiguration (String OSVIP, int port, String keyStoreLocation, String keyStorePassword, String trustStoreLocation, String trustStorePassword)
	{
		this.OSV_IP = OSVIP;
		this.port = port;
		this.transportType = CstaTransports.TCP;
		this.keepAlive = false;
		this.keyStoreFileName = keyStoreLocation;
		this.keyStorePassword = keyStorePassword;
		this.trustStoreFileName = trustStoreLocation;
		this.trustStorePassword = trustStorePassword;
		this.ListenerURL = "";
		this.localPort = 80;
		this.maxHttpConnections = 0;
		this.path = "";
	}

	/**
	 * @return the keyStoreFileName
	 */
	public String getKeyStoreFileName() {
		return keyStoreFileName;
	}

	/**
	 * @param keyStoreFileName the keyStoreFileName to set
	 */
	public void setKeyStoreFileName(String keyStoreFileName) {
		this.keyStoreFileName = keyStoreFileName;
	}

	/**
	 * @return the keyStorePassword
	 */
	public String getKeyStorePassword() {
		return keyStorePassword;
	}

	/**
	 * @param keyStorePassword the keyStorePassword to set
	 */
	public void setKeyStorePassword(String keyStorePassword) {
		this.keyStorePassword = keyStorePassword;
	}

	/**
	 * @return the trustStoreFileName
	 */
	public String getTrustStoreFileName() {
		return trustStoreFileName;
	}

	/**
	 * @param trustStoreFileName the trustStoreFileName to set
	 */
	public void setTrustStoreFileName(String trustStoreFileName) {
		this.trustStoreFileName = trustStoreFileName;
	}

	/**
	 * @return the trustStorePassword
	 */
	public String getTrustStorePassword() {
		return trustStorePassword;
	}

	/**
	 * @param trustStorePassword the trustStorePassword to set
	 */
	public void setTrustStorePassword(String trustStorePassword) {
		this.trustStorePassword = trustStorePassword;
	}

}
