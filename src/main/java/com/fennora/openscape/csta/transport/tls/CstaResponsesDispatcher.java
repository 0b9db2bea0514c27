package com.fennora.openscape.csta.transport.tls;

import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * Pairs requests with responses by invoke id. An entry must exist (initResponseEntry) before
 * addResponseToQueue accepts a reply, so unsolicited ids are dropped.
 */
public class CstaResponsesDispatcher {
	private HashMap<Integer, String> cstaResps = new HashMap<Integer, String>();
	public static Logger logger = Logger.getLogger(CstaResponsesDispatcher.class);
	/**
	 * Total wait in milliseconds per request, measured from entry into getResponse.
	 */
	private static final int requesttimeout = 9000;

	/**
	 * "VOID" marks a request awaiting its reply; getResponse treats it like a missing entry.
	 */
	public synchronized void initResponseEntry(Integer invokeId) {
		cstaResps.put(invokeId, "VOID");
	}

	/**
	 * wait() releases this monitor, so addResponseToQueue can store the reply while the caller
	 * waits. The entry is always removed, and "Timeout" is returned if no reply came within about
	 * 9 s.
	 */
	public synchronized String getResponse(Integer invokeId) {
		String returnStr = null;
		long start = System.currentTimeMillis();
		long now = start;

		do {
			returnStr = cstaResps.get(invokeId);
			if ((returnStr == null) || (returnStr.equals("VOID"))) {
				try {
					// Any notifyAll wakes every waiter, so each one loops and rechecks its own id
					// until the time budget runs out; each wait takes only what is left of it.
					wait(Math.max(1, requesttimeout - (now - start)));
				} catch (InterruptedException e) {
					logger.warn("Failed to wait in current thread!", e);
				}
			} else {
				// this method is synchronized, so no other thread can access cstaResps meanwhile
				returnStr = cstaResps.remove(invokeId);
				return returnStr;
			}

			now = System.currentTimeMillis();

		} while (now - start <= requesttimeout);

		returnStr = cstaResps.get(invokeId);
		if ((returnStr == null) || (returnStr.equals("VOID"))) {
			returnStr = "Timeout";
			cstaResps.remove(invokeId);
		} else {
			// this method is synchronized, so no other thread can access cstaResps meanwhile
			returnStr = cstaResps.remove(invokeId);
		}
		return returnStr;
	}

	public synchronized void addResponseToQueue(Integer invokeId, String msg) {
		if (cstaResps.containsKey(invokeId)) {
			cstaResps.put(invokeId, msg);
			notifyAll();
		}
	}
}
