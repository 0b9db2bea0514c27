package com.fennora.openscape.csta.util;

/* This values are used in new call command request.
 */
public enum CstaLocalConnectionInfo {
	/**
	 * NULL is a constant name here, not the Java null; it stands for a connection state with no
	 * value.
	 */
	initiated,
	alerting,
    connected,
    hold,
    queued,
    fail,
	NULL
}
