package com.fennora.openscape.csta.provider;

import java.util.EventListener;

/**
 * 
 * To catch CSTA Events<br/>
 * User can implement this interface in their code for creating a CSTA Event Listener of the Monitored device(s).
 * Once there is a CSTA Event occurs, method newCstaEvent(CstaEventObject) will be called with the event object.
 */
public interface CstaEventListener extends EventListener {
	/**
	 * New CSTA Event Object
	 * @param event the dispatched CSTA event
	 * @see CstaEventObject
	 */
	public void newCstaEvent(CstaEventObject event);

}
