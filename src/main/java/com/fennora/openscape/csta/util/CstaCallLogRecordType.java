/*
 * Call log record directions; each value exists in both an uppercase and a lowercase spelling.
 */
package com.fennora.openscape.csta.util;

public enum CstaCallLogRecordType {
	INCOMING,  OUTGOING, JOINED,
	incoming,  outgoing, joined

}
