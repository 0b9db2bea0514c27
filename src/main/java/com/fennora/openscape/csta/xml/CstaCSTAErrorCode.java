/*
 * Maps a CSTA error-code element onto three optional string fields, one per error-category child.
 * Simple XML fills whichever child is present and leaves the others null, and the get/set pairs
 * expose them without checks.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Not strict, like the sibling classes: an error-code choice not mapped below is skipped.
 */
@Root(name = "CSTAErrorCode", strict = false)
public class CstaCSTAErrorCode {

	@Element(required = false, name = "operation")
	private String operation;

	/**
	 * The element name is given explicitly, so the Java spelling of this field and its accessors
	 * does not have to match the XML name.
	 */
	@Element(required = false, name = "systemResourceAvailability")
	private String systemResourceAvailibility;

	@Element(required = false, name = "stateIncompatibility")
	private String stateIncompatibility;

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public String getSystemResourceAvailibility() {
		return systemResourceAvailibility;
	}

	public void setSystemResourceAvailibility(String systemResourceAvailibility) {
		this.systemResourceAvailibility = systemResourceAvailibility;
	}

	public String getStateIncompatibility() {
		return stateIncompatibility;
	}

	public void setStateIncompatibility(String stateIncompatibility) {
		this.stateIncompatibility = stateIncompatibility;
	}

}
