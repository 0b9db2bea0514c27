package com.fennora.openscape.csta.util;

/**
 * This class represent Application session. Application Session ID is attached
 * to every CSTA Request if registered. Note that not every CSTA request
 * requires Application Session although most of them do.
 * 
 *
 */
public class CstaApplicationSession {
	/**
	 * Stays null until a session is registered, so callers can test for null to tell whether an
	 * Application Session ID should be attached to a request.
	 */
	public String sessionID = null;
	public String protocolVersion;
	public int sessionDuration;
	/**
	 * Zero until set; the heartbeat timer only takes a value once the session supplies one.
	 */
	public int heartBeatTimer = 0;

}
