/*
 * Route end reasons; NULL is a named constant, not a Java null.
 */
package com.fennora.openscape.csta.util;

public enum CstaRouteEndReason {
    NULL,
	answered,
    callCancelled,
    endCstaDistribution,
    normalUnspecified
}
