package com.fennora.openscape.csta.transport.soap.eventListener;

import com.fennora.openscape.csta.system.CstaXmlHandler;
import com.fennora.openscape.csta.transport.CstaLink;
import com.fennora.openscape.csta.transport.soap.CstaSoapModule;
import com.fennora.openscape.csta.transport.soap.CstaSoapUtils;
import com.fennora.openscape.csta.transport.tcp.CstaEventsDispatcher;
import com.fennora.openscape.csta.util.CstaException;

import java.io.StringReader;

import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.ws.Provider;
import javax.xml.ws.Service;
import javax.xml.ws.ServiceMode;
import javax.xml.ws.WebServiceProvider;

import org.apache.log4j.Logger;

/**
 * Client side part of the SOAP. This class contains logic needed to consume SOAP messages from CSTA Server
 * 
 */
@WebServiceProvider(serviceName="CallControlFeatures", portName="CallControlFeaturesPort", targetNamespace="http://www.ecma-international.org/standards/ecma-348/csta-wsdl/ed4")
@ServiceMode(value = Service.Mode.PAYLOAD)
public class CstaSoapListener implements Provider<Source>{
	/**
	 * Log4j messages logger
	 */
	public static Logger logger = Logger.getLogger(CstaSoapListener.class);

	/**
	 * TCP Layer
	 */
	public CstaLink msgListener;
	/**
	 * Events Dispatcher
	 */
	public CstaEventsDispatcher eventsDispatcher;
	
	/**
	 * Soap Module
	 */
	public CstaSoapModule soapLink;

	/**
	 * Processing the SOAP message received from CSTA server
	 */
	@Override
	public Source invoke(Source payload) {
		// The same instance serves every request. It only queues, so processing happens on the
		// dispatcher thread.
		String eventMsg = CstaSoapUtils.xmlToString(payload);
		
		// SystemStatus is answered synchronously with a response body. Every other message gets a
		// null return, meaning no response payload.
		if (eventMsg.contains("SystemStatus"))
		{
			//Send the response from callback
			try {
				
				StreamSource xmlSource = 
					new StreamSource(new StringReader(
						CstaXmlHandler.SystemStatusResponse().toString()
					)
				);
				
				logger.debug("Received SystemStatus for the hearbeat");
				logger.info("Received CSTA(SOAP) Message:"+eventMsg);
				// SystemStatusResponse() is built a second time here just for logging.
				logger.info("Sent CSTA(SOAP)Message: "+CstaXmlHandler.SystemStatusResponse().toString());
				return xmlSource;
				
			} catch (CstaException e) {
			
				// When the response cannot be built, execution falls through and the SystemStatus
				// is queued like an event.
				e.printStackTrace();
			}
		}
		
		// This is the same normalisation CstaSoapDispatcher applies: prefixed xsi:type attributes
		// are dropped and the namespace's "csta/ed5" becomes "csta/ed4".
		String cstaXml_ed5 = eventMsg.replaceAll(" xsi:type=\"\\w+:\\w+\"", "");
		String cstaXml_ed4 = cstaXml_ed5.replaceAll("csta/ed5", "csta/ed4");
		logger.info("Received CSTA Message: " + cstaXml_ed4);
		// This blocks the web-service thread while the queue holds 1000 entries.
		eventsDispatcher.addEventToQueue(cstaXml_ed4);
		
		return null; 
	}

	
	
}
