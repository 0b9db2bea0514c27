/*
 * Holds a CSTA error. Its definedError element is required, so an error element without it fails
 * to parse.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;

/**
 * Csta Error format
 */
public class CstaErrorCode {

	@Element(name="definedError")
	private String definedError;

	public String getDefinedError() {
		return definedError;
	}

	public void setDefinedError(String definedError) {
		this.definedError = definedError;
	}
	
	
}
