/*
 * Keeps one TLS connection to a CSTA server and moves length-prefixed ISO-8859-1 messages over it.
 * createTLSConnection loads client keys and trusted certificates from JKS stores, connects and
 * handshakes; send writes a 4-byte header and then the body. Once the thread is started, run calls
 * readMessage in a loop and hands each parsed CstaMessage to the CstaTlsModule given by
 * setTls_listener, so that listener must be set before start(). The shutdownNormally flag is
 * raised by deleteTLSConnection and cleared after a successful connect. While it is raised,
 * failures from an intended close are not logged as errors and are not reported to the link
 * listener.
 */
package com.fennora.openscape.csta.transport.tls;

import com.fennora.openscape.csta.events.CstaMessage;
import com.fennora.openscape.csta.system.CstaSystem;
import com.fennora.openscape.csta.util.CstaErrorCause;
import com.fennora.openscape.csta.util.CstaException;
import com.fennora.openscape.csta.util.CstaMessageEvent;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.apache.log4j.Logger;

public class CstaTlsLink extends Thread {
	private DataInputStream in;
	private DataOutputStream out;
	private SSLSocket socketConn;
	private SocketAddress serverSocketAddress;
	private InetAddress serverAddr;
	private int serverPort;
	/**
	 * Written by the caller's thread and read by the reader thread, so it is volatile. While true,
	 * read and send failures count as part of an intended shutdown.
	 */
	private volatile boolean shutdownNormally = false;
	private String keyStoreFileName;
	private String keyStorePassword;
	private String trustStoreFileName;
	private String trustStorePassword;
	private CstaSystem linkListener;
	private CstaTlsModule tls_listener;
	public static Logger logger = Logger.getLogger(CstaTlsLink.class);

	public CstaTlsModule getTls_listener() {
		return tls_listener;
	}

	public void setTls_listener(CstaTlsModule tlsListener) {
		tls_listener = tlsListener;
	}

	public boolean createTLSConnection(String CstaServerIp, int Port, String keyStoreFileName, String keyStorePassword, String trustStoreFileName, String trustStorePassword) throws CstaException {

		// While a socket exists, a second call reuses it and ignores the new arguments, so
		// deleteTLSConnection must run first to change the server or the stores.
		if (socketConn != null) {
			logger.debug("Alreay connected to CSTA Server.");
			return true;
		}

		try {
			serverAddr = InetAddress.getByName(CstaServerIp);
			serverPort = Port;
			this.keyStoreFileName = keyStoreFileName;
			this.keyStorePassword = keyStorePassword;
			this.trustStoreFileName = trustStoreFileName;
			this.trustStorePassword = trustStorePassword;

			KeyManager[] keyManagers = createKeyManagers(this.keyStoreFileName, this.keyStorePassword);
			TrustManager[] trustManagers = createTrustManagers(this.trustStoreFileName, this.trustStorePassword);

			// The key managers supply this client's certificate if the server asks for one; the
			// trust managers decide which server certificates are accepted; a null SecureRandom
			// lets the context use its default source.
			SSLContext context = SSLContext.getInstance("SSL");
			context.init(keyManagers, trustManagers, null);
			SSLSocketFactory socketFactory = context.getSocketFactory();

			/* get a connected SSL client socket for the hostname and port */
			socketConn = (SSLSocket) socketFactory.createSocket(serverAddr, serverPort);

			// The handshake runs here, so certificate or protocol errors surface in this method
			// and become NetworkFailure below, rather than appearing on the first read.
			logger.info("MTLS connection, starting handshake...");

			/* handshake begins before we try to read */
			socketConn.startHandshake();

			/* Get input, output streams for the socket */
			in = new DataInputStream(socketConn.getInputStream());
			out = new DataOutputStream(socketConn.getOutputStream());

			logger.debug("Connected to CSTA Server.");

		}

		catch (Exception e) {
			logger.error("Error while connecting to CSTA Server.", e);
			// The socket of a failed setup is closed and cleared, so a later call connects anew.
			deleteTLSConnection();
			throw new CstaException(CstaErrorCause.NetworkFailure, e.getMessage());
		}

		// Cleared only after every step has succeeded, so the reader thread started later reports
		// unexpected failures.
		shutdownNormally = false;

		return true;
	}

	public void deleteTLSConnection() {
		try {
			// Raised before closing, because the reader thread fails as soon as its stream closes
			// and must treat that failure as intended.
			shutdownNormally = true;
			closeSocket();
			logger.debug("Disconnected from CSTA Server.");
		} catch (Exception e) {
			logger.error("Error while disconnecting from CSTA Server!", e);
		}

		// Cleared even if closing threw, so createTLSConnection does not take its early "already
		// connected" return.
		socketConn = null;
	}

	private void closeSocket() throws IOException {
		// Each field is copied and nulled before close, so a repeated call skips what is already
		// closed and send finds out null.
		DataInputStream in = this.in;
		if (in != null) {
			this.in = null;
			in.close();
		}

		DataOutputStream out = this.out;
		if (out != null) {
			this.out = null;
			out.close();
		}

		Socket socketConn = this.socketConn;
		if (socketConn != null) {
			this.socketConn = null;
			socketConn.close();
		}
	}

	public boolean send(StringBuffer str) {
		try {
			String toSend = str.toString();
			// The 4-byte header counts itself plus the string's length: a 296-character string
			// gives 300 = 0x012C, sent as 0, 0, 0x01, 0x2C. Only the low two bytes carry the
			// value, so totals of 65536 or more are refused.
			int msgLength = toSend.length() + 4;
			byte[] lengthByte = new byte[4];

			if (msgLength < 65536) {
				lengthByte[0] = 0;
				lengthByte[1] = 0;
				lengthByte[2] = Integer.valueOf((msgLength >> 8) & 0xFF).byteValue();
				lengthByte[3] = Integer.valueOf(msgLength & 0xFF).byteValue();
			} else {
				logger.error("Message is too large at " + msgLength + " bytes.");
				return false;
			}

			byte[] msgBodyByte = toSend.getBytes("ISO-8859-1");
			// A closed link returns false here instead of throwing; Send and SendOneWay turn false
			// into NetworkFailure.
			if (out == null) {
				logger.error("TLS link is down!");
				logger.error("Please reconnect to Csta Server from CstaProvider.");

				return false;
			}
			out.write(lengthByte, 0, lengthByte.length);
			out.write(msgBodyByte, 0, msgBodyByte.length);
			out.flush();
			logger.info("Sent CSTA Message: " + toSend);
			return true;
		} catch (Exception e) {
			// A write that fails during an intended close is not logged, but it still returns
			// false.
			if (!shutdownNormally) {
				logger.error("Error while sending CSTA Message.", e);
			}
			return false;
		}
	}

	/* Run is used to read the CSTA messages from the socket */
	@Override
	public void run() {
		setName("TlsLink");
		try {
			// handleSocketConnectionReset nulls socketConn through closeSocket, so each continue
			// after it ends the loop and the thread.
			while (socketConn != null) {
				if (!socketConn.isConnected()) {
					logger.warn("Socket disconnected. Connect again!");
					socketConn.connect(serverSocketAddress);
				}

				if (socketConn.isClosed()) {
					logger.warn("Socket closed!");
					handleSocketConnectionReset();
					continue;
				}
				if (socketConn.isInputShutdown()) {
					logger.warn("InputStream is shutdown!");
					handleSocketConnectionReset();
					continue;
				}

				String currentMsg = readMessage();
				// readMessage returns an empty string for a bad length header and for a failure
				// during an intended shutdown; such results are skipped and the loop keeps
				// reading.
				if (currentMsg != null && currentMsg.length() >= 1) {
					try {
						CstaMessage cstaMsg = new CstaMessage(currentMsg);
						tls_listener.newCstaMessage(new CstaMessageEvent(this, cstaMsg));
					} catch (Exception e) {
						if (!shutdownNormally)
							logger.error("Error while reading CSTA Message.", e);
					}
				} else {
					if (!shutdownNormally)
						logger.debug("Current Message is empty or null.");
				}
			}
		} catch (CstaException e) {
			// Only an unexpected network failure goes to the link listener, as a null event; other
			// exceptions just end the thread.
			if (!shutdownNormally && e.getErrorCause() == CstaErrorCause.NetworkFailure) {
				linkListener.handleCstaLinkEvent(null);
			}

		} catch (Exception e) {
			if (!shutdownNormally) {
				logger.error("Error while reading CSTA Message.", e);
			}
		}
	}

	public String readMessage() throws CstaException {
		String message = "";
		try {
			byte[] msgLengthByte = new byte[4];
			in.readFully(msgLengthByte);
			// Decodes the header written by send: byte 2 is the high byte, byte 3 the low one, and
			// bytes 0 and 1 are ignored. Header bytes 0x01, 0x2C give 300, so 296 body bytes are
			// read next.
			int msgLength = msgLengthByte[3] & 0xFF;
			msgLength += (msgLengthByte[2] & 0xFF) << 8;
			// A total of 4 or less would leave no body. After this rejection the read position
			// sits just after the four header bytes.
			if (msgLength <= 4 || msgLength > 65536) {
				logger.error("Invalid message length  " + msgLength + "read from socket.");
				return "";
			}
			msgLength -= 4;
			byte[] msgBodyByte = new byte[msgLength];
			in.readFully(msgBodyByte);
			// Decoded with the ISO-8859-1 that send() uses.
			message = new String(msgBodyByte, 0, msgLength, "ISO-8859-1");
			logger.info("Received CSTA Message: " + message);
		} catch (EOFException eof) {
			if (!shutdownNormally) {
				handleSocketConnectionReset();
				throw new CstaException(CstaErrorCause.NetworkFailure, "Error in readMessage", eof);
			}
		} catch (Exception e) {
			if (!shutdownNormally) {
				logger.error("TLS link is down!", e);
				logger.error("Please reconnect to Csta Server from CstaProvider.");
				throw new CstaException(CstaErrorCause.NetworkFailure, "Error in readMessage", e);
			}
		}

		return message;
	}

	/**
	 * A failure while closing becomes OperationFailure, which run does not pass on to the link
	 * listener.
	 */
	public void handleSocketConnectionReset() throws CstaException {
		if (!shutdownNormally) {
			logger.error("TLS link is down!");
			logger.error("Please reconnect to Csta Server from CstaProvider.");
		}
		try {
			closeSocket();
		}

		catch (Exception e) {
			logger.error("Error while closing socket.", e);
			throw new CstaException(CstaErrorCause.OperationFailure, "Error in handleSocketConnectionReset", e);
		}
	}

	private static KeyManager[] createKeyManagers(String keyStoreFileName, String keyStorePassword) throws CertificateException, IOException, KeyStoreException,
			NoSuchAlgorithmException, UnrecoverableKeyException {

		// The stream is closed even when loading fails; a null password loads the store without
		// checking its integrity.
		InputStream inputStream = new FileInputStream(keyStoreFileName);

		// First, setup the certificate to be presented to the peer
		KeyStore keyStore = KeyStore.getInstance("JKS");
		try {
			keyStore.load(inputStream, keyStorePassword == null ? null : keyStorePassword.toCharArray());
		} finally {
			inputStream.close();
		}
		KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		// The store password also unlocks the private keys, so the keys in the store must use the
		// same password.
		keyManagerFactory.init(keyStore, keyStorePassword == null ? null : keyStorePassword.toCharArray());

		KeyManager[] managers = keyManagerFactory.getKeyManagers();
		return managers;
	}

	private static TrustManager[] createTrustManagers(String trustStoreFileName, String trustStorePassword) throws KeyStoreException, NoSuchAlgorithmException, CertificateException,
			IOException {
		// The password only guards loading; acceptance of server certificates depends on the
		// certificates held in the store.
		InputStream inputStream = new FileInputStream(trustStoreFileName);

		KeyStore trustStore = KeyStore.getInstance("JKS");
		try {
			trustStore.load(inputStream, trustStorePassword == null ? null : trustStorePassword.toCharArray());
		} finally {
			inputStream.close();
		}
		TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trustManagerFactory.init(trustStore);

		return trustManagerFactory.getTrustManagers();
	}

	/**
	 * Receives handleCstaLinkEvent(null) when the reader thread stops on an unexpected network
	 * failure.
	 */
	public void setLinkListener(CstaSystem linkListener) {
		this.linkListener = linkListener;
	}

}
