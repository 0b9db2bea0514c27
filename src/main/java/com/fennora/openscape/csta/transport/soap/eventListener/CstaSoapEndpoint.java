package com.fennora.openscape.csta.transport.soap.eventListener;

import com.fennora.openscape.csta.transport.CstaLink;
import com.fennora.openscape.csta.transport.soap.CstaSoapModule;
import com.fennora.openscape.csta.transport.tcp.CstaEventsDispatcher;

import javax.xml.ws.Endpoint;

import org.apache.log4j.Logger;

/**
 * This class contians logic to start a WS Endpoint and publish it
 * 
 */
public class CstaSoapEndpoint {
		/**
		 * SOAP endpoint 
		 */
		private Endpoint ep;
		/**
		 * SOAP service 
		 */
		private CstaSoapListener soapServer;
		/**
		 * log4j messages logger
		 */
		public static Logger logger = Logger.getLogger(CstaSoapEndpoint.class);
		/**
		 * local IP of CstaSoapProvider
		 */
		private String localIp;

	
		public CstaSoapEndpoint() {
			
		}
		
		/**
		 * 
		 * @param LocalIpAndPort - IP of the CstaSoapProvider (local machine)
		 */
		public CstaSoapEndpoint (String LocalIpAndPort)
		{
			localIp = LocalIpAndPort;
			soapServer = new CstaSoapListener();
		}
		/**
		 * Start the WS endpoint
		 * @param parser
		 * @param soapLink
		 * @param dispatcher
		 * @return True if successful, False if endpoint creation failed
		 */
		public boolean startEndpoint (CstaLink parser, CstaSoapModule soapLink, CstaEventsDispatcher dispatcher)
		{
			logger.debug("Starting Event Listener at "+localIp);
			// The dispatcher is wired and started before the endpoint is published. Calls to
			// invoke can then queue events immediately.
			soapServer.eventsDispatcher = dispatcher;
			soapServer.eventsDispatcher.setEventsListener(parser);
			soapServer.eventsDispatcher.start();
			
			// The dispatcher thread is already running when publish fails, and a false return
			// leaves it running.
			ep = Endpoint.create(soapServer);

			try
			{
				ep.publish("http://" + localIp + "/");
			}
			catch (Exception e)
			{
			   logger.error ("Failed to start Event Listener started at http://" + localIp + "/");
			   logger.debug(e.getMessage());
			   return false;
			}

			logger.info ("Event Listener started at http://" + localIp + "/");
			return true;
		}
		
		/**
		 * Stop the WS endpoint and the events dispatcher
		 */
		public void stopEndpoint ()
		{
			// This needs a prior startEndpoint. Otherwise ep is null.
			ep.stop();
			soapServer.eventsDispatcher.stopThread();
		}
}
