package com.fennora.openscape.csta.util;

/**
 *  - CSTA system status values <br>
 *  - disabled, partiallyDisabled, enabled, initializing, messagesLost, <br>
 *  - normal, overloadImminent, overloadReached, overloadRelieved <br>
 * 
 */
public enum CstaSystemStatusValue {
	/**
	 * System status values reported by the switch; names must match the incoming values exactly.
	 */
	disabled,
	partiallyDisabled,
	enabled,
	initializing,
	messagesLost,
	normal,
	overloadImminent,
	overloadReached,
	overloadRelieved
}
