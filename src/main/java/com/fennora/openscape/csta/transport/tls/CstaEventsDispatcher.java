package com.fennora.openscape.csta.transport.tls;

import com.fennora.openscape.csta.transport.CstaLink;
import com.fennora.openscape.csta.util.CstaException;

import java.util.LinkedList;
import java.util.Queue;

import org.apache.log4j.Logger;

/**
 * Bounded producer/consumer queue: addEventToQueue() blocks producers once 1000 events are
 * pending, and run() hands each event to the listener on this thread.
 */
public class CstaEventsDispatcher extends Thread {
	private static final int MAX_QUEUE_SIZE = 1000;
	private Queue<String> eventsQueue = new LinkedList<String>();
	private static Logger logger = Logger.getLogger(CstaEventsDispatcher.class);
	private CstaLink eventsListener;
	/* cleared to shut down the working thread */
	private volatile boolean running = true;

	@Override
	public void run() {
		setName("EventsDispatcher");
		while (running) {
			processNextEvent();
		}
	}

	public void setEventsListener(CstaLink eventsListener) {
		this.eventsListener = eventsListener;
	}

	public void addEventToQueue(String msg) {
		if (msg != null) {
			synchronized (eventsQueue) {
				if (!running)
					return;
				while (true) {
					/* if queue full - wait */
					if (eventsQueue.size() >= MAX_QUEUE_SIZE) {
						/* queue is full - wait for empty place */
						try {
							// Woken by processNextEvent() after each poll, or by stopThread(); the
							// loop rechecks size because another producer may take the freed slot
							// first.
							eventsQueue.wait();
						} catch (InterruptedException ignored) {
							/* if thread shutdown */
							return;
						}
						/* if thread shutdown */
						if (!running)
							return;
					}
					/* add event - place for new event */
					else {
						eventsQueue.add(msg);
						/* notify - event added, processEvent() can process */
						eventsQueue.notifyAll();
						break;
					}
				}
			}
		}
	}

	/**
	 * A single wait, not a loop: a spurious wakeup or interrupt yields a null poll, which is
	 * skipped, and run() simply calls again.
	 */
	private void processNextEvent() {
		String msgBody;
		synchronized (eventsQueue) {
			/* if queue empty - wait for event */
			if (eventsQueue.size() <= 0) {
				/* if thread shutdown */
				if (!running)
					return;
				/* queue empty - wait for event */
				try {
					eventsQueue.wait();
				} catch (InterruptedException ignored) {
				}
			}
			/* obtain event */
			msgBody = eventsQueue.poll();
			/* notify - place for new event exists, addEventToQueue() can add */
			eventsQueue.notify();
		}

		/* process event */
		if (msgBody != null) {
			try {
				eventsListener.DemarshallEvent(msgBody);
			} catch (CstaException e) {
				logger.error("Error while processing Csta Event", e);
			}
		}
	}

	/**
	 * The interrupt breaks a wait on this thread; notifyAll releases producers blocked on a full
	 * queue so they see the flag and return.
	 */
	public void stopThread() {
		running = false;
		interrupt();
		synchronized (eventsQueue) {
			eventsQueue.notifyAll();
		}
	}
}
