package com.fennora.openscape.csta.util;

/*
 * These values are used in media service commands 
 * 
 */
public enum CstaFlowDirection{
	/**
	 * Media flow directions used in media service commands.
	 */
	none,
	transmit,
	receive, 
	transmitAndReceive
}
