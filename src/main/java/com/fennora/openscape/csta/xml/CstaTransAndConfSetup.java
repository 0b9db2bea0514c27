/*
 * Maps a transAndConfSetup element, ignores unmapped children, and keeps each of its five children
 * as raw text. Every child is optional: on read, a missing one leaves its field null, and on
 * write, a null field is left out, so only set values appear in the output. The accessors read and
 * replace the fields directly, with no conversion or checks.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "transAndConfSetup", strict = false)
public class CstaTransAndConfSetup  {

	@Element(name = "consultationCall", required = false)
	private String consultationCall;
	@Element(name = "holdCallMakeCall", required = false)
	private String holdCallMakeCall;
	@Element(name = "alternateCall", required = false)
	private String alternateCall;
	@Element(name = "twoCallsInHold", required = false)
	private String twoCallsInHold;
	@Element(name = "twoCallsInConnected", required = false)
	private String twoCallsInConnected;

	public String getConsultationCall() {
		return consultationCall;
	}

	public void setConsultationCall(String consultationCall) {
		this.consultationCall = consultationCall;
	}

	public String getHoldCallMakeCall() {
		return holdCallMakeCall;
	}

	public void setHoldCallMakeCall(String holdCallMakeCall) {
		this.holdCallMakeCall = holdCallMakeCall;
	}

	public String getAlternateCall() {
		return alternateCall;
	}

	public void setAlternateCall(String alternateCall) {
		this.alternateCall = alternateCall;
	}

	public String getTwoCallsInHold() {
		return twoCallsInHold;
	}

	public void setTwoCallsInHold(String twoCallsInHold) {
		this.twoCallsInHold = twoCallsInHold;
	}

	public String getTwoCallsInConnected() {
		return twoCallsInConnected;
	}

	public void setTwoCallsInConnected(String twoCallsInConnected) {
		this.twoCallsInConnected = twoCallsInConnected;
	}


}
