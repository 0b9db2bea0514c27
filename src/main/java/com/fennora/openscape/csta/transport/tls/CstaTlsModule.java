/*
 * Implements the CSTA network layer over a CstaTlsLink: it numbers outgoing requests, sends them,
 * and routes replies and events that arrive on the link's reader thread. The setters must supply
 * the server address and store settings before init. init does the SystemStatus exchange and only
 * then starts the events dispatcher and the reader thread. Send registers its invoke id with
 * CstaResponsesDispatcher and blocks until the matching reply or a timeout string arrives.
 * newCstaMessage routes replies there and events to CstaEventsDispatcher, which feeds the CstaLink
 * given to init.
 */
package com.fennora.openscape.csta.transport.tls;

import com.fennora.openscape.csta.events.CstaMessage;
import com.fennora.openscape.csta.system.CstaSystem;
import com.fennora.openscape.csta.system.CstaXmlHandler;
import com.fennora.openscape.csta.transport.CstaLink;
import com.fennora.openscape.csta.transport.CstaNetworkLayer;
import com.fennora.openscape.csta.util.CstaErrorCause;
import com.fennora.openscape.csta.util.CstaException;
import com.fennora.openscape.csta.util.CstaMessageEvent;
import com.fennora.openscape.csta.util.CstaMessageType;
import com.fennora.openscape.csta.util.CstaSystemStatusValue;
import com.fennora.openscape.csta.xml.CstaSystemStatus;

import java.io.StringReader;

import org.apache.log4j.Logger;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class CstaTlsModule implements CstaNetworkLayer {
	private String CstaServerIp;
	private int Port;
	private String keyStoreFileName;
	private String keyStorePassword;
	private String trustStoreFileName;
	private String trustStorePassword;
	/**
	 * The threads of the link and of the events dispatcher are started only in init.
	 */
	private CstaTlsLink cstaLink = new CstaTlsLink();
	private CstaEventsDispatcher eventsDispatcher = new CstaEventsDispatcher();
	private CstaResponsesDispatcher responsesDispatcher = new CstaResponsesDispatcher();
	/**
	 * The last invoke id used; it is seeded from the server's SystemStatus in init and then
	 * advanced under the module lock.
	 */
	private int InvokeId;
	public static Logger logger = Logger.getLogger(CstaTlsModule.class);

	public void setCstaServerIp(String cstaServerIp) {
		CstaServerIp = cstaServerIp;
	}

	public void setPort(int port) {
		Port = port;
	}

	public void setKeyStoreFileName(String keyStoreFileName) {
		this.keyStoreFileName = keyStoreFileName;
	}

	public void setKeyStorePassword(String keyStorePassword) {
		this.keyStorePassword = keyStorePassword;
	}

	public void setTrustStoreFileName(String trustStoreFileName) {
		this.trustStoreFileName = trustStoreFileName;
	}

	public void setTrustStorePassword(String trustStorePassword) {
		this.trustStorePassword = trustStorePassword;
	}

	@Override
	public StringBuffer Send(StringBuffer cstaXml) throws CstaException {

		int currentInvokeId = 0;
		// send and initResponseEntry both run under this lock, and newCstaMessage needs the same
		// lock, so a reply cannot be routed before its entry exists. addResponseToQueue drops
		// replies for unknown ids.
		synchronized (this) {
			incrementInvokeId();
			currentInvokeId = InvokeId;
			StringBuffer xml = new StringBuffer();
			xml.append(CstaMessage.invokeId2String(InvokeId));
			xml.append(cstaXml);

			if (!cstaLink.send(xml)) {
				throw new CstaException(CstaErrorCause.NetworkFailure, "Failed to send message over TLS Link");
			}
			responsesDispatcher.initResponseEntry(currentInvokeId);
		}
		// release ASAP to avoid dead locking
		// The wait happens outside this lock; holding it would block newCstaMessage and other
		// senders for up to 9 s.
		String returnStr = responsesDispatcher.getResponse(currentInvokeId);

		// returnStr is the response body, or the literal Timeout when no reply came within about 9
		// s; callers must check for it.
		return new StringBuffer(returnStr);
	}

	@Override
	public synchronized void SendOneWay(StringBuffer cstaXml) throws CstaException {

		// Synchronized on this, like Send, so ids stay unique.
		incrementInvokeId();
		StringBuffer xml = new StringBuffer();
		xml.append(CstaMessage.invokeId2String(InvokeId));
		xml.append(cstaXml);

		// No response entry is made for this id, so any reply carrying it is dropped by
		// addResponseToQueue.
		if (!cstaLink.send(xml)) {
			throw new CstaException(CstaErrorCause.NetworkFailure, "Failed to send message over TLS Link");
		}
	}

	@Override
	public boolean init(CstaLink parser) throws CstaException {

		if (cstaLink.createTLSConnection(CstaServerIp, Port, keyStoreFileName, keyStorePassword, trustStoreFileName, trustStorePassword)) {
			try {
				// The first message is read here, before the reader thread exists, so run never
				// consumes it.
				String msg = cstaLink.readMessage();

				CstaMessage cstaMsg = new CstaMessage(msg);
				StringReader reader = new StringReader(cstaMsg.msgBody);
				Serializer serializer = new Persister();
				if (cstaMsg.msgBody.contains("<SystemStatus")) {

					try {
						CstaSystemStatus status = serializer.read(CstaSystemStatus.class, reader);
						if (status.getSystemStatus() == CstaSystemStatusValue.enabled) {
							// The counter continues from the server's id, and the reply below
							// reuses it, so the response carries the same id as the status
							// message.
							InvokeId = cstaMsg.getInvokeId();
							sendSystemStatusResponse();

							// Both listeners are set before their threads start, because both
							// threads use them for every message.
							cstaLink.setTls_listener(this);
							eventsDispatcher.setEventsListener(parser);
							eventsDispatcher.start();
							cstaLink.start();
							logger.debug("System Status Response Sent, Link: " + cstaLink.getTls_listener());

							return true;
						}

						else {
							throw new CstaException(CstaErrorCause.NetworkFailure, "SystemStatus is not enabled!");
						}
					}

					catch (Exception e) {
						logger.error("Error on send System Status Response", e);
						// A disabled status or a failed send keeps its own cause; any other
						// failure here is rethrown as DemarshallingError.
						if (e instanceof CstaException) {
							throw (CstaException) e;
						}
						throw new CstaException(CstaErrorCause.DemarshallingError, "Simple XML could not demarshall System Status send by CSTA-SM");
					}
				} else {
					// Any first message other than SystemStatus drops the connection and reports
					// failure without an exception.
					cstaLink.deleteTLSConnection();
					return false;
				}

			} catch (CstaException e) {
				logger.error("Error on csta request", e);
				cstaLink.deleteTLSConnection();
				throw e;
			}
		} else {
			return false;
		}

	}

	private void sendSystemStatusResponse() throws CstaException {
		// InvokeId must be positive, so a SystemStatus with id 0 or less makes init fail with
		// NetworkFailure.
		if ((cstaLink != null) && (InvokeId > 0)) {

			StringBuffer sb = new StringBuffer();
			sb.append(CstaMessage.invokeId2String(InvokeId));
			sb.append(CstaXmlHandler.SystemStatusResponse());

			if (!cstaLink.send(sb)) {
				logger.error("Failed to send Csta Request");
				throw new CstaException(CstaErrorCause.NetworkFailure, "Failed to send Csta Request in TLS Link");
			}
		} else {
			logger.error("CSTA TLS Link error or InvokeId is corrupted");
			throw new CstaException(CstaErrorCause.NetworkFailure, "CSTA TLS Link error");
		}
	}

	public synchronized void newCstaMessage(CstaMessageEvent evt) throws CstaException {
		if (evt == null || evt.getCstaMessage() == null) {
			logger.error("evt or cstaMsg Null");
			return;
		}
		CstaMessage cstaMsg = evt.getCstaMessage();

		// patching of certain unwanted tags in the cstaMsgBody
		String msgBody = cstaMsg.getMsgBody();
		// The patterns hold no regex metacharacters, so replaceAll matches them literally.
		msgBody = msgBody.replaceAll("<localConnectionInfo>null</localConnectionInfo>", "<localConnectionInfo>NULL</localConnectionInfo>");
		msgBody = msgBody.replaceAll("<localConnectionState>null</localConnectionState>", "<localConnectionState>NULL</localConnectionState>");

		// Replies are matched by invoke id; any type other than RESPONSE or EVENT is dropped.
		if (cstaMsg.getMsgType() == CstaMessageType.RESPONSE) {
			responsesDispatcher.addResponseToQueue(cstaMsg.invokeId, msgBody);
		} else if (cstaMsg.getMsgType() == CstaMessageType.EVENT) {
			eventsDispatcher.addEventToQueue(msgBody);
		}
	}

	@Override
	public boolean disconnectOSV() {
		// deleteTLSConnection raises shutdownNormally, so the reader's failure on the closed
		// socket stays quiet; the method returns false in every case.
		cstaLink.interrupt();
		eventsDispatcher.stopThread();
		cstaLink.deleteTLSConnection();

		return false;
	}

	private void incrementInvokeId() {
		// Wraps after 9998: 9998 becomes 9999, which is reset to 0, and the next call yields 1, so
		// 0 is used once per cycle and 9999 never.
		InvokeId++;

		if (InvokeId >= 9999) {
			InvokeId = 0;
		}
	}

	@Override
	public void setLinkListener(CstaSystem linkListener) {
		// Forwarded to the link, whose reader thread reports unexpected network failures to this
		// listener.
		cstaLink.setLinkListener(linkListener);
	}

}
