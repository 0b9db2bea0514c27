/*
 * Pairs a boolean call-log outcome with a CstaISEC error code; until the setters run, these are
 * false and null.
 */
package com.fennora.openscape.csta.util;

/**  Call Log Response with error code  **/ 

public class CstaCallLogResponseWithErrorCode {
	private boolean result;
	private CstaISEC error_code;
	public boolean getResult() {
		return result;
	}
	public void setResult(boolean result) {
		this.result = result;
	}
	public CstaISEC getError_code() {
		return error_code;
	}
	public void setError_code(CstaISEC errorCode) {
		this.error_code = errorCode;
	}
	
}
