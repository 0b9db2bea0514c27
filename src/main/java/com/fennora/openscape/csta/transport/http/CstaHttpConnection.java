package com.fennora.openscape.csta.transport.http;

import com.fennora.openscape.csta.transport.soap.CstaSoapUtils;
import com.fennora.openscape.csta.util.CstaErrorCause;
import com.fennora.openscape.csta.util.CstaException;
import com.sun.xml.messaging.saaj.util.ByteInputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.xml.soap.MimeHeader;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import org.apache.log4j.Logger;

/**
 * Wraps one HttpURLConnection for a single SOAP POST; if it came from a pool, the pool's
 * connection count is released through cache().
 */
public class CstaHttpConnection
{
    private HttpURLConnection     connection;
    private CstaHttpConnectionsPool pool;

    public static final int       SOAP_MSG_SIZE = 2048;

    public static Logger          logger        = Logger
                                                        .getLogger(CstaHttpConnection.class);

    /**
     * Initializes the HTTP connection by using the URL.
     * 
     * @param url
     */
    public CstaHttpConnection(URL url)
    {
        try
        {
            // On IOException the connection stays null, so a later sendPOST fails with a
            // NullPointerException.
            connection = (HttpURLConnection) url.openConnection();
            pool = null; // not pooled
        }
        catch (IOException e)
        {
            logger.error("Could not open URL connection", e);
        }
    }
    
    /**
     * Initializes the HTTP connection from a pool
     * 
     * @param connection
     * @param pool
     */
    public CstaHttpConnection (HttpURLConnection connection, CstaHttpConnectionsPool pool)
    {
        this.connection = connection;
        this.pool = pool; // Pool will be responsible for releasing this
                         // connection
    }

    /**
     * When called the pool gets the connection back, if there is a pool
     */
    public void cache()
    {
        if (pool == null)
        {
            // there is no pool, nothing to do
            return;
        }
        
        pool.cacheConnection(this);
    }

    /**
     * Sends a POST request on a socket HTTP connection, to the OSV(Open Scape Voice)
     * 
     * @param msg
     * @return response SOAP message
     * @throws IOException
     * @throws SOAPException
     * @throws CstaException
     */
    public SOAPMessage sendPOST(SOAPMessage msg) throws IOException,
            SOAPException, CstaException
    {
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setDoInput(true);
        
        // Disable caches.
        connection.setUseCaches(false);
        
        // This is a static HttpURLConnection setting, so it changes redirect handling for every
        // connection in the JVM.
        HttpURLConnection.setFollowRedirects(true);
        // SOAP MIME headers must be set before getOutputStream, since request properties cannot be
        // changed once the request has been sent.
        addRequestHeaders(msg.getMimeHeaders());
        connection.addRequestProperty("User-Agent", "CSTA-SDK");
        
        OutputStream reqStream = connection.getOutputStream();
        msg.writeTo(reqStream);
        reqStream.flush();

        // Close the stream
        reqStream.close();
        // The request has already been sent by getOutputStream, so connect() here does nothing
        // more.
        connection.connect();
        
        return getResponse();
    }

    private void addRequestHeaders(MimeHeaders headers)
    {
        Iterator<MimeHeader> it = headers.getAllHeaders();

        while (it.hasNext())
        {
            MimeHeader header = it.next();

            // Multi-valued headers are joined with commas, e.g. values "a" and "b" become "a,b".
            String[] values = headers.getHeader(header.getName());
            if (values.length == 1)
            {
                connection.setRequestProperty(header.getName(), header
                        .getValue());
            }
            else
            {
                StringBuffer concat = new StringBuffer();
                for (int i = 0; i < values.length; i++)
                {
                    if (i != 0)
                    {
                        concat.append(',');
                    }
                    concat.append(values[i]);
                }
                connection.setRequestProperty(header.getName(), concat
                        .toString());
            }
        }
    }
    
    /**
     * Gets SOAP response from a socket connection to the OSV (Open Scape Voice)
     * 
     * @return
     * @throws CstaException
     */
    private SOAPMessage getResponse() 
    				throws CstaException
    {
        SOAPMessage response = null;
        MimeHeaders headers = null;
        boolean internalServerError=false;
        int response_size;
        
        
        InputStream istream = null;

        
        int responseCode;
        try
        {
            responseCode = connection.getResponseCode();
        }
        catch (IOException e1)
        {
            throw new CstaException(CstaErrorCause.NetworkFailure,
                    "Could not get HTTP response", e1);
        }
        
        // A 500 still carries a SOAP Fault body, so it is read from the error stream instead of
        // being rejected.
        if(responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR)
        {
        	logger.debug("Got an INTERNAL SERVER ERROR reply");
        	internalServerError=true; //it should be still ok since we will handle the SOAP Fault properly
        }
        //IF NOT Accepted... get out
        else if (!(responseCode == HttpURLConnection.HTTP_OK || responseCode==HttpURLConnection.HTTP_ACCEPTED))
            throw new CstaException(
                    CstaErrorCause.NetworkFailure,
                    "Bad response. Not a 200 OK or a 202 Accepted");

        // A 202 Accepted skips body parsing and returns null.
        if(responseCode == HttpURLConnection.HTTP_OK || internalServerError)
        {

	        // get the InputStream
	        if(internalServerError)
	        	istream=connection.getErrorStream();
	        else
	        	try
	        	{
			    	istream = connection.getInputStream();
	        	}
	        	catch (IOException e)
	        	{
	           		throw new CstaException(CstaErrorCause.NetworkFailure,
	                   "Could not get the input stream", e);
	        	}
	        // A 500 without a body has no error stream.
	        if (istream == null)
	        	throw new CstaException(CstaErrorCause.NetworkFailure, "Got an INTERNAL SERVER ERROR reply without a body");
	
	        headers = new MimeHeaders();
	        
	        // Iterate over all the headers; multi-valued headers are split at commas.
	        for (int i = 1; ; ++i)
	        {
	            // Header index 0 is the status line, so the loop starts at 1 and stops when both
	            // key and value are null.
	            String key = connection.getHeaderFieldKey (i);
	            String value = connection.getHeaderField(i);
	
	
	            if (key == null && value == null)
	                break;
	
	            if (key != null)
	            {
	            	// Values are split at commas, so a header whose value itself contains commas
	            	// is split into several entries.
	            	StringTokenizer tokenizer = new StringTokenizer(value, ",");
	            	
	            	while(tokenizer.hasMoreTokens())
	            		headers.addHeader (key, tokenizer.nextToken().trim());
	            }
	        }
	
	
	        byte[] replyBody;
	        
	        // get the Message body        
	        try
	        {
	            replyBody = readWholeResponse (istream);
	            
	        }
	        catch (IOException e1)
	        {
	            throw new CstaException(CstaErrorCause.NetworkFailure,
	                    "Could not read HTTP response", e1);
	        }
	
	        // -1 means there was no Content-Length; the body length read is used instead, e.g. a
	        // 1500-byte chunked reply gives 1500.
	        response_size = connection.getContentLength();
			if (response_size == -1)
			{
				response_size = replyBody.length;
			}
	        // An empty body leaves the response null and the stream is not closed here.
	        if (response_size > 0)
	        {
	        	// close the InputStream
	        	try
	        	{
	        		istream.close();
	       		}
	        	catch (IOException e)
	        	{
	           		throw new CstaException(CstaErrorCause.NetworkFailure,
	                   "Could not close the input stream", e);
	        	}
	        	logger.info("Received CSTA(SOAP) Message: "+new String(replyBody));
	        	ByteInputStream in = new ByteInputStream(replyBody, response_size);
	            response = CstaSoapUtils.createSOAPMsg(headers, in);
	        }
        }
        
        
        // Pooled connections are left open for keep-alive reuse; the caller returns them to the
        // pool.
        if (pool == null)
        { 
           // Connection is not pooled, so it is closed here.
           connection.disconnect();
        }
        
        return response;
    }
    
	/**
	 * Fully read the underlying InputStream until the stream is closed.
	 */
	private static byte[] readWholeResponse(InputStream istream)
			throws IOException {
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		int num = 0;
		byte buf[] = new byte[SOAP_MSG_SIZE];
		while ((num = istream.read(buf)) != -1) {
			bout.write(buf, 0, num);
		}
		return bout.toByteArray();
	}
}
