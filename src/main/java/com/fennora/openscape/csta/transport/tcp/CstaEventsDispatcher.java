package com.fennora.openscape.csta.transport.tcp;

import com.fennora.openscape.csta.transport.CstaLink;
import com.fennora.openscape.csta.util.CstaException;

import java.util.LinkedList;
import java.util.Queue;

import org.apache.log4j.Logger;

/**
 * Class to process the CSTA events. It runs in a different thread and simulate FIFO queue
 * 
 */
public class CstaEventsDispatcher extends Thread 
{
	/**
	 * Max FIFO queue size  1000 events
	 */
	private static final int MAX_QUEUE_SIZE = 1000;
	
	/**
	 * FIFO queue
	 */
	private Queue<String> eventsQueue = new LinkedList<String>();
	
	/**
	 * Log4j messages logger
	 */
	private static Logger logger = Logger.getLogger(CstaEventsDispatcher.class);
	
	/**
	 * Reference to CstaLink
	 */
	private CstaLink eventsListener;
	
	/**
	 * Events Dispatcher RUN flag
	 */
	private volatile boolean running = true;
	
	/**
	 * Run Events Dispatcher
	 * Process all the CSTA events 
	 */
	public void run() 
	{
		setName("EventsDispatcher");
		// stopThread clears running to end the loop.
		while (running)
		{
			processNextEvent();
		}
	}

	/**
	 * Set CstaLink listener
	 * @param eventsListener 
	 */
	public void setEventsListener(CstaLink eventsListener) 
	{
		this.eventsListener = eventsListener;
	}

	/**
	 * Add new event to FIFO Queue 
	 * @param msg
	 */
	public void addEventToQueue(String msg) 
	{
		if (msg != null)
		{
			synchronized (eventsQueue)
			{
				// Once stopped, new events are dropped silently.
				if (!running)
				{
					return;
				}
				while (true)
				{
					if (eventsQueue.size() < MAX_QUEUE_SIZE)
					{
						eventsQueue.add(msg);
						eventsQueue.notifyAll();
						return;
					}
					else
					{
						try
						{
							// The producer waits here until the consumer's notify frees a slot, or
							// until stopThread.
							eventsQueue.wait();
						}
						catch (InterruptedException e)
						{
							// On interrupt the event is discarded.
							return;
						}
						if (!running)
						{
							return;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Remove the next event from Event FIFO Queue
	 */
	private void processNextEvent()
	{
		String msgBody;
		synchronized (eventsQueue)
		{
			// Only one wait is done, without looping. After a wakeup, poll may return null, and
			// that case is skipped below.
			if (eventsQueue.size() <= 0)
			{
				if (!running)
				{
					return;
				}
				try
				{
					eventsQueue.wait();
				}
				catch (InterruptedException e)
				{
				}
			}
			msgBody = eventsQueue.poll();
			// This wakes a producer blocked on a full queue.
			eventsQueue.notify();
		}

		if (msgBody != null)
		{
			try
			{
				// DemarshallEvent runs outside the lock, so producers can keep adding while an
				// event is processed.
				eventsListener.DemarshallEvent(msgBody);
			}
			catch (CstaException e)
			{
				logger.error("Error while processing Csta Event",e);
			}
		}
	}

	/**
	 * Stop Events Dispatcher and wake up all waiting threads
	 */
	public void stopThread() 
	{ 
		running = false;
		interrupt();
		synchronized (eventsQueue)
		{
			eventsQueue.notifyAll();
		}
	 
	}

	
	
}
