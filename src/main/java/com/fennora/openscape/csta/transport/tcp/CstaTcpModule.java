package com.fennora.openscape.csta.transport.tcp;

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

/**
 * Provides implementation of the CstaLink interface for connection through CSTA Service Module
 */
public class CstaTcpModule implements CstaNetworkLayer 
{
	/**
	 * IP address of CSTA Server
	 */
	private String CstaServerIp;
	/**
	 * TCP/IP port of CSTA Server
	 */
	private int Port;
	/**
	 * Instance of CstaTcpLink
	 */
	private CstaTcpLink cstaLink = new CstaTcpLink();
	/**
	 * Instance of Events Dispatcher
	 */
	private CstaEventsDispatcher eventsDispatcher = new CstaEventsDispatcher();
	/**
	 * Instance of Responses Dispatcher
	 */
	private CstaResponsesDispatcher responsesDispatcher = new CstaResponsesDispatcher();
	/**
	 * InvokeId
	 */
	private int InvokeId;
	/**
	 * Log4j message system
	 */
	public static Logger logger = Logger.getLogger(CstaTcpModule.class);
	
	/**
	 * @param cstaServerIp the cstaServerIp to set
	 */
	public void setCstaServerIp(String cstaServerIp) {
		CstaServerIp = cstaServerIp;
	}

	/**
	 * @param port the port to set
	 */
	public void setPort(int port) {
		Port = port;
	}

	/**
	 * Send synchronous message to CSTA server
	 * @param cstaXml message to be sent to CSTA server
	 * @return synchronous response as string
	 */
	public StringBuffer Send(StringBuffer cstaXml) throws CstaException
	{
		int currentInvokeId = 0;

		// The id is taken, the message sent and the entry registered under one lock, so ids stay
		// unique and ordered on the wire.
		synchronized (this) 
		{
			incrementInvokeId();
			currentInvokeId = InvokeId;

			StringBuffer xml= new StringBuffer();
			xml.append(CstaMessage.invokeId2String(InvokeId));

			xml.append(cstaXml);
			if (!cstaLink.send(xml)) 
			{
				throw new CstaException(CstaErrorCause.NetworkFailure, "Failed to send message over TCP Link");
			}
			// The entry is registered only after sending. A reply arriving first is dropped by
			// addResponseToQueue and this call times out.
			responsesDispatcher.initResponseEntry(currentInvokeId);
		}  

		// The wait happens outside the module lock, so other senders are not blocked for up to the
		// timeout.
		String returnStr = responsesDispatcher.getResponse(currentInvokeId);
		
		// On no reply, the result is the literal string "Timeout" rather than an exception.
		return new StringBuffer(returnStr);
	}

	/**
	 * Send asynchronous message to CSTA server
	 * @param cstaXml Xml message to be sent to CSTA server
	 */
	public synchronized void SendOneWay(StringBuffer cstaXml) throws CstaException
	{
		// Synchronized on this, like Send, so ids stay unique and frames do not interleave.
		incrementInvokeId();
		
		StringBuffer xml = new StringBuffer();

		xml.append(CstaMessage.invokeId2String(InvokeId));
		
		xml.append(cstaXml);
		if (!cstaLink.send(xml)) 
		{
			throw new CstaException(CstaErrorCause.NetworkFailure, "Failed to send message over TCP Link");
		}
	}

	/**
	 * Initialize TCP/IP connection to CSTA server
	 * @param parser Instance of CSTA Provider
	 * @return true if connected to CSTA server, false otherwise
	 */
	public boolean init(CstaLink parser) throws CstaException 
	{
		if (cstaLink.createTCPConnection(CstaServerIp, Port)) {
			try
			{
				// The first frame after connecting must be SystemStatus. This read happens before
				// the reader thread starts, so nothing else competes for the stream.
				String msg = cstaLink.readMessage();
	
				CstaMessage cstaMsg = new CstaMessage(msg);
				
				StringReader reader = new StringReader(cstaMsg.msgBody);
				Serializer serializer = new Persister();
				
				if (cstaMsg.msgBody.contains("<SystemStatus"))
				{
					try
					{
						CstaSystemStatus status = serializer.read(
							CstaSystemStatus.class, reader);
						if (status.getSystemStatus() == CstaSystemStatusValue.enabled) 
						{
							// The counter is seeded from the server's id. That makes the response
							// reuse it, and later requests continue from it.
							InvokeId = cstaMsg.getInvokeId();
							sendSystemStatusResponse();
							cstaLink.setTcp_listener(this);
							eventsDispatcher.setEventsListener(parser);
							// The dispatchers start only after the response is sent. Each Thread
							// can be started once, so a second init on this instance would fail
							// here.
							eventsDispatcher.start();
							cstaLink.start();
							logger.debug("System Status Response Sent, Link: "+ cstaLink.getTcp_listener());
							return true;
						} 
						else
						{
							throw new CstaException(CstaErrorCause.NetworkFailure, "SystemStatus is not enabled!");
						}
					} catch (Exception e) 
					{
							logger.error("Error on send System Status Response",e);
							// A disabled status or a failed send keeps its own cause.
							if (e instanceof CstaException)
								throw (CstaException) e;
							throw new CstaException(CstaErrorCause.DemarshallingError,
							"Simple XML could not demarshall System Status send by CSTA-SM");
					}
				} 
				else
				{
					cstaLink.deleteTCPConnection();
					return false;
				}
			} catch (CstaException e)
			{
				logger.error("Error on csta request",e);
				cstaLink.deleteTCPConnection();
				throw e;
			}
		}
		return false;	
	}
	
	/**
	 * Set Link listener
	 */
	public void setLinkListener (CstaSystem link)
	{
		cstaLink.setLinkListener(link);
	}
	
	/**
	 * Sends SystemStatus response to CSTA Server
	 * @throws CstaException
	 */
	private void sendSystemStatusResponse() throws CstaException 
	{
		// An id of 0 is rejected. After a wrap to 0 this throws.
		if ((cstaLink != null) && (InvokeId > 0)) 
		{
			StringBuffer sb = new StringBuffer();
			sb.append(CstaMessage.invokeId2String(InvokeId));
			
			sb.append(CstaXmlHandler.SystemStatusResponse());
																								 
			if (!cstaLink.send(sb)) 
			{
				logger.error("Failed to send Csta Request");
				throw new CstaException(CstaErrorCause.NetworkFailure, "Failed to send Csta Request in TCP Link");
			}
		} 
		else 
		{
			logger.error("CSTA TCP Link error or InvokeId is corrupted");
			throw new CstaException(CstaErrorCause.NetworkFailure, "CSTA TCP Link error");
		}
	}

	/**
	 * Handle new Csta Message received from CSTA Server
	 * @param evt
	 * @throws CstaException
	 */
	public synchronized void newCstaMessage (CstaMessageEvent evt) throws CstaException
	{
		CstaMessage cstaMsg = null;
		if ((evt == null) || ((cstaMsg = evt.getCstaMessage()) == null))
		{
			logger.error("evt or cstaMsg Null");
			return;
		}

		String msgBody = cstaMsg.getMsgBody();
		
		//fix for replacing null tags
		msgBody = msgBody.replaceAll("<localConnectionInfo>null</localConnectionInfo>", "<localConnectionInfo>NULL</localConnectionInfo>");
		msgBody = msgBody.replaceAll("<localConnectionState>null</localConnectionState>", "<localConnectionState>NULL</localConnectionState>");

		// Messages that are neither RESPONSE nor EVENT are dropped.
		if (cstaMsg.getMsgType() == CstaMessageType.RESPONSE) 
		{
			responsesDispatcher.addResponseToQueue(cstaMsg.invokeId, msgBody);
		} 
		else if (cstaMsg.getMsgType() == CstaMessageType.EVENT)
		{
			eventsDispatcher.addEventToQueue(msgBody);
		}
	}

	/**
	 * Disconnect link to CSTA server
	 */
	public boolean disconnectOSV() 
	{

		// The reader thread is interrupted before the socket closes, but a blocking socket read
		// ends only when the socket is closed.
		cstaLink.interrupt();
		eventsDispatcher.stopThread();
		cstaLink.deleteTCPConnection();
		
		// This always returns false.
		return false;
	}
 
	/**
	 * Increment InvokeId
	 */
	private void incrementInvokeId() 
	{
		InvokeId++;
		// Ids cycle 1 through 9998, and the step after 9998 sets 0. Send increments before use, so
		// it never sends 0, but SystemStatus handling rejects 0.
		if (InvokeId >= 9999) {
			InvokeId = 0;
		}
	}
}
