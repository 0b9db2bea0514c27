package com.fennora.openscape.csta.transport.soap.eventListener;

import com.fennora.openscape.csta.transport.CstaLink;
import com.fennora.openscape.csta.transport.soap.CstaSoapModule;

import javax.xml.transform.Source;

import org.apache.log4j.Logger;

/**
 * This class handles a CSTA message from CSTA Server
 * 
 */
public class CstaSoapDispatcher extends Thread {
	/**
	 * Log4j messages logger
	 */
	public static Logger logger = Logger.getLogger(CstaSoapDispatcher.class);
	
	/**
	 * CSTA Message
	 */
	private String client_msg;
	
	
	public String getClient_msg() {
		return client_msg;
	}

	public void setClient_msg(String client_msg) {
		this.client_msg = client_msg;
	}

	/**
	 * Set Soap Module
	 * @param soapLink
	 */
	public void setSoapLink(CstaSoapModule soapLink) {
		this.soapLink = soapLink;
	}

	/**
	 * Return Soap Module
	 * @return Soap Module
	 */
	public CstaSoapModule getSoapLink() {
		return soapLink;
	}

	/**
	 * Tcp Module 
	 */
	private CstaLink listener;

	/**
	 * Set Listener
	 * @param msgListener
	 */
	public void setListener(CstaLink msgListener) {
		this.listener = msgListener;
	}

	/**
	 * Return Listener
	 * @return Tcp Module
	 */
	public CstaLink getListener() {
		return listener;
	}

	/**
	 * Soap Module
	 */
	private CstaSoapModule soapLink;

	
	/**
	 * Soap message
	 */
	private Source payload;

	/**
	 * Set Soap message
	 * @param msg
	 */
	public void setPayload(Source msg) {
		payload = msg;
	}
	
	/**
	 * Return Soap Message
	 * @return
	 */
	public Source getPayload() {
		return payload;
	}
	
	/**
	 * Runs once per received message and swallows every failure, so one bad event only gets
	 * logged. A null client_msg lands in the catch.
	 */
	public void run() {
			try {
				
				
				// Strips xsi:type attributes with a prefixed type, such as xsi:type="a:b". Bare
				// types without a colon are left in place.
				String cstaXml_ed5 = client_msg.replaceAll(" xsi:type=\"\\w+:\\w+\"", "");
				logger.info("Received event:" + cstaXml_ed5);
				

				// Only the namespace's "csta/ed5" is rewritten, not element text.
				String cstaXml_ed4 = cstaXml_ed5.replaceAll("csta/ed5", "csta/ed4");
				cstaXml_ed4 = cstaXml_ed4.replace("<localConnectionInfo>null</localConnectionInfo>", "<localConnectionInfo>NULL</localConnectionInfo>");
				
				// SystemStatus is checked before the "Event" test, so heartbeats never reach
				// DemarshallEvent.
				if (cstaXml_ed4.contains("<SystemStatus"))
				{
					//This is for the heartbeat, do nothing
					logger.info("SystemStatus received. This is for the heartbeat.");
				
					return;
				}
				//send the event to CstaProvider
				//check if it is an event also System Status
				if (cstaXml_ed4.contains("Event"))
				   listener.DemarshallEvent (cstaXml_ed4);
				else
					logger.error("Unknown Event. Ignore it");
			} catch (Exception e) {
				logger.error("Exception", e);
			}
		
	}
}
