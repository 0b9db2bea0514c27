/*
 * Builds the transport module named by the configuration's transport type. A TCP, HTTP SOAP or TLS
 * module gets the server address and port plus its own settings, and is returned as a
 * CstaNetworkLayer. SOAP also takes a local listener address, path, local port, keep-alive flag
 * and HTTP connection limit. TLS requires both store file names, and any other type is rejected
 * with a Configuration CstaException.
 */
package com.fennora.openscape.csta.transport;

import com.fennora.openscape.csta.transport.soap.CstaSoapModule;
import com.fennora.openscape.csta.transport.tcp.CstaTcpModule;
import com.fennora.openscape.csta.transport.tls.CstaTlsModule;
import com.fennora.openscape.csta.util.CstaConfiguration;
import com.fennora.openscape.csta.util.CstaErrorCause;
import com.fennora.openscape.csta.util.CstaException;
import com.fennora.openscape.csta.util.CstaTransports;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.apache.log4j.Logger;

/** 
 *  Initialiazes the Transport module of CSTA: TCP, TLS or HTTP_SOAP,
 *  depending on the configured transport type.
 */
public class CstaTransportFactory
{

    public static Logger  logger       = Logger
                                               .getLogger(CstaTransportFactory.class);

    /**
     * Decide the Transport Link at runtime.
     * TCP, TLS or HTTP_SOAP
     * 
     * @param cfg
     * @return CSTANetworkLayer
     * @throws CstaException
     */
    public static CstaNetworkLayer getTransportLink(
                                                    CstaConfiguration cfg)
            throws CstaException
    {

        if (cfg.getTransportType() == CstaTransports.TCP)
        {

            CstaTcpModule tcpModule = new CstaTcpModule();
            tcpModule.setCstaServerIp(cfg.getOSV_IP());
            tcpModule.setPort(cfg.getPort());

            return tcpModule;
        }
        else if (cfg.getTransportType() == CstaTransports.HTTP_SOAP)
        {
        	String localIP = null;
        	
        	// Only a listener URL equal to the empty string triggers the local host lookup; any
        	// other value is used unchanged as the local IP.
        	if ("".equals(cfg.getListenerURL()))
        	{
        		localIP = getHostListenerIP();
        	}
        	else
        	{
        		localIP = cfg.getListenerURL();
        	}
        	
            CstaSoapModule soapModule = new CstaSoapModule();
            soapModule.setCstaServerIp(cfg.getOSV_IP());
            soapModule.setPort(cfg.getPort());
            soapModule.setPath(cfg.getPath());
            soapModule.setLocalIP(localIP);
            soapModule.setLocalPort(cfg.getLocalPort());
            soapModule.setKeepAlive(cfg.isKeepAlive());
            soapModule.setMaxHttpConnections(cfg.getMaxHttpConnections());
            return soapModule;
        }
        else if (cfg.getTransportType() == CstaTransports.TLS)
        {
            CstaTlsModule tlsModule = new CstaTlsModule();
            // add some more configuration settings required
            // by TLS
            tlsModule.setCstaServerIp(cfg.getOSV_IP());
            tlsModule.setPort(cfg.getPort());
            
            //check for null or zero-length trustore or keystore files
            if(cfg.getKeyStoreFileName()==null || cfg.getKeyStoreFileName().length()==0 ||
               cfg.getTrustStoreFileName()==null || cfg.getTrustStoreFileName().length()==0)
                throw new CstaException(
                        CstaErrorCause.Configuration, 
                        "KeyStore file or TrustStore file for TLS is unspecified.");
            
            // The store passwords are passed through without any check; only the two file names
            // are validated above.
            tlsModule.setKeyStoreFileName(cfg.getKeyStoreFileName());
            tlsModule.setKeyStorePassword(cfg.getKeyStorePassword());
            tlsModule.setTrustStoreFileName(cfg.getTrustStoreFileName());
            tlsModule.setTrustStorePassword(cfg.getTrustStorePassword());
            
            return tlsModule;
        }
        else
        {
            // Reached for any transport type other than the three handled above, so no module is
            // ever returned for it.
            throw new CstaException(
                    CstaErrorCause.Configuration,
                    "Unsupported Connection Type. Must be TCP, TLS or HTTP_SOAP.");
        }
    }

	/**
	 * Resolves the local host through InetAddress and returns its textual IP address. A resolution
	 * failure is logged and rethrown as a NetworkFailure CstaException, not as an
	 * UnknownHostException.
	 */
	private static String getHostListenerIP() throws CstaException
	{
		InetAddress addr = null;
		try
		{
			addr = InetAddress.getLocalHost();
		}
		catch (UnknownHostException e)
		{
			logger.error("Failed to get local host IP", e);
			throw new CstaException(CstaErrorCause.NetworkFailure,
					"Failure in gettting local IP");
		}
		logger.debug("Will use as listener IP the local IP:"
				+ addr.getHostAddress());
		return addr.getHostAddress();
	}

}
