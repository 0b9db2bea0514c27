package com.fennora.openscape.csta.util;

/**
 * Supported protocol transports.
 *
 */
public enum CstaTransports {
	/**
	 * TCP is the default set by both CstaConfiguration constructors.
	 */
	TCP, HTTP_SOAP, TLS
}
