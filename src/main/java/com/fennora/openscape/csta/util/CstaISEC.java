package com.fennora.openscape.csta.util;

/**
 * Constant values for invalid SEC are defined in this class. 
 * These values are reported as error code received in SOAP responses.
 *
 */
public enum CstaISEC {
	/**
	 * Error codes taken from SOAP responses. Each constant name has to match the error text it
	 * represents.
	 */
	subscriberNotFound
, dispatcherNotActive
, internalResourceBusy
, invokeIdAlreadyInUse
, invalidRecordID
}
