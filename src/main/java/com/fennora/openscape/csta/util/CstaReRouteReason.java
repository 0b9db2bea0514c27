/*
 * Re-route reasons; NULL is an ordinary constant, distinct from a Java null reference.
 */
package com.fennora.openscape.csta.util;

public enum CstaReRouteReason {
	    NULL,
		busy,
		noAnswer,
		normalUnspecified
}
