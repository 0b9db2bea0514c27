package com.fennora.openscape.csta.transport.tcp;

import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * Handler class for the CSTA Responses 
 * 
 *  
 */
public class CstaResponsesDispatcher 
{
	/**
	 * Asynchronous Responses by InvokeId 
	 */
	private HashMap<Integer, String> cstaResps = new HashMap<Integer, String>();

	/**
	 * Log4j messages logger
	 */
	public static Logger logger = Logger.getLogger(CstaResponsesDispatcher.class);
	
	/**
	 * Response Timeout in ms
	 */
	private static final int requesttimeout = 9000;

	/**
	 * Init Response Entry in Asynchronous Responses HashTable for synch method
	 * @param invokeId
	 */
	public synchronized void initResponseEntry(Integer invokeId) 
	{
		// "VOID" marks an awaited id. addResponseToQueue ignores ids without an entry, so this
		// must run before the reply can arrive.
		cstaResps.put(invokeId, "VOID");
	}
	
	/**
	 * Returns Response for synch method
	 * @param invokeId
	 * @return Asynchronous response for the synch method
	 */
	public synchronized String getResponse(Integer invokeId)
	{
	
		String returnStr = null;
		
		// This is a total wait budget of about 9 s, rechecked after every wakeup, since notifyAll
		// also wakes waiters for other ids.
		long start = System.currentTimeMillis();
		long now = start;
	  
		do
		{
			returnStr = cstaResps.get(invokeId);
			if ((returnStr != null) && (!returnStr.equals("VOID")))
			{
				returnStr = cstaResps.remove(invokeId);
				return returnStr;
			}
			
			
			try
			{
				// Each wait takes only what is left of the 9000 ms budget.
				wait(Math.max(1, requesttimeout - (now - start)));
			}
			catch (InterruptedException e)
			{
				logger.warn("Failed to wait in current thread!",e);
			}
			now = System.currentTimeMillis();
		}
		while ((now - start) <= requesttimeout);

		//If we got here it's time for a timeout
		returnStr = cstaResps.get(invokeId);
		if ((returnStr != null) && (!returnStr.equals("VOID")))
		{
			returnStr = cstaResps.remove(invokeId);
		}
		else
		{
			// The entry is removed on timeout, so a late reply for this id is discarded.
			returnStr = "Timeout";
			cstaResps.remove(invokeId);
		}

	    return returnStr;  	
	}

	/**
	 * Add new Response to Responses Hash Table 
	 * @param invokeId
	 * @param msg
	 */
	public synchronized void addResponseToQueue(Integer invokeId, String msg) 
	{		
		if (cstaResps.containsKey(invokeId))
		{
			cstaResps.put(invokeId, msg);
			notifyAll();
		}
	}
	
}
