/*
 * Four message kinds: request, response, event and UNKNOWN.
 */
package com.fennora.openscape.csta.util;

public enum CstaMessageType {
	REQUEST, RESPONSE, EVENT, UNKNOWN
}
