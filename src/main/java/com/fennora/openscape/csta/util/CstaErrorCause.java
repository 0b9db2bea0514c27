package com.fennora.openscape.csta.util;

/**
 *  -  CSTA generic error causes takes following values -  <br>
 *  -  Timeout, OperationFailure, NetworkFailure, DemarshallingError,  <br>
 *  -  MalformedUrlError, SOAPException,  <br>
 *  -  UnsupportedOperation, Configuration, ApplicationSession <br>
 *  - Other CstaISEC values are reported as error code whenever applicable.
 *  
 * */
public enum CstaErrorCause {

	/**
	 * Generic failure categories. Error codes from SOAP responses are carried separately as
	 * CstaISEC values.
	 */
	Timeout, 
	OperationFailure, 
	NetworkFailure, 
	DemarshallingError, 
	MalformedUrlError, 
	SOAPException, 
	UnsupportedOperation, 
	Configuration,  
	ApplicationSession
	}
