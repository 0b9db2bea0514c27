package com.fennora.openscape.csta.transport.http;

import java.io.IOException;
import java.net.URL;

import org.apache.log4j.Logger;

import java.net.HttpURLConnection;

public class CstaHttpConnectionsPool
{
    public static Logger logger           = Logger
                                                  .getLogger(CstaHttpConnectionsPool.class);

    private int          maxHTTPConnections;

    /**
     * Used when the http.maxConnections property is unset or not positive.
     */
    private static final int JDK_MAX_CONNECTIONS = 5;
    private int establishedConnections;
    
    private URL osv;
    
    private void configurePool (URL osvURL)
    {
        osv = osvURL;
        
        establishedConnections = 0;
        
        // get the max connections from the property.
        maxHTTPConnections = Integer
                .getInteger("http.maxConnections", 0)
                .intValue();
        // ... or default to the JDK value
        if (maxHTTPConnections <= 0)   maxHTTPConnections = JDK_MAX_CONNECTIONS;
	}
    
	/**
     * Constructs a connection pool for the given URL with HTTP keep-alive enabled.
     * 
     * @param osvURL
     */
    public CstaHttpConnectionsPool(URL osvURL)
    {
    	// Only this constructor turns on keep-alive; the other one sets just the connection limit.
    	System.setProperty("http.keepAlive","true");
    	configurePool (osvURL);
    }
    
    public CstaHttpConnectionsPool(URL osv, int maxHTTPConnections)
    {
    	// The limit is written to the JVM-wide property and then read back in configurePool, so it
    	// affects all HTTP keep-alive in the process.
    	if(maxHTTPConnections>0)
        	System.setProperty("http.maxConnections",String.valueOf(maxHTTPConnections));
    	configurePool (osv);
    }
    
    
    
    /**
     * get a CstaConnection from the pool.
     * 
     * If the maximum number of connections is reached,
     * waits and retries.
     * <br>
     * <em>Synchronized</em> for thread safeness
     * 
     * @return an {@link CstaHttpConnection}, or null if waited too long
     * @throws IOException 
     */
    public synchronized CstaHttpConnection getHttpConnection() throws IOException
    {
        CstaHttpConnection connection = null;
        int counter = 0;
        
        // Up to 20 waits of 3 s each, about 60 s in all, before giving up with null.
        while(true)
        {
        
        	if(establishedConnections < maxHTTPConnections)
        	{
        		HttpURLConnection temp = (HttpURLConnection)osv.openConnection();
        		establishedConnections++;
        		
        		connection=new CstaHttpConnection(temp,this);
        		break;
        	}
        	else
        	{
        		if (++counter > 20)
        		{
        			// no available connection: have to give up :-(
        			logger.error("No available HTTP connection after waiting "
        					+ "for 60s, give up");
        			return null;
        		}
        			
        		try
        		{
        			// wait releases the monitor, so cacheConnection can run and wake this thread.
        			wait(3000);
        		}
        		catch (InterruptedException e)
        		{
        			logger.warn("Got interrupted while waiting for HTTP connection", e);
        			return null;
        		}
        	}
        }
        return connection;
    }
    
    
    /**
     * Only lowers the count and wakes waiters; the connection itself is neither kept nor closed
     * here.
     */
    public synchronized void cacheConnection(CstaHttpConnection con)
    {
    	establishedConnections--;
    	
    	notifyAll();
    }
}
