package com.fennora.openscape.csta.util;

import java.util.EventObject;

/**
 * 
 * This event supports features like listener support for link status (up/down),
 *  mechanism of informing listener for link event.
 * 
 *
 */
public class CstaLinkEvent extends EventObject {

	private static final long serialVersionUID = 4350448693574471040L;

	/**
	 * The source identifies the link whose status changed; this event carries no other data.
	 */
	public CstaLinkEvent(Object source) {
		super(source);

	}
}
