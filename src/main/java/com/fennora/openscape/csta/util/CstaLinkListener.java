package com.fennora.openscape.csta.util;

import java.util.EventListener;
import java.util.EventObject;

/**
 * This link listener is implemented in Application class and is called whenever
 * link status is changed from Link class.
 * 
 *
 */
public interface CstaLinkListener extends EventListener {

	/**
	 * Called on every change in link status; the event source shows which link changed.
	 */
	public void handleCstaLinkEvent(EventObject evt);
}
