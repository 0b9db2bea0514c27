package com.fennora.openscape.csta.system;

import com.fennora.openscape.csta.provider.CstaEventListener;
import com.fennora.openscape.csta.provider.CstaEventObject;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;

public class CstaEventsQueue extends Thread {
	/**
	 * Producers block in addEventToQueue once 1000 events are pending.
	 */
	private static final int MAX_QUEUE_SIZE = 1000;
    private Queue<CstaEventObject> eventsQueue = new LinkedList<CstaEventObject>(); 
    private static Logger logger = Logger.getLogger(CstaEventsQueue.class);
	private CopyOnWriteArrayList<CstaEventListener> listeners = new CopyOnWriteArrayList<CstaEventListener>();

	/**
	 * True while the queue runs; stopThread sets it false, which ends run() and releases blocked
	 * producers.
	 */
	private volatile boolean running = true;

	public CstaEventsQueue() {
		super();
		this.setName("EventsQueue");
	}

	public void run() {
		while (running) {
			processNextEvent();
		}
	}
	
	public void addEventsListener(CstaEventListener eventsListener){
		listeners.add(eventsListener);
    }
    
	public void removeEventsListener(CstaEventListener eventsListener){
		listeners.remove(eventsListener);
    }

	// this method may block and wait until space in queue is available
	public void addEventToQueue(CstaEventObject evt)
	{
		if (evt != null) {
			// Waits on the queue monitor while it is full; the consumer's notify after each poll
			// wakes a waiting producer. Interruption or a stop drops the event.
			synchronized (eventsQueue) {
				while (true) {
					if (!running) {
						break;
					}
					if (eventsQueue.size() < MAX_QUEUE_SIZE) {
						eventsQueue.add(evt);
						eventsQueue.notifyAll();
						break;
					}

					try {
						eventsQueue.wait();
					} catch (InterruptedException iex) {
						break;
					}
				}
			}
		}
	}
  
	private void processNextEvent() {
		CstaEventObject evt = null;

		synchronized (eventsQueue) {
			// Only a single wait, not a loop: after any wake-up poll() may return null, which is
			// skipped.
			if (eventsQueue.size() <= 0) {
				if (!running) {
					return;
				}
				
				try {
					eventsQueue.wait();
				} catch (InterruptedException ie) {
				}
			}

			// may be null after a wake-up with nothing queued
			evt = eventsQueue.poll();
			// Wakes one producer waiting for free space.
			eventsQueue.notify();
		}

		if (evt != null) {
			// CopyOnWriteArrayList iteration sees a fixed snapshot, so listeners may be added or
			// removed during dispatch.
			for (Iterator<CstaEventListener> it = listeners.iterator(); it
					.hasNext();) {
				try {
					CstaEventListener listener = it.next();
					if (listener != null)
						listener.newCstaEvent(evt);
				} catch (Exception ex) {
			        logger.error("Error while processing Csta Event", ex);
			        // An exception from one listener skips the remaining listeners for this event
			        // only; the thread keeps running.
			        return;
				}
			}
		}
	}
  
	public void stopThread() {
		running = false;
		// Interrupting breaks the consumer out of wait() so run() can see the cleared flag; the
		// notifyAll wakes the producers waiting for space, which then drop their events.
		interrupt();
		synchronized (eventsQueue) {
			eventsQueue.notifyAll();
		}
	}
}
