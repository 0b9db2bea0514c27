/*
 * Event object carrying one CstaMessage along with its source; the message is set only by the
 * constructor and has no setter.
 */
package com.fennora.openscape.csta.util;

import com.fennora.openscape.csta.events.CstaMessage;

import java.util.EventObject;

public class CstaMessageEvent extends EventObject {
	private static final long serialVersionUID = 4944678422110734575L;
	private CstaMessage cstaMessage;

	public CstaMessage getCstaMessage() {
		return cstaMessage;
	}

	public CstaMessageEvent(Object source, CstaMessage cstaMsg) {
		super(source);
		this.cstaMessage = cstaMsg;
	}

}
