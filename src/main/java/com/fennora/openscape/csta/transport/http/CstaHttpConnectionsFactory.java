/*
 * Hands out HTTP connections to one SOAP endpoint URL in one of two modes. Until keepAlive is
 * called, each request gets a fresh unpooled connection, and a counter shared under this object's
 * lock throttles concurrency. After keepAlive, both getting and returning delegate to a pool,
 * which may hand back null when no connection frees up in time.
 */
package com.fennora.openscape.csta.transport.http;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.MalformedURLException;
import java.net.URL;

public class  CstaHttpConnectionsFactory
{
    private CstaHttpConnectionsPool thePool=null;
    private String osvSoap;
    private int activeRequests;
    private static int maxActiveRequests = 9;
    
    public CstaHttpConnectionsFactory (String osvSoap)
    {
    	this.osvSoap=osvSoap;
    	activeRequests = 0;
    }
    
    public void keepAlive(int maxConnections) throws MalformedURLException
    {
    	// allocate the connection pool
    	thePool = new CstaHttpConnectionsPool(new URL(osvSoap), maxConnections);
    }
    
    public CstaHttpConnection getHttpConnection () throws IOException
    {
    	CstaHttpConnection httpConnection = null;
    	if(thePool==null)
    	{
    		synchronized(this)
    		{
    			// The test is strictly greater, so at most ten requests run at once: with nine
    			// active a caller passes and the count becomes ten, while the eleventh waits. Each
    			// wait lasts up to three seconds before the count is checked again.
    			while (activeRequests > maxActiveRequests)
    			{
    				try
					{
						// An interruption ends the wait with an InterruptedIOException.
						wait(3000);
					}
					catch (InterruptedException e)
					{
						Thread.currentThread().interrupt();
						throw new InterruptedIOException("Interrupted while waiting for a free request slot");
					}
    			}
    			
    			activeRequests++;
    			httpConnection= new CstaHttpConnection(new URL(osvSoap) );
    		}
    	}
    	else
    	{
    		httpConnection = thePool.getHttpConnection();
    	}
	    	
	    return httpConnection;
    }
    
    public void returnHttpConnection (CstaHttpConnection con)
    {
    	if(con==null)
    		return;
    	
    	if(thePool==null)
    	{
    		synchronized(this)
    		{
    			activeRequests--;
    			notifyAll();
    		}
    	}
    	else
    	{
    		thePool.cacheConnection(con);
    	}
    }
}
